/*
 * A tracking pixel given by a url and its named parameters.
 */
package de.cyvevia.framework.models.media;

import java.util.Map;

public interface IComScorePixel {

    Map<String, String> getParameters();

    String getUrl();
}
