/*
 * Recycler adapter for lists of MVPRecyclerItem that may mix layouts: the view type of a row is
 * the layout id its item names, and the item is bound to the variable its getItemId returns.
 */
package de.renvivex.mvplib.view;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;

/**
 * Adapter showing each {@link MVPRecyclerItem} with its own layout.
 *
 * @param <T> item type
 */
public class MVPMultiTypeRecyclerAdapter<T extends MVPRecyclerItem> extends MVPRecyclerAdapter<T> {

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutId();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType;
    }

    @Override
    protected int getVariableId(T item) {
        return item.getItemId();
    }
}
