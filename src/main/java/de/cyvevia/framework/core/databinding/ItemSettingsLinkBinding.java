/*
 * Declares the typed binding for the link settings row. It holds the bound
 * LinkSettingsItemPresenter and the clickable FrameLayout, and its static factories inflate or
 * bind item_settings_link through ViewDataBinding. The concrete subclass supplies setItem and all
 * view updates, so callers depend only on this type.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.LinkSettingsItemPresenter;

public abstract class ItemSettingsLinkBinding extends ViewDataBinding {

    /**
     * Stored by the subclass's setItem and returned by getItem. It is null until a row is bound.
     */
    @Bindable
    protected LinkSettingsItemPresenter mItem;

    @NonNull
    public final FrameLayout frameLayoutSettingsLink;

    /**
     * The local field count tells the base class how many observables the subclass may register.
     * The frame is passed in already taken from the mapped views.
     */
    protected ItemSettingsLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayoutSettingsLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayoutSettingsLink = frameLayoutSettingsLink;
    }
    public abstract void setItem(@Nullable LinkSettingsItemPresenter item);

    @Nullable
    public LinkSettingsItemPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short forms pass DataBindingUtil's default component, so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal building the binding registered for
        // item_settings_link.
        return ((ItemSettingsLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_link, root, attachToRoot, component));
    }

    @NonNull
    public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view comes back unattached, and the
        // caller must add it to a parent.
        return ((ItemSettingsLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_link, null, false, component));
    }
    public static ItemSettingsLinkBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSettingsLinkBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ItemSettingsLinkBinding)bind(component, view, R.layout.item_settings_link));
    }
}
