/*
 * Builds share texts for livestreams, on-demand audio, podcasts, audio comments, web views and
 * videos, and hands them to the Android share chooser. Each share method checks its required ids,
 * fills placeholders in the caller's prefix through an open build method, appends a URL from
 * buildSharingUrl and passes the result to shareSimpleText, which wraps it in a send intent via
 * openShareMenu. When a required value is null, most paths show a failure toast instead.
 * Subclasses supply getBaseUrlForNativeSharing and may override the text builders.
 */
package de.cyvevia.framework.modules

import android.content.Context
import android.content.Intent
import android.widget.Toast

import de.cyvevia.framework.models.media.IMediaModel
import de.cyvevia.framework.sharing.R

abstract class ASharingModule(context: Context) : ISharingModule {
    /**
     * Placeholders searched for in the prefix templates; the INTERPRET_EMPTY and TITLE_EMPTY
     * variants include a trailing word, so that word is dropped together with a missing value.
     */
    companion object {
        const val AUDIO_TITLE = "{Audio Title}"
        const val PODCAST_NAME = "{Podcastname}"
        const val EPISODE_TITLE = "{Titel der Folge}"
        const val INTERPRET_EMPTY = "{Interpret} mit"
        const val TITLE_EMPTY = "{Title} auf"
        const val INTERPRET_LIVESTREAM = "{Interpret}"
        const val TITLE_LIVESTREAM = "{Title}"
        const val WEB_VIEW_TITLE = "{WebViewTitle}"
        /**
         * MIME type used when openShareMenu is called without one.
         */
        const val DEFAULT_TYPE = "text/plain"
    }

    /**
     * Kept for resources and the toast; the chooser itself is started from its application
     * context.
     */
    protected val context: Context = context

    /**
     * Sends subject and text as extras of a send intent with plain-text type.
     */
    override fun shareSimpleText(subject: String, text: String) {
        openShareMenu(
            Intent.ACTION_SEND,
            mapOf(Intent.EXTRA_SUBJECT to subject, Intent.EXTRA_TEXT to text)
        )
    }

    override fun openShareMenu(action: String, intentExtras: Map<String, String>) {
        openShareMenu(
            action, intentExtras, DEFAULT_TYPE
        )
    }

    override fun openShareMenu(action: String, intentExtras: Map<String, String>, type: String) {
        // Puts each map entry as a string extra, then wraps the intent in a chooser titled from
        // the share_to resource.
        val intent = Intent().apply {
            this.action = action
            intentExtras.forEach {
                putExtra(it.key, it.value)
            }

            setType(type)
        }

        val shareIntent = Intent.createChooser(intent, context.resources.getText(R.string.share_to))
        // The application context is not an activity, so starting an activity from it needs the
        // new-task flag.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.applicationContext.startActivity(shareIntent)
    }

    override fun shareLivestream(
        subject: String,
        prefix: String,
        interpret: String?,
        title: String?,
        sophoraId: String?
    ) {

        // shareSimpleText returns Unit, so the elvis branch runs only when sophoraId is null.
        sophoraId?.let {
            shareSimpleText(
                subject,
                buildSharingTextForLivestream(
                    prefix,
                    interpret,
                    title,
                    it
                )
            )
        } ?: run { showFailedToast() }
    }

    override fun shareOnDemandAudio(subject: String, prefix: String, mediaModel: IMediaModel?) {
        mediaModel?.let {
            mediaModel.sophoraId?.also { sophoraId ->
                shareSimpleText(
                    subject,
                    buildSharingTextOnDemand(
                        prefix,
                        it.mediaContent?.title,
                        sophoraId
                    )
                )
            }
            // a missing id shares nothing, but shows no toast either
            Unit
        } ?: run { showFailedToast() }
    }

    override fun sharePodcast(subject: String, prefix: String, mediaModel: IMediaModel?) {
        mediaModel?.let {
            // Unlike shareOnDemandAudio, this inner let yields null when sophoraId is missing, so
            // the outer let yields null too and the failure toast is shown. The title passed on is
            // topLine, then " , ", then title: topLine "News" and title "Ep 5" give "News , Ep 5",
            // and either missing part becomes empty.
            mediaModel.sophoraId?.let { sophoraId ->
                shareSimpleText(
                    subject,
                    buildSharingTextForPodcast(
                        prefix,
                        (it.mediaContent?.topLine?.let { topLine ->
                            "$topLine , "
                        } ?: "") + (it.mediaContent?.title ?: ""),
                        sophoraId
                    )
                )
            }
        } ?: run { showFailedToast() }
    }

