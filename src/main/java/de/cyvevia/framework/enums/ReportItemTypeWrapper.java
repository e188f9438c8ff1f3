/*
 * Writes a ReportItemType to a parcel as its ordinal, with -1 standing for null, and rebuilds the
 * constant from that ordinal when the parcel is read back.
 */
package de.cyvevia.framework.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of a ReportItemType, so a selection can live in an ObservableParcelable.
 */
public class ReportItemTypeWrapper implements Parcelable {

    public ReportItemType value;

    public ReportItemTypeWrapper(ReportItemType value) {
        this.value = value;
    }

    protected ReportItemTypeWrapper(Parcel in) {
        int ordinal = in.readInt();
        // The ordinal indexes values(), so the order of the ReportItemType constants must match
        // between writing and reading the parcel.
        value = ordinal < 0 ? null : ReportItemType.values()[ordinal];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value == null ? -1 : value.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportItemTypeWrapper> CREATOR = new Creator<ReportItemTypeWrapper>() {
        @Override
        public ReportItemTypeWrapper createFromParcel(Parcel in) {
            return new ReportItemTypeWrapper(in);
        }

        @Override
        public ReportItemTypeWrapper[] newArray(int size) {
            return new ReportItemTypeWrapper[size];
        }
    };
}
