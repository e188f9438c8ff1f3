/*
 * Declares the binding for the item_on_demand_info layout. It exposes four TextViews for broadcast
 * dates and times as public final fields and holds an OnDemandInfoItemPresenter variable that a
 * concrete subclass stores through setItem. A subclass passes the four views in through the
 * constructor, where they are assigned once. The static inflate and bind helpers all resolve to
 * this layout, and the overloads without a component pass the default component from
 * DataBindingUtil.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.audioplayer.R;

public abstract class ItemOnDemandInfoBinding extends ViewDataBinding {

    @Bindable
    protected de.cyvevia.framework.presenter.models.OnDemandInfoItemPresenter mItem;
    /**
     * Public so callers can reach the view directly; like the other three views it is fixed at
     * construction and never reassigned.
     */
    @NonNull
    public final android.widget.TextView broadcastDate;
    @NonNull
    public final android.widget.TextView broadcastDate1;
    @NonNull
    public final android.widget.TextView broadcastTime;
    @NonNull
    public final android.widget.TextView broadcastTime1;

    /**
     * The subclass supplies the four TextViews after mapping the layout; _localFieldCount is the
     * number of observables it listens to.
     */
    protected ItemOnDemandInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView broadcastDate, android.widget.TextView broadcastDate1, android.widget.TextView broadcastTime, android.widget.TextView broadcastTime1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcastDate = broadcastDate;
        this.broadcastDate1 = broadcastDate1;
        this.broadcastTime = broadcastTime;
        this.broadcastTime1 = broadcastTime1;
    }
    /**
     * Each implementation decides which views refresh when the presenter is replaced.
     */
    public abstract void setItem(@Nullable de.cyvevia.framework.presenter.models.OnDemandInfoItemPresenter Item);

    @Nullable
    public de.cyvevia.framework.presenter.models.OnDemandInfoItemPresenter getItem() {
        return mItem;
    }
    @NonNull
    public static ItemOnDemandInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOnDemandInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the inflated layout must be item_on_demand_info.
        return (ItemOnDemandInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_on_demand_info, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOnDemandInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOnDemandInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view
        // to a container.
        return (ItemOnDemandInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_on_demand_info, null, false, component);
    }
    @NonNull
    public static ItemOnDemandInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOnDemandInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from item_on_demand_info instead of inflating a new one.
        return (ItemOnDemandInfoBinding) bind(component, view, R.layout.item_on_demand_info);
    }
}
