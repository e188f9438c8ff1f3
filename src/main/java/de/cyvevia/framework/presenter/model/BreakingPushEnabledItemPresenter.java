package de.cyvevia.framework.presenter.model;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.presenter.events.ISettingsValueChangedEvent;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Breaking news push: a change asks the settings presenter to (un)register at the push backend;
 * the switch is inactive until the answer arrives.
 */
public class BreakingPushEnabledItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    public final ObservableBoolean mSwitchActive = new ObservableBoolean(true);

    public BreakingPushEnabledItemPresenter(ASettingsObject<Boolean> settingsObject, Context context) {
        super(settingsObject, R.layout.item_settings_breaking_push_enabled, TrackingEventType.SETTINGS_BREAKING_NEWS_ON,
                TrackingEventType.SETTINGS_BREAKING_NEWS_OFF);
    }

    @Override
    protected void onValueChanged(Boolean value) {
        ISettingsValueChangedEvent events = mEventEmitter.getEvents();
        if (events != null) {
            events.onPushRegistrationChanged(this, Boolean.TRUE.equals(value));
        }
    }

    /**
     * Tracks the current value (after the registration finished).
     */
    public void trackAction() {
        trackValue(getValue());
    }

    public void dispose() {
        mSwitchActive.set(true);
    }
}
