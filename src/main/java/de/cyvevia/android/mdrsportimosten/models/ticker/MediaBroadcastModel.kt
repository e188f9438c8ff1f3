/*
 * Parcelable snapshot of a broadcast's six text fields, exposed through the IMediaBroadcast
 * getters. The copy constructor reads them from any IMediaBroadcast, and a null source leaves
 * every field null. writeToParcel writes a leading int marker and then the six strings. CREATOR
 * reads the marker, returns null when it is 0, and otherwise reads the strings back in the same
 * order.
 */
package de.cyvevia.android.mdrsportimosten.models.ticker

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import de.cyvevia.framework.models.media.IMediaBroadcast

class MediaBroadcastModel() : Parcelable, IMediaBroadcast
{
    private var mTitle: String? = null
    private var mSeriesTitle: String? = null
    private var mChannel: String? = null
    private var mStartDate: String? = null
    private var mEndDate: String? = null
    private var mAvBroadcastingDateTime: String? = null

    // Every getter of the source is called once, so the copy does not change when the source
    // changes later.
    constructor(broadcast: IMediaBroadcast?) : this()
    {
        broadcast?.let {
            this.mTitle = broadcast.getTitle()
            this.mSeriesTitle = broadcast.getSeriesTitle()
            this.mChannel = broadcast.getChannel()
            this.mStartDate = broadcast.getStartDate()
            this.mEndDate = broadcast.getEndDate()
            this.mAvBroadcastingDateTime = broadcast.getAVBroadcastingTime()
        }
    }

    override fun getAVBroadcastingTime(): String?
    {
        return mAvBroadcastingDateTime
    }

    override fun getStartDate(): String?
    {
        return mStartDate
    }

    override fun getEndDate(): String?
    {
        return mEndDate
    }

    override fun getTitle(): String?
    {
        return mTitle
    }

    override fun getChannel(): String?
    {
        return mChannel
    }

    override fun getSeriesTitle(): String?
    {
        return mSeriesTitle
    }

    override fun describeContents(): Int
    {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // The marker is always 1 here, so createFromParcel's null branch is taken only for parcels
        // that carry a 0 in this position.
        dest.writeInt(1)
        dest.writeString(mTitle)
        dest.writeString(mSeriesTitle)
        dest.writeString(mChannel)
        dest.writeString(mStartDate)
        dest.writeString(mEndDate)
        dest.writeString(mAvBroadcastingDateTime)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaBroadcastModel?> = object : Creator<MediaBroadcastModel?>
        {
            override fun createFromParcel(`in`: Parcel): MediaBroadcastModel?
            {
                // Returning null for a 0 marker is why the creator and its arrays are typed
                // MediaBroadcastModel?.
                return if (`in`.readInt() == 0)
                {
                    null
                }
                else
                    MediaBroadcastModel().apply {
                        // The read order must stay identical to writeToParcel: title, series
                        // title, channel, start, end, broadcasting time; swapping one pair
                        // silently swaps those values.
                        mTitle = `in`.readString()
                        mSeriesTitle = `in`.readString()
                        mChannel = `in`.readString()
                        mStartDate = `in`.readString()
                        mEndDate = `in`.readString()
                        mAvBroadcastingDateTime = `in`.readString()
                    }
            }

            override fun newArray(size: Int): Array<MediaBroadcastModel?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
