/*
 * Copies an IMediaModel into a mutable Parcelable holder so media data (type, id, page URL, audio
 * content and optional comment-tracking data) can be passed through a Parcel. The two source
 * constructors differ only in whether the comment-tracking model is set. Both wrap the source's
 * media content in a new AudioMediaContent instead of keeping the source object. The CREATOR
 * rebuilds instances through the Parcel constructor, so that constructor and writeToParcel must
 * keep the same field order.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.CommentTrackingModel;
import de.cyvevia.framework.models.media.IMediaModel;

public class MediaModel implements IMediaModel, Parcelable {

  private String mType;
  private String mSophoraId;
  private String mHtmlUrl;
  private AudioMediaContent mMediaContent;
  private CommentTrackingModel mCommentTrackingModel;

  /**
   * Leaves mCommentTrackingModel null; setCommentTrackingModel can fill it later.
   */
  public MediaModel(IMediaModel source) {
    this.mType = source.getType();
    this.mSophoraId = source.getSophoraId();
    this.mHtmlUrl = source.getHtmlUrl();
    this.mMediaContent = new AudioMediaContent(source.getMediaContent());
  }

  public MediaModel(IMediaModel source, CommentTrackingModel commentTrackingModel) {
    this.mType = source.getType();
    this.mSophoraId = source.getSophoraId();
    this.mHtmlUrl = source.getHtmlUrl();
    this.mMediaContent = new AudioMediaContent(source.getMediaContent());
    this.mCommentTrackingModel = commentTrackingModel;
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them: three strings, then the media
   * content, then the comment tracking. Reordering either side shifts every later field.
   */
  protected MediaModel(Parcel in) {
    mType = in.readString();
    mSophoraId = in.readString();
    mHtmlUrl = in.readString();
    mMediaContent = in.readParcelable(AudioMediaContent.class.getClassLoader());
    mCommentTrackingModel = in.readParcelable(CommentTrackingModel.class.getClassLoader());
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mType);
    dest.writeString(mSophoraId);
    dest.writeString(mHtmlUrl);
    dest.writeParcelable(mMediaContent, flags);
    // A null comment-tracking model is written as null and read back as null, so instances built
    // by the first constructor survive the round trip.
    dest.writeParcelable(mCommentTrackingModel, flags);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
    @Override
    public MediaModel createFromParcel(Parcel in) {
      return new MediaModel(in);
    }

    @Override
    public MediaModel[] newArray(int size) {
      return new MediaModel[size];
    }
  };

  @Override
  public String getType() {
    return mType;
  }

  @Override
  public String getSophoraId() {
    return mSophoraId;
  }

  @Override
  public String getHtmlUrl() {
    return mHtmlUrl;
  }

  @Override
  public AudioMediaContent getMediaContent() {
    return mMediaContent;
  }

  @Override
  public CommentTrackingModel getCommentTrackingModel() {
    return mCommentTrackingModel;
  }

  @Override
  public void setCommentTrackingModel(CommentTrackingModel mCommentTrackingModel) {
    this.mCommentTrackingModel = mCommentTrackingModel;
  }

  public void setType(String mType) {
    this.mType = mType;
  }

  public void setSophoraId(String mSophoraId) {
    this.mSophoraId = mSophoraId;
  }

  public void setHtmlUrl(String mHtmlUrl) {
    this.mHtmlUrl = mHtmlUrl;
  }

  public void setMediaContent(AudioMediaContent mMediaContent) {
    this.mMediaContent = mMediaContent;
  }
}
