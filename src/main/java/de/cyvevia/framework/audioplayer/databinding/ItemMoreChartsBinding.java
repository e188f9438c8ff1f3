/*
 * Declares the binding for the item_more_charts layout, exposing a MoreChartsItemPresenter
 * variable that a concrete subclass must store through setItem. The static inflate and bind
 * helpers all resolve to this layout. The overloads without a component pass the default component
 * from DataBindingUtil, while the deprecated overloads take it explicitly.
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

public abstract class ItemMoreChartsBinding extends ViewDataBinding {

    @Bindable
    protected de.cyvevia.framework.presenter.models.MoreChartsItemPresenter mItem;

    protected ItemMoreChartsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable de.cyvevia.framework.presenter.models.MoreChartsItemPresenter Item);

    @Nullable
    public de.cyvevia.framework.presenter.models.MoreChartsItemPresenter getItem() {
        return mItem;
    }
    @NonNull
    public static ItemMoreChartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreChartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the inflated layout must be item_more_charts.
        return (ItemMoreChartsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_charts, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMoreChartsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreChartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view
        // to a container.
        return (ItemMoreChartsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_charts, null, false, component);
    }
    @NonNull
    public static ItemMoreChartsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreChartsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that was already inflated from item_more_charts instead of inflating a new
        // one.
        return (ItemMoreChartsBinding) bind(component, view, R.layout.item_more_charts);
    }
}
