/*
 * A street with its message count and counts by subtype; the boxed counts may be null.
 */
package de.cyvevia.framework.models.traffic;

public interface IStreet {

    String getStreet();

    Integer getMsgCount();

    IStreetSubtype getSubtype();
}
