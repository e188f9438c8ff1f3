/*
 * Declares the binding type for the item_settings_wifi_quality_audio layout, which holds the bound
 * AudioWifiQualitySettingsItemPresenter in mItem. setItem is left to the concrete subclass, and
 * getItem can only return the item if the subclass stores it in mItem. The static inflate methods
 * build the binding by inflating the layout, bind wraps a view that is already inflated, and each
 * casts the result to this type.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;

public abstract class ItemSettingsWifiQualityAudioBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected de.cyvevia.framework.presenter.model.AudioWifiQualitySettingsItemPresenter mItem;

    protected ItemSettingsWifiQualityAudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    // getters and abstract setters
    public abstract void setItem(@Nullable de.cyvevia.framework.presenter.model.AudioWifiQualitySettingsItemPresenter Item);
    /**
     * Returns the item last stored by the subclass, or null before any item is set.
     */
    @Nullable
    public de.cyvevia.framework.presenter.model.AudioWifiQualitySettingsItemPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSettingsWifiQualityAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the deprecated overload below takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsWifiQualityAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSettingsWifiQualityAudioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_wifi_quality_audio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSettingsWifiQualityAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsWifiQualityAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSettingsWifiQualityAudioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_wifi_quality_audio, null, false, bindingComponent);
    }
    @NonNull
    public static ItemSettingsWifiQualityAudioBinding bind(@NonNull View view) {
        // Looks up the binding of an already inflated view by this layout's id, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsWifiQualityAudioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSettingsWifiQualityAudioBinding)bind(bindingComponent, view, R.layout.item_settings_wifi_quality_audio);
    }

}
