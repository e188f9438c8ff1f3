/*
 * Groups the Agf value and three tracking pixel objects into one immutable data class that callers
 * read through the IMeasure interface.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IMeasure
import de.cyvevia.framework.networking.model.media.ApiAtiPixel
import de.cyvevia.framework.networking.model.media.ApiComScorePixel
import de.cyvevia.framework.networking.model.media.ApiSophoraPixel

data class Measure(
    override val agf: Agf,
    override val atInternet: ApiAtiPixel,
    override val comScore: ApiComScorePixel,
    override val sophora: ApiSophoraPixel
): IMeasure
