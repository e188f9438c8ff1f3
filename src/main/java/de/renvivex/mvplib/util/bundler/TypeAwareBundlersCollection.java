/*
 * The default bundlers of InstanceStateBundler, one per field type. Each writes its value with the
 * matching Bundle method and reads it back; a null value removes the key, so restoring leaves the
 * field's initial value in place. Values that are rebuilt on restore (observable fields, lists and
 * arrays of parcelables) also store the class of the saved object next to the key, so the restored
 * object has the field's class again (an MVPObservableArrayList comes back as one).
 */
package de.renvivex.mvplib.util.bundler;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.databinding.ObservableField;

import com.annimon.stream.Stream;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.renvivex.mvplib.util.ObservableString;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the {@link TypeAwareBundlerInternal} implementations used by {@link InstanceStateBundler}.
 */
@SuppressWarnings({"unchecked", "WeakerAccess"})
public final class TypeAwareBundlersCollection {

    // Tag of the warnings written when a saved class cannot be found or a saved list or field
    // class cannot be created.
    private static final String TAG = TypeAwareBundlersCollection.class.getSimpleName();

    // The class only groups the bundlers as nested types and is never instantiated.
    private TypeAwareBundlersCollection() {
    }

    /**
     * Base of all default bundlers: handles null values and missing keys.
     */
    abstract static class BaseBundler<T> implements TypeAwareBundlerInternal<T> {

        /**
         * Final, so every default bundler treats null the same way and its write never sees a null
         * value.
         */
        @Override
        public final void put(String key, T value, Bundle bundle) {
            // A null value writes nothing, and because get then finds no key, restoring leaves the
            // field at whatever value it already has.
            if (value == null) {
                bundle.remove(key);
                // The companion type entry goes too, so a class name saved earlier under the same
                // key cannot be picked up by a later read.
                bundle.remove(typeKey(key));
            } else {
                write(key, value, bundle);
            }
        }

        /**
         * Final, so the missing-key check holds for every subclass.
         */
        @Override
        public final T get(String key, Bundle bundle) {
            // Returns null for a null bundle or a missing key instead of calling read, so a
            // primitive getter's default such as 0 or false is never taken for a saved value.
            return bundle != null && bundle.containsKey(key) ? read(key, bundle) : null;
        }

        /**
         * Called only with a non-null value, so subclasses may unbox it or call methods on it
         * without checking.
         */
        abstract void write(String key, T value, Bundle bundle);

        /**
         * Called only when the bundle holds the key, though the stored value itself may be null
         * (for example an ObservableField whose content was null).
         */
        abstract T read(String key, Bundle bundle);
    }

    /**
     * Base of the bundlers applicable for a fixed set of classes.
     */
    abstract static class ExactTypeBundler<T> extends BaseBundler<T> {
        /**
         * Declared field classes this bundler accepts, compared by identity.
         */
        private final Class<?>[] mTypes;

        ExactTypeBundler(Class<?>... types) {
            mTypes = types;
        }

        @Override
        public boolean isApplicableForType(Class<?> type, Class<?> genericType) {
            // Compares with ==, so only the exact declared classes match and the generic argument
            // is ignored: a field declared Integer matches IntBundler, but one declared Number or
            // Object matches none of these bundlers.
            return Stream.of(mTypes).anyMatch(t -> t == type);
        }
    }

    /**
     * Base of the bundlers for lists that are restored as an ArrayList.
     */
    abstract static class ArrayListBundler<T> extends BaseBundler<List<T>> {
        /**
         * Element class the field's type argument must equal exactly, for example Integer.class
         * for a List<Integer> field.
         */
        private final Class<?> mElementType;

        ArrayListBundler(Class<?> elementType) {
            mElementType = elementType;
        }

        @Override
        public boolean isApplicableForType(Class<?> type, Class<?> genericType) {
            // The declared type must accept an ArrayList, so fields declared List, Collection or
            // ArrayList match while one declared LinkedList does not; a List<Integer> field passes
            // both checks for IntArrayListBundler.
            return type.isAssignableFrom(ArrayList.class) && genericType == mElementType;
        }
    }

    /*
     * ##########################################
     *          Primitives
     * ##########################################
     */

    public static class ByteBundler extends ExactTypeBundler<Byte> {
        public ByteBundler() {
            // Both the primitive and the boxed class are listed, so int and Integer fields alike
            // are handled; the same pair appears in each scalar bundler below.
            super(byte.class, Byte.class);
        }

