/*
 * Declares the binding type for the item_settings_wifi_quality_video layout, which keeps the bound
 * VideoWifiQualitySettingsItemPresenter in mItem. The concrete subclass must implement setItem and
 * store the item in mItem, because getItem just reads that field. The static inflate methods
 * create the binding by inflating the layout, bind attaches to a view that is already inflated,
 * and each casts the result to this type.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;

public abstract class ItemSettingsWifiQualityVideoBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter mItem;

    protected ItemSettingsWifiQualityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    // getters and abstract setters
    public abstract void setItem(@Nullable de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter Item);
    /**
     * Null until the subclass's setItem stores an item.
     */
    @Nullable
    public de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSettingsWifiQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; the deprecated overload below lets the
        // caller pass one instead.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsWifiQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSettingsWifiQualityVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_wifi_quality_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSettingsWifiQualityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root still has to be
        // added to a view hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsWifiQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSettingsWifiQualityVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_wifi_quality_video, null, false, bindingComponent);
    }
    @NonNull
    public static ItemSettingsWifiQualityVideoBinding bind(@NonNull View view) {
        // Looks up the binding of an existing view by this layout's id, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsWifiQualityVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSettingsWifiQualityVideoBinding)bind(bindingComponent, view, R.layout.item_settings_wifi_quality_video);
    }

}
