/*
 * Parcelable geometry holding a type and a list of GeometriesModel parts, sitting between
 * FeatureModel and GeometriesModel. The source constructor wraps each IGeometries and passes the
 * same cluster down, so every point built beneath it receives that cluster.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import de.cyvevia.framework.models.traffic.IGeometries;
import de.cyvevia.framework.models.traffic.IGeometry;

import java.util.ArrayList;
import java.util.List;

public class GeometryModel implements IGeometry, Parcelable {

  private String mType;
  private ArrayList<GeometriesModel> mGeometries = new ArrayList<GeometriesModel>();

  private GeometryModel(Parcel in) {
    mType = in.readString();
    // Reads the parcelled list into a temporary list, then adds all entries to mGeometries, which
    // starts empty from its field initializer.
    ArrayList<GeometriesModel> temp = new ArrayList<>();
    in.readList(temp, TrafficModel.class.getClassLoader());
    mGeometries.addAll(temp);
  }

  GeometryModel(IGeometry source, PointClusterModel cluster) {
    this.mType = source.getType();

    List<? extends IGeometries> geometries = source.getGeometries();
    // A null part list leaves mGeometries empty.
    if (geometries != null) {
      Stream.of(geometries).forEach(geometry -> {
        mGeometries.add(new GeometriesModel(geometry, cluster));
      });
    }
  }

  @Override public String getType() {
    return mType;
  }

  @Override public List<GeometriesModel> getGeometries() {
    return mGeometries;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mType);
    dest.writeList(mGeometries);
  }

  public static final Creator<GeometryModel> CREATOR = new Creator<GeometryModel>() {
    @Override public GeometryModel createFromParcel(Parcel in) {
      return new GeometryModel(in);
    }

    @Override public GeometryModel[] newArray(int size) {
      return new GeometryModel[size];
    }
  };
}
