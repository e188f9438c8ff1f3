/*
 * RecyclerView binding adapters for scrolling to positions, adding a divider, sharing a view pool
 * and installing MVP adapters from an observable list. Both setItems overloads create the adapter
 * on the first bind. On later binds they only pass on the list when it is a different list object.
 * The three-attribute overload uses a caller-supplied adapter and orientation and defaults to
 * vertical. The one-attribute overload builds its own MVPMultiTypeRecyclerAdapter with a
 * horizontal layout. The scroll adapters act only with a LinearLayoutManager.
 */
package de.cyvevia.framework.bindings;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.renvivex.mvplib.view.MVPMultiTypeRecyclerAdapter;
import de.renvivex.mvplib.view.MVPRecyclerAdapter;
import de.cyvevia.framework.sharedinterfaces.R;

import java.util.List;

public class GeneralRecyclerViewBindings {
    @BindingAdapter(value = {"offsetPosition", "nextOffsetPosition"} )
    public static void setVisibleItemPositions(RecyclerView recyclerView, int offsetPosition, int nextOffsetPosition){
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(layoutManager instanceof LinearLayoutManager) {
                // With the first fully visible item at 5, next offset 8 and offset 3, the list
                // scrolls to 3. With offset 7, it scrolls on to 8. When no item is fully visible,
                // the call returns -1 (NO_POSITION), so any offset of -1 or more moves on to the
                // next one.
                int firstVisibleItemPosition = ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
                int targetPosition = offsetPosition >= firstVisibleItemPosition ? nextOffsetPosition : offsetPosition;
                // go on to the next offset unless the current one lies above the first completely visible item
                recyclerView.smoothScrollToPosition(targetPosition);
            }
    }

    @BindingAdapter(value = {"scrollTo"})
    public static void scrollTo(RecyclerView recyclerView, Integer position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Null or negative positions and non-linear layout managers are ignored. The instanceof
        // check alone would already reject a null manager.
        if (position != null &&
                position > -1 &&
                layoutManager != null &&
                layoutManager instanceof LinearLayoutManager) {
            // The position must be inside the adapter's item count. post defers the scroll to the
            // view's message queue, so it runs after the current binding pass.
            if (recyclerView.getAdapter() != null && position < recyclerView.getAdapter().getItemCount()) {
                recyclerView.post(() -> {
                    recyclerView.smoothScrollToPosition(position);
                });
            }
        }
    }

    @BindingAdapter(value = {"showDivider"} )
    public static void setItemDecoration(RecyclerView recyclerView, boolean showDivider){
        if (showDivider) {
            // Each true bind adds another vertical divider decoration; false removes nothing.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(recyclerView.getContext().getResources().getDrawable(R.drawable.divider_item_decoration));
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
    }


    @BindingAdapter(value = {"items", "type", "recyclerAdapter"})
    public static<T extends MVPRecyclerItem> void setItems(RecyclerView view, ObservableList<T> items, int orientation, MVPMultiTypeRecyclerAdapter factory) {
        // The cast expects any adapter already set on the view to be an MVPRecyclerAdapter.
        MVPRecyclerAdapter adapter = (MVPRecyclerAdapter)view.getAdapter();
        if (adapter == null) {
            // The layout manager is set before the adapter, and only when the view has none yet.
            setLayoutManager(view, orientation);
            factory.setItems(items);
            view.setAdapter(factory);
        }
        else {
            List oldItems = adapter.getItems();
            // Lists are compared by identity, so rebinding the same list object does nothing. If
            // the adapter currently holds no list (null), a new list is not passed on either.
            if (oldItems != null && oldItems != items) {
                adapter.setItems(items);
            }
        }
    }

    @BindingAdapter(value = {"items"})
    public static<T extends MVPRecyclerItem> void setItems(RecyclerView view, ObservableList<T> items) {
        MVPRecyclerAdapter adapter = (MVPRecyclerAdapter)view.getAdapter();
        if (adapter == null) {
            // This overload defaults to a horizontal layout, while the other one defaults to
            // vertical.
            MVPMultiTypeRecyclerAdapter adapterT = new MVPMultiTypeRecyclerAdapter<>();
            if (view.getLayoutManager() == null)
                view.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));

            adapterT.setItems(items);
            view.setAdapter(adapterT);
        }
        else {
            List oldItems = adapter.getItems();
            if (oldItems != null && oldItems != items) {
                adapter.setItems(items);
            }
        }
    }




    @BindingAdapter(value = {"recycledViewPool"})
    public static void setRecyclerViewPool(RecyclerView recyclerView, RecyclerView.RecycledViewPool viewPool){
        // Lists that share one pool pass the same instance, and the reference check skips setting
        // it again.
        if(recyclerView.getRecycledViewPool() != viewPool){
            recyclerView.setRecycledViewPool(viewPool);
        }
    }

    @BindingAdapter(value = {"selectedPosition"} )
    public static void setSelectedPosition(RecyclerView view, boolean enabled){
        if (enabled) {
            // When true, the list jumps to the top without animation; false does nothing.
            view.scrollToPosition(0);
        }
    }

    private static void setLayoutManager(RecyclerView view, int orientation) {
        if (view.getLayoutManager() == null) {
            // Any value other than HORIZONTAL or VERTICAL falls back to VERTICAL, so 5 becomes
            // VERTICAL and HORIZONTAL stays HORIZONTAL.
            int _orientation = orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL ? RecyclerView.VERTICAL : orientation;
            view.setLayoutManager(new LinearLayoutManager(view.getContext(), _orientation, false));
        }
    }
}
