/*
 * Attaches list adapters to a RecyclerView and keeps them pointed at the current ObservableList.
 * Each method follows the same path: if the view has no adapter yet, it supplies a vertical
 * LinearLayoutManager when none is set, gives the items to an adapter and installs it. If an
 * adapter is already attached, the list is swapped only when the adapter holds a different
 * list instance.
 */
package de.renvivex.mvplib.bindings;

import android.util.Log;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.renvivex.mvplib.view.MVPMultiTypeRecyclerAdapter;
import de.renvivex.mvplib.view.MVPRecyclerAdapter;

import java.util.List;

public class RecyclerViewBindings {

    private static final String TAG = RecyclerViewBindings.class.getSimpleName();

    public static <T> void setItemsWithClass(RecyclerView recyclerView, ObservableList<T> items, String adapterClass) {
        try {

            MVPRecyclerAdapter<T> adapter = (MVPRecyclerAdapter<T>) recyclerView.getAdapter();
            if(adapter == null) {
                // The reflective call needs adapterClass to be a fully qualified name with an
                // accessible no-argument constructor; otherwise the exception is logged and the
                // view stays without an adapter.
                adapter = (MVPRecyclerAdapter<T>) Class.forName(adapterClass).newInstance();
                if(recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                }
                adapter.setItems(items);
                recyclerView.setAdapter(adapter);
            } else {
                List<T> viewModels = adapter.getItems();
                // The check compares references, so passing the same list again does nothing.
                if (viewModels != items) {
                    adapter.setItems(items);
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public static <T extends MVPRecyclerItem> void setItems(RecyclerView recyclerView, ObservableList<T> items) {
        MVPRecyclerAdapter<T> adapter = (MVPRecyclerAdapter<T>) recyclerView.getAdapter();
        if(adapter == null) {
            // Without an attached adapter this overload always creates a
            // MVPMultiTypeRecyclerAdapter.
            adapter = new MVPMultiTypeRecyclerAdapter<>();
            if(recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        } else {
            List<T> viewModels = adapter.getItems();
            if (viewModels != items) {
                adapter.setItems(items);
            }
        }
    }

    public static <T> void setItemsWithAdapter(RecyclerView recyclerView, ObservableList<T> items, MVPRecyclerAdapter<T> adapter) {
        if(adapter != null) {
            // Only the view's attached adapter is tested for null; in the else branch the list is
            // swapped on the passed adapter, which need not be the attached one.
            if (recyclerView.getAdapter() == null) {
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                }
                adapter.setItems(items);
                recyclerView.setAdapter(adapter);
            } else {
                List<T> viewModels = adapter.getItems();
                if (viewModels != items) {
                    adapter.setItems(items);
                }
            }
        }
    }

    public static <T extends MVPRecyclerItem> void setItemsWithAdapter(RecyclerView recyclerView, ObservableList<T> items, MVPMultiTypeRecyclerAdapter<T> adapter) {
        // Like the overload above, once an adapter is attached the list is swapped on the passed
        // adapter when it holds a different list instance.
        if(adapter != null && recyclerView.getAdapter() == null) {
            if(recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        } else if (adapter != null && adapter.getItems() != items) {
            adapter.setItems(items);
        }
    }
}
