/*
 * Concrete broadcast model; endDate, seriesTitle, startDate and title are typed Any, so readers
 * must cast them.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IBroadcast

data class Broadcast(
    override val avBroadcastingDateTime: String,
    override val channel: String,
    override val endDate: Any,
    override val seriesTitle: Any,
    override val startDate: Any,
    override val title: Any
) : IBroadcast
