/*
 * The answer to a vote, with a success flag, a description and the resulting chart entries.
 */
package de.cyvevia.framework.models.media;

import java.util.List;

public interface IVoteResult {

    boolean isSuccess();

    String getResultDescription();

    List<IChartEntry> getCharts();
}
