/*
 * Declares the binding type for the item_pod_cast_last layout and keeps a PodCastLastItemPresenter
 * in mItem for the concrete binding to use. All static inflate and bind helpers end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter forms supply
 * DataBindingUtil's default component.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.audioplayer.R;

public abstract class ItemPodCastLastBinding extends ViewDataBinding {
    @Bindable
    protected de.cyvevia.framework.presenter.models.PodCastLastItemPresenter mItem;

    protected ItemPodCastLastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable de.cyvevia.framework.presenter.models.PodCastLastItemPresenter item);
    @Nullable
    public de.cyvevia.framework.presenter.models.PodCastLastItemPresenter getItem() {
        return mItem;
    }
    @NonNull
    public static ItemPodCastLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPodCastLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the inflated binding. This fails if the layout's binding is some other type.
        return (ItemPodCastLastBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_pod_cast_last, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPodCastLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPodCastLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and never attaches, so the caller must add the returned root
        // view itself.
        return (ItemPodCastLastBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_pod_cast_last, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemPodCastLastBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view of this layout that is already inflated instead of inflating a new one.
        return (ItemPodCastLastBinding)bind(bindingComponent, view, R.layout.item_pod_cast_last);
    }
    @NonNull
    public static ItemPodCastLastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