        @Override
        void write(String key, Byte value, Bundle bundle) {
            // Unboxing cannot fail here because BaseBundler.put filters out null before calling
            // write.
            bundle.putByte(key, value);
        }

        @Override
        Byte read(String key, Bundle bundle) {
            // The primitive result is boxed; the key is known to exist, so the getter's default of
            // 0 only appears if 0 was saved.
            return bundle.getByte(key);
        }
    }

    public static class ByteArrayBundler extends ExactTypeBundler<byte[]> {
        public ByteArrayBundler() {
            // Array bundlers list only the array class, so a field declared Object holding an
            // array is not matched.
            super(byte[].class);
        }

        @Override
        void write(String key, byte[] value, Bundle bundle) {
            bundle.putByteArray(key, value);
        }

        @Override
        byte[] read(String key, Bundle bundle) {
            return bundle.getByteArray(key);
        }
    }

    public static class CharBundler extends ExactTypeBundler<Character> {
        public CharBundler() {
            super(char.class, Character.class);
        }

        @Override
        void write(String key, Character value, Bundle bundle) {
            bundle.putChar(key, value);
        }

        @Override
        Character read(String key, Bundle bundle) {
            return bundle.getChar(key);
        }
    }

    public static class CharArrayBundler extends ExactTypeBundler<char[]> {
        public CharArrayBundler() {
            super(char[].class);
        }

        @Override
        void write(String key, char[] value, Bundle bundle) {
            bundle.putCharArray(key, value);
        }

        @Override
        char[] read(String key, Bundle bundle) {
            return bundle.getCharArray(key);
        }
    }

    public static class ShortBundler extends ExactTypeBundler<Short> {
        public ShortBundler() {
            super(short.class, Short.class);
        }

        @Override
        void write(String key, Short value, Bundle bundle) {
            bundle.putShort(key, value);
        }

        @Override
        Short read(String key, Bundle bundle) {
            return bundle.getShort(key);
        }
    }

    public static class ShortArrayBundler extends ExactTypeBundler<short[]> {
        public ShortArrayBundler() {
            super(short[].class);
        }

        @Override
        void write(String key, short[] value, Bundle bundle) {
            bundle.putShortArray(key, value);
        }

        @Override
        short[] read(String key, Bundle bundle) {
            return bundle.getShortArray(key);
        }
    }

    public static class FloatBundler extends ExactTypeBundler<Float> {
        public FloatBundler() {
            super(float.class, Float.class);
        }

        @Override
        void write(String key, Float value, Bundle bundle) {
            bundle.putFloat(key, value);
        }

        @Override
        Float read(String key, Bundle bundle) {
            return bundle.getFloat(key);
        }
    }

    public static class FloatArrayBundler extends ExactTypeBundler<float[]> {
        public FloatArrayBundler() {
            super(float[].class);
        }

        @Override
        void write(String key, float[] value, Bundle bundle) {
            bundle.putFloatArray(key, value);
        }

        @Override
        float[] read(String key, Bundle bundle) {
            return bundle.getFloatArray(key);
        }
    }

    public static class BooleanBundler extends ExactTypeBundler<Boolean> {
        public BooleanBundler() {
            super(boolean.class, Boolean.class);
        }

        @Override
        void write(String key, Boolean value, Bundle bundle) {
            bundle.putBoolean(key, value);
        }

        @Override
        Boolean read(String key, Bundle bundle) {
            return bundle.getBoolean(key);
        }
    }

    public static class BooleanArrayBundler extends ExactTypeBundler<boolean[]> {
        public BooleanArrayBundler() {
            super(boolean[].class);
        }

        @Override
        void write(String key, boolean[] value, Bundle bundle) {
            bundle.putBooleanArray(key, value);
        }

        @Override
        boolean[] read(String key, Bundle bundle) {
            return bundle.getBooleanArray(key);
        }
    }

    public static class DoubleBundler extends ExactTypeBundler<Double> {
        public DoubleBundler() {
            super(double.class, Double.class);
        }

        @Override
        void write(String key, Double value, Bundle bundle) {
            bundle.putDouble(key, value);
        }

        @Override
        Double read(String key, Bundle bundle) {
            return bundle.getDouble(key);
        }
    }

    public static class DoubleArrayBundler extends ExactTypeBundler<double[]> {
        public DoubleArrayBundler() {
            super(double[].class);
        }

        @Override
        void write(String key, double[] value, Bundle bundle) {
            bundle.putDoubleArray(key, value);
        }

