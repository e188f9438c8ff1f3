package de.cyvevia.framework.models.article;

/**
 * A link of an app document: a web url and/or an url of the framework (e.g. the weather)
 */
public interface ILink {

    String getType();

    String getText();

    String getUrl();

    String getFrameworkUrl();
}
