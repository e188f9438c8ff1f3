/*
 * Carries what is needed to play a video: fixed video and subtitle URLs, plus a seek position and
 * a volume that can change after creation. All four values pass through a Parcel.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoModel implements Parcelable {

  private final String mVideoUrl;
  private final String mSubtitleUrl;
  /**
   * Seek seconds and volume start at 0 until a setter runs, because the constructor does not take
   * them.
   */
  private int mSeekSeconds;
  private int mVolume;

  public VideoModel(String videoUrl, String subtitleUrl) {
    mVideoUrl = videoUrl;
    mSubtitleUrl = subtitleUrl;
  }

  public String getVideoUrl() {
    return mVideoUrl;
  }

  public int getSeekSeconds() {
    return mSeekSeconds;
  }

  public void setSeekSeconds(int seekSeconds) {
    mSeekSeconds = seekSeconds;
  }

  public int getVolume() {
    return mVolume;
  }

  public void setVolume(int volume) {
    mVolume = volume;
  }

  public String getSubtitleUrl() {
    return mSubtitleUrl;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mVideoUrl);
    dest.writeString(mSubtitleUrl);
    dest.writeInt(mSeekSeconds);
    dest.writeInt(mVolume);
  }

  /**
   * Reads two strings and then two ints, matching writeToParcel; any mismatch would swap or
   * misassign the seek and volume values.
   */
  protected VideoModel(Parcel in) {
    mVideoUrl = in.readString();
    mSubtitleUrl = in.readString();
    mSeekSeconds = in.readInt();
    mVolume = in.readInt();
  }

  public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
    @Override public VideoModel createFromParcel(Parcel in) {
      return new VideoModel(in);
    }

    @Override public VideoModel[] newArray(int size) {
      return new VideoModel[size];
    }
  };
}
