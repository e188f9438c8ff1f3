/*
 * Recycler item that reports its user actions as events to the presenters implementing the event
 * interface given as type argument. The interface is read from the type argument of the class
 * hierarchy when the events are first asked for, so items created from a Parcel work the same.
 */
package de.renvivex.mvplib.presenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Recycler item with an {@link MVPEventEmitter} for the event interface <code>E</code>.
 *
 * @param <E> event interface the item emits
 */
public abstract class MVPEventRecyclerItem<E extends MVPEvents> extends MVPRecyclerItem {

    private transient MVPEventEmitter<E> mEventEmitter;

    /**
     * Returns the events object reaching every live presenter implementing <code>E</code>.
     *
     * @return the event proxy, never null
     */
    protected E getEvents() {
        if (mEventEmitter == null) {
            mEventEmitter = MVPEventEmitter.create(getEventClass());
        }
        return mEventEmitter.getEvents();
    }

    /**
     * Finds the class given for <code>E</code> by walking up from the concrete class to
     * MVPEventRecyclerItem.
     */
    @SuppressWarnings("unchecked")
    private Class<E> getEventClass() {
        Class<?> type = getClass();
        while (type != null && type.getSuperclass() != MVPEventRecyclerItem.class) {
            type = type.getSuperclass();
        }
        if (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<E>) argument;
                } else if (argument instanceof ParameterizedType
                        && ((ParameterizedType) argument).getRawType() instanceof Class) {
                    return (Class<E>) ((ParameterizedType) argument).getRawType();
                }
            }
        }
        throw new IllegalStateException(getClass().getName()
                + " must extend MVPEventRecyclerItem with a concrete event interface");
    }
}
