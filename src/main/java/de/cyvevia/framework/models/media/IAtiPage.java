/*
 * Page naming of an ATI pixel: level 2, three chapters and a name.
 */
package de.cyvevia.framework.models.media;

public interface IAtiPage {

    String getLevel2();

    String getChapter1();

    String getChapter2();

    String getChapter3();

    String getName();
}
