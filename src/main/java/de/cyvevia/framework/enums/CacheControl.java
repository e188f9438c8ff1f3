package de.cyvevia.framework.enums;

/**
 * Values of the Cache-Control header of a request; toString() gives the header text
 */
public enum CacheControl {
    NO_CACHE("no-cache");

    private final String mHeaderValue;

    CacheControl(String headerValue) {
        mHeaderValue = headerValue;
    }

    @Override
    public String toString() {
        return mHeaderValue;
    }
}
