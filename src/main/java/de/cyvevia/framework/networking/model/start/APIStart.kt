/*
 * Concrete start page model; teasers narrows to List<Teaser>, allowed because List is covariant.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IAPIStart

data class APIStart(
    override val docType: String,
    override val sophoraId: String,
    override val teasers: List<Teaser>,
    override val title: String,
    override val type: String
) : IAPIStart
