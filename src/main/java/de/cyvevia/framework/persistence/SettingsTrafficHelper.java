/*
 * Keeps traffic-map user settings in the default shared preferences: a first-open flag, a phone
 * number, per-type and per-street visibility flags, and a set of selected street names. The street
 * names are also cached in a static list. getStreetsFilter fills that list from preferences only
 * while it is empty. setItemStreetEnabled loads the list, updates it and saves it back as a string
 * set. setMarkerIcon maps event type and subtype codes to map marker drawables.
 */
package de.cyvevia.framework.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import de.cyvevia.framework.enums.FilterItems;
import de.cyvevia.framework.model.PropertiesModel;
import de.cyvevia.framework.models.traffic.IFeatures;
import de.cyvevia.framework.models.traffic.IStreet;
import de.cyvevia.framework.traffic.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class SettingsTrafficHelper {
    private static final String TAG = SettingsTrafficHelper.class.getSimpleName();
    /**
     * Process-wide cache shared by all calls; an empty list is treated as not yet loaded, so
     * getStreetsFilter rereads it from preferences whenever it is empty.
     */
    private static List<String> sStreetsFilterList = new ArrayList<>();

    private static final String FIRST_OPEN = "FirstOpen";
    private static final String PREFERENCE_PHONE_NUMBER = TAG + ".phone.number.";
    private static final String PREFERENCE_ITEM_TYPE_PREFIX = TAG + ".name.";
    private static final String PREFERENCE_STREET_SET = "Street.Set";

    /**
     * Default returned by getPhoneNumber when no number has been stored.
     */
    private static final String PHONE_NUMBER = "";

    /**
     * Defaults to true when the flag was never written; setFirstOpen stores false, so this returns
     * true only until that has been called.
     */
    public static boolean isFirstOpen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getBoolean(FIRST_OPEN, true);
    }

    public static void setFirstOpen(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        editor.putBoolean(FIRST_OPEN, false);
        editor.apply();
    }

    public static String getPhoneNumber(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getString(PREFERENCE_PHONE_NUMBER, PHONE_NUMBER);
    }

    public static void setPhoneNumber(Context context, String phoneNumber) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        editor.putString(PREFERENCE_PHONE_NUMBER, phoneNumber);
        editor.apply();
    }

    /**
     * Is the filter item type enabled and should be shown?
     */
    public static boolean isItemTypeEnabled(Context context, FilterItems filterItems) {
        // The key is the prefix plus the enum's string form, e.g. a value printing as X is stored
        // under "SettingsTrafficHelper.name.X"; types never set count as enabled.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getBoolean(PREFERENCE_ITEM_TYPE_PREFIX + filterItems, true);
    }

    /**
     * Save value in persistent storage.
     *
     * @param context  Application context.
     * @param enabled  Is active or not.
     * @param filterItems The filter item type.
     */
    public static void setItemTypeEnabled(Context context, FilterItems filterItems, boolean enabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        editor.putBoolean(PREFERENCE_ITEM_TYPE_PREFIX + filterItems, enabled);
        editor.apply();
    }

    /**
     * Is traffic street item enabled and should be shown?
     */
    public static boolean isItemStreetEnabled(Context context, IFeatures feature) {
        // Uses the same key prefix as the type flags, keyed by the feature's property message, and
        // defaults to false, so a street stays hidden until enabled.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getBoolean(PREFERENCE_ITEM_TYPE_PREFIX + feature.getProperties().getMessage(), false);
    }

    /**
     * Is traffic street item enabled and should be shown?
     */
    public static boolean isItemStreetEnabled(Context context, IStreet street) {
        // Same lookup keyed by the street name, which is the key setItemStreetEnabled writes.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getBoolean(PREFERENCE_ITEM_TYPE_PREFIX + street.getStreet(), false);
    }

    /**
     * Save value in persistent storage.
     *
     * @param context  Application context.
     * @param street Traffic street.
     * @param enabled  Is active or not.
     */
    public static void setItemStreetEnabled(Context context, IStreet street, boolean enabled) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_ITEM_TYPE_PREFIX + street.getStreet(), enabled);
        // Called for its side effect of loading the cached list from preferences before it is
        // changed, so the saved set builds on earlier selections instead of replacing them.
        getStreetsFilter(context);

        // Both branches store a full copy of the list as a new set, replacing the stored set;
        // enabling a street twice adds it once because addStreetFilter skips duplicates.
        if(enabled){
            addStreetFilter(street.getStreet());
            Set<String> streetsSet = new HashSet<>(sStreetsFilterList);
            editor.putStringSet(PREFERENCE_STREET_SET, streetsSet);
        }else{
            removeStreetFilter(street.getStreet());
            Set<String> streetsSet = new HashSet<>(sStreetsFilterList);
            editor.putStringSet(PREFERENCE_STREET_SET, streetsSet);
        }

        editor.apply();

    }

    /**
     * Returns the live static list, not a copy, so a caller's changes alter the cache.
     */
    public static List<String> getStreetsFilter(Context context){
        if(sStreetsFilterList.isEmpty()){
            //getStreetsFilter from sharedprefs
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            // The returned set is copied into the list rather than kept, because the set from
            // getStringSet must not be modified.
            Set<String> streetsSet = sharedPreferences.getStringSet(PREFERENCE_STREET_SET, new HashSet<String>());
            sStreetsFilterList.addAll(streetsSet);
        }
        return sStreetsFilterList;
    }

    private static void addStreetFilter(String name){
        if(!sStreetsFilterList.contains(name)){
            sStreetsFilterList.add(name);
        }
    }

    private static void removeStreetFilter(String name){
        sStreetsFilterList.remove(name);
    }

    public static BitmapDescriptor setMarkerIcon(PropertiesModel properties) {
        return setMarkerIcon(properties.getType(), properties.getSubType());
    }

    /**
     * The type is checked first, so TBS and TBL map to the roadworks and radar icons whatever the
     * subtype. TST maps to the disorder icon when the subtype equals NO_PROPERTIES_IN_SUBTYPE and
     * to the traffic jam icon for "trafficJam". Any other combination, including null codes,
     * returns null.
     */
    public static BitmapDescriptor setMarkerIcon(String eventType, String eventSubType) {
        // Set states of markers
        if ("TBS".equals(eventType)) { // Baustelle
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_roadworks);

        } else if ("TBL".equals(eventType)) { // Blitzer
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_radar);

        } else if (Objects.equals(PropertiesModel.NO_PROPERTIES_IN_SUBTYPE, eventSubType) && "TST".equals(eventType)) { // Stoerung
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_disorder);

        } else if ("trafficJam".equals(eventSubType) && "TST".equals(eventType)) { // Stau
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_trafficjam);
        }
        return null;
    }
}
