/*
 * Concrete link model holding the linkType and URL strings.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.ILink

data class Link(
    override val linkType: String,
    override val url: String
) : ILink
