/*
 * Runs the task and its listeners directly on the calling thread inside doWork, without any
 * loader. The dispatch mirrors AsyncOperationImpl, including the shared iterator fields that let
 * listeners be added during the walk.
 */
package de.renvivex.mvplib.async;

import androidx.loader.app.LoaderManager;

import de.renvivex.mvplib.presenter.MVPPresenter;

public class AsyncOperationTestImpl<T> extends AsyncOperation<T> {
    public AsyncOperationTestImpl(int loaderID, MVPPresenter parentPresenter, IDoInBackground<T> doInBackground) {
        super(loaderID, parentPresenter, doInBackground);
    }

    @Override
    protected void doWork() {
        mLoading = true;

        try {
            // Everything in the try block runs in this call, so an exception thrown by a success
            // listener also lands in the catch and is passed to the error listeners.
            T result = mDoInBackground.doInBackground();
            synchronized (mOnSuccessList) {
                if (!mOnSuccessList.isEmpty()) {
                    mOnSuccessListIterator = mOnSuccessList.listIterator();
                    while (mOnSuccessListIterator.hasNext()) {
                        mOnSuccessListIterator.next().onSuccess(result);
                    }
                    mOnSuccessListIterator = null;
                }
            }
        } catch (Exception e) {
            synchronized (mOnErrorList) {
                if (!mOnErrorList.isEmpty()) {
                    mOnErrorListIterator = mOnErrorList.listIterator();
                    while (mOnErrorListIterator.hasNext()) {
                        mOnErrorListIterator.next().onError(e);
                    }
                    mOnErrorListIterator = null;
                }
            }
        }
    }

    @Override
    public LoaderManager.LoaderCallbacks<AsyncResult<T>> getCallbacks() {
        // Returns null because no loader is involved.
        return null;
    }
}
