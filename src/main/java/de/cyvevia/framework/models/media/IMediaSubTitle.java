/*
 * A subtitle track of a media, given by its type and url.
 */
package de.cyvevia.framework.models.media;

public interface IMediaSubTitle {

    String getType();

    String getUrl();
}