        @Override
        double[] read(String key, Bundle bundle) {
            return bundle.getDoubleArray(key);
        }
    }

    public static class LongBundler extends ExactTypeBundler<Long> {
        public LongBundler() {
            super(long.class, Long.class);
        }

        @Override
        void write(String key, Long value, Bundle bundle) {
            bundle.putLong(key, value);
        }

        @Override
        Long read(String key, Bundle bundle) {
            return bundle.getLong(key);
        }
    }

    public static class LongArrayBundler extends ExactTypeBundler<long[]> {
        public LongArrayBundler() {
            super(long[].class);
        }

        @Override
        void write(String key, long[] value, Bundle bundle) {
            bundle.putLongArray(key, value);
        }

        @Override
        long[] read(String key, Bundle bundle) {
            return bundle.getLongArray(key);
        }
    }

    public static class IntBundler extends ExactTypeBundler<Integer> {
        public IntBundler() {
            super(int.class, Integer.class);
        }

        @Override
        void write(String key, Integer value, Bundle bundle) {
            bundle.putInt(key, value);
        }

        @Override
        Integer read(String key, Bundle bundle) {
            return bundle.getInt(key);
        }
    }

    public static class IntArrayBundler extends ExactTypeBundler<int[]> {
        public IntArrayBundler() {
            super(int[].class);
        }

        @Override
        void write(String key, int[] value, Bundle bundle) {
            bundle.putIntArray(key, value);
        }

        @Override
        int[] read(String key, Bundle bundle) {
            return bundle.getIntArray(key);
        }
    }

    public static class IntArrayListBundler extends ArrayListBundler<Integer> {
        public IntArrayListBundler() {
            super(Integer.class);
        }

        @Override
        void write(String key, List<Integer> value, Bundle bundle) {
            // Copies into a new ArrayList because the Bundle method takes an ArrayList, which also
            // keeps later changes to the field's list out of the saved state; the same copy is
            // made by the other list bundlers.
            bundle.putIntegerArrayList(key, new ArrayList<>(value));
        }

        @Override
        List<Integer> read(String key, Bundle bundle) {
            // The restored list is always an ArrayList, whatever List class the field held when it
            // was saved.
            return bundle.getIntegerArrayList(key);
        }
    }

    /*
     * ##########################################
     *          Strings and char sequences
     * ##########################################
     */

    public static class StringBundler extends ExactTypeBundler<String> {
        public StringBundler() {
            super(String.class);
        }

        @Override
        void write(String key, String value, Bundle bundle) {
            bundle.putString(key, value);
        }

        @Override
        String read(String key, Bundle bundle) {
            return bundle.getString(key);
        }
    }

    public static class StringArrayBundler extends ExactTypeBundler<String[]> {
        public StringArrayBundler() {
            super(String[].class);
        }

        @Override
        void write(String key, String[] value, Bundle bundle) {
            bundle.putStringArray(key, value);
        }

        @Override
        String[] read(String key, Bundle bundle) {
            return bundle.getStringArray(key);
        }
    }

    public static class StringArrayListBundler extends ArrayListBundler<String> {
        public StringArrayListBundler() {
            super(String.class);
        }

        @Override
        void write(String key, List<String> value, Bundle bundle) {
            bundle.putStringArrayList(key, new ArrayList<>(value));
        }

        @Override
        List<String> read(String key, Bundle bundle) {
            return bundle.getStringArrayList(key);
        }
    }

    public static class CharSequenceBundler extends ExactTypeBundler<CharSequence> {
        public CharSequenceBundler() {
            // Matches only fields declared as CharSequence; a field declared String goes to
            // StringBundler instead.
            super(CharSequence.class);
        }

        @Override
        void write(String key, CharSequence value, Bundle bundle) {
            bundle.putCharSequence(key, value);
        }

        @Override
        CharSequence read(String key, Bundle bundle) {
            return bundle.getCharSequence(key);
        }
    }

    public static class CharSequenceArrayBundler extends ExactTypeBundler<CharSequence[]> {
        public CharSequenceArrayBundler() {
            super(CharSequence[].class);
        }

        @Override
        void write(String key, CharSequence[] value, Bundle bundle) {
            bundle.putCharSequenceArray(key, value);
        }

        @Override
        CharSequence[] read(String key, Bundle bundle) {
            return bundle.getCharSequenceArray(key);
        }
    }

