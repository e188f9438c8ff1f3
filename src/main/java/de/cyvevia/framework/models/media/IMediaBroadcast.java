/*
 * A broadcast of a media, with titles, channel and its times, all kept as strings.
 */
package de.cyvevia.framework.models.media;

public interface IMediaBroadcast {

    String getTitle();

    String getSeriesTitle();

    String getChannel();

    String getStartDate();

    String getEndDate();

    String getAVBroadcastingTime();
}
