package de.cyvevia.framework.enums;

/**
 * Kinds of deep links the app is opened with; DeepLinkHelper keeps them by ordinal in a bundle.
 * A bundle without a type (as made for a received push notification) reads as ordinal 0.
 */
public enum DeepLinkType {
    /** a received push notification: its data is the "type/id" of the push content */
    PUSH_NOTIFICATION,
    /** a web page that is opened in the web view overlay */
    WEB_VIEW,
    /** a shared link: its data names the shared document */
    SHARING
}