    public static class CharSequenceArrayListBundler extends ArrayListBundler<CharSequence> {
        public CharSequenceArrayListBundler() {
            super(CharSequence.class);
        }

        @Override
        void write(String key, List<CharSequence> value, Bundle bundle) {
            bundle.putCharSequenceArrayList(key, new ArrayList<>(value));
        }

        @Override
        List<CharSequence> read(String key, Bundle bundle) {
            return bundle.getCharSequenceArrayList(key);
        }
    }

    /*
     * ##########################################
     *          Compound
     * ##########################################
     */

    public static class SizeBundler extends ExactTypeBundler<Size> {
        public SizeBundler() {
            super(Size.class);
        }

        @Override
        void write(String key, Size value, Bundle bundle) {
            bundle.putSize(key, value);
        }

        @Override
        Size read(String key, Bundle bundle) {
            return bundle.getSize(key);
        }
    }

    public static class SizeFBundler extends ExactTypeBundler<SizeF> {
        public SizeFBundler() {
            super(SizeF.class);
        }

        @Override
        void write(String key, SizeF value, Bundle bundle) {
            bundle.putSizeF(key, value);
        }

        @Override
        SizeF read(String key, Bundle bundle) {
            return bundle.getSizeF(key);
        }
    }

    public static class BundleBundler extends ExactTypeBundler<Bundle> {
        public BundleBundler() {
            super(Bundle.class);
        }

        @Override
        void write(String key, Bundle value, Bundle bundle) {
            bundle.putBundle(key, value);
        }

        @Override
        Bundle read(String key, Bundle bundle) {
            return bundle.getBundle(key);
        }
    }

    public static class BinderBundler extends BaseBundler<IBinder> {
        @Override
        public boolean isApplicableForType(Class<?> type, Class<?> genericType) {
            // Accepts any field whose declared type is IBinder or implements it, unlike the
            // exact-class bundlers above.
            return IBinder.class.isAssignableFrom(type);
        }

        @Override
        void write(String key, IBinder value, Bundle bundle) {
            bundle.putBinder(key, value);
        }

        @Override
        IBinder read(String key, Bundle bundle) {
            return bundle.getBinder(key);
        }
    }

    /**
     * Keeps a recycler item that cannot be parcelled: the item is wrapped in a local Binder, which
     * a Bundle carries by reference inside the process. The item therefore survives a recreation of
     * its view (a configuration change) but not the end of the process.
     */
    public static class MVPRecyclerItemBundler extends BaseBundler<MVPRecyclerItem> {
        @Override
        public boolean isApplicableForType(Class<?> type, Class<?> genericType) {
            // Parcelable items are left out here, so they can be matched by ParcelableBundler and
            // survive the end of the process as well.
            return MVPRecyclerItem.class.isAssignableFrom(type) && !Parcelable.class.isAssignableFrom(type);
        }

        @Override
        void write(String key, MVPRecyclerItem value, Bundle bundle) {
            // A new wrapper is made on every save; only the item reference is kept, not a copy of
            // its data.
            bundle.putBinder(key, new ItemBinder(value));
        }

        @Override
        MVPRecyclerItem read(String key, Bundle bundle) {
            IBinder binder = bundle.getBinder(key);
            // Anything other than an ItemBinder under the key, including a null binder, yields
            // null rather than a cast failure.
            return binder instanceof ItemBinder ? ((ItemBinder) binder).mItem : null;
        }

        private static class ItemBinder extends Binder {
            /**
             * The wrapped item, read back directly by the outer bundler's read.
             */
            private final MVPRecyclerItem mItem;

            ItemBinder(MVPRecyclerItem item) {
                mItem = item;
            }
        }
    }

    /*
     * ##########################################
     *          Parcelables
     * ##########################################
     */

    public static class ParcelableBundler extends BaseBundler<Parcelable> {
        @Override
        public boolean isApplicableForType(Class<?> type, Class<?> genericType) {
            // Accepts any class implementing Parcelable, including subclasses of the declared
            // type.
            return Parcelable.class.isAssignableFrom(type);
        }

        @Override
        void write(String key, Parcelable value, Bundle bundle) {
            bundle.putParcelable(key, value);
        }

        @Override
        Parcelable read(String key, Bundle bundle) {
            return bundle.getParcelable(key);
        }
    }

