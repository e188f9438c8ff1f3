/*
 * Holds a playlist's web page URL and API link as two nullable strings and parcels them in that
 * order; it can be built from values, from a Parcel, or by copying any IPlaylist.
 */
package de.cyvevia.framework.parcerableModels.media.video

import android.os.Parcel
import android.os.Parcelable
import de.cyvevia.framework.models.media.IPlaylist

class PlaylistInfoModel : IPlaylist, Parcelable {

    override val htmlUrl: String?

    override val apiLink: String?

    constructor(pHtmlUrl: String?,
                pApiLink: String?
    ) {

        this.htmlUrl = pHtmlUrl;
        this.apiLink = pApiLink;
    }

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(pDest: Parcel, pFlags: Int)
    {

        // The Parcel constructor reads htmlUrl then apiLink, matching this order.
        pDest.writeString(this.htmlUrl);
        pDest.writeString(this.apiLink);
    }

    constructor(pIn: Parcel) {

        this.htmlUrl = pIn.readString();
        this.apiLink = pIn.readString();
    }

    constructor(playlist: IPlaylist) {
        this.htmlUrl = playlist.htmlUrl;
        this.apiLink = playlist.apiLink;
    }

    /**
     * Named CREATOR so Kotlin exposes it as the static field Android looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<PlaylistInfoModel> {

        override fun newArray(pSize: Int): Array<PlaylistInfoModel?> {
            return arrayOfNulls(pSize)
        }

        override fun createFromParcel(pIn: Parcel): PlaylistInfoModel
        {

            return PlaylistInfoModel(pIn)
        }
    }
}
