package de.cyvevia.framework.listener;

/**
 * Receives the result of a polling task; null when the task failed.
 */
public interface IPollingTaskCallback<T> {

    void onResult(T result);
}
