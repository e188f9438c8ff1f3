package de.cyvevia.framework.models.traffic;

/**
 * How many of a street's messages are of a sub type.
 */
public interface IStreetSubtype {

    Integer getTrafficJam();
}
