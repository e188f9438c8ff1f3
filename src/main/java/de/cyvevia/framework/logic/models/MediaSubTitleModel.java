/*
 * Parcelable subtitle entry holding a type and a URL. Its only constructor reads from a Parcel, so
 * instances here come only from the CREATOR. writeToParcel must write the two strings in the same
 * order the constructor reads them.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IMediaSubTitle;

public class MediaSubTitleModel implements IMediaSubTitle, Parcelable {

  public static final Creator<MediaSubTitleModel> CREATOR = new Creator<MediaSubTitleModel>() {
    @Override public MediaSubTitleModel createFromParcel(Parcel in) {
      return new MediaSubTitleModel(in);
    }

    @Override public MediaSubTitleModel[] newArray(int size) {
      return new MediaSubTitleModel[size];
    }
  };

  private String mType;
  private String mUrl;

  protected MediaSubTitleModel(Parcel in) {
    mType = in.readString();
    mUrl = in.readString();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mType);
    dest.writeString(mUrl);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override
  public String getType() {
    return mType;
  }

  @Override
  public String getUrl() {
    return mUrl;
  }
}
