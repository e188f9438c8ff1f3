/*
 * Immutable data class for IAgf, holding a url and a map of string parameters.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IAgf

data class Agf(
    override val url: String,
    override val parameter: Map<String, String>
): IAgf
