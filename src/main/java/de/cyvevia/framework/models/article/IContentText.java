/*
 * Text block with type, text, CSS class, styles and list items.
 */
package de.cyvevia.framework.models.article;

import java.util.List;

public interface IContentText {

    String getType();

    String getText();

    String getCssClass();

    List<String> getStyles();

    List<String> getList();
}
