/*
 * Builds a settings row with no stored value: it shows a title and a description, and passes
 * clicks to the listener given at construction.
 */
package de.cyvevia.framework.presenter.model;

import android.view.View;

import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;

/**
 * Settings row that opens another settings screen.
 */
public class LinkSettingsItemPresenter extends SettingsItemPresenter<Object> {

    public final ObservableString mTitle;
    public final ObservableString mDescription;
    private final View.OnClickListener mOnClickListener;

    public LinkSettingsItemPresenter(String title, String description, View.OnClickListener onClickListener) {
        // With a null settings object, the inherited getValue returns null and
        // setValueWithoutNotify only notifies the row.
        super(null, R.layout.item_settings_link, BR.item);
        mTitle = new ObservableString(title);
        mDescription = new ObservableString(description);
        mOnClickListener = onClickListener;
    }

    public void onItemClicked(View view) {
        // A null listener makes the click do nothing.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view);
        }
    }
}
