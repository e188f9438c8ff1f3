package de.cyvevia.framework.persistence;

import com.annimon.stream.function.Consumer;

import de.cyvevia.framework.enums.SettingsCategory;
import de.cyvevia.framework.exceptions.IncompatibleTypesException;
import de.cyvevia.framework.logic.SettingsLogic;
import de.cyvevia.framework.presenter.model.SettingsItemPresenter;

/**
 * A persisted setting: key, default, current value and category. Its item presenter shows it in the settings list.
 *
 * @param <T> Boolean, Long, Float, String or Integer
 */
public abstract class ASettingsObject<T> {

    public enum Type {
        BOOLEAN,
        LONG,
        FLOAT,
        STRING,
        INT
    }

    private final String mKey;
    private final SettingsCategory mCategory;
    private final Type mType;
    private T mDefault;
    private T mValue;
    private boolean mValueSet;
    private Consumer<ASettingsObject> mCallback;

    public ASettingsObject(final T defaultValue, final String key) {
        this(defaultValue, key, SettingsCategory.DEFAULT);
    }

    public ASettingsObject(final T defaultValue, final String key, final SettingsCategory category) {
        mDefault = defaultValue;
        mValue = defaultValue;
        mKey = key;
        mCategory = category;
        mType = typeOf(defaultValue);
    }

    private static Type typeOf(final Object value) {
        if (value instanceof Boolean) {
            return Type.BOOLEAN;
        } else if (value instanceof Long) {
            return Type.LONG;
        } else if (value instanceof Float) {
            return Type.FLOAT;
        } else if (value instanceof String) {
            return Type.STRING;
        } else if (value instanceof Integer) {
            return Type.INT;
        }
        throw new IncompatibleTypesException(Object.class, value == null ? Void.class : value.getClass());
    }

    /**
     * @return the item presenter of the settings list, or null if the setting is not shown
     */
    public abstract SettingsItemPresenter<T> createItemPresenter();

    public String getKey() {
        return mKey;
    }

    public SettingsCategory getCategory() {
        return mCategory;
    }

    public Type getType() {
        return mType;
    }

    public T getValue() {
        return mValue;
    }

    /**
     * Sets and persists the value.
     */
    public void setValue(final T value) {
        mValue = value != null ? value : mDefault;
        mValueSet = true;
        if (mCallback != null) {
            mCallback.accept(this);
        }
    }

    public T getDefault() {
        return mDefault;
    }

    /**
     * Sets the default; the value follows it as long as no value was set or stored.
     */
    public void setDefault(final T defaultValue) {
        mDefault = defaultValue;
        if (!mValueSet && defaultValue != null) {
            mValue = defaultValue;
        }
    }

    /**
     * Reads the stored value, if there is one.
     */
    public void restore(final SettingsLogic settingsLogic) {
        final T value = settingsLogic.getValue(this);
        if (value != null) {
            mValue = value;
            mValueSet = true;
        }
    }

    /**
     * @param callback called with this object whenever the value is set (persists it)
     */
    public void setCallback(final Consumer<ASettingsObject> callback) {
        mCallback = callback;
    }
}
