/*
 * One feature of a traffic report, with its id, type, geometry and properties.
 */
package de.cyvevia.framework.models.traffic;

public interface IFeatures {

    String getId();

    IGeometry getGeometry();

    String getType();

    IProperties getProperties();
}
