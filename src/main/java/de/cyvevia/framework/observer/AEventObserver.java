package de.cyvevia.framework.observer;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of observers and passes events on to each of them.
 *
 * @param <T> observer type
 */
public abstract class AEventObserver<T> {

    private final List<T> mObservers = new ArrayList<>();

    public synchronized void registerEventObserver(final T observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public synchronized void unregisterEventObserver(final T observer) {
        mObservers.remove(observer);
    }

    protected void notifyObservers(final Consumer<T> event) {
        final List<T> observers;
        synchronized (this) {
            observers = new ArrayList<>(mObservers);
        }
        Stream.of(observers).forEach(event);
    }
}
