package de.cyvevia.framework.models.article;

import de.cyvevia.framework.models.media.IMediaImageModel;

import java.util.Date;

/**
 * A banner between the app documents of a stream
 */
public interface IBanner {

    String getId();

    String getType();

    Date getTimeStamp();

    String getSophoraId();

    String getTeaserTitle();

    String getTeaserText();

    IMediaImageModel getImage();

    boolean getHighlighted();

    ILink getLink();
}
