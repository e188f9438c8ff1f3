/*
 * A chart position with index, interpreter, title, current flag and trend.
 */
package de.cyvevia.framework.models.media;

public interface IChartEntry {

    int getIndex();

    String getInterpreter();

    String getTitle();

    boolean isCurrent();

    int getTrend();
}
