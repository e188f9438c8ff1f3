/*
 * The urls a media can be played from: an adaptive stream, a high and a low quality url, and the
 * single downloads.
 */
package de.cyvevia.framework.models.media;

import java.util.List;

public interface IMediaStreams {

    String getAdaptiveStreamingUrl();

    String getHighQualityUrl();

    String getLowQualityUrl();

    List<? extends IMediaDownloads> getDownloads();
}
