/*
 * Exposes one streaming url through getAhttpStreamingUrl.
 */
package de.cyvevia.framework.models.kultur;

public interface IStreams {

    String getAhttpStreamingUrl();
}
