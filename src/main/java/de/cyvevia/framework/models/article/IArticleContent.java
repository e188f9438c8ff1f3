/*
 * One card of an app document, exposing its type, text, headline, optional image, audio or video,
 * nested texts, author, source and styling.
 */
package de.cyvevia.framework.models.article;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaImageModel;

import java.util.List;

/**
 * One card of an app document (text, image, audio or video)
 */
public interface IArticleContent {

    String getContentType();

    String getText();

    String getHeadline();

    IMediaImageModel getImage();

    IMediaContent getAudio();

    IMediaContent getVideo();

    List<? extends IContentText> getTexts();

    String getCssClass();

    String getAuthor();

    String getSource();

    List<String> getStyles();
}
