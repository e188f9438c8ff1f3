/*
 * One stream profile of a live channel, with audio codec, codec id, bitrate and url, plus a label
 * for that url and whether the url is shown.
 */
package de.cyvevia.framework.models.media;

public interface ILiveStream {

    String getProfileName();

    String getAudioCodec();

    String getAudioCodecId();

    String getAudioBitrate();

    String getUrl();

    String getUrlLabel();

    boolean isUrlDisplayed();
}
