/*
 * Writes one value to a Bundle under a key and reads it back. InstanceStateBundler uses one per
 * field type to save and restore the presenter fields marked with MVPIncludeToState; a field may
 * name its own with MVPFieldBundler.
 */
package de.renvivex.mvplib.util.bundler;

import android.os.Bundle;

/**
 * Puts values of a type into a Bundle and gets them back.
 *
 * @param <T> type of the value
 */
public interface Bundler<T> {

    /**
     * Writes the value to the bundle.
     *
     * @param key    key to write under
     * @param value  value to write, may be null
     * @param bundle target bundle
     */
    void put(String key, T value, Bundle bundle);

    /**
     * Reads a value written by {@link #put(String, Object, Bundle)}.
     *
     * @param key    key the value was written under
     * @param bundle source bundle
     * @return the value, or null if the bundle holds none under the key
     */
    T get(String key, Bundle bundle);
}
