/*
 * Stand-in for the androidx data binding runtime, which no registry serves.
 * Base class of the generated bindings: finds the views of a layout by their tags and ids,
 * listens to the observables the binding reads, and runs executeBindings() on the main
 * thread whenever something it depends on has changed.
 */
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";

    /**
     * Key of the view tag that points from a root view to its binding. The runtime library
     * keeps an id resource for this; any id with a package byte above 1 is accepted as a key,
     * and this one lies outside the ranges aapt hands out.
     */
    private static final int BINDING_TAG_KEY = 0x7e0db001;

    private static final int KIND_OBSERVABLE = 0;
    private static final int KIND_LIST = 1;
    private static final int KIND_MAP = 2;

    protected final DataBindingComponent mBindingComponent;

    private final View mRoot;
    private final WeakListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler;
    private final Runnable mRebindRunnable;

    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;

    /** Runs the bindings that waited for the root to be attached to a window. */
    private final View.OnAttachStateChangeListener mRootAttachedListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            executePendingBindings();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new WeakListener[localFieldCount];
        mUIThreadHandler = new Handler(Looper.getMainLooper());
        mRebindRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (ViewDataBinding.this) {
                    mPendingRebind = false;
                }
                if (!mRoot.isAttachedToWindow()) {
                    // bind as soon as the layout is shown
                    mRoot.removeOnAttachStateChangeListener(mRootAttachedListener);
                    mRoot.addOnAttachStateChangeListener(mRootAttachedListener);
                    return;
                }
                executePendingBindings();
            }
        };
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(checkAndCastToBindingComponent(bindingComponent), root, localFieldCount);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    // ------------------------------------------------------------------ generated code hooks

    /** Sets the variable with the given BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    // ------------------------------------------------------------------ public API

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * While the owner is below STARTED no rebind is scheduled; the pending changes are
     * bound when the owner starts.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    /** Runs executeBindings() now if a variable or an observed value changed. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** Removes the listeners this binding put on observables. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            unregisterFrom(i);
        }
    }

    // ------------------------------------------------------------------ helpers for generated code

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(BINDING_TAG_KEY, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        final Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** An included layout binds together with the layout that includes it. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        final LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static short safeUnbox(Short boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static byte safeUnbox(Byte boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static char safeUnbox(Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    // ------------------------------------------------------------------ observed values

    /**
     * Observes the value read into local field {@code localFieldId}; a change of it calls
     * onFieldChange() and, when that returns true, schedules a rebind.
     * Returns true when the observed value was replaced.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, KIND_OBSERVABLE);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, observable, KIND_LIST);
    }

    protected boolean updateRegistration(int localFieldId, ObservableMap observable) {
        return updateRegistration(localFieldId, observable, KIND_MAP);
    }

    private boolean updateRegistration(int localFieldId, Object observable, int kind) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        final WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.mTarget == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        final WeakListener newListener = new WeakListener(this, localFieldId, observable, kind);
        mLocalFieldObservers[localFieldId] = newListener;
        newListener.register();
        return true;
    }

    protected boolean unregisterFrom(int localFieldId) {
        final WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            return false;
        }
        mLocalFieldObservers[localFieldId] = null;
        listener.unregister();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Listener put on an observed value. It holds the binding weakly, so a value that outlives
     * its views does not keep the binding alive; it removes itself once the binding is gone.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class WeakListener {
        final Object mTarget;
        private final int mLocalFieldId;
        private final int mKind;
        private final WeakReference<ViewDataBinding> mBinding;
        private Observable.OnPropertyChangedCallback mPropertyCallback;
        private ObservableList.OnListChangedCallback mListCallback;
        private ObservableMap.OnMapChangedCallback mMapCallback;

        WeakListener(ViewDataBinding binding, int localFieldId, Object target, int kind) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
            mKind = kind;
        }

        void register() {
            switch (mKind) {
                case KIND_LIST:
                    mListCallback = new ObservableList.OnListChangedCallback() {
                        @Override
                        public void onChanged(ObservableList sender) {
                            onTargetChanged(0);
                        }

                        @Override
                        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                            onTargetChanged(0);
                        }

                        @Override
                        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                            onTargetChanged(0);
                        }

                        @Override
                        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                            onTargetChanged(0);
                        }

                        @Override
                        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                            onTargetChanged(0);
                        }
                    };
                    ((ObservableList) mTarget).addOnListChangedCallback(mListCallback);
                    break;
                case KIND_MAP:
                    mMapCallback = new ObservableMap.OnMapChangedCallback() {
                        @Override
                        public void onMapChanged(ObservableMap sender, Object key) {
                            onTargetChanged(0);
                        }
                    };
                    ((ObservableMap) mTarget).addOnMapChangedCallback(mMapCallback);
                    break;
                default:
                    mPropertyCallback = new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable sender, int propertyId) {
                            onTargetChanged(propertyId);
                        }
                    };
                    ((Observable) mTarget).addOnPropertyChangedCallback(mPropertyCallback);
                    break;
            }
        }

        void unregister() {
            if (mPropertyCallback != null) {
                ((Observable) mTarget).removeOnPropertyChangedCallback(mPropertyCallback);
            }
            if (mListCallback != null) {
                ((ObservableList) mTarget).removeOnListChangedCallback(mListCallback);
            }
            if (mMapCallback != null) {
                ((ObservableMap) mTarget).removeOnMapChangedCallback(mMapCallback);
            }
        }

        private void onTargetChanged(int fieldId) {
            final ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
                return;
            }
            if (binding.mLocalFieldObservers[mLocalFieldId] != this) {
                return;
            }
            binding.handleFieldChange(mLocalFieldId, mTarget, fieldId);
        }
    }

    private static final class OnStartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            final ViewDataBinding binding = mBinding.get();
            if (binding != null) {
                binding.executePendingBindings();
            }
        }
    }

    // ------------------------------------------------------------------ view lookup

    /**
     * Which layouts are included (with {@code <include>}) below which bound view.
     * {@code setIncludes(i, ...)} describes the includes whose parent is bindings[i].
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Walks the views of an inflated layout and returns them by binding index: the layout
     * root (tag "layout/name_0"), views tagged "binding_N", views whose id is listed in
     * {@code viewsWithIds}, and the bindings of included layouts.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        final Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** The same for a layout whose root is a {@code <merge>} and so inflates several roots. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        final Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // already bound, e.g. by an enclosing layout's include
            return;
        }
        final Object tagObject = view.getTag();
        final String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseTagIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagIndex(tag, BINDING_TAG_PREFIX.length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            final int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup group = (ViewGroup) view;
        final boolean mayInclude = includes != null && index >= 0 && includes.layouts[index] != null;
        int nextInclude = 0;
        int i = 0;
        while (i < group.getChildCount()) {
            final View child = group.getChildAt(i);
            final int include = mayInclude ? findInclude(child, includes.layouts[index], nextInclude) : -1;
            if (include < 0) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                i++;
                continue;
            }
            nextInclude = include + 1;
            final int bindingIndex = includes.indexes[index][include];
            final int layoutId = includes.layoutIds[index][include];
            final int roots = countIncludeRoots(group, i);
            if (roots == 1) {
                final ViewDataBinding existing = getBinding(child);
                bindings[bindingIndex] = existing != null ? existing
                        : DataBindingUtil.bind(bindingComponent, child, layoutId);
            } else {
                final View[] rootViews = new View[roots];
                for (int r = 0; r < roots; r++) {
                    rootViews[r] = group.getChildAt(i + r);
                }
                bindings[bindingIndex] = DataBindingUtil.bind(bindingComponent, rootViews, layoutId);
            }
            i += roots;
        }
    }

    /** Index in {@code layouts} of the layout whose root is {@code child}, or -1. */
    private static int findInclude(View child, String[] layouts, int from) {
        final Object tag = child.getTag();
        if (!(tag instanceof String) || !DataBindingUtil.isLayoutRootTag((String) tag)) {
            return -1;
        }
        final String layoutName = layoutNameOf((String) tag);
        for (int i = from; i < layouts.length; i++) {
            if (layouts[i].equals(layoutName)) {
                return i;
            }
        }
        return -1;
    }

    /** A merge layout's roots are tagged "layout/name_0", "layout/name_1", ... in a row. */
    private static int countIncludeRoots(ViewGroup group, int first) {
        final String firstTag = (String) group.getChildAt(first).getTag();
        final String prefix = firstTag.substring(0, firstTag.length() - 1);
        int count = 1;
        while (first + count < group.getChildCount()) {
            final Object tag = group.getChildAt(first + count).getTag();
            if (!(prefix + count).equals(tag)) {
                break;
            }
            count++;
        }
        return count;
    }

    /** "layout/item_menu_child_0" or "layout-land/item_menu_child_0" gives "item_menu_child". */
    private static String layoutNameOf(String tag) {
        return tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'));
    }

    private static int parseTagIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            final char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
