/*
 * Declares the typed binding for the audio mobile-quality settings row. It holds the bound
 * AudioMobileQualitySettingsItemPresenter and offers static factories that inflate or bind
 * item_settings_mobile_quality_audio. No views are exposed as fields; the subclass keeps them
 * private and implements setItem.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.AudioMobileQualitySettingsItemPresenter;

public abstract class ItemSettingsMobileQualityAudioBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setItem and read by its view updates and callbacks. It is null until
     * an item is bound.
     */
    @Bindable
    protected AudioMobileQualitySettingsItemPresenter mItem;

    /**
     * The count tells the base class how many observables the subclass may register; the subclass
     * passes 1 for the item.
     */
    protected ItemSettingsMobileQualityAudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable AudioMobileQualitySettingsItemPresenter item);

    @Nullable
    public AudioMobileQualitySettingsItemPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSettingsMobileQualityAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSettingsMobileQualityAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflateInternal builds the binding class registered for this layout.
        return ((ItemSettingsMobileQualityAudioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_mobile_quality_audio, root, attachToRoot, component));
    }

    @NonNull
    public static ItemSettingsMobileQualityAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSettingsMobileQualityAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and unattached, so the caller must add the root view
        // somewhere.
        return ((ItemSettingsMobileQualityAudioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_mobile_quality_audio, null, false, component));
    }
    public static ItemSettingsMobileQualityAudioBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSettingsMobileQualityAudioBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ItemSettingsMobileQualityAudioBinding)bind(component, view, R.layout.item_settings_mobile_quality_audio));
    }
}
