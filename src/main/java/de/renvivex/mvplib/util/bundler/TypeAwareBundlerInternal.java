/*
 * A default bundler of InstanceStateBundler, which also tells for which field types it is made.
 */
package de.renvivex.mvplib.util.bundler;

/**
 * Bundler that knows the field types it handles.
 *
 * @param <T> type of the value
 */
public interface TypeAwareBundlerInternal<T> extends Bundler<T> {

    /**
     * Tells whether this bundler can save and restore a field of the given type.
     *
     * @param type        declared type of the field
     * @param genericType first type argument of the field's declared type, or null if it has none
     * @return true if the field can be handled
     */
    boolean isApplicableForType(Class<?> type, Class<?> genericType);
}
