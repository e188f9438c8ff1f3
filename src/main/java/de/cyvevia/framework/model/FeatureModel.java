/*
 * Builds a Parcelable feature from an IFeatures source. The properties are copied first, and their
 * message, second message, type and subtype go into a single PointClusterModel. That cluster is
 * handed down through GeometryModel and GeometriesModel to every PointModel. The Parcel path
 * restores id, geometry, type and properties directly and does not rebuild the cluster.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.traffic.IFeatures;

public class FeatureModel implements IFeatures, Parcelable {

  public String mType;
  private String mId;
  private GeometryModel mGeometry;
  private PropertiesModel mProperties;

  FeatureModel(IFeatures source) {
    this.mId = source.getId();
    // Must run before the cluster is built, because the cluster takes its values from mProperties.
    mProperties = new PropertiesModel(source.getProperties());

    PointClusterModel cluster =
        new PointClusterModel(mProperties.getMessage(), mProperties.getMessageTwo(),
            mProperties.getType(), mProperties.getSubType());
    mGeometry = new GeometryModel(source.getGeometry(), cluster);

    this.mType = source.getType();
  }

  @Override public String getId() {
    return mId;
  }

  @Override public GeometryModel getGeometry() {
    return mGeometry;
  }

  @Override public String getType() {
    return mType;
  }

  @Override public PropertiesModel getProperties() {
    return mProperties;
  }

  /**
   * Reads id, geometry, type and properties, the same order writeToParcel uses; keep the two in
   * step.
   */
  private FeatureModel(Parcel in) {
    mId = in.readString();
    mGeometry = in.readParcelable(GeometryModel.class.getClassLoader());
    mType = in.readString();
    mProperties = in.readParcelable(PropertiesModel.class.getClassLoader());
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mId);
    dest.writeParcelable(mGeometry, flags);
    dest.writeString(mType);
    dest.writeParcelable(mProperties, flags);
  }

  public static final Creator<FeatureModel> CREATOR = new Creator<FeatureModel>() {
    @Override public FeatureModel createFromParcel(Parcel in) {
      return new FeatureModel(in);
    }

    @Override public FeatureModel[] newArray(int size) {
      return new FeatureModel[size];
    }
  };
}
