/*
 * Holds one background task together with its success and error listener lists, a loading flag and
 * a loader id, and leaves the actual running to subclasses through doWork. A subclass runs the
 * task and then walks one of the two lists. While it walks a list, it keeps that list's
 * ListIterator in the shared field, so an add call made from inside a callback goes through the
 * iterator instead of the list. execute only starts work when the operation is idle, restart
 * always starts it, and destroy empties both lists and clears the flag.
 */
package de.renvivex.mvplib.async;

import android.util.Log;

import androidx.loader.app.LoaderManager;

import de.renvivex.mvplib.presenter.MVPPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Is responsible for defining and executing the task that has to processed in a background
 * thread. A suiting {@link MVPPresenter} must be provided as parent and will receive the
 * result data dispatched in background
 * <br/><br/>
 * For easier implementation internal fields are package private visible. Only package know
 * the implementation and can organize the processing properly
 *
 * @param <T> the result type of {@link AsyncResult}
 */
@SuppressWarnings("WeakerAccess")
public abstract class AsyncOperation<T> {
    /**
     * Is non-null only while a subclass is walking mOnSuccessList, and is set back to null
     * afterwards. Adding straight to an ArrayList during that walk would make the next call to
     * next() throw ConcurrentModificationException.
     */
    ListIterator<IOnSuccess<T>> mOnSuccessListIterator;
    /**
     * Plays the same role for mOnErrorList during an error dispatch.
     */
    ListIterator<IOnError> mOnErrorListIterator;
    MVPPresenter mParentPresenter;
    /**
     * Is final so that it can serve as the lock that addOnSuccess, destroy and the dispatch loops
     * all synchronize on.
     */
    final List<IOnSuccess<T>> mOnSuccessList;
    final List<IOnError> mOnErrorList;
    IDoInBackground<T> mDoInBackground;
    /**
     * doWork sets it to true. execute reads it to refuse a second start while work is running, and
     * destroy sets it back to false.
     */
    boolean mLoading = false;
    private int mLoaderID;

    /**
     * Is package-private, so only subclasses in this package can build an operation.
     */
    AsyncOperation(int loaderID, MVPPresenter parentPresenter, IDoInBackground<T> doInBackground) {
        mLoaderID = loaderID;
        mParentPresenter = parentPresenter;
        mDoInBackground = doInBackground;
        mOnSuccessList = new ArrayList<>();
        mOnErrorList = new ArrayList<>();
    }

    /**
     * Adds a {@link IOnSuccess} to this operation. Added listeners will be called, when
     * the operation is finished with no errors.
     *
     * @param successListener the success listener to call when operation is finished
     * @return {@link AsyncOperation} will be returned for chaining
     */
    public AsyncOperation<T> addOnSuccess(IOnSuccess<T> successListener) {
        // The dispatch loops hold this same lock while they call listeners. Another thread
        // therefore waits until the loop ends and then finds the iterator null. Only a listener
        // calling back on the dispatching thread can see it non-null, because the lock is
        // reentrant.
        synchronized (mOnSuccessList) {
            if (mOnSuccessListIterator != null) {
                mOnSuccessListIterator.add(successListener);
                //set the result set cursor to the added element, so it will not called in this turn
                mOnSuccessListIterator.previous();
            } else {
                mOnSuccessList.add(successListener);
            }
            return this;
        }
    }

    /**
     * Adds a {@link IOnError} to this operation. Added listeners will be called, when
     * the operation is finished with errors.
     *
     * @param failListener listener to call when operation has problems
     * @return {@link AsyncOperation} will be returned for chaining
     */
    public AsyncOperation<T> addOnError(IOnError failListener) {
        if (mOnErrorListIterator != null) {
            mOnErrorListIterator.add(failListener);
            //set the result set cursor to the added element, so it will not called in this turn
            mOnErrorListIterator.previous();
        } else {
            mOnErrorList.add(failListener);
        }
        return this;
    }

    /**
     * Returns the loader id of this operation
     *
     * @return Loader ID
     */
    public int getLoaderID() {
        return mLoaderID;
    }

    /**
     * Called to restart this operation, even if it is currently loading
     */
    public void restart() {
        execute(true);
    }

    private boolean execute(boolean restart) {
        // Reflects only whether the operation was idle. A restart on a running operation still
        // calls doWork but yields false, which restart discards.
        boolean enqueued = !mLoading;
        if (!mLoading || restart) {
            doWork();
        } else {
            // A plain execute on a running operation starts nothing and only logs, so listeners
            // get a single result.
            Log.w(getClass().getSimpleName(), "Loader with ID '" + mLoaderID + "' from '"
                    + mParentPresenter.getClass().getCanonicalName() + "' is already started");
        }
        return enqueued;
    }

    /**
     * Called to execute the {@link AsyncOperation} initial, not for restarting
     *
     * @return true if enqueued, false if operation is alread loading
     */
    public boolean execute() {
        return execute(false);
    }

    /**
     * Returns the loading state of this operation
     *
     * @return true if currently loading, else false
     */
    public boolean isLoading() {
        return mLoading;
    }

    /**
     * Destroys this operation and clears all known resources
     */
    public void destroy() {
        // Each list is cleared under the same lock its dispatch loop holds, so a clear from
        // another thread waits for a running dispatch to finish.
        synchronized (mOnSuccessList) {
            mOnSuccessList.clear();
        }
        synchronized (mOnErrorList) {
            mOnErrorList.clear();
        }

        // Resets only the flag, so the next execute is accepted.
        mLoading = false;
    }

    /**
     * Called from {@link #execute()} or {@link #restart()} to execute this operation
     */
    protected abstract void doWork();

    /**
     * Returns the callbacks a subclass hands to the loader machinery, and may be null when no
     * loader is used.
     */
    public abstract LoaderManager.LoaderCallbacks<AsyncResult<T>> getCallbacks();

    /**
     * Internal interface to run an operation in the background executed
     * by an `AsyncOperation<T>`. These operations will be run: `{@link #doInBackground()}`
     *
     * @param <T> the return type of this operation
     */
    public interface IDoInBackground<T> {
        /**
         * Called to run the operation in the background
         *
         * @return the return type in generic of this operation
         * @throws Exception fails the operation, and will return the Exception with the dispatched result
         */
        T doInBackground() throws Exception;
    }

    /**
     * Gets notified when the operation finished successfully. Thread dependent on the implementation
     *
     * @param <T> the type that is returned by this operation
     */
    public interface IOnSuccess<T> {
        void onSuccess(T result);
    }

    /**
     * Gets notified when the operation was exceptional. Thread dependent on the implementation
     */
    public interface IOnError {
        void onError(Exception e);
    }
}
