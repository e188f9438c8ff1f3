/*
 * Parcelable copy of an IPlaylist that holds its API link and its HTML link; writeToParcel and the
 * Parcel constructor use the same two-string order.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IPlaylist;

public class PlaylistModel implements IPlaylist, Parcelable {

  private String mApiLink;
  private String mHtmlLink;

  /**
   * Accepts a null source and leaves both links null; null strings pass through writeString and
   * readString unchanged.
   */
  public PlaylistModel(IPlaylist in) {
    if (in != null) {
      mApiLink = in.getApiLink();
      mHtmlLink = in.getHtmlUrl();
    }
  }

  @Override public String getApiLink() {
    return mApiLink;
  }

  /**
   * Backed by mHtmlLink, which the source constructor fills from the source's getHtmlUrl.
   */
  @Override public String getHtmlUrl() {
    return mHtmlLink;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mApiLink);
    dest.writeString(mHtmlLink);
  }

  @Override public int describeContents() {
    return 0;
  }

  protected PlaylistModel(Parcel in) {
    mApiLink = in.readString();
    mHtmlLink = in.readString();
  }

  public static final Creator<PlaylistModel> CREATOR = new Creator<PlaylistModel>() {
    @Override public PlaylistModel createFromParcel(Parcel in) {
      return new PlaylistModel(in);
    }

    @Override public PlaylistModel[] newArray(int size) {
      return new PlaylistModel[size];
    }
  };
}
