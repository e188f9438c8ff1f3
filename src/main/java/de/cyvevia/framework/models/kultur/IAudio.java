/*
 * Getter-only contract for an audio item: display texts, streams, broadcast, rights, transmission
 * type, a measurement pixel and a Long duration.
 */
package de.cyvevia.framework.models.kultur;

import de.cyvevia.framework.models.media.IMediaTrackingPixel;

public interface IAudio {

    String getTopline();


    String getTitle();


    String getShortTitle();


    String getText();


    IStreams getStreams();


    IBroadcast getBroadcast();


    Long getDuration();


    String getRights();

    String getTransmissionType();

    IMediaTrackingPixel getMeasure();

}
