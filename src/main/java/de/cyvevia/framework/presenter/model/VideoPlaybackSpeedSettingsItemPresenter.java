package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;

/**
 * Playback speed of videos, stored as the ordinal of {@link de.cyvevia.framework.enums.VideoPlaybackSpeed}.
 */
public class VideoPlaybackSpeedSettingsItemPresenter extends SettingsItemPresenter<Integer> {

    public VideoPlaybackSpeedSettingsItemPresenter(ASettingsObject<Integer> settingsObject) {
        super(settingsObject, R.layout.item_settings_video_playback_speed, BR.item);
    }
}
