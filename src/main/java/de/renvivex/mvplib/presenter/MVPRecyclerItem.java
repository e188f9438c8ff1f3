/*
 * Presenter of one item shown by MVPMultiTypeRecyclerAdapter. The item names the layout it is
 * shown with and the binding variable it is bound to; the adapter uses the layout id as the view
 * type, so items of different layouts can be mixed in one list.
 */
package de.renvivex.mvplib.presenter;

import androidx.annotation.LayoutRes;
import androidx.databinding.BaseObservable;

/**
 * Observable item of a recycler list.
 */
public abstract class MVPRecyclerItem extends BaseObservable {

    /**
     * Returns the data binding layout this item is shown with.
     *
     * @return layout resource id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Returns the id of the binding variable (a BR constant) the item is set to in its layout.
     *
     * @return BR id of the item variable
     */
    public abstract int getItemId();
}
