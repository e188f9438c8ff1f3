/*
 * Holds a media item's texts, duration, streams, playlist link, image, broadcast info, tracking
 * pixel and subtitles, and serializes them through an Android Parcel. It can be filled from
 * explicit values, copied from any IMediaContent with nested parts rewrapped as their parcelable
 * model classes, or rebuilt from a Parcel through the CREATOR companion. writeToParcel and the
 * Parcel constructor must list the fields in the same order, because Parcel data carries no field
 * names. Several interface properties return fixed values rather than stored state.
 */
package de.cyvevia.framework.parcerableModels.media.video

import android.os.Parcel
import android.os.Parcelable
import de.cyvevia.android.mdrsportimosten.models.ticker.MediaBroadcastModel
import de.cyvevia.framework.models.media.ILiveStream
import de.cyvevia.framework.models.media.IMediaBroadcast
import de.cyvevia.framework.models.media.IMediaContent
import de.cyvevia.framework.models.media.IMediaImageModel
import de.cyvevia.framework.models.media.IMediaModel
import de.cyvevia.framework.models.media.IMediaStreams
import de.cyvevia.framework.models.media.IMediaSubTitle
import de.cyvevia.framework.models.media.IMediaTrackingPixel
import de.cyvevia.framework.models.media.IPlaylist
import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel
import de.cyvevia.framework.parcerableModels.media.image.MediaImageModel

open class MediaContentModel : IMediaContent, Parcelable {

    override val aspectRatio: String?
        get() = this.mAspectRatio

    override val mediaTracking: IMediaTrackingPixel?
        get() = this.mTrackingPixel

    override val mediaBroadcast: IMediaBroadcast?
        get() = this.mBroadcast

    /**
     * A null stored duration reads as 0; for example, a null written to a Parcel comes back as
     * null, and this getter still returns 0.
     */
    override val duration: Int
        get() = this.mDuration ?: 0

    override val shortTitle: String?
        get() = this.mShortTitle

    override val text: String?
        get() = this.mText

    override val rights: String?
        get() = this.mRight

    override val mediaImage: IMediaImageModel?
        get() = this.mImage

    override val topLine: String?
        get() = this.mTopLine

    /**
     * Returns a new empty list on each read, independent of the stored documents field.
     */
    override val avDocuments: List<IMediaModel>?
        get() = ArrayList()

    override val title: String?
        get() = this.mTitle

    override val transmissionType: String?
        get() = this.mTransmissionType

    override val mediaStreams: IMediaStreams?
        get() = this.mStreams

    override val playList: IPlaylist?
        get() = this.mPlayListInfo

    override val subTitles: List<IMediaSubTitle>?
        get() = this.mSubTitles

    /**
     * Both counts are fixed at 0 and streams at null, whatever the instance holds.
     */
    override val documentsAudioCount: Int
        get() = 0

    override val documentsVideoCount: Int
        get() = 0

    override val streams: List<ILiveStream>?
        get() = null

    /**
     * Protected, unlike the other fields, so subclasses can read and replace them.
     */
    protected var mStreams: MediaStreamModel?
    protected var mPlayListInfo: PlaylistInfoModel? = null

    private var mTopLine: String?
    private var mTitle: String?
    private var mShortTitle: String?
    private var mText: String?
    private var mRight: String?
    private var mTransmissionType: String?
    private var mDuration: Int?
    private var mAvDocuments: Any? = null
    private var mImage: MediaImageModel?
    private var mBroadcast: MediaBroadcastModel?
    private var mTrackingPixel: MediaTrackingPixelModel?
    private var mSubTitles: ArrayList<MediaSubTitle>?

    private var mAspectRatio: String?

    constructor(pStreams: MediaStreamModel?,
                pPlayListInfo: PlaylistInfoModel?,
                pTopline: String?,
                pTitle: String?,
                pShorttitle: String?,
                pText: String?,
                pRights: String?,
                pTransmissionType: String?,
                pDuration: Int?,
                pAvDocuments: Any?,
                pImage: MediaImageModel?,
                pBroadCast: MediaBroadcastModel?,
                pTrackingPixel: MediaTrackingPixelModel?,
                pSubTitles: ArrayList<MediaSubTitle>?,
                pAspectRatio: String?
    ) {

        this.mStreams = pStreams;
        this.mPlayListInfo = pPlayListInfo;
        this.mTopLine = pTopline;
        this.mTitle = pTitle;
        this.mShortTitle = pShorttitle;
        this.mText = pText;
        this.mRight = pRights;
        this.mTransmissionType = pTransmissionType;
        this.mDuration = pDuration;
        this.mAvDocuments = pAvDocuments;
        this.mImage = pImage;
        this.mBroadcast = pBroadCast;
        this.mTrackingPixel = pTrackingPixel
        this.mSubTitles = pSubTitles;
        this.mAspectRatio = pAspectRatio;
    }