    /**
     * Saves the String of an ObservableField&lt;String&gt; (or ObservableString) and restores it in a
     * new field of the saved class.
     */
    public static class ObservableFieldStringBundler extends BaseBundler<ObservableField<String>> {
        @Override
        public boolean isApplicableForType(Class<?> type, Class<?> genericType) {
            // An ObservableString subclass matches whatever its type argument is; any other
            // ObservableField matches only when its first type argument is exactly String.
            return ObservableString.class.isAssignableFrom(type)
                    || (ObservableField.class.isAssignableFrom(type) && genericType == String.class);
        }

        @Override
        void write(String key, ObservableField<String> value, Bundle bundle) {
            // A field whose content is null still writes the key with a null String, so read
            // returns a new field holding null rather than leaving the old one.
            bundle.putString(key, value.get());
            // The runtime class is stored, so a subclass of ObservableString comes back as that
            // subclass; for a field key "name" the class name goes under "name#type".
            putType(key, value.getClass(), bundle);
        }

        @Override
        ObservableField<String> read(String key, Bundle bundle) {
            // With no saved class, a class that cannot be found, or one without a usable
            // constructor without arguments, a plain ObservableString is created instead.
            ObservableField<String> field = newInstance(getType(key, bundle), ObservableString.class);
            // The value is set on a freshly created field, so nothing is bound to it yet when set
            // runs.
            field.set(bundle.getString(key));
            return field;
        }
    }

    /**
     * Saves the Parcelable of an ObservableField and restores it in a new field of the saved class.
     */
    public static class ObservableFieldParcelableBundler extends BaseBundler<ObservableField<Parcelable>> {
        @Override
        public boolean isApplicableForType(Class<?> type, Class<?> genericType) {
            // The type argument must be given and implement Parcelable; a raw ObservableField
            // field has a null genericType and is not matched.
            return ObservableField.class.isAssignableFrom(type) && genericType != null
                    && Parcelable.class.isAssignableFrom(genericType);
        }

        @Override
        void write(String key, ObservableField<Parcelable> value, Bundle bundle) {
            // The class of the contained parcelable is written by the Bundle, separately from the
            // field class recorded by putType.
            bundle.putParcelable(key, value.get());
            putType(key, value.getClass(), bundle);
        }

        @Override
        ObservableField<Parcelable> read(String key, Bundle bundle) {
            // Falls back to a plain ObservableField when the saved class cannot be created.
            ObservableField<Parcelable> field = newInstance(getType(key, bundle), ObservableField.class);
            field.set(bundle.getParcelable(key));
            return field;
        }
    }

    public static class SparseParcelableArrayBundler extends BaseBundler<SparseArray<Parcelable>> {
        @Override
        public boolean isApplicableForType(Class<?> type, Class<?> genericType) {
            // Only a field declared exactly as SparseArray with a Parcelable type argument
            // matches; subclasses of SparseArray do not.
            return type == SparseArray.class && genericType != null && Parcelable.class.isAssignableFrom(genericType);
        }

        @Override
        void write(String key, SparseArray<Parcelable> value, Bundle bundle) {
            // The int keys and their parcelables are stored as they are; no type entry is written
            // because the restored object is always a SparseArray.
            bundle.putSparseParcelableArray(key, value);
        }

        @Override
        SparseArray<Parcelable> read(String key, Bundle bundle) {
            return bundle.getSparseParcelableArray(key);
        }
    }

    /**
     * Restores the array with the component type of the saved one, so it fits the field again.
     */
    public static class ParcelableArrayBundler extends BaseBundler<Parcelable[]> {
        @Override
        public boolean isApplicableForType(Class<?> type, Class<?> genericType) {
            // Matches arrays of any Parcelable class, for example a Foo[] field where Foo
            // implements Parcelable; the generic argument is not used.
            return type.isArray() && Parcelable.class.isAssignableFrom(type.getComponentType());
        }

        @Override
        void write(String key, Parcelable[] value, Bundle bundle) {
            bundle.putParcelableArray(key, value);
            // Records the runtime component type, for example Foo for a Foo[] value, under the
            // companion type key.
            putType(key, value.getClass().getComponentType(), bundle);
        }

        @Override
        Parcelable[] read(String key, Bundle bundle) {
            // After the state has gone through a parcel, the array read back can be a plain
            // Parcelable[], which cannot be assigned to a Foo[] field.
            Parcelable[] saved = bundle.getParcelableArray(key);
            Class<?> componentType = getType(key, bundle);
            // Without a saved component type the array is returned as read.
            if (saved == null || componentType == null) {
                return saved;
            }
            // Example: a saved Foo[] of 3 elements is copied into a new Foo[3], whose elements all
            // came from a Foo[] and so fit the new array.
            Parcelable[] result = (Parcelable[]) Array.newInstance(componentType, saved.length);
            System.arraycopy(saved, 0, result, 0, saved.length);
            return result;
        }
    }

