package de.cyvevia.framework.models;

/**
 * A live channel of the app configuration.
 */
public interface IStream {

    String getId();

    String getTitle();
}
