/*
 * Declares the binding type for the item_pod_cast layout: the image views of the row's image
 * container as fields, and the PodCastItemPresenter in mItemPresenter for the concrete binding to
 * use. All static inflate and bind helpers end in ViewDataBinding.inflateInternal or bind with
 * that layout id. The shorter forms supply DataBindingUtil's default component.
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

/**
 * The four image views are final fields filled once by the constructor, while the presenter field
 * is written only by the concrete subclass.
 */
public abstract class ItemPodCastBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView podcastImage;
    @NonNull
    public final android.widget.FrameLayout podcastImageContainer;
    @NonNull
    public final android.widget.ImageView podcastImageControl;
    @NonNull
    public final android.view.View podcastImagePlaceholder;

    /**
     * Set by the subclass's setItemPresenter and returned unchanged by getItemPresenter; it stays
     * null until that setter runs.
     */
    @Bindable
    protected de.cyvevia.framework.presenter.models.PodCastItemPresenter mItemPresenter;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
     * the views arrive already resolved from the inflated layout.
     */
    protected ItemPodCastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView podcastImage
        , android.widget.FrameLayout podcastImageContainer
        , android.widget.ImageView podcastImageControl
        , android.view.View podcastImagePlaceholder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.podcastImage = podcastImage;
        this.podcastImageContainer = podcastImageContainer;
        this.podcastImageControl = podcastImageControl;
        this.podcastImagePlaceholder = podcastImagePlaceholder;
    }
    public abstract void setItemPresenter(@Nullable de.cyvevia.framework.presenter.models.PodCastItemPresenter itemPresenter);
    @Nullable
    public de.cyvevia.framework.presenter.models.PodCastItemPresenter getItemPresenter() {
        return mItemPresenter;
    }
    @NonNull
    public static ItemPodCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPodCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_pod_cast and returns the binding created for it, which is
        // why the result is cast.
        return (ItemPodCastBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_pod_cast, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPodCastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPodCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the row is neither attached nor given layout parameters from one.
        return (ItemPodCastBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_pod_cast, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemPodCastBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the layout id tells the shared lookup which
        // binding to build for it.
        return (ItemPodCastBinding)bind(bindingComponent, view, R.layout.item_pod_cast);
    }
    @NonNull
    public static ItemPodCastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
