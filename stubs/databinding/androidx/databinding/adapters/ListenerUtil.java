/*
 * Stand-in for the androidx data binding runtime, which no registry serves.
 * Remembers the listener an adapter put on a view, so that the next call can replace it.
 */
package androidx.databinding.adapters;

import android.view.View;

public class ListenerUtil {

    private ListenerUtil() {
    }

    /**
     * Stores {@code listener} on the view under {@code key} (an id with a package byte above 1)
     * and returns the listener stored before, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int key) {
        final T previous = (T) view.getTag(key);
        view.setTag(key, listener);
        return previous;
    }
}
