package de.cyvevia.framework.modules

import de.cyvevia.framework.models.media.IMediaModel

/**
 * Opens the share menu of the system for the contents of the app (audio, podcasts, livestreams,
 * comments, videos, web pages and plain text)
 */
interface ISharingModule {

    fun shareSimpleText(subject: String, text: String)

    fun openShareMenu(action: String, intentExtras: Map<String, String>)

    fun openShareMenu(action: String, intentExtras: Map<String, String>, type: String)

    fun shareLivestream(subject: String, prefix: String, interpret: String?, title: String?, sophoraId: String?)

    fun shareOnDemandAudio(subject: String, prefix: String, mediaModel: IMediaModel?)

    fun sharePodcast(subject: String, prefix: String, mediaModel: IMediaModel?)

    fun shareAudioComment(subject: String, prefix: String, mediaModel: IMediaModel?, episodeId: String?, commentId: String?)

    fun shareWebViewContent(subject: String?, prefix: String, title: String, url: String?)

    fun shareVideo(subject: String?, prefix: String, title: String?, sophoraId: String?, type: String)

    /**
     * @return the base url the shared links are built on, ending with a "/"
     */
    fun getBaseUrlForNativeSharing(): String
}
