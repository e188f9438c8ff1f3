/*
 * Parcelable geometry part holding a type and a list of points. The source constructor wraps each
 * IPoint in a PointModel that shares the given cluster. The Parcel path restores the type and the
 * point list in the order writeToParcel writes them.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import de.cyvevia.framework.models.traffic.IGeometries;
import de.cyvevia.framework.models.traffic.IPoint;

import java.util.ArrayList;
import java.util.List;

public class GeometriesModel implements IGeometries, Parcelable {

  private String mType;
  /**
   * Initialized at declaration, so readList in the Parcel constructor has a list to append to, and
   * a null source list leaves it empty.
   */
  private ArrayList<PointModel> mCoordinates = new ArrayList<PointModel>();

  private GeometriesModel(Parcel in) {
    mType = in.readString();
    in.readList(mCoordinates, GeometryModel.class.getClassLoader());
  }

  GeometriesModel(IGeometries source, PointClusterModel cluster) {
    this.mType = source.getType();

    List<? extends IPoint> coordinates = source.getCoordinates();
    if (coordinates != null) {
      Stream.of(coordinates).forEach(point -> {
        mCoordinates.add(new PointModel(point, cluster));
      });
    }
  }

  @Override public String getType() {
    return mType;
  }

  /**
   * Returns the internal list, not a copy.
   */
  @Override public ArrayList<PointModel> getCoordinates() {
    return mCoordinates;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mType);
    dest.writeList(mCoordinates);
  }

  public static final Creator<GeometriesModel> CREATOR = new Creator<GeometriesModel>() {
    @Override public GeometriesModel createFromParcel(Parcel in) {
      return new GeometriesModel(in);
    }

    @Override public GeometriesModel[] newArray(int size) {
      return new GeometriesModel[size];
    }
  };
}
