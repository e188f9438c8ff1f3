package de.cyvevia.framework.models.article;

/**
 * A link to a content related to an app document
 */
public interface IRelatedContent {

    String getTitle();

    ILink getLink();
}
