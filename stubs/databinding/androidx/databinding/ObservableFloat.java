/*
 * Stand-in for the androidx data binding runtime, which no registry serves.
 * An observable float value; set() notifies the callbacks when the value changes.
 */
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ObservableFloat extends BaseObservable implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    private float mValue;

    public ObservableFloat(float value) {
        mValue = value;
    }

    /**
     * Unlike the library, this stub has no constructor that takes Observable dependencies and
     * notifies when one of them changes.
     */
    public ObservableFloat() {
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mValue);
    }

    public static final Parcelable.Creator<ObservableFloat> CREATOR = new Parcelable.Creator<ObservableFloat>() {
        @Override
        public ObservableFloat createFromParcel(Parcel source) {
            return new ObservableFloat(source.readFloat());
        }

        @Override
        public ObservableFloat[] newArray(int size) {
            return new ObservableFloat[size];
        }
    };
}
