/*
 * Keeps channel list state: observable progress and player-variant fields, the channel presenters
 * and the index of the active channel. populateChannels fills the list once and then marks the
 * channel whose id matches contentId.
 */
package de.cyvevia.framework.presenter.models

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import de.renvivex.mvplib.annotations.MVPIncludeToState
import de.cyvevia.framework.models.IStream

/**
 * Only the progress flag and player variant carry the state annotation; the list and position do
 * not.
 */
class ChannelPresenterHelper(
    @field:MVPIncludeToState
    @JvmField val mShowProgressbar: ObservableBoolean = ObservableBoolean(false),
    @field:MVPIncludeToState
    @JvmField val mPlayerVariant: ObservableInt = ObservableInt(),
    @JvmField val mChannelPosition: ObservableInt = ObservableInt(),
    @JvmField val mChannelPresenters: ObservableArrayList<ChannelPresenter> = ObservableArrayList()
) : BaseObservable() {

    companion object {
        private val TAG = ChannelPresenter::class.java.simpleName
    }

    fun setPlayerVariant(playerVariant: Int) {
        mPlayerVariant.set(playerVariant)
    }

    fun populateChannels(channels: List<IStream>?, contentId: String) {
        // The list is filled only while empty, so later calls with other channels keep the first
        // list and only update the active channel.
        if (mChannelPresenters.isEmpty() && channels != null) {
            mChannelPresenters.clear()
            mChannelPresenters.addAll(ChannelPresenter.create(channels))
        }
        findActiveChannel(contentId)
    }

    /**
     * Clears every flag and sets it again on id matches; with no match the position keeps its old
     * value. notifyChange reports even when the index equals the old one, which set alone would
     * not.
     */
    fun findActiveChannel(contentId: String) {
        for (channelPresenter in mChannelPresenters) {
            channelPresenter.mIsActive.set(false)
            if (contentId == channelPresenter.id) {
                channelPresenter.mIsActive.set(true)
                mChannelPosition.set(mChannelPresenters.indexOf(channelPresenter))
                mChannelPosition.notifyChange()
            }
        }
    }
}
