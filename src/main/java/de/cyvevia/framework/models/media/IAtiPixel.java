/*
 * Tracking pixel with custom variables by index, page and rich media.
 */
package de.cyvevia.framework.models.media;

public interface IAtiPixel {

    String getCustomVar(String index);

    IAtiPage getPage();

    IAtiRichMedia getRichMedia();
}
