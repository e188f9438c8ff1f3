/*
 * AsyncTaskLoader for the operations of a presenter. The operation forces the first load right
 * after creating the loader, so onStartLoading only loads when no load is running and no result
 * was delivered yet: that is the case when the loader is taken over by a restarted operation after
 * its earlier load was cancelled. A result is delivered once; the LoaderManager keeps it until the
 * host is started.
 */
package de.renvivex.mvplib.async;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Loader running {@link #loadInBackground()} in a background thread.
 *
 * @param <D> type of the loaded data
 */
public abstract class MVPLoader<D> extends AsyncTaskLoader<D> {

    /**
     * True from a forced load until its result is delivered or the load is cancelled.
     */
    private boolean mLoadPending;
    /**
     * True once a result was delivered, until the loader is reset.
     */
    private boolean mResultDelivered;

    public MVPLoader(Context context) {
        super(context);
    }

    @Override
    protected void onForceLoad() {
        // The super implementation cancels a running load first, which clears the flag; it is set
        // afterwards. The result is posted to the main thread, so it cannot arrive before this.
        super.onForceLoad();
        mLoadPending = true;
        mResultDelivered = false;
    }

    @Override
    protected boolean onCancelLoad() {
        mLoadPending = false;
        return super.onCancelLoad();
    }

    @Override
    public void deliverResult(D data) {
        mLoadPending = false;
        mResultDelivered = true;
        super.deliverResult(data);
    }

    @Override
    protected void onStartLoading() {
        if (!mLoadPending && !mResultDelivered) {
            forceLoad();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        mLoadPending = false;
        mResultDelivered = false;
    }
}
