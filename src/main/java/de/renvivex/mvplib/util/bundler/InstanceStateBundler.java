/*
 * Saves presenter fields into a Bundle and restores them by reflection, picking one Bundler per
 * field. A field annotated with MVPFieldBundler gets a freshly built instance of the named class.
 * Any other field is matched by a key built from its class and first type argument, first in the
 * static cache and then by scanning the ordered default list. Entries in that cache come from
 * registerBundler or from earlier scans. Values are stored under "MVPState[name]", so save and
 * restore must see the same field names.
 */
package de.renvivex.mvplib.util.bundler;

import android.os.Bundle;

import de.renvivex.mvplib.annotations.MVPFieldBundler;
import de.renvivex.mvplib.presenter.MVPPresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides methods to serialize and deserialize Fields from a Bundle.
 */
@SuppressWarnings("unchecked")
public class InstanceStateBundler {

    /**
     * Ordered list: on a cache miss the first bundler whose isApplicableForType accepts the field
     * type wins, so moving an entry can change which bundler handles a type that several of them
     * accept.
     */
    private static final List<TypeAwareBundlerInternal<?>> sDefaultBundlers;

    /**
     * Keyed by getFieldTypeCacheKey and shared by every caller. It is checked before the default
     * list, so a registered bundler overrides any default for the same key.
     */
    private static final Map<String, Bundler<?>> sBundlersCache;

    static {
        // Filled once when the class loads; nothing below adds to or removes from this list.
        sDefaultBundlers = new ArrayList<>();

        // Primitives
        sDefaultBundlers.add(new TypeAwareBundlersCollection.ByteBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.ByteArrayBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.CharBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.CharArrayBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.ShortBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.ShortArrayBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.FloatBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.FloatArrayBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.BooleanBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.BooleanArrayBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.DoubleBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.DoubleArrayBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.LongBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.LongArrayBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.IntBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.IntArrayBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.IntArrayListBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.StringBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.StringArrayBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.StringArrayListBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.CharSequenceBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.CharSequenceArrayBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.CharSequenceArrayListBundler());

        // Compound
        sDefaultBundlers.add(new TypeAwareBundlersCollection.SizeBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.SizeFBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.BundleBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.BinderBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.MVPRecyclerItemBundler());

        // Parcelables
        sDefaultBundlers.add(new TypeAwareBundlersCollection.ParcelableBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.ObservableFieldStringBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.ObservableFieldParcelableBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.SparseParcelableArrayBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.ParcelableArrayBundler());
        sDefaultBundlers.add(new TypeAwareBundlersCollection.ParcelableArrayListBundler());

        sDefaultBundlers.add(new TypeAwareBundlersCollection.ParcelableListBundler());

        sBundlersCache = new HashMap<>();
    }

    /**
     * Registers a custom Bundler for the specified class type
     *
     * @param clazz   Class type to handle.
     * @param bundler Bundler instance to handle <code>clazz</code> type.
     */
    public static void registerBundler(Class<?> clazz, Bundler<?> bundler) {
        // With a null generic class the key is the bare class name, which only parameterless
        // fields produce; a field declared as List<String> builds a different key and will not
        // reach this bundler.
        registerBundler(clazz, null, bundler);
    }

    /**
     * Registers a custom Bundler for the specified class type and its generic type
     *
     * @param clazz        Class type to handle.
     * @param genericClazz Class type if the <code>clazz</code> to handle is generic for example a List.
     * @param bundler      Bundler instance to handle <code>clazz</code> type.
     */
    public static void registerBundler(Class<?> clazz, Class<?> genericClazz, Bundler<?> bundler) {
        // put replaces an existing entry, including a default that an earlier lookup cached under
        // the same key.
        sBundlersCache.put(getFieldTypeCacheKey(clazz, genericClazz), bundler);
    }


    /**
     * Saves the specified object field into the specified bundle.
     *
     * @param field     Field to save.
     * @param presenter presenter holding <code>field</code>.
     * @param out       Bundle where to save <code>field</code>.
     * @throws UnsupportedOperationException if a proper bundler for <code>field</code>
     *                                       type cannot be found in <code>presenter</code>.
     */
    public static void saveFieldToBundle(Field field, MVPPresenter presenter, Bundle out) throws UnsupportedOperationException {
        // Resolved on every call; for annotated fields this builds a new bundler instance each
        // time.
        Bundler bundler = getBundlerForField(field);

        if (bundler == null) {
            throw new UnsupportedOperationException(String.format("Unable to save field \"%s\" to bundle: a suitable bundler was not found in presenter " + presenter.getClass().getSimpleName() + ".", field.getName()));
        }

        try {
            field.setAccessible(true);
            // A field named "count" is written under "MVPState[count]"; the current value, even
            // null, is handed to the bundler unchanged.
            bundler.put(getFieldPersistenceKey(field), field.get(presenter), out);
        } catch (IllegalAccessException e) {
            // A reflection access failure is printed and the field is skipped; the caller is not
            // told.
            e.printStackTrace();
        }
    }

