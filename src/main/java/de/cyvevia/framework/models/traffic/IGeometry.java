/*
 * A typed geometry built from several geometries, each of which has its own points.
 */
package de.cyvevia.framework.models.traffic;

import java.util.List;

public interface IGeometry {

    String getType();

    List<? extends IGeometries> getGeometries();
}
