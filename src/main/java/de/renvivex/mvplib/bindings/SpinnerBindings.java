/*
 * Installs a reflectively created MVPBaseAdapter on a Spinner and forwards item-selection
 * listeners. The first call builds the adapter from its class name and hands it the items; later
 * calls only ask the attached adapter to redraw, so a new list instance passed then is not handed
 * over.
 */
package de.renvivex.mvplib.bindings;

import android.util.Log;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.databinding.ObservableList;

import de.renvivex.mvplib.view.MVPBaseAdapter;

public class SpinnerBindings {

    private static final String TAG = SpinnerBindings.class.getSimpleName();

    public static <T> void setItems(Spinner spinner, ObservableList<T> items, String adapterClass) {

        // Any exception, including a failed cast or an unknown class name, is logged and
        // swallowed.
        try{
            MVPBaseAdapter<T> adapter = (MVPBaseAdapter<T>) spinner.getAdapter();
            if (adapter == null) {
                adapter = (MVPBaseAdapter<T>) Class.forName(adapterClass).newInstance();
                adapter.setItems(items);
                spinner.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public static void setOnItemClickListener(Spinner spinner, AdapterView.OnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener);
    }
}
