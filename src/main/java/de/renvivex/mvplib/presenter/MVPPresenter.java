/*
 * Base class of all presenters. A presenter is created by its view (MVPActivity, MVPFragment or
 * MVPDialogFragment) through createPresenter, attached to that view as its host, and then driven
 * by the view's lifecycle through the perform* methods: performCreate registers it for events,
 * restores its saved state and calls onPresenterCreated; performSaveInstanceState writes the
 * fields marked with MVPIncludeToState and calls onSaveInstanceState; performDestroy calls
 * onDestroy, drops its background operations and their loaders and unregisters it. Background
 * work runs through AsyncOperation objects whose loaders live in the host's LoaderManager, so a
 * fragment's presenter and its activity's presenter may use the same ids.
 */
package de.renvivex.mvplib.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.async.AsyncOperation;
import de.renvivex.mvplib.async.AsyncOperationImpl;
import de.renvivex.mvplib.async.AsyncResult;
import de.renvivex.mvplib.util.bundler.InstanceStateBundler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the MVP library. The hooks {@link #onPresenterCreated()}, {@link #onStart()},
 * {@link #onResume()}, {@link #onPause()}, {@link #onStop()}, {@link #onDestroy()},
 * {@link #onSaveInstanceState(Bundle)} and {@link #onRestoreInstance(Bundle)} may be overridden;
 * subclasses call the super implementation.
 */
public abstract class MVPPresenter extends BaseObservable {

    private static final String TAG = MVPPresenter.class.getSimpleName();

    /**
     * Set when the host is an activity.
     */
    private FragmentActivity mHostActivity;
    /**
     * Set when the host is a fragment; the context is then the fragment's activity.
     */
    private Fragment mHostFragment;
    /**
     * The operation last created for each loader id by {@link #doInBackground(int, AsyncOperation.IDoInBackground)}.
     */
    private final SparseArray<AsyncOperation<?>> mAsyncOperations = new SparseArray<>();
    private boolean mRestored;
    private boolean mCreated;
    private boolean mDestroyed;

    /*
     * ##########################################
     *          Host
     * ##########################################
     */

    /**
     * Attaches this presenter to the activity that created it.
     *
     * @param activity the hosting activity
     */
    public final void attachView(@NonNull FragmentActivity activity) {
        mHostActivity = activity;
        mHostFragment = null;
    }

    /**
     * Attaches this presenter to the fragment that created it.
     *
     * @param fragment the hosting fragment
     */
    public final void attachView(@NonNull Fragment fragment) {
        mHostFragment = fragment;
        mHostActivity = null;
    }

    /**
     * Detaches this presenter from its host. Afterwards {@link #getContext()} returns null.
     */
    public final void detachView() {
        mHostActivity = null;
        mHostFragment = null;
    }

    /**
     * Returns the activity hosting this presenter: the hosting activity itself or the activity of
     * the hosting fragment.
     *
     * @return the host activity, or null while no host is attached or the fragment is detached
     */
    @Nullable
    public Context getContext() {
        if (mHostFragment != null) {
            return mHostFragment.getActivity();
        }
        return mHostActivity;
    }

    /**
     * Tells whether this presenter got a saved state when it was created.
     *
     * @return true if the state of an earlier instance was restored
     */
    public boolean isRestored() {
        return mRestored;
    }

    @Nullable
    private LoaderManager getLoaderManager() {
        try {
            if (mHostFragment != null) {
                return mHostFragment.getActivity() != null ? LoaderManager.getInstance(mHostFragment) : null;
            } else if (mHostActivity != null) {
                return LoaderManager.getInstance(mHostActivity);
            }
        } catch (IllegalStateException e) {
            Log.w(TAG, "No loader manager available for " + getClass().getSimpleName(), e);
        }
        return null;
    }

    /*
     * ##########################################
     *          Lifecycle, called by the view
     * ##########################################
     */

    /**
     * Called by the view once the presenter is attached: registers it for the events it
     * implements, restores the saved state if there is one and calls {@link #onPresenterCreated()}.
     *
     * @param savedState the state written by {@link #performSaveInstanceState(Bundle)}, or null
     */
    public final void performCreate(@Nullable Bundle savedState) {
        if (mCreated) {
            return;
        }
        mCreated = true;
        mDestroyed = false;
        MVPEventEmitter.register(this);

        if (savedState != null) {
            savedState.setClassLoader(getClass().getClassLoader());
            mRestored = true;
            for (Field field : getStateFields()) {
                InstanceStateBundler.restoreFieldFromBundle(field, this, savedState);
            }
            onRestoreInstance(savedState);
        }

        onPresenterCreated();
    }

    public final void performStart() {
        onStart();
    }

    public final void performResume() {
        onResume();
    }

    public final void performPause() {
        onPause();
    }

    public final void performStop() {
        onStop();
    }

    /**
     * Writes the fields marked with {@link MVPIncludeToState} and then calls
     * {@link #onSaveInstanceState(Bundle)}.
     *
     * @param outState bundle receiving the state of this presenter
     */
    public final void performSaveInstanceState(@NonNull Bundle outState) {
        for (Field field : getStateFields()) {
            InstanceStateBundler.saveFieldToBundle(field, this, outState);
        }
        onSaveInstanceState(outState);
    }

    /**
     * Calls {@link #onDestroy()}, destroys all operations and their loaders, unregisters the
     * presenter from events and detaches it from its host.
     */
    public final void performDestroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        onDestroy();

        LoaderManager loaderManager = getLoaderManager();
        for (int i = 0; i < mAsyncOperations.size(); i++) {
            AsyncOperation<?> operation = mAsyncOperations.valueAt(i);
            operation.destroy();
            if (loaderManager != null && isMainThread()) {
                loaderManager.destroyLoader(operation.getLoaderID());
            }
        }
        mAsyncOperations.clear();

        MVPEventEmitter.unregister(this);
        mCreated = false;
        detachView();
    }

    /*
     * ##########################################
     *          Hooks
     * ##########################################
     */

    /**
     * Called once the presenter is attached to its host and its state is restored.
     */
    protected void onPresenterCreated() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Called after the fields marked with {@link MVPIncludeToState} are written to the bundle.
     *
     * @param bundle bundle to write further state to
     */
    public void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Called with the bundle written by {@link #onSaveInstanceState(Bundle)} after the fields
     * marked with {@link MVPIncludeToState} are restored, before {@link #onPresenterCreated()}.
     *
     * @param bundle the saved state
     */
    public void onRestoreInstance(Bundle bundle) {
    }

    /*
     * ##########################################
     *          Background operations
     * ##########################################
     */

    /**
     * Creates an operation that runs the task in a background thread through a loader of the
     * host. The operation starts with {@link AsyncOperation#execute()}; its listeners are called on
     * the main thread. An earlier operation with the same id is destroyed.
     *
     * @param id             loader id, unique within this presenter's host
     * @param doInBackground task to run
     * @param <T>            result type
     * @return the new operation
     */
    public <T> AsyncOperation<T> doInBackground(int id, AsyncOperation.IDoInBackground<T> doInBackground) {
        AsyncOperation<?> previous = mAsyncOperations.get(id);
        if (previous != null) {
            previous.destroy();
        }
        AsyncOperation<T> operation = new AsyncOperationImpl<>(id, this, doInBackground);
        mAsyncOperations.put(id, operation);
        return operation;
    }

    /**
     * Starts the loader of an operation in the host's LoaderManager. A loader that still exists
     * under the same id is replaced.
     *
     * @param operation the operation to run
     * @param callbacks callbacks creating the loader and receiving its result
     * @param <T>       result type
     */
    public <T> void executeAsyncOperation(final AsyncOperation<T> operation,
                                          final LoaderManager.LoaderCallbacks<AsyncResult<T>> callbacks) {
        if (!isMainThread()) {
            new Handler(Looper.getMainLooper()).post(() -> executeAsyncOperation(operation, callbacks));
            return;
        }
        LoaderManager loaderManager = getLoaderManager();
        if (loaderManager == null) {
            Log.e(TAG, "Operation " + operation.getLoaderID() + " of " + getClass().getSimpleName()
                    + " not started: the presenter has no host");
            return;
        }
        int id = operation.getLoaderID();
        if (loaderManager.getLoader(id) != null) {
            loaderManager.restartLoader(id, null, callbacks);
        } else {
            loaderManager.initLoader(id, null, callbacks);
        }
    }

    /**
     * Called by an operation after its listeners got the result; drops the loader, so that the
     * next run of the id creates a new one.
     *
     * @param loader the loader that delivered
     */
    public void resultDelivered(Loader<?> loader) {
        LoaderManager loaderManager = getLoaderManager();
        if (loaderManager != null && loaderManager.getLoader(loader.getId()) == loader) {
            loaderManager.destroyLoader(loader.getId());
        }
    }

    /**
     * Stops the operation with the given id: its listeners are dropped and its loader destroyed.
     *
     * @param id loader id
     */
    protected void destroyLoader(int id) {
        AsyncOperation<?> operation = mAsyncOperations.get(id);
        if (operation != null) {
            operation.destroy();
            mAsyncOperations.remove(id);
        }
        LoaderManager loaderManager = getLoaderManager();
        if (loaderManager != null && isMainThread()) {
            loaderManager.destroyLoader(id);
        }
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /*
     * ##########################################
     *          State
     * ##########################################
     */

    /**
     * Returns the non-static fields marked with {@link MVPIncludeToState} of this class and its
     * superclasses up to this one.
     */
    private List<Field> getStateFields() {
        List<Field> fields = new ArrayList<>();
        Class<?> type = getClass();
        while (type != null && type != MVPPresenter.class) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(MVPIncludeToState.class) && !Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
            type = type.getSuperclass();
        }
        return fields;
    }
}
