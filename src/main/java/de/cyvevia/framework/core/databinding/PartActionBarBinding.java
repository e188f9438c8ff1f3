/*
 * Declares the binding type for the part_action_bar layout with three bindable variables: a
 * nullable Boolean held in mVisibility and two Runnable values held in mOnBack and mOnClose. Each
 * variable has an abstract setter for the concrete subclass to implement and a getter that returns
 * the stored field, which stays null until something is set. The static inflate methods create the
 * binding from the layout, and bind attaches to a view that is already inflated.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;

public abstract class PartActionBarBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected java.lang.Boolean mVisibility;
    @androidx.databinding.Bindable
    protected java.lang.Runnable mOnBack;
    @androidx.databinding.Bindable
    protected java.lang.Runnable mOnClose;

    protected PartActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    // getters and abstract setters
    public abstract void setVisibility(@Nullable java.lang.Boolean Visibility);
    /**
     * Returns the Boolean object as stored, so callers that unbox it must handle null first.
     */
    @Nullable
    public java.lang.Boolean getVisibility() {
        return mVisibility;
    }

    /**
     * The Runnable is only handed to the subclass; nothing in this type runs it.
     */
    public abstract void setOnBack(@Nullable java.lang.Runnable OnBack);
    @Nullable
    public java.lang.Runnable getOnBack() {
        return mOnBack;
    }

    public abstract void setOnClose(@Nullable java.lang.Runnable OnClose);
    @Nullable
    public java.lang.Runnable getOnClose() {
        return mOnClose;
    }

    @NonNull
    public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the deprecated overload below accepts an
        // explicit one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PartActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.part_action_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PartActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.part_action_bar, null, false, bindingComponent);
    }
    @NonNull
    public static PartActionBarBinding bind(@NonNull View view) {
        // Looks up the binding of an already inflated view by the part_action_bar layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartActionBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PartActionBarBinding)bind(bindingComponent, view, R.layout.part_action_bar);
    }

}
