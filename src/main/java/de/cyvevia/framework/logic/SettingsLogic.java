/*
 * Reads and writes typed settings through a SettingsDB built from the given context. Each
 * ASettingsObject supplies its key, type, default and value; getValue and persistValue switch on
 * that type to call the matching typed SettingsDB getter or setter, casting to and from the
 * object's generic type. restore walks a list of settings objects and has each one restore itself
 * against this instance, and setString and getString give raw key access to the same store.
 */
package de.cyvevia.framework.logic;

import android.content.Context;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.persistence.SettingsDB;

import java.util.List;

public class SettingsLogic
{
    private SettingsDB mSettingsDB;
    
    public SettingsLogic(final Context context)
    {
        mSettingsDB = new SettingsDB(context);
    }
    
    /**
     * Calls restore on each object in list order, passing this instance.
     */
    public void restore(final List<ASettingsObject<?>> settingsObjects)
    {
        Stream.of(settingsObjects).forEach(new Consumer<ASettingsObject<?>>()
        {
            @Override
            public void accept(final ASettingsObject<?> object)
            {
                object.restore(SettingsLogic.this);
            }
        });
    }
    
    /**
     * Returns null when the key has no stored value, not the object's default; the default is
     * handed to the typed getter only once hasValue is true. A type not covered by a case also
     * yields null.
     */
    public <T> T getValue(final ASettingsObject<T> settingsObject)
    {
        T value = null;
        if (mSettingsDB.hasValue(settingsObject.getKey()))
        {
            switch (settingsObject.getType())
            {
                // Casting the default to a primitive unboxes it, so a null default throws
                // NullPointerException and a default of another boxed type throws
                // ClassCastException.
                case BOOLEAN:
                    //noinspection unchecked
                    value = (T) Boolean.valueOf(mSettingsDB.getBoolean(settingsObject.getKey(), (boolean) settingsObject.getDefault()));
                    break;
                case LONG:
                    //noinspection unchecked
                    value = (T) Long.valueOf(mSettingsDB.getLong(settingsObject.getKey(), (long) settingsObject.getDefault()));
                    break;
                case FLOAT:
                    //noinspection unchecked
                    value = (T) Float.valueOf(mSettingsDB.getFloat(settingsObject.getKey(), (float) settingsObject.getDefault()));
                    break;
                case STRING:
                    //noinspection unchecked
                    value = (T) mSettingsDB.getString(settingsObject.getKey(), (String) settingsObject.getDefault());
                    break;
                case INT:
                    //noinspection unchecked
                    value = (T) Integer.valueOf(mSettingsDB.getInt(settingsObject.getKey(), (int) settingsObject.getDefault()));
                    break;
            }
        }
        return value;
    }
    
    /**
     * Writes the object's current value under its key with the setter for its declared type. A
     * value whose runtime class does not match that type throws ClassCastException, and a type
     * with no case writes nothing.
     */
    public <T> void persistValue(final ASettingsObject<T> settingsObject)
    {
        switch (settingsObject.getType())
        {
            case BOOLEAN:
                //noinspection unchecked
                mSettingsDB.setBoolean(settingsObject.getKey(), (Boolean) settingsObject.getValue());
                break;
            case LONG:
                //noinspection unchecked
                mSettingsDB.setLong(settingsObject.getKey(), (Long) settingsObject.getValue());
                break;
            case FLOAT:
                //noinspection unchecked
                mSettingsDB.setFloat(settingsObject.getKey(), (Float) settingsObject.getValue());
                break;
            case STRING:
                //noinspection unchecked
                mSettingsDB.setString(settingsObject.getKey(), (String) settingsObject.getValue());
                break;
            case INT:
                //noinspection unchecked
                mSettingsDB.setInt(settingsObject.getKey(), (Integer) settingsObject.getValue());
                break;
        }
    }
    
    public void setString(final String key, final String value)
    {
        mSettingsDB.setString(key, value);
    }
    
    /**
     * The second argument is the fallback handed to SettingsDB, not a value to store.
     */
    public String getString(final String key, final String value)
    {
        return mSettingsDB.getString(key, value);
    }
}
