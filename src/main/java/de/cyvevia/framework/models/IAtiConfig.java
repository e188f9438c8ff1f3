package de.cyvevia.framework.models;

/**
 * AT Internet settings of the app configuration.
 */
public interface IAtiConfig {

    int getLvl2Id();

    String getLvl2Name();

    String getChapter1();

    String getChapter2();

    String getChapter3();

    String getAtiDomain();

    String getLogSSL();

    String getPixelPath();
}
