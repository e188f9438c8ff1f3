/*
 * Broadcast timing and channel data; four of its fields are typed Any.
 */
package de.cyvevia.framework.models.start

interface IBroadcast {
    val avBroadcastingDateTime: String
    val channel: String
    val endDate: Any
    val seriesTitle: Any
    val startDate: Any
    val title: Any
}
