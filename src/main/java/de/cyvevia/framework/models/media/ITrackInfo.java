/*
 * The data of one track of a program: its status, titles, start and end time, the people and label
 * behind it, and its av id and the next one. It also holds its duration, its images in two ratios
 * and two sizes, and whether it can be voted on.
 */
package de.cyvevia.framework.models.media;

import de.cyvevia.framework.enums.TrackTimeStatus;

import java.util.Date;

public interface ITrackInfo {

    TrackTimeStatus getStatus();

    String getTitleId();

    String getTitle();

    String getSubTitle();

    Date getStartTime();

    Date getEndTime();

    String getAuthor();

    String getAvId();

    String getAvNextId();

    /**
     * A whole number of seconds, kept beside the start and end dates.
     */
    long getDurationInSeconds();

    String getInterpreter();

    String getShortInfo();

    String getMetaDataText();

    String getInterpreterUrl();

    String getTransmissionType();

    String getComposer();

    String getLabel();

    String getRecordMedia();

    String getImage1x1Small();

    String getImage1x1Big();

    String getImage16x9Small();

    String getImage16x9Big();

    boolean isVotable();
}
