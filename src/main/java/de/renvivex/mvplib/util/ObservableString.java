package de.renvivex.mvplib.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

/**
 * An observable class containing a String.
 * It can be written to a Parcel and restored with its Parcel constructor.
 */
public class ObservableString extends ObservableField<String> implements Parcelable {

    public static final Creator<ObservableString> CREATOR = new Creator<ObservableString>() {
        public ObservableString createFromParcel(Parcel in) {
            return new ObservableString(in);
        }

        public ObservableString[] newArray(int size) {
            return new ObservableString[size];
        }
    };

    protected ObservableString(Parcel in) {
        this.set(in.readString());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(get());
    }

    public int describeContents() {
        return 0;
    }

    public ObservableString(String value) {
        super(value);
    }

    public ObservableString() {
    }
}