    public static class ParcelableArrayListBundler extends BaseBundler<List<Parcelable>> {
        @Override
        public boolean isApplicableForType(Class<?> type, Class<?> genericType) {
            // Same type test as ArrayListBundler, but any element class implementing Parcelable is
            // accepted instead of one exact class.
            return type.isAssignableFrom(ArrayList.class) && genericType != null
                    && Parcelable.class.isAssignableFrom(genericType);
        }

        @Override
        void write(String key, List<Parcelable> value, Bundle bundle) {
            // No type entry is written, so this bundler always restores a plain ArrayList.
            bundle.putParcelableArrayList(key, new ArrayList<>(value));
        }

        @Override
        List<Parcelable> read(String key, Bundle bundle) {
            return bundle.getParcelableArrayList(key);
        }
    }

    /**
     * Saves any list of parcelables and restores it as a list of the saved class (for example an
     * observable list) when that class has a constructor without arguments.
     */
    public static class ParcelableListBundler extends BaseBundler<List<Parcelable>> {
        @Override
        public boolean isApplicableForType(Class<?> type, Class<?> genericType) {
            // Accepts every List subtype with a Parcelable type argument, including observable
            // lists that ParcelableArrayListBundler does not accept.
            return List.class.isAssignableFrom(type) && genericType != null
                    && Parcelable.class.isAssignableFrom(genericType);
        }

        @Override
        void write(String key, List<Parcelable> value, Bundle bundle) {
            bundle.putParcelableArrayList(key, new ArrayList<>(value));
            // Stores the list's runtime class, so for example an observable list is rebuilt as the
            // same class.
            putType(key, value.getClass(), bundle);
        }

        @Override
        List<Parcelable> read(String key, Bundle bundle) {
            // A null here means the key held no list, and no empty list is created.
            ArrayList<Parcelable> saved = bundle.getParcelableArrayList(key);
            if (saved == null) {
                return null;
            }
            // Without a usable saved class the elements go into an ArrayList.
            List<Parcelable> list = newInstance(getType(key, bundle), ArrayList.class);
            // Elements are added to the freshly created, empty list, keeping their saved order.
            list.addAll(saved);
            return list;
        }
    }

    /*
     * ##########################################
     *          Helpers
     * ##########################################
     */

    private static String typeKey(String key) {
        // Companion key holding a class name, for example "items" becomes "items#type".
        return key + "#type";
    }

    private static void putType(String key, Class<?> type, Bundle bundle) {
        // Stores the binary class name, which Class.forName in getType accepts again.
        bundle.putString(typeKey(key), type.getName());
    }

    private static Class<?> getType(String key, Bundle bundle) {
        // Returns null when nothing was stored, such as for values saved by a bundler that writes
        // no type entry.
        String name = bundle.getString(typeKey(key));
        if (name != null) {
            try {
                // Passes false so the class is only loaded and its static initializers do not run
                // at lookup; the class must be reachable from this class's loader.
                return Class.forName(name, false, TypeAwareBundlersCollection.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                // A missing class is logged and treated like a missing entry, so the caller falls
                // back to its default class.
                Log.w(TAG, "Saved type " + name + " not found", e);
            }
        }
        return null;
    }

    /**
     * Creates an instance of the saved class through its constructor without arguments, or of the
     * fallback class if that is not possible.
     */
    private static <T> T newInstance(Class<?> type, Class<?> fallback) {
        // A null type, meaning no usable saved class, goes straight to the fallback.
        if (type != null) {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                // Makes a private or package-private constructor without arguments usable as well.
                constructor.setAccessible(true);
                return (T) constructor.newInstance();
            } catch (Exception e) {
                // Any failure, such as no constructor without arguments, an abstract class or a
                // constructor that throws, is logged and the fallback class is used.
                Log.w(TAG, "Cannot create " + type.getName() + ", using " + fallback.getSimpleName(), e);
            }
        }
        // The fallback classes passed by the bundlers are instantiated through their public
        // constructor without arguments.
        try {
            return (T) fallback.newInstance();
        } catch (Exception e) {
            // Only if the fallback itself cannot be created does the restore fail, with the cause
            // attached.
            throw new IllegalStateException("Cannot create " + fallback.getName(), e);
        }
    }
}
