/*
 * Stores the fourteen text properties of one traffic feature and carries them across an Android
 * Parcel. Alongside them sit public constants for request codes, zoom levels, a latitude/longitude
 * box, location provider names, and type and subtype values. An instance comes either from copying
 * any IProperties through the package-private constructor, or from CREATOR reading a Parcel; both
 * paths fill every field. The getters return the stored strings unchanged. The parcel layout is
 * fourteen strings in one fixed order, shared by writeToParcel and the Parcel constructor.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.traffic.IProperties;

public class PropertiesModel implements IProperties, Parcelable {
    /* Index value to get and set data in arrayList */
    public static final int INDEX = 0;
    /* Result request code */
    public static final int REQUEST_CODE = 1;
    /* Max results */
    public static final int MAX_RESULTS = 1;
    /* Zoom value to center target */
    public static final float MIN_ZOOM = 5.0f;
    /* Zoom value to center target */
    public static final float MAX_ZOOM = 45.0f;
    /* Zoom value to center user position */
    public static final float ZOOM_TO_USER = 9.0f;
    /* The lower left latitude */
    public static final int LATITUDE_GERMANY_1 = 50;
    /* The lower left longitude */
    public static final int LONGITUDE_GERMANY_1 = 8;
    /* The top right latitude */
    public static final int LATITUDE_GERMANY_2 = 53;
    /* The top right longitude */
    public static final int LONGITUDE_GERMANY_2 = 15;
    /* Request location code  */
    public static final int REQUEST_LOCATION = 99;
    /* Provider type gps */
    public static final String PROPERTIES_GPS = "gps";
    /* Provider type network */
    public static final String PROPERTIES_NETWORK = "network";
    /* Provider type passive */
    public static final String PROPERTIES_PASSIVE = "passive";
    /* Type TBL */
    public static final String PROPERTIES_TYPE_TBL = "TBL";
    /* Type TBS */
    public static final String PROPERTIES_TYPE_TBS = "TBS";
    /* Type TST */
    public static final String PROPERTIES_TYPE_TST = "TST";
    /* Subtype value to identify jam points */
    public static final String PROPERTIES_SUBTYPE_JAM = "trafficJam";
    /* Feature type value to identify PointModel */
    public static final String PROPERTIES_POINT = "Point";
    /* Value for feature without subType */
    public static final String NO_PROPERTIES_IN_SUBTYPE = null;

    /* List of properties */
    private String mType;
    /**
     * Each property is a plain String that may be null. Nothing here parses or validates it, so
     * values such as dates or numbers keep whatever text the source gave.
     */
    private String mSubType;
    private String mSort;
    private String mORG;
    private String mNumber;
    private String mSTA;
    private String mPRI;
    private String mLDR;
    private String mEBF;
    private String mMessage;
    private String mMessageOne;
    private String mMessageTwo;
    private String mMessageFive;
    private String mDate;

    /** Copies the values of the given properties. */
    PropertiesModel(IProperties properties) {
        // Each source getter is called once and its result is stored directly. Later changes in
        // the source object are not seen here, and nulls pass through unchanged.
        this.mType = properties.getType();
        this.mSubType = properties.getSubType();
        this.mSort = properties.getSort();
        this.mORG = properties.getORG();
        this.mNumber = properties.getNumber();
        this.mSTA = properties.getSTA();
        this.mPRI = properties.getPRI();
        this.mLDR = properties.getLDR();
        this.mEBF = properties.getEBF();
        this.mMessage = properties.getMessage();
        this.mMessageOne = properties.getMessageOne();
        this.mMessageTwo = properties.getMessageTwo();
        this.mMessageFive = properties.getMessageFive();
        this.mDate = properties.getDate();
    }

    @Override
    public String getType() {
        return this.mType;
    }

    @Override
    public String getSubType() {
        return this.mSubType;
    }

    @Override
    public String getSort() {
        return this.mSort;
    }

    @Override
    public String getORG() {
        return this.mORG;
    }

    @Override
    public String getNumber() {
        return this.mNumber;
    }

    @Override
    public String getSTA() {
        return this.mSTA;
    }

    @Override
    public String getPRI() {
        return this.mPRI;
    }

    @Override
    public String getLDR() {
        return this.mLDR;
    }

    @Override
    public String getEBF() {
        return this.mEBF;
    }

    @Override
    public String getMessage() {
        return this.mMessage;
    }

    @Override
    public String getMessageOne() {
        return this.mMessageOne;
    }

    @Override
    public String getMessageTwo() {
        return this.mMessageTwo;
    }

    @Override
    public String getMessageFive() {
        return this.mMessageFive;
    }

    @Override
    public String getDate() {
        return this.mDate;
    }

    /** Private constructor to allow Parcelable implementation */
    private PropertiesModel(Parcel in) {
        // Field order here must match writeToParcel exactly, because Parcel strings carry no
        // names. Moving one line on either side shifts every following value into the wrong field.
        this.mType = in.readString();
        this.mSubType = in.readString();
        this.mSort = in.readString();
        this.mORG = in.readString();
        this.mNumber = in.readString();
        this.mSTA = in.readString();
        this.mPRI = in.readString();
        this.mLDR = in.readString();
        this.mEBF = in.readString();
        this.mMessage = in.readString();
        this.mMessageOne = in.readString();
        this.mMessageTwo = in.readString();
        this.mMessageFive = in.readString();
        this.mDate = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel, and it is
     * the only caller of the private Parcel constructor.
     */
    public static final Creator<PropertiesModel> CREATOR = new Creator<PropertiesModel>() {
        @Override
        public PropertiesModel createFromParcel(Parcel in) {
            return new PropertiesModel(in);
        }

        @Override
        public PropertiesModel[] newArray(int size) {
            return new PropertiesModel[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all fourteen strings in declaration order. Parcel.writeString accepts null, and a
        // null is read back as null.
        dest.writeString(this.mType);
        dest.writeString(this.mSubType);
        dest.writeString(this.mSort);
        dest.writeString(this.mORG);
        dest.writeString(this.mNumber);
        dest.writeString(this.mSTA);
        dest.writeString(this.mPRI);
        dest.writeString(this.mLDR);
        dest.writeString(this.mEBF);
        dest.writeString(this.mMessage);
        dest.writeString(this.mMessageOne);
        dest.writeString(this.mMessageTwo);
        dest.writeString(this.mMessageFive);
        dest.writeString(this.mDate);
    }

}
