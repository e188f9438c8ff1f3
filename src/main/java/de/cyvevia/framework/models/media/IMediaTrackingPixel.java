/*
 * The tracking pixels of a media; either of the two may be null.
 */
package de.cyvevia.framework.models.media;

public interface IMediaTrackingPixel {

    ISophoraPixel getSophoraPixel();

    IAtiPixel getAtiPixel();
}
