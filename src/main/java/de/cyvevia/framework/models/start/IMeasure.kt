/*
 * Groups the measurement data attached to a video: an agf entry plus AT Internet, comScore and
 * Sophora pixel objects.
 */
package de.cyvevia.framework.models.start

import de.cyvevia.framework.models.media.IAtiPixel
import de.cyvevia.framework.models.media.IComScorePixel
import de.cyvevia.framework.models.media.ISophoraPixel

interface IMeasure {
    val agf: IAgf
    val atInternet: IAtiPixel
    val comScore: IComScorePixel
    val sophora: ISophoraPixel
}
