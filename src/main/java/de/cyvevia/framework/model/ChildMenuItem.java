/*
 * Menu sub entry holding its title, alternate title, navigation bundle and text colour string,
 * with the child layout and the BR.item binding id fixed for every instance.
 */
package de.cyvevia.framework.model;

import android.os.Bundle;

import androidx.databinding.ObservableInt;

import com.annimon.stream.function.Consumer;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.MenuTarget;

/**
 * A sub entry of a {@link GroupedMenuItem}.
 */
public class ChildMenuItem extends AMenuItem {

    /**
     * Starts at 0.
     */
    public ObservableInt icon = new ObservableInt();

    private final String mTitle;
    private final String mTitleAlt;
    private final Bundle mBundle;
    private final String mTextColorString;

    public ChildMenuItem(String title, String titleAlt, Bundle bundle, Class<?> targetClass,
            Consumer<AMenuItem> onItemClicked, MenuTarget menuTarget, String textColorString) {
        super(targetClass, BR.item, R.layout.item_menu_child, onItemClicked);
        mTitle = title;
        mTitleAlt = titleAlt;
        mBundle = bundle;
        mTextColorString = textColorString;
    }

    @Override
    public Bundle createBundleForNavigation() {
        // Hands out a clone so the receiver can change its copy without altering the bundle reused
        // on later clicks; Bundle.clone is shallow, so nested objects are shared. Null when the
        // item has no bundle.
        return mBundle != null ? (Bundle) mBundle.clone() : null;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getTitleAlt() {
        return mTitleAlt;
    }

    public String getTextColorString() {
        return mTextColorString;
    }
}
