package de.cyvevia.framework.modules.media;

import android.content.Context;

import de.cyvevia.framework.logic.IMediaLogic;

/**
 * Plays the media that a web page links to, in place of the old audio and video players.
 */
public interface IMediaModule {

    /**
     * @param contentId the id of the audio or video
     * @param position  the position in the page's list of media, or null
     * @param mediaLogic the logic to load the media model with
     * @param startPlayback true to start playing once loaded
     */
    void loadMedia(String contentId, Integer position, Context context, IMediaLogic mediaLogic, boolean startPlayback);
}
