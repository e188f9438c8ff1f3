/*
 * Abstract data-binding type for the part_action_bar layout, with two Runnable variables, onBack
 * and onClose. The static inflate and bind overloads route to DataBindingUtil, using the default
 * component when none is given, and cast the result to this type. The concrete subclass implements
 * the setters. These store into the protected bindable fields that the getters read.
 */
package de.cyvevia.framework.webview.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.webview.R;

public abstract class PartActionBarBinding extends ViewDataBinding {
    @NonNull
    public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, the root supplies layout params but the
        // inflated view is not added to it.
        return (PartActionBarBinding)DataBindingUtil.inflate(inflater, R.layout.part_action_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return (PartActionBarBinding)DataBindingUtil.inflate(inflater, R.layout.part_action_bar, null, false, bindingComponent);
    }
    public static PartActionBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PartActionBarBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // For a view already inflated from part_action_bar; the cast depends on that layout id.
        return (PartActionBarBinding)bind(bindingComponent, view, R.layout.part_action_bar);
    }

    protected PartActionBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass stores the value in mOnBack, marks it dirty and schedules a rebind.
     */
    public abstract void setOnBack(@Nullable Runnable OnBack);

    @Nullable
    public Runnable getOnBack() { return mOnBack; }
    public abstract void setOnClose(@Nullable Runnable OnClose);

    @Nullable
    public Runnable getOnClose() { return mOnClose; }

    @Bindable
    protected Runnable mOnBack;
    @Bindable
    protected Runnable mOnClose;
}
