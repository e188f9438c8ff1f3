package de.cyvevia.framework.models.traffic;

/**
 * The backend's answer to a report sent from the report form.
 */
public interface IUserReportResult {

    boolean isSuccess();

    String getMessage();
}
