/*
 * Base for on/off setting items: each value change that SettingsItemPresenter reports through
 * onValueChanged becomes one tracking event, picked by the new value and sent through the item's
 * own ISettingsValueChangedEvent emitter. Subclasses give the layout and both events, and BR.item
 * is the binding variable.
 */
package de.cyvevia.framework.presenter.model;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.presenter.events.ISettingsValueChangedEvent;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * On/off setting whose changes are tracked with one event for on and one for off.
 */
public abstract class ATrackedBooleanSettingsItemPresenter extends SettingsItemPresenter<Boolean> {

    protected final MVPEventEmitter<ISettingsValueChangedEvent> mEventEmitter =
            MVPEventEmitter.create(ISettingsValueChangedEvent.class);

    private final TrackingEventType mOnEvent;
    private final TrackingEventType mOffEvent;

    protected ATrackedBooleanSettingsItemPresenter(ASettingsObject<Boolean> settingsObject, int layoutId,
                                                   TrackingEventType onEvent, TrackingEventType offEvent) {
        super(settingsObject, layoutId, BR.item);
        mOnEvent = onEvent;
        mOffEvent = offEvent;
    }

    @Override
    protected void onValueChanged(Boolean value) {
        // A subclass that overrides this must call super or trackValue to keep the tracking.
        trackValue(value);
    }

    protected void trackValue(Boolean value) {
        // Only Boolean.TRUE picks the on event; false and null both pick the off event.
        TrackingEventType eventType = Boolean.TRUE.equals(value) ? mOnEvent : mOffEvent;
        ISettingsValueChangedEvent events = mEventEmitter.getEvents();
        // A null event type skips tracking for that direction, and nothing is sent while the
        // emitter has no events receiver.
        if (eventType != null && events != null) {
            events.trackOnSettingsValueChanged(null, eventType);
        }
    }
}
