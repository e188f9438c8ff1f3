/*
 * Holds a set of stream URLs (adaptive, high and low quality) and a list of downloads, copied from
 * an IMediaStreams source so the set can be passed through a Parcel. The source constructor wraps
 * every download in a MediaDownloadModel. The Parcel constructor restores the same fields in the
 * order they are written.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import de.cyvevia.framework.models.media.IMediaDownloads;
import de.cyvevia.framework.models.media.IMediaStreams;

import java.util.ArrayList;
import java.util.List;

public class MediaStreamsModel implements IMediaStreams, Parcelable {

  public static final Creator<MediaStreamsModel> CREATOR = new Creator<MediaStreamsModel>() {
    @Override public MediaStreamsModel createFromParcel(Parcel in) {
      return new MediaStreamsModel(in);
    }

    @Override public MediaStreamsModel[] newArray(int size) {
      return new MediaStreamsModel[size];
    }
  };

  private String mAdaptiveStreamingUrl;
  private String mHighQuality;
  private String mLowQuality;

  /**
   * Initialized at declaration, so both constructors start with an empty, non-null list; the
   * Parcel constructor's readList appends into it.
   */
  private ArrayList<MediaDownloadModel> mMediaDownloadModel = new ArrayList<>();

  public MediaStreamsModel(IMediaStreams source) {
    this.mAdaptiveStreamingUrl = source.getAdaptiveStreamingUrl();
    this.mHighQuality = source.getHighQualityUrl();
    this.mLowQuality = source.getLowQualityUrl();
    List<? extends IMediaDownloads> downloads = source.getDownloads();

    // A null download list from the source leaves the list empty instead of failing.
    if (downloads != null) {
      Stream.of(downloads).forEach(download -> {
        mMediaDownloadModel.add(new MediaDownloadModel(download));
      });
    }
  }

  @Override
  public String getAdaptiveStreamingUrl() {
    return mAdaptiveStreamingUrl;
  }

  @Override
  public String getHighQualityUrl() {
    return mHighQuality;
  }

  @Override
  public String getLowQualityUrl() {
    return mLowQuality;
  }

  public void setAdaptiveStreamingUrl(String mAdaptiveStreamingUrl) {
    this.mAdaptiveStreamingUrl = mAdaptiveStreamingUrl;
  }

  public void setHighQuality(String mHighQuality) {
    this.mHighQuality = mHighQuality;
  }

  public void setLowQuality(String mLowQuality) {
    this.mLowQuality = mLowQuality;
  }

  public void setMediaDownloadModel(ArrayList<MediaDownloadModel> mediaDownloadModel) {
    this.mMediaDownloadModel = mediaDownloadModel;
  }

  /**
   * Returns the internal list itself, so a caller's changes show up in this model and in what it
   * later writes.
   */
  @Override
  public List<? extends MediaDownloadModel> getDownloads() {
    return mMediaDownloadModel;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mAdaptiveStreamingUrl);
    dest.writeString(mHighQuality);
    dest.writeString(mLowQuality);
    // writeList writes each element as a generic value, so readList needs a class loader that can
    // find MediaDownloadModel to rebuild the elements.
    dest.writeList(mMediaDownloadModel);
  }

  private MediaStreamsModel(Parcel in) {
    mAdaptiveStreamingUrl = in.readString();
    mHighQuality = in.readString();
    mLowQuality = in.readString();
    in.readList(mMediaDownloadModel, MediaDownloadModel.class.getClassLoader());
  }
}
