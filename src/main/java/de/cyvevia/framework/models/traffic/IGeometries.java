/*
 * One typed geometry, given as a list of coordinate points.
 */
package de.cyvevia.framework.models.traffic;

import java.util.List;

public interface IGeometries {

    String getType();

    List<? extends IPoint> getCoordinates();
}
