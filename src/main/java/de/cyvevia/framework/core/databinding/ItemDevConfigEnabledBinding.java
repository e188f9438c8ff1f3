/*
 * Abstract data-binding class for the item_dev_config_enabled layout, holding one
 * DevConfigEnableSettingItemPresenter as its bindable item. All static inflate and bind factories
 * go through DataBindingUtil or ViewDataBinding with that layout id and cast to this type, using
 * the default DataBindingComponent when none is passed. setItem is left to the subclass, which
 * stores into mItem and schedules the rebind.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.DevConfigEnableSettingItemPresenter;

public abstract class ItemDevConfigEnabledBinding extends ViewDataBinding {
    /**
     * Shared with the subclass, which writes it in setItem and reads it when binding and when the
     * switch is toggled; it stays null until setItem is called.
     */
    @Bindable
    protected DevConfigEnableSettingItemPresenter mItem;

    protected ItemDevConfigEnabledBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(@Nullable DevConfigEnableSettingItemPresenter item);

    @Nullable
    public DevConfigEnableSettingItemPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDevConfigEnabledBinding)DataBindingUtil.<ItemDevConfigEnabledBinding>inflate(inflater, R.layout.item_dev_config_enabled, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the view is created detached (null root, attachToRoot false), so the
        // caller must add getRoot() to a hierarchy itself.
        return (ItemDevConfigEnabledBinding)DataBindingUtil.<ItemDevConfigEnabledBinding>inflate(inflater, R.layout.item_dev_config_enabled, null, false, bindingComponent);
    }
    public static ItemDevConfigEnabledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDevConfigEnabledBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view instead of creating one; the layout id tells the binding
        // machinery which layout the view is expected to come from.
        return (ItemDevConfigEnabledBinding)bind(bindingComponent, view, R.layout.item_dev_config_enabled);
    }
}
