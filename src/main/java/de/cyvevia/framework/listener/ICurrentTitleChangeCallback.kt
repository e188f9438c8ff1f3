package de.cyvevia.framework.listener

import de.cyvevia.framework.models.media.ITrackInfo

interface ICurrentTitleChangeCallback
{
    /**
     * Called when the currently playing title changes.
     */
    fun onCurrentTitleChanged(currentTrack: ITrackInfo)

}
