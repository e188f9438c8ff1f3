/*
 * Lets a SparseIntArray travel through an Android Parcel. writeToParcel writes the entry count,
 * then every key as one int array, then every value as a second int array, and CREATOR reads them
 * back in that same order to rebuild the entries with put. The copy constructor wraps a plain
 * SparseIntArray so it can be parcelled.
 */
package de.cyvevia.framework.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

public class SparseIntArrayParcelable extends SparseIntArray implements Parcelable {

    public static Creator<SparseIntArrayParcelable> CREATOR = new Creator<SparseIntArrayParcelable>() {

        @Override
        public SparseIntArrayParcelable createFromParcel(Parcel source) {
            final SparseIntArrayParcelable array = new SparseIntArrayParcelable();
            // Reads the count first because writeToParcel writes it before the two arrays, and
            // both arrays have to be allocated at this size before readIntArray fills them.
            final int size = source.readInt();

            final int keys[] = new int[size];
            final int values[] = new int[size];

            source.readIntArray(keys);
            source.readIntArray(values);

            for (int i = 0; i < size; i++) {
                // Keys come back in ascending order, so each put appends in order and index i
                // pairs keys[i] with values[i].
                array.put(keys[i], values[i]);
            }

            return array;
        }

        @Override
        public SparseIntArrayParcelable[] newArray(int size) {
            return new SparseIntArrayParcelable[size];
        }
    };

    public SparseIntArrayParcelable(){
        super();
    }

    /**
     * Copies entries one by one by index, so later changes to original do not show up in this
     * object.
     */
    public SparseIntArrayParcelable(SparseIntArray original){
        super();

        for (int i = 0; i < original.size(); i++) {
            this.put(original.keyAt(i), original.valueAt(i));
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        final int keys[] = new int[this.size()];
        final int values[] = new int[this.size()];

        for (int i = 0; i < this.size(); i++) {
            keys[i] = this.keyAt(i);
            values[i] = this.valueAt(i);
        }

        // The order count, keys, values has to match createFromParcel exactly, or the reader pairs
        // the wrong numbers.
        dest.writeInt(this.size());
        dest.writeIntArray(keys);
        dest.writeIntArray(values);
    }
}
