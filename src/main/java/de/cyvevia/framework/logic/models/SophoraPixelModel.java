/*
 * Parcelable copy of an ISophoraPixel that keeps only its URL; the package-private source
 * constructor copies the URL and the Parcel constructor restores it.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.ISophoraPixel;

public class SophoraPixelModel implements ISophoraPixel, Parcelable {

  private String mUrl;

  /**
   * Package-private, so only code in this package can build one from a source; a null source
   * throws when getUrl is called.
   */
  SophoraPixelModel(ISophoraPixel source) {
    this.mUrl = source.getUrl();
  }

  @Override public String getUrl() {
    return mUrl;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mUrl);
  }

  protected SophoraPixelModel(Parcel in) {
    mUrl = in.readString();
  }

  public static final Creator<SophoraPixelModel> CREATOR = new Creator<SophoraPixelModel>() {
    @Override public SophoraPixelModel createFromParcel(Parcel in) {
      return new SophoraPixelModel(in);
    }

    @Override public SophoraPixelModel[] newArray(int size) {
      return new SophoraPixelModel[size];
    }
  };
}
