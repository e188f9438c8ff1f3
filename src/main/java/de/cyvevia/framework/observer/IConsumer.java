package de.cyvevia.framework.observer;

/**
 * Receives a result once it is available, e.g. the player properties after the fullscreen
 * player was closed.
 *
 * @param <T> type of the result
 */
public interface IConsumer<T> {
    void accept(T t);
}
