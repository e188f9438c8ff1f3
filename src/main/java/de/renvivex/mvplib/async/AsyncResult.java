/*
 * Carries the outcome of one background task from the loader to the operation: either the value
 * the task returned, or the exception it threw together with the error flag.
 */
package de.renvivex.mvplib.async;

/**
 * Result of an {@link AsyncOperation}, delivered by its loader.
 *
 * @param <T> type of the task's value
 */
public class AsyncResult<T> {
    private final T mResult;
    private final boolean mIsError;
    private final Exception mException;

    /**
     * @param result    value returned by the task, null on error
     * @param isError   true if the task failed
     * @param exception exception thrown by the task, null on success
     */
    public AsyncResult(T result, boolean isError, Exception exception) {
        mResult = result;
        mIsError = isError;
        mException = exception;
    }

    public boolean isError() {
        return mIsError;
    }

    public T getResult() {
        return mResult;
    }

    public Exception getException() {
        return mException;
    }
}
