package de.cyvevia.framework.models.push;

/**
 * A subscription of push messages for a content
 */
public interface IPushSubscription {

    String getContentType();

    String getContentId();

    String getStatus();
}
