/*
 * One downloadable file of a media, with its type, bitrate, size, url and a weight.
 */
package de.cyvevia.framework.models.media;

public interface IMediaDownloads {

    String getMediaType();

    String getBitrateString();

    String getFileSize();

    String getUrl();

    int getWeight();
}
