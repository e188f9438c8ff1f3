package de.cyvevia.framework.models.article;

/**
 * The message of a push notification
 */
public interface IPushMsg {

    String getText();
}
