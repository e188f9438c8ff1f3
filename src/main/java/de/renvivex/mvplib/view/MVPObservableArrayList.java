/*
 * ObservableArrayList whose removeRange can be called from outside, so a range of items can be
 * dropped with a single removal notification to the bound adapters.
 */
package de.renvivex.mvplib.view;

import androidx.databinding.ObservableArrayList;

/**
 * Observable list with a public {@link #removeRange(int, int)}.
 *
 * @param <T> item type
 */
public class MVPObservableArrayList<T> extends ObservableArrayList<T> {

    /**
     * Removes the items from <code>fromIndex</code> (inclusive) to <code>toIndex</code>
     * (exclusive) and notifies the listeners of the removed range.
     */
    @Override
    public void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }
}
