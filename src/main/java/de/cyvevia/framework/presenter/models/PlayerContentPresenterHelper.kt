/*
 * Keeps the observable list of player content item presenters that a view binds to, along with an
 * observable scroll position and a track-info flag. addContentPresenters and addOnDemandInfo both
 * empty the list before filling it. addMoreChartsButton adds one item to whatever the list already
 * holds, so it is called after them. Each change is made in place on mPlayerContentItems, so bound
 * observers see it. The private helpers turn broadcast time and duration into display strings.
 */
package de.cyvevia.framework.presenter.models

import android.content.Context
import android.util.Patterns

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import de.cyvevia.framework.audioplayer.R
import de.cyvevia.framework.models.media.IMediaContent

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PlayerContentPresenterHelper(@JvmField val mScrollToPosition: ObservableInt = ObservableInt(0),
                                   @JvmField val mPlayerContentItems: ObservableArrayList<APlayerContentItemPresenter> = ObservableArrayList(),
                                   @JvmField val mHasTrackInfo: ObservableBoolean = ObservableBoolean(false)) {

    private val mPlayerSavingStateList = ArrayList<APlayerContentItemPresenter>()

    fun clear() {
        mPlayerContentItems.clear()
    }

    /**
     * The old items are dropped first, so the list holds exactly the given presenters. A null
     * context skips the scroll step.
     */
    fun addContentPresenters(channelContentPresenters: List<APlayerContentItemPresenter>, context: Context?) {
        clear()

        mPlayerContentItems.addAll(channelContentPresenters)

        if (context != null && context.resources.getBoolean(R.bool.show_title_in_maxi_player_in_livestream)) {
            // Scroll to the item following the currently playing one
            val size = mPlayerContentItems.size
            // For example, if item 2 of 5 is playing, the scroll position becomes 3. If the last
            // item is playing, or none is, mScrollToPosition keeps its earlier value.
            for (x in 0 until size) {
                if (mPlayerContentItems[x].mIsCurrentlyPlaying.get()) {
                    if (x < mPlayerContentItems.size - 1) {
                        mScrollToPosition.set(x + 1)
                        break
                    }
                }
            }
        }
    }

    /**
     * Null, empty or invalid urls add nothing. addAdFirst true inserts at index 0, otherwise the
     * button is appended.
     */
    fun addMoreChartsButton(playlistExternalUrl: String?, moreChartsCallback: MoreChartsItemPresenter.IMoreChartsCallback, addAdFirst: Boolean = false) {
        if (playlistExternalUrl != null && playlistExternalUrl.isNotEmpty() && isValidUrl(playlistExternalUrl)) {
            val presenter = MoreChartsItemPresenter(playlistExternalUrl, moreChartsCallback)
            when (addAdFirst) {
                true -> mPlayerContentItems.add(0, presenter)
                else -> mPlayerContentItems.add(presenter)
            }
        }
    }

    fun addOnDemandInfo(context: Context?, mediaContent: IMediaContent) {
        // Clear all previous content item presenters.
        mPlayerContentItems.clear()

        // Without a context the list stays empty, because the variant and the date text both need
        // resources.
        if (context != null) {
            mPlayerContentItems.add(OnDemandInfoItemPresenter(context.resources.getInteger(R.integer.audio_player_on_demand_info_variant), mediaContent.topLine, mediaContent.title, mediaContent.text,
                    mediaContent.mediaBroadcast?.channel, getFormatDate(context, mediaContent.mediaBroadcast?.avBroadcastingTime), convertDuration(mediaContent.duration)))
        }

    }

    /**
     * Returns "" for null, empty or unparsable input. Otherwise it returns weekday abbreviation,
     * dd.MM.yyyy date and HH:mm time, then the clock string. The short_date_format flag drops the
     * weekday.
     */
    private fun getFormatDate(context: Context, inputDate: String?): String {

        if (inputDate == null || inputDate.isEmpty()) {
            return ""
        }

        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.GERMANY)

        val outputTimeFormat = SimpleDateFormat("HH:mm", Locale.GERMANY)
        val outputDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)

        var date: Date? = null
        try {
            date = inputDateFormat.parse(inputDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (date == null) {
            return ""
        }

        val outputTime = outputTimeFormat.format(date)
        val outputDate = outputDateFormat.format(date)
        val dayOfWeek = getDayOfWeek(date)

        return if (context.resources.getBoolean(R.bool.short_date_format)) {
            "$outputDate, $outputTime ${context.getText(R.string.clock)}"
        } else {
            "$dayOfWeek, $outputDate, $outputTime ${context.getText(R.string.clock)}"
        }
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
     * array, which starts at "So".
     */
    private fun getDayOfWeek(date: Date?): String {
        val week = arrayOf("So", "Mo", "Di", "Mi", "Do", "Fr", "Sa")
        val cal = Calendar.getInstance()
        cal.time = date
        return week[cal.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /**
     * Treats the value as whole seconds: 125 gives 2 min and 5 s, shown as "2min 5s". Null stays
     * null, so the field binds as empty.
     */
    private fun convertDuration(duration: Int?): String? {
        if (duration == null) {
            return null
        }
        val min = duration / 60
        val sec = duration % 60

        return "${min}min $sec" + "s"
    }

    companion object {
        @JvmStatic
        fun isValidUrl(url: String?): Boolean {
            // Null returns false. The url is lower-cased with the default locale before it is
            // matched against Patterns.WEB_URL.
            return url != null && Patterns.WEB_URL.matcher(url.toLowerCase(Locale.getDefault())).matches()
        }
    }
}
