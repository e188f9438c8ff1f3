/*
 * Sends events to presenters without the sender holding a reference to them. A presenter is
 * registered here while it is alive (from its creation until its destruction, see MVPPresenter),
 * and an emitter built for an event interface hands out one proxy of that interface. Each call on
 * the proxy is looked up at call time and forwarded to every registered presenter that implements
 * the interface, in the order the presenters were created.
 */
package de.renvivex.mvplib.presenter;

import android.util.Log;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Emits the calls of an event interface to all live presenters implementing it.
 *
 * @param <T> the event interface, usually a sub-interface of {@link MVPEvents}
 */
public class MVPEventEmitter<T> {

    private static final String TAG = MVPEventEmitter.class.getSimpleName();

    /**
     * Presenters registered by {@link #register(MVPPresenter)}. Held weakly, so a presenter that
     * is never destroyed through its view does not stay reachable from here.
     */
    private static final List<WeakReference<MVPPresenter>> sReceivers = new ArrayList<>();

    private final Class<T> mEventClass;
    private final T mEvents;

    /**
     * For subclasses that name their event interface as the type argument, e.g.
     * <code>class Bridge extends MVPEventEmitter&lt;IEvents&gt;</code>; they emit through
     * {@link #getEvents()} like an emitter made by {@link #create(Class)}.
     */
    @SuppressWarnings("unchecked")
    protected MVPEventEmitter() {
        mEventClass = (Class<T>) ((java.lang.reflect.ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        mEvents = mEventClass.cast(Proxy.newProxyInstance(mEventClass.getClassLoader(),
                new Class<?>[]{mEventClass}, new EventInvocationHandler()));
    }

    private MVPEventEmitter(Class<T> eventClass) {
        mEventClass = eventClass;
        mEvents = eventClass.cast(Proxy.newProxyInstance(eventClass.getClassLoader(),
                new Class<?>[]{eventClass}, new EventInvocationHandler()));
    }

    /**
     * Creates an emitter for the given event interface.
     *
     * @param eventClass interface whose calls are forwarded
     * @param <T>        type of the event interface
     * @return a new emitter
     * @throws IllegalArgumentException if <code>eventClass</code> is not an interface
     */
    public static <T> MVPEventEmitter<T> create(@NonNull Class<T> eventClass) {
        if (!eventClass.isInterface()) {
            throw new IllegalArgumentException("MVPEventEmitter needs an interface, got " + eventClass.getName());
        }
        return new MVPEventEmitter<>(eventClass);
    }

    /**
     * Returns the events object of this emitter. It is the same proxy on every call, and it is
     * never null: the receivers are looked up when a method is called, so it may be kept in a field
     * and reaches presenters registered later. A call while no live presenter implements the
     * interface does nothing and returns the default value of the method's return type.
     *
     * @return proxy implementing the event interface
     */
    public T getEvents() {
        return mEvents;
    }

    /**
     * Registers a presenter, so that the events of every interface it implements reach it.
     */
    static void register(@NonNull MVPPresenter presenter) {
        synchronized (sReceivers) {
            removeCleared();
            boolean known = Stream.of(sReceivers).anyMatch(ref -> ref.get() == presenter);
            if (!known) {
                sReceivers.add(new WeakReference<>(presenter));
            }
        }
    }

    /**
     * Removes a presenter, so that no event reaches it any more.
     */
    static void unregister(@NonNull MVPPresenter presenter) {
        synchronized (sReceivers) {
            removeCleared();
            for (int i = sReceivers.size() - 1; i >= 0; i--) {
                if (sReceivers.get(i).get() == presenter) {
                    sReceivers.remove(i);
                }
            }
        }
    }

    private static void removeCleared() {
        for (int i = sReceivers.size() - 1; i >= 0; i--) {
            if (sReceivers.get(i).get() == null) {
                sReceivers.remove(i);
            }
        }
    }

    /**
     * Returns a snapshot of the registered presenters implementing the event interface, so a
     * receiver may register or unregister presenters while an event is dispatched.
     */
    private List<T> getReceivers() {
        synchronized (sReceivers) {
            return Stream.of(sReceivers)
                    .map(WeakReference::get)
                    .filter(mEventClass::isInstance)
                    .map(mEventClass::cast)
                    .toList();
        }
    }

    private static Object defaultValue(Class<?> returnType) {
        if (!returnType.isPrimitive() || returnType == void.class) {
            return null;
        } else if (returnType == boolean.class) {
            return false;
        } else if (returnType == char.class) {
            return '\0';
        } else if (returnType == byte.class) {
            return (byte) 0;
        } else if (returnType == short.class) {
            return (short) 0;
        } else if (returnType == int.class) {
            return 0;
        } else if (returnType == long.class) {
            return 0L;
        } else if (returnType == float.class) {
            return 0f;
        }
        return 0d;
    }

    private class EventInvocationHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "toString":
                        return "MVPEventEmitter<" + mEventClass.getName() + ">";
                    default:
                        return method.invoke(this, args);
                }
            }

            List<T> receivers = getReceivers();
            if (receivers.isEmpty()) {
                Log.d(TAG, "No presenter receives " + mEventClass.getSimpleName() + "." + method.getName());
            }

            try {
                // The event interface may be nested and not public.
                method.setAccessible(true);
            } catch (RuntimeException e) {
                Log.w(TAG, "Cannot make " + method + " accessible", e);
            }

            // Every receiver gets the call; a method with a result returns the last non-null one.
            Object result = null;
            for (T receiver : receivers) {
                try {
                    Object value = method.invoke(receiver, args);
                    if (value != null) {
                        result = value;
                    }
                } catch (InvocationTargetException e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
            }
            return result != null ? result : defaultValue(method.getReturnType());
        }
    }
}
