package de.cyvevia.framework.models.push;

/**
 * A subscription request (token, content type and id) that failed and is sent again later
 */
public interface IPushNotifications {

    String getToken();

    String getContentType();

    String getContentId();
}
