/*
 * Getter-only contract for a video item, like IAudio but adding subtitles and an aspect ratio,
 * with duration as a String.
 */
package de.cyvevia.framework.models.kultur;

import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.List;

public interface IVideo {


    String getTopline();


    String getTitle();


    String getShortTitle();


    String getText();


    IStreams getStreams();


    /**
     * The wildcard lets implementations return a list of any ISubtitles subtype.
     */
    List<? extends ISubtitles> getSubtitles();


    IBroadcast getBroadcast();


    String getDuration();


    String getRights();

    String getAspectRatio();

    String getTransmissionType();

    IMediaTrackingPixel getMeasure();

}
