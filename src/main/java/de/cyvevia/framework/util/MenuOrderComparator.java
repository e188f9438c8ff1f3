package de.cyvevia.framework.util;

import android.util.Pair;

import de.cyvevia.framework.model.AMenuItem;

import java.util.Comparator;

/**
 * Sorts menu items by the order of their config entry.
 */
public class MenuOrderComparator implements Comparator<Pair<Float, AMenuItem>> {

    @Override
    public int compare(final Pair<Float, AMenuItem> first, final Pair<Float, AMenuItem> second) {
        return Float.compare(first.first, second.first);
    }
}
