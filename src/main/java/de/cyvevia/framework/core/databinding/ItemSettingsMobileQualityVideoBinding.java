/*
 * Declares the typed binding for the video mobile-quality settings row. It holds the bound
 * VideoMobileQualitySettingsItemPresenter and offers static factories that inflate or bind
 * item_settings_mobile_quality_video. No views are exposed as fields, and setItem is left to a
 * concrete subclass.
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
import de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter;

public abstract class ItemSettingsMobileQualityVideoBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setItem and returned by getItem. It is null until an item is bound.
     */
    @Bindable
    protected VideoMobileQualitySettingsItemPresenter mItem;

    /**
     * The local field count tells the base class how many observables the subclass may register.
     */
    protected ItemSettingsMobileQualityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable VideoMobileQualitySettingsItemPresenter item);

    @Nullable
    public VideoMobileQualitySettingsItemPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSettingsMobileQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSettingsMobileQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflateInternal builds the binding class registered for
        // item_settings_mobile_quality_video.
        return ((ItemSettingsMobileQualityVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_mobile_quality_video, root, attachToRoot, component));
    }

    @NonNull
    public static ItemSettingsMobileQualityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSettingsMobileQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and unattached, so the caller must add the root view to a
        // hierarchy.
        return ((ItemSettingsMobileQualityVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_mobile_quality_video, null, false, component));
    }
    public static ItemSettingsMobileQualityVideoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSettingsMobileQualityVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ItemSettingsMobileQualityVideoBinding)bind(component, view, R.layout.item_settings_mobile_quality_video));
    }
}
