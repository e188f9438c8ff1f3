package de.cyvevia.framework.presenter.model;

import androidx.databinding.Bindable;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.persistence.ASettingsObject;

/**
 * Row of the settings list showing one {@link ASettingsObject}.
 *
 * @param <T> value type of the setting
 */
public class SettingsItemPresenter<T> extends MVPRecyclerItem {

    protected final ASettingsObject<T> mSettingsObject;
    private final int mLayoutId;
    private final int mItemId;

    public SettingsItemPresenter(ASettingsObject<T> settingsObject, int layoutId, int itemId) {
        mSettingsObject = settingsObject;
        mLayoutId = layoutId;
        mItemId = itemId;
    }

    @Bindable
    public T getValue() {
        return mSettingsObject != null ? mSettingsObject.getValue() : null;
    }

    /**
     * Sets the value chosen by the user: stores it and calls {@link #onValueChanged(Object)}.
     */
    public void setValue(T value) {
        T oldValue = getValue();
        setValueWithoutNotify(value);
        if (oldValue == null ? value != null : !oldValue.equals(value)) {
            onValueChanged(value);
        }
    }

    /**
     * Stores the value and updates the row, without calling {@link #onValueChanged(Object)}.
     */
    public void setValueWithoutNotify(T value) {
        if (mSettingsObject != null) {
            mSettingsObject.setValue(value);
        }
        notifyPropertyChanged(BR.value);
    }

    /**
     * Called after the user changed the value (tracking, events).
     */
    protected void onValueChanged(T value) {
        // no-op by default
    }

    public ASettingsObject<T> getSettingsObject() {
        return mSettingsObject;
    }

    @Override
    public int getLayoutId() {
        return mLayoutId;
    }

    @Override
    public int getItemId() {
        return mItemId;
    }
}
