/*
 * Read-only view of an app document: ids, type, timestamp, teaser texts, rubric, broadcast hint,
 * image, content cards, related links and tracking pixel.
 */
package de.cyvevia.framework.models.article;

import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.Date;
import java.util.List;

/**
 * An app document
 */
public interface IArticle {

    String getId();

    String getType();

    Date getTimeStamp();

    /**
     * ArticleLogic stores only documents whose sophora id is non-null.
     */
    String getSophoraId();

    String getTeaserTitle();

    String getTeaserText();

    String getSocialMediaDescription();

    String getRubric();

    IBroadcastHint getBroadcastHint();

    IMediaImageModel getImage();

    List<? extends IArticleContent> getContent();

    List<? extends IRelatedContent> getRelatedContent();

    IMediaTrackingPixel getMeasure();
}
