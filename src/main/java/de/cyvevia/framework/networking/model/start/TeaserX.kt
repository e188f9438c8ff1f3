/*
 * Holds a teaser's display fields; topline is typed Any, so its contents carry no compile-time
 * type.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.ITeaserX

data class TeaserX(
    override val image: Image,
    override val link: Link,
    override val shortTitle: String,
    override val text: String,
    override val title: String,
    override val topline: Any
): ITeaserX
