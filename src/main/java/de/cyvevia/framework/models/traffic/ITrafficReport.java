/*
 * A traffic report with a comment, a type, the doubles of getBBox, its features and its filter.
 */
package de.cyvevia.framework.models.traffic;

import java.util.List;

public interface ITrafficReport {

    String getComment();

    String getType();

    List<Double> getBBox();

    List<? extends IFeatures> getFeatures();

    IFilter getFilter();
}
