/*
 * Lets a SparseIntArray travel through a Parcel. writeToParcel flattens the entries into a size,
 * then a key array, then a value array. CREATOR reads them back in that same order and puts each
 * pair into a fresh instance.
 */
package de.cyvevia.framework.models.tracking;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

public class SparseIntArrayParcelable extends SparseIntArray implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    // empty constructor for parcelable
    public SparseIntArrayParcelable() {
    }

    /**
     * Copies the entries by index, so the new instance holds the same key/value pairs as the
     * source.
     */
    public SparseIntArrayParcelable(SparseIntArray copy) {
        for (int i = 0; i < copy.size(); i++) {
            this.put(copy.keyAt(i), copy.valueAt(i));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        int[] keys = new int[this.size()];
        int[] vals = new int[this.size()];
        for (int i = 0; i < this.size(); i++) {
            keys[i] = this.keyAt(i);
            vals[i] = this.valueAt(i);
        }

        // createFromParcel reads this size first to size its arrays, so these three writes must
        // keep this order; for example, {3→7, 9→1} is written as 2, [3, 9], [7, 1].
        dest.writeInt(this.size());
        dest.writeIntArray(keys);
        dest.writeIntArray(vals);
    }

    public static Parcelable.Creator<SparseIntArrayParcelable> CREATOR = new Parcelable.Creator<SparseIntArrayParcelable>() {

        @Override
        public SparseIntArrayParcelable createFromParcel(Parcel source) {
            SparseIntArrayParcelable siap = new SparseIntArrayParcelable();

            int size = source.readInt();
            // readIntArray needs arrays of exactly the written length, which the leading size
            // supplies.
            int[] keys = new int[size];
            int[] vals = new int[size];
            source.readIntArray(keys);
            source.readIntArray(vals);
            for (int i = 0; i < size; i++) {
                siap.put(keys[i], vals[i]);
            }
            return siap;
        }

        @Override
        public SparseIntArrayParcelable[] newArray(int size) {
            return new SparseIntArrayParcelable[size];
        }
    };
}
