/*
 * A subtitle entry given by its type and url.
 */
package de.cyvevia.framework.models.kultur;

public interface ISubtitles {

    String getType();

    String getUrl();
}
