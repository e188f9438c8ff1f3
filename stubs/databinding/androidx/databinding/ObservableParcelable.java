/*
 * Stand-in for the androidx data binding runtime, which no registry serves.
 * An ObservableField holding a Parcelable, itself written to and read from a Parcel.
 */
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ObservableParcelable<T extends Parcelable> extends ObservableField<T> implements Parcelable {

    private static final long serialVersionUID = 1L;

    public ObservableParcelable(T value) {
        super(value);
    }

    /**
     * Unlike the library, this stub has no constructor that takes Observable dependencies and
     * notifies when one of them changes.
     */
    public ObservableParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(get(), 0);
    }

    public static final Parcelable.ClassLoaderCreator<ObservableParcelable<Parcelable>> CREATOR =
            new Parcelable.ClassLoaderCreator<ObservableParcelable<Parcelable>>() {
                @Override
                public ObservableParcelable<Parcelable> createFromParcel(Parcel source, ClassLoader loader) {
                    return new ObservableParcelable<>(source.<Parcelable>readParcelable(loader));
                }

                @Override
                public ObservableParcelable<Parcelable> createFromParcel(Parcel source) {
                    return createFromParcel(source, ObservableParcelable.class.getClassLoader());
                }

                @Override
                @SuppressWarnings("unchecked")
                public ObservableParcelable<Parcelable>[] newArray(int size) {
                    return new ObservableParcelable[size];
                }
            };
}
