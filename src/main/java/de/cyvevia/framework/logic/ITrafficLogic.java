package de.cyvevia.framework.logic;

import de.cyvevia.framework.models.traffic.IStreetReport;
import de.cyvevia.framework.models.traffic.ITrafficReport;
import de.cyvevia.framework.models.traffic.IUserReportResult;

import java.util.List;

/**
 * Traffic reports, the streets that have reports, and reports sent by the user.
 * The calls block; run them in the background. Errors are thrown as ApiErrorException or
 * RuntimeException.
 */
public interface ITrafficLogic {

    /**
     * @param types         report types (TBL, TBS, TST)
     * @param bbox          bounding box "minLon,minLat,maxLon,maxLat", empty for all
     * @param minPriority   lowest priority to report, 0 for all
     * @param maxStreetType highest street type to report ("A", "B", ...), empty for all
     * @param sort          sort order, empty for the backend's default
     * @param limit         maximum number of reports, 0 for all
     */
    ITrafficReport getTrafficReport(List<String> types, String bbox, int minPriority, String maxStreetType, String sort, int limit);

    /**
     * The reports of the given types on the given streets.
     */
    ITrafficReport getTrafficReport(List<String> types, List<String> streets);

    /**
     * The streets that have reports of the given types.
     */
    IStreetReport getStreetReport(List<String> types, String bbox, Integer minPriority, String maxStreetType);

    /**
     * Sends a report of the user (radar or jam) to the editors.
     */
    IUserReportResult sendUserReport(String type, String direction, String location, Double latitude, Double longitude,
                                     String phoneNumber, String description);
}
