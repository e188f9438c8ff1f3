/*
 * Wraps the list of MP4 entries behind the IProgressiveDownloads interface.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IProgressiveDownloads

data class ProgressiveDownloads(
    override val MP4: List<MP4>
): IProgressiveDownloads
