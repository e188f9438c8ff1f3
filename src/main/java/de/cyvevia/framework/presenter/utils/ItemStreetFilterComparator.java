package de.cyvevia.framework.presenter.utils;

import de.cyvevia.framework.presenter.ItemStreetFilterPresenter;

import java.util.Comparator;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Comparator zum Sortieren einer ItemStreetFilterPresenter Liste ueber den Strassennamen
 *
 */
public class ItemStreetFilterComparator implements Comparator<ItemStreetFilterPresenter> {
    private final String TAG = ItemStreetFilterPresenter.class.getName();

    @Override
    public int compare(ItemStreetFilterPresenter lhs, ItemStreetFilterPresenter rhs) {
        return addNullToComparision(Objects.requireNonNull(lhs.mStreetType.get()).getStreet()).compareTo(addNullToComparision(Objects.requireNonNull(rhs.mStreetType.get()).getStreet()));
    }

    /**
     * Fuegt bei Strassen mit einstelligen Zahlen eine fuehrende Null ein, damit sie zusammen mit
     * zweistelligen Zahlen korrekt sortiert werden.
     * Bsp. B2, B65, B9, L46, L8, K 99
     */
    private String addNullToComparision(String y) {
        String x = y;
        Matcher m = Pattern.compile("(\\d+)").matcher(x);

        while (m.find()) {
            Integer in = Integer.valueOf(m.group());
            if( in < 10) {
                int position = m.start() + (x.length() - y.length());
                x = x.substring(0, position) + "0" + x.substring(position);
            }
        }

        return x;
    }
}
