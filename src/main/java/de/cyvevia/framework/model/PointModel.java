/*
 * Represents one map marker as a latitude/longitude pair plus a PointClusterModel that supplies
 * its texts, type and subtype, so it can serve both as an IPoint and as a map clustering item.
 * Title, snippet, type and subtype all delegate to the cluster model, and getPosition builds a
 * LatLng from the stored coordinates. The marker is parcelled as two optional doubles followed by
 * the nested cluster model.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import de.cyvevia.framework.models.traffic.IPoint;

public class PointModel implements IPoint, Parcelable, ClusterItem {

    private Double mLatitude, mLongitude;
    private PointClusterModel mPointClusterModel;

    PointModel(IPoint point, PointClusterModel pointClusterModel) {
        mLongitude = point.getLongitude();
        mLatitude = point.getLatitude();
        mPointClusterModel = pointClusterModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each coordinate is written as a presence byte: 0 for null, or 1 followed by the double.
        // This lets the Parcel constructor restore a null without reading a value.
        if (mLatitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mLatitude);
        }
        if (mLongitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mLongitude);
        }
        dest.writeParcelable(mPointClusterModel, flags);
    }

    protected PointModel(Parcel in) {
        if (in.readByte() == 0) {
            mLatitude = null;
        } else {
            mLatitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            mLongitude = null;
        } else {
            mLongitude = in.readDouble();
        }
        // Passing the class loader of PointClusterModel lets the nested parcelable be resolved
        // when it is read back.
        mPointClusterModel = in.readParcelable(PointClusterModel.class.getClassLoader());
    }

    @Override
    public double getLatitude() {
        return mLatitude;
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(mLatitude, mLongitude);
    }

    @Override
    public String getTitle() {
        return this.mPointClusterModel.getMessage();
    }

    @Override
    public String getSnippet() {

        // Combines the two messages into one snippet. Message "A" with messageTwo "B" gives
        // "A\nB". If messageTwo is null the result is "A", or null when message is null too. If
        // message is null and messageTwo is "B", the result is "B".
        if (this.mPointClusterModel.getMessageTwo() == null) {
            return this.mPointClusterModel.getMessage();
        }

        if (this.mPointClusterModel.getMessage() != null) {
            return this.mPointClusterModel.getMessage() + "\n" +
                    this.mPointClusterModel.getMessageTwo();
        }

        return this.mPointClusterModel.getMessageTwo();
    }

    public String getType() {
        return this.mPointClusterModel.getType();
    }

    public String getSubtype() {
        return this.mPointClusterModel.getSubtype();
    }

    public static final Creator<PointModel> CREATOR = new Creator<PointModel>() {
        @Override
        public PointModel createFromParcel(Parcel in) {
            return new PointModel(in);
        }

        @Override
        public PointModel[] newArray(int size) {
            return new PointModel[size];
        }
    };

}
