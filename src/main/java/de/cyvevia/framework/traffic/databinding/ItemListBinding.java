/*
 * Declares the view fields and the presenter field of the item_list layout, leaves setItem to a
 * concrete subclass, and offers static factories that inflate or bind that layout. The constructor
 * only passes the local field count up and stores the views it is given. Factories without a
 * component argument use DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
 */
package de.cyvevia.framework.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier0;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier1;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier2;
    @NonNull
    public final android.widget.ImageView detail;
    @NonNull
    public final android.view.View devider;
    @NonNull
    public final android.widget.TextView distanceToUser;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected de.cyvevia.framework.presenter.ItemListPresenter mItem;
    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier0
        , androidx.constraintlayout.widget.Barrier barrier1
        , androidx.constraintlayout.widget.Barrier barrier2
        , android.widget.ImageView detail
        , android.view.View devider
        , android.widget.TextView distanceToUser
        , android.widget.ImageView imageView
        , android.widget.TextView text
        , android.widget.TextView title
    ) {
        // The local field count tells ViewDataBinding how many observable registration slots to
        // reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier0 = barrier0;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.detail = detail;
        this.devider = devider;
        this.distanceToUser = distanceToUser;
        this.imageView = imageView;
        this.text = text;
        this.title = title;
    }
    /**
     * Abstract, so the concrete binding decides how a new presenter is stored and rebound; null is
     * allowed.
     */
    public abstract void setItem(@Nullable de.cyvevia.framework.presenter.ItemListPresenter Item);
    @Nullable
    public de.cyvevia.framework.presenter.ItemListPresenter getItem() {
        return mItem;
    }
    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_list and returns the binding made for it.
        return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, de.cyvevia.framework.traffic.R.layout.item_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no parent's layout parameters are applied.
        return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, de.cyvevia.framework.traffic.R.layout.item_list, null, false, component);
    }
    @NonNull
    public static ItemListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view that already holds the item_list layout instead of
        // inflating a new one.
        return (ItemListBinding)bind(component, view, de.cyvevia.framework.traffic.R.layout.item_list);
    }
}
