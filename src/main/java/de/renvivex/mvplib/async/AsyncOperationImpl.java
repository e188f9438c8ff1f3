/*
 * Runs the task through an androidx Loader, with the parent presenter managing that loader by way
 * of executeAsyncOperation. Each doWork builds a fresh callbacks object. Its onCreateLoader makes
 * an MVPLoader whose loadInBackground wraps the task's return value or thrown exception in an
 * AsyncResult. onLoadFinished then walks the matching listener list, clears the loading flag,
 * tells the presenter through resultDelivered and drops the loader so that a later run creates a
 * new one.
 */
package de.renvivex.mvplib.async;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * Implements functionality to run in background thread and transport results
 * via the Loaders API.
 * <br/><br/>
 * This implementation is asynchronous, load results will dispatched to main thread.
 *
 * @param <T> the result type of the operation
 */
public class AsyncOperationImpl<T> extends AsyncOperation<T> {
    private static final String TAG = AsyncOperationImpl.class.getSimpleName();

    /**
     * Is reused by onCreateLoader while it is set, and becomes null again after delivery or a
     * reset.
     */
    private Loader<AsyncResult<T>> mLoader;
    private LoaderManager.LoaderCallbacks<AsyncResult<T>> mCallbacks;

    public AsyncOperationImpl(int loaderID, MVPPresenter parentPresenter, IDoInBackground<T> doInBackground) {
        super(loaderID, parentPresenter, doInBackground);
    }

    /**
     * Runs the operation via a loader of the parent presenter. When the
     * operation is finished, all error listeners or all success listeners
     * are informed with the result, and the parent presenter is told that
     * the result was delivered.
     */
    @Override
    protected void doWork() {
        mLoading = true;
        // Replaces any earlier callbacks, so getCallbacks always returns those of the latest
        // doWork.
        mCallbacks = new LoaderManager.LoaderCallbacks<AsyncResult<T>>() {
            @Override
            public Loader<AsyncResult<T>> onCreateLoader(int id, Bundle args) {
                // If a loader already exists, the same instance is returned and no second
                // forceLoad is issued.
                if (mLoader == null) {
                    mLoader = new MVPLoader<AsyncResult<T>>(mParentPresenter.getContext()) {
                        @Override
                        public AsyncResult<T> loadInBackground() {
                            if (mDoInBackground != null) {
                                try {
                                    // A normal return is wrapped with the error flag false. A
                                    // thrown exception is caught below and carried with the flag
                                    // true, so onLoadFinished can pick the list to walk.
                                    return new AsyncResult<>(mDoInBackground.doInBackground(), false, null);
                                } catch (Exception e) {
                                    return new AsyncResult<>(null, true, e);
                                }
                            }
                            return null;
                        }
                    };
                    // Starts loadInBackground right after the loader is created.
                    mLoader.forceLoad();
                }
                return mLoader;
            }

            @Override
            public void onLoadFinished(Loader<AsyncResult<T>> loader, AsyncResult<T> data) {
                // Only one of the two lists is walked for each result.
                if (data.isError()) {
                    synchronized (mOnErrorList) {
                        if (!mOnErrorList.isEmpty()) {
                            // Publishes the iterator so that addOnError, called from inside a
                            // callback, inserts through it.
                            mOnErrorListIterator = mOnErrorList.listIterator();
                            while (mOnErrorListIterator.hasNext()) {
                                mOnErrorListIterator.next().onError(data.getException());
                            }
                            mOnErrorListIterator = null;
                        }
                    }
                } else {
                    synchronized (mOnSuccessList) {
                        if (!mOnSuccessList.isEmpty()) {
                            mOnSuccessListIterator = mOnSuccessList.listIterator();
                            while (mOnSuccessListIterator.hasNext()) {
                                mOnSuccessListIterator.next().onSuccess(data.getResult());
                            }
                            mOnSuccessListIterator = null;
                        }
                    }
                }

                // Stays true while the listeners run, so a listener that calls execute() is
                // refused with a log, while restart() still goes through. The flag is cleared
                // before resultDelivered, so the presenter sees an idle operation.
                mLoading = false;

                mParentPresenter.resultDelivered(loader);
                // Cleared only after the presenter has been told, so the next onCreateLoader
                // builds a new loader.
                mLoader = null;
            }

            @Override
            public void onLoaderReset(Loader<AsyncResult<T>> loader) {
                //When calling destroyLoader or the loader will be restarted (recreation), it's got reset.
                mLoader = null;
                // Set back to false so that a later execute is accepted after the loader is
                // destroyed or recreated.
                mLoading = false;
            }
        };
        mParentPresenter.executeAsyncOperation(this, mCallbacks);
    }

    @Override
    public LoaderManager.LoaderCallbacks<AsyncResult<T>> getCallbacks() {
        return mCallbacks;
    }
}
