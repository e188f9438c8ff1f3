/*
 * Makes an observable CharSequence field parcelable, so styled text can be saved in a Bundle and
 * rebuilt with the same data-binding notifications. The value is written with TextUtils and read
 * back with its CharSequence creator, which keep spans together with the text.
 */
package de.cyvevia.framework.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

/**
 * Parcelable Class for ObservableField<CharSequence value>
 */

public class ObservableSpannableString extends ObservableField<CharSequence> implements Parcelable{

    public static final Parcelable.Creator<ObservableSpannableString> CREATOR = new Parcelable.Creator<ObservableSpannableString>() {
        public ObservableSpannableString createFromParcel(Parcel in) {
            return new ObservableSpannableString(in);
        }

        public ObservableSpannableString[] newArray(int size) {
            ObservableSpannableString[] out = new ObservableSpannableString[size];
            for (int i = 0; i < out.length; i++) {
                out[i] = null;
            }
            return out;
        }
    };

    public ObservableSpannableString() {
    }

    protected ObservableSpannableString(Parcel in) {
        super();
        // Must read exactly the format that writeToParcel writes.
        this.set(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
    }

    public ObservableSpannableString(CharSequence defaultValue) {
        super(defaultValue);
    }

    /**
     * Final so that no subclass override can run while the parcel constructor calls set.
     */
    @Override
    public final void set(CharSequence value) {
        super.set(value);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(this.get(), dest, flags);
    }
}