    /**
     * Restore the specified object field from the specified bundle.
     *
     * @param field     Field to restore.
     * @param presenter presenter holding <code>field</code>.
     * @param savedState       Bundle where to restore <code>field</code> from.
     * @throws UnsupportedOperationException if a proper bundler for <code>field</code>
     *                                       type cannot be found in <code>presenter</code>.
     */

    public static void restoreFieldFromBundle(Field field, MVPPresenter presenter, Bundle savedState) throws UnsupportedOperationException {
        Bundler bundler = getBundlerForField(field);

        if (bundler == null) {
            throw new UnsupportedOperationException(String.format("Unable to restore field \"%s\" from bundle: a suitable bundler was not found.", field.getName()));
        }

        try {
            field.setAccessible(true);
            // The key must match the one used in saveFieldToBundle, which holds as long as the
            // field name is unchanged.
            Object object = bundler.get(getFieldPersistenceKey(field), savedState);
            // A null result leaves the field with whatever value the presenter already holds.
            if (object != null) {
                field.set(presenter, object);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static Bundler<?> getBundlerForField(Field field) {
        // The annotation takes priority over the cache and the defaults, and the bundler it names
        // is never cached.
        if (field.isAnnotationPresent(MVPFieldBundler.class)) {
            MVPFieldBundler bundlerAnnotation = field.getAnnotation(MVPFieldBundler.class);
            Class<?> creatorClass = bundlerAnnotation.value();

            try {
                Constructor<?> constructor = creatorClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (Bundler<?>) constructor.newInstance();
            } catch (Exception e) {
                // Every failure here becomes this exception and the original cause is dropped: a
                // missing no-argument constructor, a constructor that throws, or a class that is
                // not a Bundler and fails the cast.
                throw new IllegalArgumentException(String.format("Unable to instantiate bundler of type \"%s\". Is there any default constructor available?", creatorClass.getName()));
            }
        } else {
            Class<?> fieldType;
            Class<?> fieldGenericType;
            try {
                fieldType = field.getType();
                // getFieldGenericType casts the first type argument to Class, so an argument such
                // as T, ? extends X or List<String> throws ClassCastException, which is reported
                // here as unsupported.
                fieldGenericType = getFieldGenericType(field);
            } catch (ClassCastException e) {
                throw new UnsupportedOperationException("Generic Type not supported in field \"" + field.getName() + "\". Use @MVPFieldBundler Annotation vor Custom bundler on this field.");
            }

            String cacheKey = getFieldTypeCacheKey(fieldType, fieldGenericType);
            Bundler bundler = sBundlersCache.get(cacheKey);

            if (bundler != null) {
                return bundler;
            }

            // Runs only on a cache miss; the match is cached so later lookups for the same key
            // skip the scan.
            for (TypeAwareBundlerInternal<?> defaultBundler : sDefaultBundlers) {
                if (defaultBundler.isApplicableForType(fieldType, fieldGenericType)) {
                    sBundlersCache.put(cacheKey, defaultBundler);
                    return defaultBundler;
                }
            }

            // A miss is not cached, so an unsupported type repeats the scan on every call and
            // makes the callers throw.
            return null;
        }
    }

    private static Class<?> getFieldGenericType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) type;

            Type[] argumentsType = pType.getActualTypeArguments();

            if (argumentsType.length > 0) {
                // Only the first argument counts, so a field declared as Map<String, Integer> is
                // keyed with String alone.
                return (Class<?>) argumentsType[0];
            }
        }

        // Raw and non-generic field types give null, which leaves the cache key as the bare class
        // name.
        return null;
    }

    private static String getFieldTypeCacheKey(Class<?> clazz, Class<?> genericClazz) {
        // For example String gives "java.lang.String" and List<String> gives
        // "java.util.List#java.lang.String".
        return genericClazz == null ?
                clazz.getName() : (clazz.getName() + "#" + genericClazz.getName());
    }

    private static String getFieldPersistenceKey(Field field) {
        // Only the simple field name is used, so the key does not depend on the declaring class.
        return "MVPState[" + field.getName() + "]";
    }
}
