package de.cyvevia.framework.models.article;

/**
 * A hint to a broadcast that belongs to an app document
 */
public interface IBroadcastHint {

    String getTitle();

    String getText();
}
