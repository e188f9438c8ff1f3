/*
 * A pixel given only by its url; with a single method, a lambda can implement it.
 */
package de.cyvevia.framework.models.media;

public interface ISophoraPixel {

    String getUrl();
}