    /**
     * Streams, image, broadcast and tracking pixel are always wrapped, even when the source value
     * is null, while the playlist is wrapped only when present and otherwise stays null.
     */
    constructor(mMediaContent: IMediaContent) {
        this.mTopLine = mMediaContent.topLine;
        this.mTitle = mMediaContent.title;
        this.mShortTitle = mMediaContent.shortTitle;
        this.mText = mMediaContent.text;
        this.mRight = mMediaContent.rights;
        this.mTransmissionType = mMediaContent.transmissionType;
        this.mDuration = mMediaContent.duration;
        this.mAspectRatio = mMediaContent.aspectRatio;
        this.mStreams = MediaStreamModel(mMediaContent.mediaStreams);
        if (mMediaContent.playList != null) {
            // !! re-reads the property after the null check, because Kotlin cannot smart-cast an
            // interface property that may have a custom getter.
            this.mPlayListInfo = PlaylistInfoModel(mMediaContent.playList!!);
        }
        this.mImage = MediaImageModel(mMediaContent.mediaImage);
        this.mBroadcast = MediaBroadcastModel(mMediaContent.mediaBroadcast)
        this.mTrackingPixel = MediaTrackingPixelModel(mMediaContent.mediaTracking);
        //this.mAvDocuments does not get implemented at the moment

        this.mSubTitles = ArrayList();

        // mSubTitles was just set to an empty list, so a null source list leaves it empty rather
        // than null; each source subtitle is wrapped as a MediaSubTitle.
        if (mMediaContent.subTitles != null) {
            for (subtitle in mMediaContent.subTitles!!) {
                this.mSubTitles?.add(MediaSubTitle(subtitle));
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: the Parcel constructor reads the same sequence, so
     * adding, removing or reordering a field must be done in both places.
     */
    override fun writeToParcel(pDest: Parcel, pFlags: Int) {

        pDest.writeParcelable(this.mStreams, pFlags);
        pDest.writeParcelable(this.mPlayListInfo, pFlags);
        pDest.writeString(this.mTopLine);
        pDest.writeString(this.mTitle)
        pDest.writeString(this.mShortTitle)
        pDest.writeString(this.mText);
        pDest.writeString(this.mRight);
        pDest.writeString(this.mTransmissionType);
        // writeValue tags the type, so a null duration survives the round trip instead of being
        // forced to a number.
        pDest.writeValue(this.mDuration);

        pDest.writeParcelable(this.mImage, pFlags);
        pDest.writeParcelable(this.mBroadcast, pFlags);
        pDest.writeParcelable(this.mTrackingPixel, pFlags);
        pDest.writeList(this.mSubTitles);
        pDest.writeString(this.mAspectRatio);
    }

    constructor(pIn: Parcel) {

        this.mStreams = pIn.readParcelable(MediaStreamModel::class.java.classLoader);
        this.mPlayListInfo = pIn.readParcelable(PlaylistInfoModel::class.java.classLoader);
        this.mTopLine = pIn.readString();
        this.mTitle = pIn.readString();
        this.mShortTitle = pIn.readString();
        this.mText = pIn.readString();
        this.mRight = pIn.readString();
        this.mTransmissionType = pIn.readString();
        // readValue returns a boxed Integer or null; the safe cast keeps null instead of throwing.
        this.mDuration = pIn.readValue(Int::class.java.classLoader) as? Int;

        this.mImage = pIn.readParcelable(MediaImageModel::class.java.classLoader);
        this.mBroadcast = pIn.readParcelable(MediaBroadcastModel::class.java.classLoader);
        this.mTrackingPixel = pIn.readParcelable(MediaTrackingPixelModel::class.java.classLoader);
        // readList fills a supplied list, so subtitles are always non-null after unparceling.
        val subTitles = ArrayList<MediaSubTitle>()
        pIn.readList(subTitles, MediaSubTitle::class.java.classLoader)
        this.mSubTitles = subTitles;
        this.mAspectRatio = pIn.readString()
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android's
     * unparceling requires; it delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<MediaContentModel> {

        override fun newArray(pSize: Int): Array<MediaContentModel?> {
            return arrayOfNulls(pSize)
        }

        override fun createFromParcel(pIn: Parcel): MediaContentModel
        {
            return MediaContentModel(pIn)
        }
    }
}
