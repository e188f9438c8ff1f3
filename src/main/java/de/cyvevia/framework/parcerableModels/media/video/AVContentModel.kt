/*
 * Holds a media item's type, id, page URL, content and optional comment tracking model so it can
 * be passed through an Android Parcel. It is built either from raw values or by copying any
 * IMediaModel, whose media content is rewrapped as a MediaContentModel so the whole tree can be
 * parceled. writeToParcel and Creator.createFromParcel must use the same field order: three
 * strings, the content parcelable, then a presence int, followed by the tracking model only when
 * that int is 1.
 */
package de.cyvevia.framework.parcerableModels.media.video

import android.os.Parcel
import android.os.Parcelable
import de.cyvevia.framework.models.media.CommentTrackingModel
import de.cyvevia.framework.models.media.IMediaContent
import de.cyvevia.framework.models.media.IMediaModel

class AVContentModel : IMediaModel, Parcelable {

    override val sophoraId: String?
        get() = this.mSophoraId

    override val htmlUrl: String?
        get() = this.mHtmlUrl

    override var commentTrackingModel: CommentTrackingModel?
        get() = this.mCommentTrackingModel
        set(value) {
            this.mCommentTrackingModel = value
        }

    override val type: String?
        get() = this.mType

    override val mediaContent: IMediaContent?
        get() = this.mMediaContent

    /**
     * Backing fields for the read-only overrides above; commentTrackingModel is the only one also
     * settable through its interface property.
     */
    var mType: String? = null
    var mSophoraId: String?
    var mHtmlUrl: String?
    var mCommentTrackingModel: CommentTrackingModel? = null
    var mMediaContent: MediaContentModel?

    constructor(pType: String?, pSophoraId: String?, pHtmlUrl: String?,
                pMediaContent: MediaContentModel?,
                pCommentTrackingModel: CommentTrackingModel? = null
    ) {
        this.mType = pType
        this.mSophoraId = pSophoraId
        this.mHtmlUrl = pHtmlUrl
        this.mMediaContent = pMediaContent
        this.mCommentTrackingModel = pCommentTrackingModel
    }

    constructor(avContentModel: IMediaModel) {

        this.mHtmlUrl = avContentModel.htmlUrl
        this.mSophoraId = avContentModel.sophoraId
        this.mType = avContentModel.type
        // The content is converted so writeParcelable receives a MediaContentModel, and a null
        // source content stays null; the tracking model keeps the same reference.
        this.mMediaContent = avContentModel.mediaContent?.let { MediaContentModel(it) }
        this.mCommentTrackingModel = avContentModel.commentTrackingModel
    }


    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(pDest: Parcel, pFlags: Int)
    {
        pDest.writeString(this.mType)
        pDest.writeString(this.mSophoraId)
        pDest.writeString(this.mHtmlUrl)
        pDest.writeParcelable(this.mMediaContent, pFlags)

        // presence flag for the optional comment tracking model
        if (this.mCommentTrackingModel != null)
        {
            pDest.writeInt(1)
            this.mCommentTrackingModel?.writeToParcel(pDest, 0)

        } else
        {
            pDest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<AVContentModel>
    {

        override fun newArray(pSize: Int): Array<AVContentModel?>
        {
            return arrayOfNulls<AVContentModel>(pSize)
        }

        override fun createFromParcel(pIn: Parcel): AVContentModel
        {
            // Kotlin evaluates arguments left to right, so these reads run in writeToParcel's
            // order; a 0 flag yields a null tracking model and nothing further is read.
            return AVContentModel(pIn.readString(), pIn.readString(), pIn.readString(),
                    pIn.readParcelable<MediaContentModel>(AVContentModel::class.java.getClassLoader()),
                    if (pIn.readInt() != 0) CommentTrackingModel.CREATOR.createFromParcel(pIn) else null)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AVContentModel> = Creator()
    }

}
