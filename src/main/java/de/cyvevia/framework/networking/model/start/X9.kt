package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IX9

/**
 * Immutable data class for IX9 that holds a big and a small string.
 */
data class X9(
    override val big: String,
    override val small: String
): IX9
