/*
 * Parcelable copy of an IFilter holding a filter value, a minimum RPI and a maximum street type,
 * all stored as strings exactly as the source returns them.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.traffic.IFilter;

public class FilterModel implements IFilter, Parcelable {

  public static final String FILTER_STREET_TYPE_A = "A";

  private String mFilter;
  private String mMinRPI;
  private String mMaxStreetType;

  /**
   * Package-private; copies the three values without parsing or checking them, so any null from
   * the source is stored as null.
   */
  FilterModel(IFilter source) {
    this.mFilter = source.getFilter();
    this.mMinRPI = source.getMinRPI();
    this.mMaxStreetType = source.getMaxStreetType();
  }

  @Override public String getFilter() {
    return mFilter;
  }

  @Override public String getMinRPI() {
    return mMinRPI;
  }

  @Override public String getMaxStreetType() {
    return mMaxStreetType;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mFilter);
    dest.writeString(mMinRPI);
    dest.writeString(mMaxStreetType);
  }

  /**
   * Reads the three strings in the order writeToParcel writes them: filter, minimum RPI, then
   * maximum street type.
   */
  private FilterModel(Parcel in) {
    mFilter = in.readString();
    mMinRPI = in.readString();
    mMaxStreetType = in.readString();
  }

  public static final Creator<FilterModel> CREATOR = new Creator<FilterModel>() {
    @Override public FilterModel createFromParcel(Parcel in) {
      return new FilterModel(in);
    }

    @Override public FilterModel[] newArray(int size) {
      return new FilterModel[size];
    }
  };
}