    override fun shareAudioComment(
        subject: String,
        prefix: String,
        mediaModel: IMediaModel?,
        episodeId: String?,
        commentId: String?
    ) {
        // The share happens only when commentId, episodeId and mediaModel are all non-null; the
        // early return skips the toast, and every other path falls through to it.
        commentId?.let {
            episodeId?.let { episodeId ->
                if (null != mediaModel) {
                    shareSimpleText(
                        subject,
                        buildSharingTextForAudioComment(
                            prefix,
                            mediaModel.mediaContent?.shortTitle,
                            episodeId,
                            commentId
                        )
                    )
                    return
                }
            }
        }

        showFailedToast()
    }

    open fun buildSharingTextForLivestream(
        prefix: String,
        interpret: String?,
        title: String?,
        sophoraId: String
    ): String {

        // A null or empty interpret removes the exact text "{Interpret} mit" and leaves a space;
        // otherwise only "{Interpret}" is replaced.
        val newPrefix = interpret?.takeIf {
            it.isNotEmpty()
        }?.let {
            prefix.replace(INTERPRET_LIVESTREAM, it)
        } ?: prefix.replace(INTERPRET_EMPTY, " ")


        // Same rule for title, applied to the already changed prefix. Example: prefix "{Interpret}
        // mit {Title} auf X", interpret null and title "T" give "  {Title} auf X", then "  T auf
        // X".
        val newPrefix2 = title?.takeIf {
            it.isNotEmpty()
        }?.let {
            newPrefix.replace(TITLE_LIVESTREAM, it)
        } ?: newPrefix.replace(TITLE_EMPTY, " ")

        return newPrefix2 + " " + buildSharingUrl("audioLivestream", sophoraId)
    }

    /**
     * Replaces the audio title placeholder with a newline and the title, empty when null, then
     * puts the URL on its own line.
     */
    open fun buildSharingTextOnDemand(prefix: String, title: String?, sophoraId: String) =
            prefix.replace(AUDIO_TITLE, "\n${title ?: ""}") + "\n" + buildSharingUrl("audio", sophoraId)

    open fun buildSharingTextForPodcast(prefix: String, title: String?, sophoraId: String): String {
        val newTitle = title ?: ""
        // A null title just deletes the podcast name placeholder; the URL follows a space and a
        // line break.
        return prefix.replace(PODCAST_NAME, newTitle) + " \n" + buildSharingUrl("audio", sophoraId)
    }

    open fun buildSharingTextForAudioComment(
        prefix: String,
        title: String?,
        containerId: String,
        contentId: String
    ): String {
        // A null title removes the episode title placeholder, the same result as an empty title.
        val newPrefix = (title?.let { prefix.replace(EPISODE_TITLE, it) }
                ?: prefix.replace(EPISODE_TITLE, ""))
        // Both ids are joined with an underscore: container "e1" and content "c2" give a URL
        // ending in audioComment/e1_c2.
        return newPrefix + " " + buildSharingUrl("audioComment", containerId + "_" + contentId)
    }

    /**
     * The base URL is joined to type with no separator, so it must end with whatever separator the
     * URL needs; type and id are split by a slash.
     */
    protected fun buildSharingUrl(type: String, sophoraId: String) =
            getBaseUrlForNativeSharing() + type + "/" + sophoraId

    override fun shareWebViewContent(subject: String?, prefix: String, title: String, url: String?) {
        url?.let {
            // Both branches give the same text, since replacing with an empty title removes the
            // placeholder; a null url shows the toast and a null subject becomes empty.
            val newPrefix = if (title.isNotEmpty()) {
                prefix.replace(WEB_VIEW_TITLE, title)
            } else {
                prefix.replace(WEB_VIEW_TITLE, "")
            }

            shareSimpleText(subject ?: "", newPrefix + " " + it)

        } ?: run { showFailedToast() }

    }

    override fun shareVideo(subject: String?, prefix: String, title: String?, sophoraId: String?, type: String) {
        sophoraId?.let {
            // prefix is used as a format string with the title as its only argument: "Watch %s"
            // with title "Clip" gives "Watch Clip", and a null title formats as empty.
            shareSimpleText(subject ?: "", String.format(prefix, title ?: "") + " " + buildSharingUrl(type, sophoraId))
        } ?: run { showFailedToast() }
    }

    protected fun showFailedToast() {
        Toast.makeText(
            context,
            context.getString(R.string.sharing_no_content),
            Toast.LENGTH_LONG
        ).show()
    }
}
