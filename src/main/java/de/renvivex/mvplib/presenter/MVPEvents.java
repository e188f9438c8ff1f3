package de.renvivex.mvplib.presenter;

/**
 * Marker for event interfaces that presenters implement to receive calls sent through an
 * {@link MVPEventEmitter}. An interface extending this one can be handed to
 * {@link MVPEventEmitter#create(Class)}, and every live {@link MVPPresenter} implementing it gets
 * the calls made on the emitter's events object.
 */
public interface MVPEvents {
}
