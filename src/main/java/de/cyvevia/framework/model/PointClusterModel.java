/*
 * Holds the two message texts plus a type and a subtype string for one map point, and moves them
 * through an Android Parcel. The parcel layout is four strings in a fixed order: writeToParcel
 * writes them, and the Parcel constructor reads them back through CREATOR.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PointClusterModel implements Parcelable {

    private String mMessage, mMessageTwo;
    private String mType;
    private String mSubtype;

    /**
     * Package-private, so only code in this package can build instances directly. Any argument may
     * be null and is stored as is.
     */
    PointClusterModel(
            String message,
            String messageTwo,
            String type,
            String subtype
    ) {
        mMessage = message;
        mMessageTwo = messageTwo;
        mType = type;
        mSubtype = subtype;
    }

    /**
     * Reads the strings in the same order writeToParcel wrote them. Reordering either side would
     * swap field values.
     */
    protected PointClusterModel(Parcel in) {
        mMessage = in.readString();
        mMessageTwo = in.readString();
        mType = in.readString();
        mSubtype = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMessage);
        dest.writeString(mMessageTwo);
        dest.writeString(mType);
        dest.writeString(mSubtype);
    }

    public String getMessage() {
        return mMessage;
    }

    public String getMessageTwo() {
        return mMessageTwo;
    }

    public String getType() {
        return mType;
    }

    public String getSubtype() {
        return mSubtype;
    }

    public static final Creator<PointClusterModel> CREATOR = new Creator<PointClusterModel>() {
        @Override
        public PointClusterModel createFromParcel(Parcel in) {
            return new PointClusterModel(in);
        }

        @Override
        public PointClusterModel[] newArray(int size) {
            return new PointClusterModel[size];
        }
    };

}
