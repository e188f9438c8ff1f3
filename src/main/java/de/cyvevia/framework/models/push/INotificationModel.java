package de.cyvevia.framework.models.push;

/**
 * A received push notification
 */
public interface INotificationModel {

    /**
     * @return "type/id" of the content of the push
     */
    String getApiId();

    String getMessage();

    String getUrl();
}
