/*
 * Maps the app's tracking events onto the AT Internet Android tracker as screen views with
 * numbered custom variables, publisher impressions and rich-media player hits. Both trackAction
 * overloads switch on the event type and hand off to builders. Each builder starts from getScreen,
 * Screens().add() or Publishers(), fills slots through addGeneralParams, addCustomParams and
 * addCustomVar, and then sends. Nearly every text value passes through encodeCustomVar, which
 * usually wraps it in square brackets. init must run first: it stores the context weakly and
 * configures the shared default tracker, and later calls read that context for device data, dark
 * mode and resource strings. Rich-media players are kept in mPlayers under their "rm.label", so
 * play, pause, stop and remove events from either overload reach the same player.
 */
package de.cyvevia.framework.tracking

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.SparseIntArray
import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.CustomVar
import com.atinternet.tracker.MediaPlayer
import com.atinternet.tracker.Publisher
import com.atinternet.tracker.RichMedia
import com.atinternet.tracker.Screen
import com.atinternet.tracker.SetConfigCallback
import de.cyvevia.framework.core.R
import de.cyvevia.framework.enums.WeatherErrorType
import de.cyvevia.framework.models.IAtiConfig
import de.cyvevia.framework.models.IConfig
import de.cyvevia.framework.models.media.IAtiPixel
import de.cyvevia.framework.models.media.IMediaTrackingPixel
import de.cyvevia.framework.util.AppConfigHelper
import de.cyvevia.framework.util.isDarkModeOn
import de.cyvevia.framework.util.toLowerCase
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale

/**
 * mLevel1Id becomes the "site" entry of the configuration map in init. mAppBundleId is written
 * into custom variable slot 15 of every screen built through addGeneralParams and of audio-comment
 * starts. Only config.atiConfig is kept from config, and it is read at construction, so the config
 * must expose it by then.
 */
class AtiTracker(config: IConfig, private val mAppBundleId: String, private val mLevel1Id: Int) : ITracker {

    private val TAG = AtiTracker::class.java.simpleName

    /**
     * Held weakly so the tracker does not keep the context alive. It stays null until init runs.
     * Once the context is collected, every lookup through it yields null: opt-out calls are
     * skipped, getDarkLightModeString answers "Light", and resource-based text embedded in string
     * templates becomes the word null.
     */
    private var mContext: WeakReference<Context>? = null
    private val mConfig: IAtiConfig = config.atiConfig

    /**
     * Classifies a rich-media item by media type and broadcast mode. getRichMediaPlayerType
     * produces it, and getRichMedia and removeRichMediaStream use it to pick the Audios, Videos,
     * LiveAudios or LiveVideos collection. UNKNOWN means no collection applies.
     */
    private enum class RichMediaPlayerType {
        AUDIO, VIDEO, LIVE_AUDIO, LIVE_VIDEO, UNKNOWN
    }

    /**
     * Registry of live players keyed by the "rm.label" tracking parameter, each entry pairing the
     * tracker's MediaPlayer with the RichMedia added to it. Entries are added by
     * getAudioCommentRichMediaPixel and getRichMedia, but only when a label is present. They are
     * removed by the stop-all, remove and stream-remove helpers. An item without a label is never
     * stored, so later events cannot find it.
     */
    private val mPlayers = HashMap<String, Pair<MediaPlayer, RichMedia>>()

    /**
     * Builds the general placement for publisher impressions as six pipe-separated fields inside
     * brackets: "[<app name>|<version code>|android|<OS release>|<Manufacturer>|<model>]". The app
     * name comes from buildAppNameString and the manufacturer from getManufacturer.
     */
    private fun getGeneralPlacement(): String {
        val name = buildAppNameString()
        val versionCode = AppConfigHelper.getAppVersionCode(mContext?.get()).toString()
        val manufacturer = getManufacturer()
        val model = android.os.Build.MODEL
        return encodeCustomVar("$name|$versionCode|android|${android.os.Build.VERSION.RELEASE}|$manufacturer|$model")
    }

    /**
     * Upper-cases only the first character, so "xyz corp" becomes "Xyz corp". An empty value is
     * returned unchanged, and the elvis operator turns a null platform value into that empty case.
     */
    private fun getManufacturer(): String {
        val manufacturer = android.os.Build.MANUFACTURER ?: ""
        return if (manufacturer.isNotEmpty()) {
            manufacturer[0].toString().toUpperCase() + manufacturer.substring(1)
        } else {
            manufacturer
        }
    }

    /**
     * Resolves the library's singleton default tracker on every call instead of caching it, so all
     * methods here share whatever configuration init applied.
     */
    private fun getTracker() = ATInternet.getInstance().defaultTracker

    /**
     * Stores the context weakly and pushes a configuration map into the default tracker. The site
     * comes from mLevel1Id; logSSL, domain and pixelPath come from the ATI config, and every other
     * entry is a fixed literal. The callback only logs that configuration finished, and nothing in
     * this class waits for it before tracking.
     */
    override fun init(context: Context) {
        mContext = WeakReference(context)
        val atInternetVars = HashMap<String, Any>().apply {
            put("site", mLevel1Id)
            put("identifier", "UUID")
            put("sessionBackgroundDuration", 60)
            put("enableCrashDetection", true)
            put("storage", "required")
            put("log", "logc211")
            put("secure", true)
            put("hashUserId", true)
            put("persistIdentifiedVisitor", true)
            put("campaignLastPersistence", true)

            // A configured logSSL replaces the built-in default string. Domain and pixelPath below
            // have no default and are left out of the map entirely when null.
            val logSSL = mConfig.logSSL
            put("logSSL", if (logSSL != null) logSSL else "logs1413")

            val atiDomain = mConfig.atiDomain
            if (atiDomain != null) {
                put("domain", atiDomain)
            }

            val pixelPath = mConfig.pixelPath
            if (pixelPath != null) {
                put("pixelPath", pixelPath)
            }
        }
        // Applied to the shared default tracker, so the configuration covers every later
        // getTracker call in this class.
        getTracker().setConfig(atInternetVars, object : SetConfigCallback {
            override fun setConfigEnd() {
                Log.d(TAG, "setConfigEnd: ATI Tracker Config set.")
            }
        }, false)
    }

    /**
     * Opt-out is the inverse of enabled. When init has not run or the context has been collected,
     * the call does nothing and the previous opt-out state remains.
     */
    override fun onTrackingEnabled(enabled: Boolean) {
        mContext?.get()?.let { context ->
            ATInternet.optOut(context, !enabled)
        }
    }

    /**
     * Tracks an event with the given pixels and extra tracking parameters
     * @param eventType the tracking event type
     * @param documentPixel the ati pixel of the document
     * @param mediaPixel the ati pixel of the media
     * @param extraTrackingParams magical tracking params
     */
    override fun trackAction(eventType: TrackingEventType, documentPixel: IAtiPixel?, mediaPixel: IAtiPixel?, extraTrackingParams: Map<String, String>?) {
        // Each event type listed here goes to one dedicated sender driven by extraTrackingParams.
        // The media pixel reaches only the AV start sender and the rich-media branch.
        when (eventType) {
            // Cold and warm starts share one publisher impression and differ only in the start
            // word placed into the detailed placement.
            TrackingEventType.APP_START_COLD -> {
                sendAppStartPT("kalt")
            }
            TrackingEventType.APP_START_WARM -> {
                sendAppStartPT("warm")
            }
            TrackingEventType.FEED_CALL -> {
                sendFeedCallBT(extraTrackingParams)
            }
            TrackingEventType.MENU_CALL_START -> {
                sendMenuOpenBT()
            }
            TrackingEventType.MENU_SETTINGS_CALL -> {
                sendSettingOpenBT()
            }
            TrackingEventType.SETTINGS_AUDIO_CALL -> {
                sendAVSettingsOpenBT()
            }
            TrackingEventType.WEB_VIEW_LOAD -> {
                sendWebViewPT(extraTrackingParams)
            }
            TrackingEventType.MENU_APP_INFORMATION_CALL -> {
                sendInfoPageOpenBT()
            }
            TrackingEventType.MENU_CONTACT_CALL -> {
                sendContactPageOpenBT()
            }

            TrackingEventType.AV_PLAYER_USER_START -> {
                sendAVStartBT(extraTrackingParams, mediaPixel)
            }
            TrackingEventType.AV_PLAYER_STOP,
            TrackingEventType.AV_PLAYER_PAUSE,
            TrackingEventType.AV_PLAYER_RESUME,
            TrackingEventType.AV_PLAYER_PLAY,
            TrackingEventType.AV_PLAYER_INFO,
            TrackingEventType.AV_PLAYER_STREAM_REMOVE,
            TrackingEventType.AV_PLAYER_REMOVE,
            TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER -> {
                sendRichMediaEvent(eventType, mediaPixel, extraTrackingParams)
            }
            TrackingEventType.SCREEN_CALL -> {
                sendScreenCallBT(extraTrackingParams)
            }
            // A recording event produces two hits in order: the screen view from sendRecordingBT,
            // then the UI-mode impression from sendRecordingPT. Both read the same series and
            // episode keys.
            TrackingEventType.AUDIO_COMMENT_RECORD -> {
                sendRecordingBT(extraTrackingParams)
                sendRecordingPT(extraTrackingParams)
            }
            TrackingEventType.AUDIO_COMMENT_SEND -> {
                sendSendRecordingPT(extraTrackingParams)
            }
            TrackingEventType.AUDIO_COMMENT_REGISTRATION -> {
                sendRegistrationBT(extraTrackingParams)
            }
        }
    }

    /**
     * The detailed placement is the config path followed by "app_start.<start word>.<mode>", with
     * mode taken from getDarkLightModeString and passed through toLowerCase. A cold start yields
     * "<lvl2Name>.<chapter1>.<chapter2>.<chapter3>.app_start.kalt.<mode>" inside brackets.
     */
    private fun sendAppStartPT(startType: String) {
        getTracker().Publishers()
            .add(encodeCustomVar("app_start"))
            .setGeneralPlacement(getGeneralPlacement())
            .setVariant(encodeCustomVar("App-Start"))
            .setDetailedPlacement(encodeCustomVar(
                getDetailedPlacement(
                    "app_start.$startType.${getDarkLightModeString().toLowerCase()}")
            ))
            .sendImpression()
    }

    /**
     * The menu, settings, audio-video settings, information and contact senders below share one
     * pattern. Each uses a fixed screen name, a fixed slot 4 label, a fixed slot 6 code, and slots
     * 9 and 10 set to an unwrapped "0" on top of addGeneralParams.
     */
    private fun sendMenuOpenBT() {
        val screenName = "app_menu.00"
        val screen = getScreen(screenName)
        addGeneralParams(screen, screenName)
        addCustomVar(screen, 4, "Menü")
        addCustomVar(screen, 6, "app_menu_call_00")
        addCustomVar(screen, 9, "0", false)
        addCustomVar(screen, 10, "0", false)
        screen.sendView()
    }

    private fun sendSettingOpenBT() {
        val screenName = "app_einstellungen.start"
        val screen = getScreen(screenName)
        addGeneralParams(screen, screenName)
        addCustomVar(screen, 4, "Einstellungen > Start")
        addCustomVar(screen, 6, "app_settings_call_start")
        addCustomVar(screen, 9, "0", false)
        addCustomVar(screen, 10, "0", false)
        screen.sendView()
    }

    private fun sendAVSettingsOpenBT() {
        val screenName = "app_einstellungen.audiovideo"
        val screen = getScreen(screenName)
        addGeneralParams(screen, screenName)
        addCustomVar(screen, 4, "Einstellungen > Audio & Video")
        addCustomVar(screen, 6, "app_settings_call_audiovideo")
        addCustomVar(screen, 9, "0", false)
        addCustomVar(screen, 10, "0", false)
        screen.sendView()
    }

    private fun sendInfoPageOpenBT() {
        val screenName = "app_informationen"
        val screen = getScreen(screenName)
        addGeneralParams(screen, screenName)
        addCustomVar(screen, 4, "Informationen")
        addCustomVar(screen, 6, "app_information_call")
        addCustomVar(screen, 9, "0", false)
        addCustomVar(screen, 10, "0", false)
        screen.sendView()
    }

    private fun sendContactPageOpenBT() {
        val screenName = "app_kontakt"
        val screen = getScreen(screenName)
        addGeneralParams(screen, screenName)
        addCustomVar(screen, 4, "Kontakt")
        addCustomVar(screen, 6, "app_contact_call")
        addCustomVar(screen, 9, "0", false)
        addCustomVar(screen, 10, "0", false)
        screen.sendView()
    }

    /**
     * The screen name is "app_feed_<name>.aufruf", lowercased with the default locale and with
     * spaces turned into underscores; a ".name" of "Top News" gives "app_feed_top_news.aufruf". A
     * missing map or key puts the word null into both the name and the slot 4 title.
     */
    private fun sendFeedCallBT(extraTrackingParams: Map<String, String>?) {
        val screenName = "app_feed_${extraTrackingParams?.get(".name")}.aufruf".lowercase(Locale.getDefault()).replace(" ", "_")
        val screen = getScreen(screenName)
        addGeneralParams(screen, screenName)
        addCustomVar(screen, 4, "Aufruf Feed ${extraTrackingParams?.get(".title")}")
        addCustomVar(screen, 6, "app_feed_call")
        addCustomVar(screen, 9, "0", false)
        addCustomVar(screen, 10, "0", false)
        screen.sendView()
    }

    /**
     * The variant carries the ".web.view.url" parameter in brackets. Unlike the app-start
     * impression, no detailed placement is set.
     */
    private fun sendWebViewPT(extraTrackingParams: Map<String, String>?) {
        getTracker().Publishers()
            .add(encodeCustomVar("app_webview"))
            .setGeneralPlacement(getGeneralPlacement())
            .setVariant(encodeCustomVar(extraTrackingParams?.get(".web.view.url")))
            .sendImpression()
    }

    /**
     * Builds "app_screen.<name>" plus up to two subname levels. Dots inside each part become
     * underscores so a part cannot add extra path levels. The whole result then has spaces turned
     * into underscores and is lowercased.
     */
    private fun sendScreenCallBT(extraTrackingParams: Map<String, String>?) {
        val x3_2 = extraTrackingParams?.get(".screen.subname")
        val x4_2 = extraTrackingParams?.get(".screen.name.second.subname")

        val firstString = extraTrackingParams?.get(".screen.name")?.replace(".", "_")

        // The second subname is appended only when the first one is non-empty, because the whole
        // tail sits in the else branch. A subname "Karte.Neu" with second subname "Detail" yields
        // ".Karte_Neu.Detail".
        val secondPart = if (x3_2.isNullOrEmpty()) "" else ".${x3_2.replace(".", "_")}" + if (x4_2.isNullOrEmpty()) "" else ".${x4_2.replace(".", "_")}"
        // With screen name "Wetter" and that tail, the result is
        // "app_screen.wetter.karte_neu.detail". A missing screen name leaves the word null at the
        // front of the path.
        val screenName = "app_screen.${("$firstString" + secondPart).replace(" ", "_").lowercase(Locale.getDefault())}"

        val screen = getScreen(screenName)
        addGeneralParams(screen, screenName)
        // Slot 4 is a readable breadcrumb built from the unmodified parameters, starting with
        // "Screen > " and the screen name. As in the name, the second subname appears only when
        // the first is present.
        val defaultCustomVar4 = "Screen > ${extraTrackingParams?.get(".screen.name")}${if (x3_2.isNullOrEmpty()) "" else " > $x3_2 " + if (x4_2.isNullOrEmpty()) "" else " > $x4_2"}"
        addCustomVar(screen, 4, defaultCustomVar4)

        // Slot 6 comes from the separate ".screen.name.x6" key rather than the screen name, with
        // spaces turned into underscores and lowercased. "Verkehr Karte" gives
        // "app_screen_call_verkehr_karte".
        val x6 = "app_screen_call_${extraTrackingParams?.get(".screen.name.x6")?.replace(" ", "_")?.lowercase(Locale.getDefault())}"
        addCustomVar(screen, 6, x6)

        addCustomVar(screen, 9, "0", false)
        addCustomVar(screen, 10, "0", false)
        screen.sendView()
    }

    /**
     * Audio type "5" is handed to the audio-comment path. Any other type needs an "av.name"
     * parameter; without one, no view is sent.
     */
    private fun sendAVStartBT(extraTrackingParams: Map<String, String>?, atiPixel: IAtiPixel?) {
        val audioType = extraTrackingParams?.get("audio.type")
        if (audioType == "5") {
            sendAudioCommentAudioStart(extraTrackingParams)
        } else {
            val avName = extraTrackingParams?.get("av.name")
            if (avName != null) {
                val screen = getScreen(avName)
                addGeneralParams(screen, avName)

                // add params from pixel
                screen.setLevel2(mConfig.lvl2Id)
                // Slots 1 to 5 and 7 to 11 are copied from the media pixel as given. A null pixel
                // or missing slot becomes "[null]" through encodeCustomVar. Slot 6 is derived by
                // initAVx6, and slot 16 carries the raw "av.mediaStreamType" value.
                addCustomVar(screen, 1, atiPixel?.getCustomVar("1"))
                addCustomVar(screen, 2, atiPixel?.getCustomVar("2"))
                addCustomVar(screen, 3, atiPixel?.getCustomVar("3"))
                addCustomVar(screen, 4, atiPixel?.getCustomVar("4"))
                addCustomVar(screen, 5, atiPixel?.getCustomVar("5"))
                addCustomVar(screen, 6, initAVx6(extraTrackingParams))
                addCustomVar(screen, 7, atiPixel?.getCustomVar("7"))
                addCustomVar(screen, 8, atiPixel?.getCustomVar("8"))
                addCustomVar(screen, 9, atiPixel?.getCustomVar("9"))
                addCustomVar(screen, 10, atiPixel?.getCustomVar("10"))
                addCustomVar(screen, 11, atiPixel?.getCustomVar("11"))
                // Slot 13 is the pixel's value with ".play" appended, so a missing value becomes
                // "[null.play]".
                addCustomVar(screen, 13, "${atiPixel?.getCustomVar("13")}.play")
                addCustomVar(screen, 14, atiPixel?.getCustomVar("14"))
                addCustomVar(screen, 16, extraTrackingParams?.get("av.mediaStreamType"))
                screen.sendView()
            }
        }
    }

    /**
     * Builds an audio-comment play view without addGeneralParams, so every slot from 1 to 16 is
     * set explicitly here. setChapters applies the config chapters, but level 2 is not set on this
     * screen. Nothing is sent when the parameter map is null.
     */
    private fun sendAudioCommentAudioStart(extraTrackingParams: Map<String, String>?) {
        if (extraTrackingParams != null) {
            // The name ends in "maxi" or "mini" from getPlayerViewState, for example
            // "app_audiocommentmaxi". Hyphens in series, episode and comment UUID become
            // underscores, so they cannot be confused with the hyphen separators of slot 3.
            val screenName = "app_audiocomment" + getPlayerViewState(extraTrackingParams)
            val audioCommentSeries = extraTrackingParams["tracking.audio.comment.serie"]?.replace("-", "_")
            val audioCommentEpisode = extraTrackingParams["tracking.audio.comment.episode"]?.replace("-", "_")
            val audioCommentTitle = extraTrackingParams["tracking.audio.comment.title"]
            val audioCommentRemoteStatus = extraTrackingParams["tracking.audio.comment.remote.status"]
            val audioCommentCommentUUID = extraTrackingParams["tracking.audio.comment.comment.uuid"]?.replace("-", "_")

            // Slot 3 is "<series>-<episode>-<title via toLowerCase>-<remote status>". Series
            // "s-1", episode "e-2", title "hallo" and status "ok" give "s_1-e_2-hallo-ok".
            val customVar3 = "$audioCommentSeries-$audioCommentEpisode-${audioCommentTitle?.toLowerCase()}-$audioCommentRemoteStatus"
            // Slot 8 pairs the fixed word unbekannt with the app-name string resource. The
            // resource is read through the stored context, so init must have run.
            val customVar8 = "unbekannt|${mContext?.get()?.resources?.getString(R.string.tracking_x8_app_name)}"
            val customVar12 = buildAppNameString()
            // Slot 13 joins series, episode, UUID, status and title with dots and ends in ".play".
            // Slot 14 places series and episode under chapter1 and an audiocomments level.
            val customVar13 = audioCommentSeries + "." +
                    audioCommentEpisode + "." +
                    audioCommentCommentUUID + "." +
                    audioCommentRemoteStatus + "." +
                    audioCommentTitle +
                    ".play"
            val customVar14 = mConfig.chapter1 + ".audiocomments." + audioCommentSeries + "." + audioCommentEpisode

            val screen = getScreen(screenName)
            setChapters(screen)

            addCustomVar(screen, 1, "")
            addCustomVar(screen, 2, "")
            addCustomVar(screen, 3, customVar3)
            addCustomVar(screen, 4, audioCommentTitle)
            addCustomVar(screen, 5, audioCommentCommentUUID)
            addCustomVar(screen, 6, "app_audioplay_comment")
            addCustomVar(screen, 7, "")
            addCustomVar(screen, 8, customVar8)
            addCustomVar(screen, 9, "0", false)
            addCustomVar(screen, 10, "0", false)
            addCustomVar(screen, 11, "")
            addCustomVar(screen, 12, customVar12)
            addCustomVar(screen, 13, customVar13)
            addCustomVar(screen, 14, customVar14)
            // Slot 15 carries the bundle id passed to the constructor, as addGeneralParams does
            // for other screens.
            addCustomVar(screen, 15, mAppBundleId)

            addCustomVar(screen, 16, "audioplay")
            screen.sendView()

        }
    }


    /**
     * Sendet rich media events
     * @param trackingEventType the event type
     * @param trackingPixel the current ati pixel
     * @param extraTrackingParams magical ati tracking parameters
     */
    private fun sendRichMediaEvent(
            trackingEventType: TrackingEventType,
            trackingPixel: IAtiPixel?,
            extraTrackingParams: Map<String, String>?
    ) {
        // Stopping all players runs before the parameter check, so it happens even without
        // parameters. Afterwards the map is empty, and the lookup below finds no entry for any
        // label.
        if (trackingEventType == TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER) {
            stopAllAndRemoveRichMediaPlayer()
        }
        if (extraTrackingParams != null) {
            // The media type defaults to 6, which getRichMediaPixel maps to no player. A
            // non-numeric "audio.type" makes toInt throw.
            val mediaType = extraTrackingParams["audio.type"]?.toInt() ?: 6
            // A player already registered under "rm.label" wins. Otherwise getRichMediaPixel is
            // consulted before the branch, so for type 5 it creates and registers a new player
            // whichever event arrived.
            val pair = mPlayers[extraTrackingParams["rm.label"]]
            val mediaPlayer = pair?.second ?: getRichMediaPixel(extraTrackingParams, mediaType)

            when (trackingEventType) {
                // Stop sends the stop hit for the labelled item, then drops the player from the
                // tracker and from the map. Both helpers look up the label themselves.
                TrackingEventType.AV_PLAYER_STOP -> {
                    stopRichMediaPlayer(extraTrackingParams)
                    removeRichMediaPlayer(extraTrackingParams)
                }
                TrackingEventType.AV_PLAYER_PAUSE -> {
                    mediaPlayer?.sendPause()
                }
                TrackingEventType.AV_PLAYER_RESUME -> {
                    mediaPlayer?.sendResume()
                }
                // Play uses getRefreshDuration: a fixed table for type 5, the pixel's table
                // otherwise. The buffering flag is false unless "rm.isbuffering" reads true.
                TrackingEventType.AV_PLAYER_PLAY -> {
                    mediaPlayer?.let {
                        val recoveryDurationTimeArray = getRefreshDuration(mediaType, trackingPixel)
                        it.sendPlay(recoveryDurationTimeArray, extraTrackingParams["rm.isbuffering"]?.toBoolean() ?: false);
                    }
                }
                TrackingEventType.AV_PLAYER_INFO -> {
                    mediaPlayer?.let {
                        it.sendInfo(extraTrackingParams["rm.isbuffering"]?.toBoolean() ?: false)
                    }
                }
                TrackingEventType.AV_PLAYER_REMOVE -> {
                    removeRichMediaPlayer(extraTrackingParams)
                }
                TrackingEventType.AV_PLAYER_STREAM_REMOVE -> {
                    removeRichMediaStream(extraTrackingParams)
                }
            }
        }
    }

    /**
     * Only type 5 produces a player here; every other type yields null. For those types this
     * overload can only act on players that the other overload already registered in the shared
     * map.
     */
    private fun getRichMediaPixel(extraTrackingParams: Map<String, String>?, mediaType: Int): RichMedia? {
        return when (mediaType) {
            5 -> {
                getAudioCommentRichMediaPixel(extraTrackingParams)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Creates a new tracker player holding one audio clip that describes the comment, and
     * registers it under "rm.label" when a label is given. Returns null when the parameter map is
     * null.
     */
    private fun getAudioCommentRichMediaPixel(extraTrackingParams: Map<String, String>?): RichMedia? {
        var richMedia: RichMedia? = null
        if (extraTrackingParams != null) {
            val audioCommentSeries = extraTrackingParams["tracking.audio.comment.serie"]?.replace("-", "_")
            val audioCommentEpisode = extraTrackingParams["tracking.audio.comment.episode"]?.replace("-", "_")
            val audioCommentTitle = extraTrackingParams["tracking.audio.comment.title"]
            val audioCommentRemoteStatus = extraTrackingParams["tracking.audio.comment.remote.status"]
            val audioCommentCommentUUID = extraTrackingParams["tracking.audio.comment.comment.uuid"]?.replace("-", "_")

            // The chapter path comes from lvl2Name and the three config chapters, followed by
            // "app_audiocomment" plus the view state. Then a dot and the series, episode, UUID,
            // status and title joined by hyphens, for example
            // "...app_audiocommentmini.s_1-e_2-u_3-ok-hallo".
            val customVar13 = mConfig.lvl2Name + "." +
                    mConfig.chapter1 + "." +
                    mConfig.chapter2 + "." +
                    mConfig.chapter3 + ".app_audiocomment" +
                    getPlayerViewState(extraTrackingParams) + "." +
                    audioCommentSeries + "-" +
                    audioCommentEpisode + "-" +
                    audioCommentCommentUUID + "-" +
                    audioCommentRemoteStatus + "-" +
                    audioCommentTitle


            // The production text joins title, episode, series and the app-name resource with
            // pipes. Like slot 3, it is passed unwrapped.
            val customVar10 = "$audioCommentTitle|$audioCommentEpisode|$audioCommentSeries|${mContext?.get()?.resources?.getString(R.string.tracking_x8_app_name)}"

            val customVar3 = "$audioCommentSeries-$audioCommentEpisode-${audioCommentTitle?.toLowerCase()}-$audioCommentRemoteStatus"

            val player = getTracker().Players().add()

            val audioName = encodeCustomVar(customVar3, false)

            val audioProduction = encodeCustomVar(customVar10, false)
            // The remark is a fixed unwrapped text marking subtitles, audio description and sign
            // language each as nein.
            val audioRemark = encodeCustomVar("Untertitel:nein|Audiodeskription:nein|Gebärde:nein", false)
            // Arguments follow the inline slot markers, then the remark and the duration.
            // "rm.duration" defaults to 0 when absent, and a non-numeric value makes toInt throw.
            // The item is then set to clip mode and marked not embedded.
            richMedia = player.Audios().add(
                    audioName, // x3
                    customVar13,  // x13
                    audioProduction, // x10
                    audioRemark,
                    extraTrackingParams["rm.duration"]?.toInt() ?: 0)
            richMedia.setBroadcastMode(RichMedia.BroadcastMode.Clip)
            richMedia.setEmbedded(false)

            val label = extraTrackingParams["rm.label"]
            if (label != null) {
                mPlayers[label] = Pair(player, richMedia)
            }
        }
        return richMedia
    }

    /**
     * Type 5 always gets a fresh three-entry table built here. Any other type uses the refresh
     * table from the pixel's rich-media data, or null when the pixel or that data is missing.
     */
    private fun getRefreshDuration(
            mediaType: Int,
            trackingPixel: IAtiPixel?
    ): SparseIntArray? {
        return if (mediaType == 5) {
            val arr = SparseIntArray(3)
            arr.append(0, 10)
            arr.append(1, 30)
            arr.append(10, 60)
            arr
        } else {
            trackingPixel?.richMedia?.refreshDuration
        }
    }

    /**
     * Only a value reading true, in any letter case, gives "maxi". A missing or any other value
     * gives "mini".
     */
    private fun getPlayerViewState(audioCommentExtraTrackingParams: Map<String, String>): String {
        return if (audioCommentExtraTrackingParams["audio.player.expanded"]?.toBoolean() == true) {
            "maxi"
        } else {
            "mini"
        }
    }

    /**
     * Series and episode go into the name separated by dots and into slot 4 separated by ">".
     * Series "s1", episode "e2" and name "start" give
     * "app_audiokommentar.senden.formular.s1.e2.start". Missing values appear as the word null.
     */
    private fun sendRecordingBT(extraTrackingParams: Map<String, String>?) {
        val series = extraTrackingParams?.get("acomment.registration.series")
        val episode = extraTrackingParams?.get("acomment.registration.episode")

        val screenName = "app_audiokommentar.senden.formular.$series.$episode." + extraTrackingParams?.get("acomment.name")

        // x4 is feedName
        val x4 = "Audiokommentar >Senden>Formular>>$series>$episode>${extraTrackingParams?.get("acomment.x4")}"

        val screen = getScreen(screenName)
        addGeneralParams(screen, screenName)
        addCustomVar(screen, 4, x4)
        addCustomVar(screen, 6, "app_audiocomment_form")
        addCustomVar(screen, 9, "0", false)
        addCustomVar(screen, 10, "0", false)
        screen.sendView()

    }

    /**
     * Sends the UI-mode impression for the recording form. The variant is "UIMode>Dark" or
     * "UIMode>Light", and the detailed placement ends in the form path for this series and
     * episode.
     */
    private fun sendRecordingPT(extraTrackingParams: Map<String, String>?) {
        val series = extraTrackingParams?.get("acomment.registration.series")
        val episode = extraTrackingParams?.get("acomment.registration.episode")

        getTracker().Publishers()
            .add(encodeCustomVar("app_uimode"))
            .setGeneralPlacement(getGeneralPlacement())
            .setVariant(encodeCustomVar("UIMode>${getDarkLightModeString()}"))
            .setDetailedPlacement(
                encodeCustomVar(getDetailedPlacement(
                    "app_audiokommentar.senden.formular.$series.$episode")))
            .sendImpression()
    }

    /**
     * Both variant and detailed placement end in the "tracking.comment.dp" value. The placement
     * path is the one sendRecordingBT uses, without the trailing name.
     */
    private fun sendSendRecordingPT(extraTrackingParams: Map<String, String>?) {
        val series = extraTrackingParams?.get("acomment.registration.series")
        val episode = extraTrackingParams?.get("acomment.registration.episode")

        getTracker().Publishers()
            .add(encodeCustomVar("app_audiocomment_form"))
            .setGeneralPlacement(getGeneralPlacement())
            .setVariant(encodeCustomVar("Audiokommentar >Senden>Formular>${series}>${episode}>${extraTrackingParams?.get("tracking.comment.dp")}"))
            .setDetailedPlacement(encodeCustomVar(getDetailedPlacement(
                "app_audiokommentar.senden.formular.$series.$episode.${extraTrackingParams?.get("tracking.comment.dp")?.toLowerCase()}")))
            .sendImpression()
    }

    /**
     * Series and episode are appended to both the name and slot 4 only when both are present. If
     * either one is missing, neither is added.
     */
    private fun sendRegistrationBT(extraTrackingParams: Map<String, String>?) {
        val series = extraTrackingParams?.get("acomment.registration.series")
        val episode = extraTrackingParams?.get("acomment.registration.episode")

        var screenName = "app_audiokommentar.${"Anmelden".toLowerCase()}.${"Formular".toLowerCase()}.${extraTrackingParams?.get("acomment.name")}"

        var x4 = "Audiokommentar >Anmelden>Formular>${extraTrackingParams?.get("acomment.x4")}"

        if (series != null && episode != null) {
            screenName = "$screenName.$series.$episode"
            x4 = "$x4>$series>$episode"
        }

        val screen = getScreen(screenName)
        addGeneralParams(screen, screenName)
        addCustomVar(screen, 4, x4)
        addCustomVar(screen, 6, "app_audiocomment_form")
        addCustomVar(screen, 9, "0", false)
        addCustomVar(screen, 10, "0", false)
        screen.sendView()
    }

    /**
     * The stream types "audioplay" and "videoplay" count as on demand; every other value, null
     * included, counts as livestream. Media type "audio" with "audioplay" gives
     * "app_audio_audioplay_ondemand"; with "live" it gives "app_audio_live_livestream".
     */
    private fun initAVx6(extraTrackingParams: Map<String, String>?): String {
        val av6Nr = extraTrackingParams?.get("av.mediaStreamType")
        val mediaType = extraTrackingParams?.get("av.mediaType")
        return if (av6Nr == "audioplay" || av6Nr == "videoplay") "app_${mediaType}_${av6Nr}_ondemand" else "app_${mediaType}_${av6Nr}_livestream"
    }

    /**
     * Falls back to "Light" when no context is available. Callers embed the result directly or
     * after toLowerCase.
     */
    private fun getDarkLightModeString(): String {
        mContext?.get()?.resources?.let { resources ->
            return if (resources.isDarkModeOn) {
                "Dark"
            } else {
                "Light"
            }
        }
        return "Light"
    }

    /**
     * Track any Trackingevent
     *
     * @param trackingInfo contains the document and media pixel
     * @param eventType the desired collection type
     */
    override fun trackAction(trackingInfo: TrackingInfo?, eventType: TrackingEventType) {

        // ensure config is really set before tracking analytics
        if (mConfig == null) {
            Log.e(TAG, "trackAction: Not tracking via ATI, because config is null!")
            return
        }
        // A null trackingInfo or missing parameters become an empty map. Every lookup below then
        // yields null, and string templates print null where a value is missing.
        val params = trackingInfo?.trackingParams ?: hashMapOf()
        var screenName = ""
        var screen: Screen
        val x6PlayType: String

        when (eventType) {
            TrackingEventType.FEED_CALL -> {
                // Feed calls default to the "start" feed for the screen view. The impression below
                // reads the raw keys and prints null when they are missing. One event yields a
                // screen view followed by an impression.
                val feedName = params[".name"] ?: "start"
                val feedTitle = params[".title"] ?: "Start"

                /* ----- BT ------*/
                // screen.title für Feed Aufrufe
                screenName = "app_feed_$feedName.aufruf"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Aufruf Feed $feedTitle")
                addCustomVar(screen, 6, "app_feed_call")
                addCustomVar(screen, 9, "0", false)
                addCustomVar(screen, 10, "0", false)
                screen.sendView()

                /* ----- PT ------*/
                // screen.campaign.id
                val campaignId = "app_feed_call"
                // screen.creation
                val creation = "Aufruf Feed ${params[".title"]}"
                // screen.detailedPlacement
                val detailedPlacement = "${mConfig.lvl2Name}.${mConfig.chapter1}.${mConfig.chapter2}.${mConfig.chapter3}.app_feed_${params[".name"]}.aufruf"
                // The impression's detailed placement repeats the config chapter path ending in
                // "app_feed_<name>.aufruf". Campaign, variant and placement are all
                // bracket-wrapped.
                getTracker().Publishers()
                        .add(encodeCustomVar(campaignId, true))
                        .setGeneralPlacement(getGeneralPlacement())
                        .setVariant(encodeCustomVar(creation, true))
                        .setDetailedPlacement(encodeCustomVar(detailedPlacement, true))
                        .sendImpression()
            }
            // Sharing, like many events below, is only logged; no hit reaches the tracker.
            TrackingEventType.SHARING,
            TrackingEventType.SHARING_AUDIO,
            TrackingEventType.SHARING_VIDEO ->
                Log.d(TAG, "trackAction: Share")
            /* -------------------------- CARDS --------------------------  */
            TrackingEventType.CT_CITATION_CALL,
            TrackingEventType.CT_CITATION_SIXTEEN_TO_NINE_CALL,
            TrackingEventType.CT_CITATION_ONE_TO_ONE_CALL,
            TrackingEventType.CT_TEASER,
            TrackingEventType.CT_TEXT_CALL -> {
                // Teaser and text cards get their own word, while all three citation variants map
                // to "zitat". Names follow "<page>.card<position>.<word>", so page "start" with
                // position 3 and a teaser gives "start.card3.teaser".
                val cardType = when (eventType) {
                    TrackingEventType.CT_TEASER -> "teaser"
                    TrackingEventType.CT_TEXT_CALL -> "text"
                    else -> "zitat"
                }
                screenName = "${params["ati.page.name"]}." +
                        "card${params[".position"]}.$cardType"
                // Card screens start unnamed. addGeneralParams writes config defaults,
                // addCustomParams then adds the page's own non-empty slots, chapters and name, and
                // the explicit calls afterwards add slots 6, 9, 10, 13 and 16 before the name is
                // set.
                screen = getTracker().Screens().add()
                addGeneralParams(screen, screenName)
                addCustomParams(screen, params)
                addCustomVar(screen, 6, "app_card_call_" + params[".info.2"])
                addCustomVar(screen, 9, params["ati.custom.var.9"], false)
                addCustomVar(screen, 10, params["ati.custom.var.10"], false)
                addCustomVar(screen, 13, "${params["ati.custom.var.13"]}.card${params[".position"]}.$cardType")
                addCustomVar(screen, 16, params["ati.custom.var.16"])
                screen.setName(screenName)
                screen.sendView()
                Log.d(TAG, "trackAction: Aufruf Text/Zitat Karte")
            }
            /* --------------  IMAGE - 1:1 16:9 --------------------------  */
            TrackingEventType.CT_IMAGE_SIXTEEN_TO_SIXTEEN_CALL,
            TrackingEventType.CT_IMAGE_ONE_TO_ONE_CALL -> {
                // Image, audio and video cards share this pattern and differ only in the default
                // ".type" used for slot 6 and in the log text. The name is
                // "<page>.card<position>.<info.1>", and slot 13 is the page's slot 13 with the
                // same card suffix.
                val typ = params[".type"] ?: "image"
                val cardPosition = params[".position"]
                screenName = params["ati.page.name"] + ".card${cardPosition}.${params[".info.1"]}"
                screen = getTracker().Screens().add()
                addGeneralParams(screen, screenName)
                addCustomParams(screen, params)
                screen.setName(screenName)
                addCustomVar(screen, 6, "app_card_call_" + typ)
                addCustomVar(screen, 10, params["ati.custom.var.10"], false)
                addCustomVar(screen, 13, "${params["ati.custom.var.13"]}.card${cardPosition}.${params[".info.1"]}")
                screen.sendView()

            }
            TrackingEventType.CT_AUDIO_SIXTEEN_TO_NINE_CALL -> {
                val typ = params[".type"] ?: "audio"
                val cardPosition = params[".position"]
                screenName = params["ati.page.name"] + ".card${cardPosition}.${params[".info.1"]}"
                screen = getTracker().Screens().add()
                addGeneralParams(screen, screenName)
                addCustomParams(screen, params)
                screen.setName(screenName)
                addCustomVar(screen, 6, "app_card_call_" + typ)
                addCustomVar(screen, 10, params["ati.custom.var.10"], false)
                addCustomVar(screen, 13, "${params["ati.custom.var.13"]}.card${cardPosition}.${params[".info.1"]}")
                screen.sendView()
                Log.d(TAG, "trackAction: Aufruf Audio Karte")
            }

            TrackingEventType.CT_VIDEO_SIXTEEN_TO_NINE_CALL,
            TrackingEventType.CT_VIDEO_ONE_TO_ONE_CALL -> {
                val typ = params[".type"] ?: "video"
                val cardPosition = params[".position"]
                screenName = params["ati.page.name"] + ".card${cardPosition}.${params[".info.1"]}"
                screen = getTracker().Screens().add()
                addGeneralParams(screen, screenName)
                addCustomParams(screen, params)
                screen.setName(screenName)
                addCustomVar(screen, 6, "app_card_call_" + typ)
                addCustomVar(screen, 10, params["ati.custom.var.10"], false)
                addCustomVar(screen, 13, "${params["ati.custom.var.13"]}.card${cardPosition}.${params[".info.1"]}")
                screen.sendView()
                Log.d(TAG, "trackAction: Aufruf Audio Karte")
            }
            // Related-action cards always use the word "aktionen" in place of a card type.
            TrackingEventType.CT_RELATED_CALL -> {
                screenName = "${params["ati.page.name"]}.card${params[".position"]}.aktionen"
                screen = getTracker().Screens().add()
                addGeneralParams(screen, screenName)
                addCustomParams(screen, params)
                addCustomVar(screen, 6, "app_card_call_related")
                addCustomVar(screen, 10, params["ati.custom.var.10"], false)
                addCustomVar(screen, 13, "${params["ati.custom.var.13"]}.card${params[".position"]}.aktionen")
                screen.setName(screenName)
                screen.sendView()
                Log.d(TAG, "trackAction: Aufruf Funktions Karte")
            }
            TrackingEventType.CT_RELATED_CLICK ->
                Log.d(TAG, "trackAction: Klick Funktions Karte")
            /* ---------------------------- MENU ----------------------------  */
            TrackingEventType.MENU_CALL_START -> {
                // Menu, settings, information and contact hits here are built exactly as the
                // senders of the first trackAction overload build them, followed by a log line.
                screenName = "app_menu.00"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Menü")
                addCustomVar(screen, 6, "app_menu_call_00")
                addCustomVar(screen, 9, "0", false)
                addCustomVar(screen, 10, "0", false)
                screen.sendView()
                Log.d(TAG, "trackAction: Aufruf Menu")
            }
            TrackingEventType.MENU_CLOSE ->
                Log.d(TAG, "trackAction: Schließen Menu")
            TrackingEventType.MENU_SETTINGS_CALL -> {
                screenName = "app_einstellungen.start"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Einstellungen > Start")
                addCustomVar(screen, 6, "app_settings_call_start")
                addCustomVar(screen, 9, "0", false)
                addCustomVar(screen, 10, "0", false)
                screen.sendView()
                Log.d(TAG, "trackAction: Aufruf Einstellungen")
            }
            TrackingEventType.MENU_SETTINGS_CLOSE ->
                Log.d(TAG, "trackAction: Aufruf Menu from Settings")
            TrackingEventType.MENU_ENTRY_CALL ->
                Log.d(TAG, "trackAction: Aufruf Menueintrag")
            TrackingEventType.MENU_APP_INFORMATION_CALL -> {
                screenName = "app_informationen"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Informationen")
                addCustomVar(screen, 6, "app_information_call")
                addCustomVar(screen, 9, "0", false)
                addCustomVar(screen, 10, "0", false)
                screen.sendView()
                Log.d(TAG, "trackAction: Aufruf Informationen")
            }
            TrackingEventType.MENU_CONTACT_CALL -> {
                screenName = "app_kontakt"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Kontakt")
                addCustomVar(screen, 6, "app_contact_call")
                addCustomVar(screen, 9, "0", false)
                addCustomVar(screen, 10, "0", false)
                screen.sendView()
                Log.d(TAG, "trackAction: Aufruf Kontakt")
            }
            TrackingEventType.MENU_EXPAND_CHILDREN ->
                Log.d(TAG, "trackAction: Expand Untermenu")
            TrackingEventType.MENU_COLLAPSE_CHILDREN ->
                Log.d(TAG, "trackAction: Collapse Untermenu")
            /* ---------------------------- SETTINGS ----------------------------  */
            TrackingEventType.SETTINGS_TRACKING_ON ->
                Log.d(TAG, "trackAction: Tracking An")
            TrackingEventType.SETTINGS_TRACKING_OFF ->
                Log.d(TAG, "trackAction: Tracking Aus")
            TrackingEventType.SETTINGS_BREAKING_NEWS_ON ->
                Log.d(TAG, "trackAction: Push An")
            TrackingEventType.SETTINGS_BREAKING_NEWS_OFF ->
                Log.d(TAG, "trackAction: Push Aus")
            TrackingEventType.SETTINGS_ACCESSIBILITY_MODE_ON ->
                Log.d(TAG, "trackAction: Zugänglichkeit An")
            TrackingEventType.SETTINGS_ACCESSIBILITY_MODE_OFF ->
                Log.d(TAG, "trackAction: Zugänglichkeit Aus")
            TrackingEventType.SETTINGS_AUDIO_CALL -> {
                screenName = "app_einstellungen.audiovideo"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Einstellungen > Audio & Video")
                addCustomVar(screen, 6, "app_settings_call_audiovideo")
                addCustomVar(screen, 9, "0", false)
                addCustomVar(screen, 10, "0", false)
                screen.sendView()
                Log.d(TAG, "trackAction: Aufruf Audio & Video Einstellungen")
            }
            TrackingEventType.SETTINGS_AUDIO_SHOW_AT_APP_START_ON ->
                Log.d(TAG, "trackAction: audio on app start An")
            TrackingEventType.SETTINGS_AUDIO_SHOW_AT_APP_START_OFF ->
                Log.d(TAG, "trackAction: audio on app start Aus")
            TrackingEventType.SETTINGS_AUDIO_STREAM_QUALITY_WIFI_LOW ->
                Log.d(TAG, "trackAction: Audio Qulaity Wifi Low")
            TrackingEventType.SETTINGS_AUDIO_STREAM_QUALITY_WIFI_HIGH ->
                Log.d(TAG, "trackAction: Audio Qulaity Wifi High")
            TrackingEventType.SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_LOW ->
                Log.d(TAG, "trackAction: Audio Qulaity Mobile Low")
            TrackingEventType.SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_HIGH ->
                Log.d(TAG, "trackAction: Audio Qulaity Mobile High")
            TrackingEventType.SETTINGS_VIDEO_STREAM_QUALITY_WIFI_LOW ->
                Log.d(TAG, "trackAction: Video Qulaity Wifi Low")
            TrackingEventType.SETTINGS_VIDEO_STREAM_QUALITY_WIFI_HIGH ->
                Log.d(TAG, "trackAction: Video Qulaity Wifi High")
            TrackingEventType.SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_LOW ->
                Log.d(TAG, "trackAction: Video Qulaity Wifi Low")
            TrackingEventType.SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_HIGH ->
                Log.d(TAG, "trackAction: Video Qulaity Wifi High")
            TrackingEventType.SETTINGS_VIDEO_AUTO_START_MOBILE_ON ->
                Log.d(TAG, "trackAction: Video Autostart Mobile On")
            TrackingEventType.SETTINGS_VIDEO_AUTO_START_MOBILE_OFF ->
                Log.d(TAG, "trackAction: Video Autostart Mobile Aus")
            TrackingEventType.SETTINGS_VIDEO_AUTO_START_WIFI_ON ->
                Log.d(TAG, "trackAction: Video Autostart Wifi On")
            TrackingEventType.SETTINGS_VIDEO_AUTO_START_WIFI_OFF ->
                Log.d(TAG, "trackAction: Video Autostart Wifi Aus")
            /* ----------------------------  Rich Media - Audio ----------------------------  */
            TrackingEventType.AUDIO_PLAYER_USER_START -> {
                // A "no.user.start" key, whatever its value, skips the whole user-start handling.
                if (params.containsKey("no.user.start")) {
                    return
                }
                // An item counts as live when ".type" contains "livestream" after toLowerCase. A
                // live item drops the card suffix from the screen name.
                val isLive = (params[".type"]?.toLowerCase()?.contains("livestream") == true)
                val contentNameSpecific = if (params[".position"] != null) ".card${params[".position"]}" else ""
                screenName = "${params["ati.page.name"]}" + if (isLive) "" else contentNameSpecific

                /* ----- BT ------*/
                screen = getScreen("${params[".title"]}.${params[".position"]}")
                // The screen is created under "<title>.<position>" and then renamed twice:
                // addCustomParams sets the page name, and the next line sets the computed screen
                // name.
                addGeneralParams(screen, "play")
                addCustomParams(screen, params)
                screen.setName(screenName)

                // Audio type codes map as "1" livestream, "4" podcast, "0" on demand and "5"
                // comment. An absent type counts as "0", and an unknown type yields an empty x6.
                val typeString = params["audio.type"] ?: "0"
                val x6 = when (typeString) {
                    "1" -> "livestream"
                    "4" -> "podcast"
                    "0" -> "ondemand"
                    "5" -> "comment"
                    else -> ""
                }
                // Without a card position the hit counts as coming from the player itself. Level 2
                // and chapters come from the config with chapter3 blank, and the name becomes
                // "app_<kind>" plus "maxi" or "mini". For type "5" only the screen is renamed; for
                // it and any unknown type, screenName becomes empty and is passed on to the AV
                // publisher tag.
                if (params[".position"] == null) {
                    screen.setLevel2(mConfig.lvl2Id)
                    screen.setChapter1(mConfig.chapter1)
                    screen.setChapter2(mConfig.chapter2)
                    screen.setChapter3("")
                    val playerMode = if (params["audio.player.expanded"].toBoolean()) "maxi" else "mini"
                    if (typeString == "1") {
                        val name = "app_livestream" + playerMode
                        screen.setName(name)
                        screenName = name
                    } else if (typeString == "4") {
                        val name = "app_podcast" + playerMode
                        screen.setName(name)
                        screenName = name
                    } else if (typeString == "0") {
                        val name = "app_ondemand" + playerMode
                        screen.setName(name)
                        screenName = name
                    } else {
                        if (typeString == "5") {
                            screen.setName("app_audiocomment" + playerMode)
                        }
                        screenName = ""
                    }
                }
                // Live items ignore the audio type in slot 6. A non-live podcast gives
                // "app_aplayer_audioplay_podcast".
                addCustomVar(screen, 6, "app_aplayer_" + if (isLive) "audiolivestreamplay_livestream" else "audioplay_$x6")
                // The view and both impressions are sent only when trackingInfo is present.
                if (trackingInfo != null) {
                    /* ----- BT ------*/
                    val infoTrackingPixel = trackingInfo.trackingPixel
                    // Slot 13 prefers the pixel's value and falls back to the page's
                    // "ati.custom.var.13", then gets ".play" appended.
                    val x13 = infoTrackingPixel?.atiPixel?.getCustomVar("13") ?: params["ati.custom.var.13"]
                    addCustomVar(screen, 10, params["ati.custom.var.10"], false)
                    addCustomVar(screen, 12, buildAppNameString())
                    addCustomVar(screen, 13, "$x13.play")
                    addCustomVar(screen, 16, if (isLive) "audiolivestreamplay" else "audioplay")
                    screen.sendView()

                    /* ----- PT ------*/
                    sendAVPublisherTag(
                            if (isLive) "audiolivestream.appplayer.userplay" else "audio.appplayer.userplay",
                            screenName,
                            params,
                            trackingInfo)

                    // screen.campaign.id + screen creation
                    val campaignId = "app_aplayer_" + params[".type"]?.lowercase(Locale.getDefault()) + "play_" + x6
                    // The campaign id combines the lowercased ".type" with the x6 word; ".type"
                    // "Audio" with type "4" gives "app_aplayer_audioplay_podcast". A user start
                    // therefore sends one screen view and two impressions.
                    val publisher = getTracker().Publishers()
                            .add(encodeCustomVar(campaignId, true))
                            .setGeneralPlacement(getGeneralPlacement())
                    // Fills variant, detailed placement and creation from the parameters and
                    // pixel, and sets the remaining publisher fields to "[]".
                    setGeneralPublisherVars(publisher, params, trackingInfo)
                    publisher.sendImpression()
                    Log.d(TAG, "trackAction: Aufruf Audio Start durch Nutzer")
                }

            }
            TrackingEventType.AUDIO_PLAYER_CLOSE -> {
                Log.d(TAG, "trackAction: audio player close $params")
                Log.d(TAG, "trackAction: Schließen des Audio Players")
            }
            TrackingEventType.AUDIO_PLAYER_LOAD -> {
                Log.d(TAG, "trackAction: LOAD $params")
                Log.d(TAG, "trackAction: Laden des Audio Players")
            }
            TrackingEventType.AUDIO_PLAYER_INTERACTION ->
                Log.d(TAG, "trackAction: Inderaktion mit Audio Players")
            // Autoplay sends no screen view, only the AV publisher tag and a campaign impression.
            // It needs trackingInfo and an "audio.type", and a non-numeric type makes toInt throw.
            TrackingEventType.AUDIO_AUTO_PLAY -> {
                if (trackingInfo == null) {
                    return
                }

                val mediaType = params["audio.type"]?.toInt()
                val isPlayerExpanded = params["audio.player.expanded"].toBoolean()

                if (mediaType == null) {
                    return
                }

                // A screen name is set only for types 1, 4 and 0. For other types it stays empty,
                // and createCampaignId likewise returns an empty id.
                if (mediaType == 1) {
                    screenName = "app_livestream" + if (isPlayerExpanded) "maxi" else "mini"
                } else if (mediaType == 4) {
                    screenName = "app_podcast" + if (isPlayerExpanded) "maxi" else "mini"
                } else if (mediaType == 0) {
                    screenName = "app_ondemand" + if (isPlayerExpanded) "maxi" else "mini"
                }

                val isLive = params[".type"]?.lowercase(Locale.getDefault())?.contains("livestream") == true

                /* ----- PT ------*/
                sendAVPublisherTag(if (isLive) "audiolivestream.appplayer.autoplay" else "audio.appplayer.autoplay", screenName, params, trackingInfo)
                val publisher = getTracker().Publishers()
                        .add(encodeCustomVar(createCampaignId(mediaType), true))
                        .setGeneralPlacement(getGeneralPlacement())
                setGeneralPublisherVars(publisher, params, trackingInfo)
                publisher.sendImpression()
                Log.d(TAG, "trackAction: Audio Autostart")
            }
            /* ----------------------------  Rich Media ----------------------------  */
            TrackingEventType.AV_PLAYER_STOP,
            TrackingEventType.AV_PLAYER_PAUSE,
            TrackingEventType.AV_PLAYER_RESUME,
            TrackingEventType.AV_PLAYER_PLAY,
            TrackingEventType.AV_PLAYER_INFO,
            TrackingEventType.AV_PLAYER_STREAM_REMOVE,
            TrackingEventType.AV_PLAYER_REMOVE,
            TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER -> {
                // Rich-media events go through sendRichMediaTrackingEvent, which reads the
                // tracking pixel rather than the extra parameters the first overload uses. Both
                // paths share mPlayers, so a player registered by one can be driven by the other.
                sendRichMediaTrackingEvent(trackingInfo, params, eventType)
            }
            /* ---------------------------- Rich Media - Video ----------------------------  */
            TrackingEventType.VIDEO_PLAYER_USER_START -> {
                // Requires trackingInfo and no "no.user.start" key. Unlike the audio path, nothing
                // is built when trackingInfo is missing.
                if (trackingInfo == null || params.containsKey("no.user.start")) {
                    return
                }

                // isPlayer needs ".info.1" to be exactly "live", while isLiveStream below accepts
                // any value containing live. So "livestream" counts as not live for the view but
                // live for the AV tag.
                val isPlayer = "live" == params[".info.1"]
                val contentNameSpecific = if (params[".position"] != null) ".card${params[".position"]}" else ""
                screenName = "${params["ati.page.name"]}" + if (isPlayer) "" else contentNameSpecific

                /* ----- BT ------*/
                screen = getTracker().Screens().add()
                addGeneralParams(screen, "play")
                addCustomParams(screen, params)
                screen.setName(screenName)
                // Player-originated starts get the config chapters and the fixed name
                // "app_ondemandmaxi", whether live or not.
                if (params[".position"] == null) {
                    screen.setLevel2(mConfig.lvl2Id)
                    screen.setChapter1(mConfig.chapter1)
                    screen.setChapter2(mConfig.chapter2)
                    screen.setChapter3("")
                    screen.setName("app_ondemandmaxi")
                }

                x6PlayType = if (isPlayer) "app_vplayer_videolivestreamplay_livestream" else "app_vplayer_videoplay_ondemand"
                addCustomVar(screen, 6, x6PlayType)
                addCustomVar(screen, 10, params["ati.custom.var.10"], false)
                addCustomVar(screen, 12, buildAppNameString())
                val infoTrackingPixel = trackingInfo.trackingPixel
                val x13 = infoTrackingPixel?.atiPixel?.getCustomVar("13")
                addCustomVar(screen, 13, "$x13.play")
                addCustomVar(screen, 16, if (isPlayer) "videolivestreamplay" else "videoplay")
                screen.sendView()

                /* ----- PT ------*/
                val isLiveStream = params[".info.1"]?.toLowerCase()?.contains("live") == true
                sendAVPublisherTag(
                        if (isLiveStream) "videolivestream.appplayer.userplay" else "video.appplayer.userplay",
                        if (params[".position"] != null) screenName else "app_ondemandmaxi",
                        params, trackingInfo)

                // screen.campaign.id + screen creation
                val campaignId = "app_vplayer_video" + (if ("ondemand" == params[".info.1"]) "play_" else "livestreamplay_") + if ("ondemand" != params[".info.1"]) "livestream" else "ondemand"
                // ".info.1" equal to "ondemand" gives "app_vplayer_videoplay_ondemand". Any other
                // value, null included, gives "app_vplayer_videolivestreamplay_livestream".
                val publisher = getTracker().Publishers()
                        .add(encodeCustomVar(campaignId, true))
                        .setGeneralPlacement(getGeneralPlacement())
                setGeneralPublisherVars(publisher, params, trackingInfo)
                publisher.sendImpression()
                Log.d(TAG, "trackAction: Aufruf Video Start durch Nutzer")
            }
            // Autostart sends only impressions. The AV tag's creation name is
            // "<page>.card<position>" for cards and "app_ondemandmaxi" otherwise. The campaign id
            // follows the user-start rule with "auto_" inserted.
            TrackingEventType.VIDEO_PLAYER_AUTO_START -> {
                if (trackingInfo == null) {
                    return
                }

                val isLiveStream = params[".info.1"]?.toLowerCase()?.contains("live") == true
                /* ----- PT ------*/
                sendAVPublisherTag(
                        if (isLiveStream) "videolivestream.appplayer.autoplay" else "video.appplayer.autoplay",
                        if (params[".position"] != null) params["ati.page.name"] + ".card" + params[".position"] else "app_ondemandmaxi",
                        params, trackingInfo)

                // screen.campaign.id + screen creation
                val campaignId =
                    "app_vplayer_auto_video" + (if ("ondemand" == params[".info.1"]) "play_" else "livestreamplay_") + if ("ondemand" != params[".info.1"]) "livestream" else "ondemand"
                val publisher = getTracker().Publishers()
                        .add(encodeCustomVar(campaignId, true))
                        .setGeneralPlacement(getGeneralPlacement())
                setGeneralPublisherVars(publisher, params, trackingInfo)
                publisher.sendImpression()

                Log.d(TAG, "trackAction: Aufruf Video Start durch Nutzer")
                Log.d(TAG, "trackAction: Video Autostart")
            }
            TrackingEventType.VIDEO_PLAYER_LOAD ->
                Log.d(TAG, "trackAction: Laden des Video Players")
            TrackingEventType.VIDEO_PLAYER_INTERACTION ->
                Log.d(TAG, "trackAction: Inderaktion mit Video Players")
            // The video player settings view is named after the page, or "app_ondemandmaxi" with
            // config chapters when there is no card position. Slot 13 gets ".einstellungen"
            // appended to the page's value.
            TrackingEventType.VIDEO_PLAYER_SETTINGS_OPEN -> {
                screen = getTracker().Screens().add()
                addGeneralParams(screen, "")
                addCustomParams(screen, params)
                screen.setName(params["ati.page.name"])
                if (params[".position"] == null) {
                    screen.setLevel2(mConfig.lvl2Id)
                    screen.setChapter1(mConfig.chapter1)
                    screen.setChapter2(mConfig.chapter2)
                    screen.setChapter3("")
                    screen.setName("app_ondemandmaxi")
                }
                addCustomVar(screen, 6, "app_vplayer_call_settings")
                addCustomVar(screen, 10, params["ati.custom.var.10"], false)
                addCustomVar(screen, 12, buildAppNameString())
                addCustomVar(screen, 13, "${params["ati.custom.var.13"]}.einstellungen")
                screen.sendView()
                Log.d(TAG, "trackAction: Aufruf Video Player Settings")
            }
            TrackingEventType.VIDEO_PLAYER_SETTINGS_CLOSE ->
                Log.d(TAG, "trackAction: Schließen Video Player Settings")
            TrackingEventType.VIDEO_PLAYER_CLOSE -> {
                Log.d(TAG, "trackAction: Schließen des Video Players")
                // The rich-media helper has no branch for this close event, so a known player only
                // produces the logRichMedia output.
                sendRichMediaTrackingEvent(trackingInfo, params, TrackingEventType.VIDEO_PLAYER_CLOSE)
            }
            /* ----------------------------  traffic --------------------------  */
            TrackingEventType.TRAFFIC_MAP_CALL -> {
                // Traffic screens set only slots 4 and 6 beyond addGeneralParams and send no
                // impression.
                screenName = "app_verkehr.karte"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Verkehr > Karte")
                addCustomVar(screen, 6, "app_traffic_call_map")
                screen.sendView()
            }
            TrackingEventType.TRAFFIC_LIST_CALL -> {
                screenName = "app_verkehr.liste"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Verkehr > Liste")
                addCustomVar(screen, 6, "app_traffic_call_list")
                screen.sendView()
            }
            TrackingEventType.TRAFFIC_FILTER_CALL -> {
                screenName = "app_verkehr.filter"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Verkehr > Filter")
                addCustomVar(screen, 6, "app_traffic_call_filter")
                screen.sendView()
            }
            TrackingEventType.TRAFFIC_DETAIL_INFO -> {
                screenName = "app_verkehr.einzelmeldung"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Verkehr > Einzelmeldung")
                addCustomVar(screen, 6, "app_traffic_call_message")
                screen.sendView()
            }
            TrackingEventType.TRAFFIC_REPORT_CALL -> {
                screenName = "app_verkehr.melden.formular"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Verkehr > Melden > Formular")
                addCustomVar(screen, 6, "app_traffic_form")
                screen.sendView()
            }
            TrackingEventType.TRAFFIC_REPORT_LOCATION_CALL -> {
                screenName = "app_verkehr.melden.formular.standort"
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Verkehr > Melden > Formular > Standort")
                addCustomVar(screen, 6, "app_traffic_form")
                screen.sendView()
            }
            // Goal alerts name the screen after ".name" and label slot 4 with ".title". Missing
            // values appear as null.
            TrackingEventType.GOAL_ALERT -> {
                screenName = "app_toralarm." + params[".name"]

                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                addCustomVar(screen, 4, "Tor-Alarm > " + params[".title"])
                addCustomVar(screen, 6, "app_goalalarm")
                screen.sendView()
            }
            // Missing, empty or unrecognised error types send nothing. The type is matched against
            // each enum constant's toString, and each known type fixes the screen name, placement
            // suffix and labels. The connection error gives screen
            // "app_wetter.fehler.internetverbindung" and placement
            // "<lvl2Name>.<chapters>.app_wetter.fehler.internetverbindung".
            TrackingEventType.WEATHER_ERROR -> {
                val errorType = params["weather.error.type"]
                if (errorType == null || errorType.isEmpty()) {
                    return
                }

                val errorScreenName: String
                val eventString: String
                val customVar4Name: String
                val errorCampaignName: String

                when {
                    errorType == WeatherErrorType.OTHER_ERROR.toString() -> {
                        errorScreenName = "app_wetter.fehler.unbekannterfehler"
                        eventString = ".fehler.unbekannterfehler"
                        customVar4Name = "Wetter > Fehler > Unbekannter Fehler"
                        errorCampaignName = "Wetter > Fehler > Unbekannter Fehler"
                    }
                    errorType == WeatherErrorType.NO_CONNECTION.toString() -> {
                        errorScreenName = "app_wetter.fehler.internetverbindung"
                        eventString = ".fehler.internetverbindung"
                        customVar4Name = "Wetter > Fehler > Internetverbindung"
                        errorCampaignName = "Wetter > Fehler > Internetverbindung"
                    }
                    errorType == WeatherErrorType.NO_RESULT.toString() -> {
                        errorScreenName = "app_wetter.fehler.keinergebnis"
                        eventString = ".fehler.keinergebnis"
                        customVar4Name = "Wetter > Fehler > Kein Ergebnis"
                        errorCampaignName = "Wetter > Fehler > Kein Ergebnis"
                    }
                    errorType == WeatherErrorType.GPS.toString() -> {
                        errorScreenName = "app_wetter.fehler.standortfreigabe"
                        eventString = ".fehler.standortfreigabe"
                        customVar4Name = "Wetter > Fehler > Standortfreigabe"
                        errorCampaignName = "Wetter > Fehler > Standortfreigabe"
                    }
                    else -> {
                        return
                    }
                }


                /* ----- BT ------*/
                screen = getScreen(errorScreenName)
                addGeneralParams(screen, errorScreenName)
                setChapters(screen)
                addCustomVar(screen, 4, customVar4Name)
                addCustomVar(screen, 6, "app_weather_call_error")
                screen.sendView()
                /* ----- PT ------*/
                // screen.campaign.id
                getTracker().Publishers()
                        .add(encodeCustomVar("app_weather_call_error", true))
                        .setGeneralPlacement(getGeneralPlacement())
                        .setDetailedPlacement(encodeCustomVar(getDetailWeatherPlacement(eventString), true))
                        .setVariant(encodeCustomVar(errorCampaignName, true))
                        .sendImpression()
            }
            // Weather overview and city search follow the error pattern with fixed names: one
            // screen view, then one impression whose placement comes from
            // getDetailWeatherPlacement.
            TrackingEventType.WEATHER_SUCCESS_SEARCH -> {

                val screenName = "app_wetter.überblick"
                val creation = "app_weather_call_overview"

                /* ----- BT ------*/
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                setChapters(screen)
                addCustomVar(screen, 4, "Wetter > Überblick")
                addCustomVar(screen, 6, "app_weather_call_overview")
                screen.sendView()
                /* ----- PT ------*/
                // screen.campaign.id
                getTracker().Publishers()
                        .add(encodeCustomVar(creation, true))
                        .setGeneralPlacement(getGeneralPlacement())
                        .setDetailedPlacement(encodeCustomVar(getDetailWeatherPlacement(".überblick"), true))
                        .setVariant(encodeCustomVar("Wetter > Überblick", true))
                        .sendImpression()
            }
            TrackingEventType.WEATHER_PLACE_SEARCH -> {

                val screenName = "app_wetter.ortssuche"
                val creation = "app_weather_call_citysearch"

                /* ----- BT ------*/
                screen = getScreen(screenName)
                addGeneralParams(screen, screenName)
                setChapters(screen)
                addCustomVar(screen, 4, "Wetter > Ortssuche")
                addCustomVar(screen, 6, "app_weather_call_citysearch")
                screen.sendView()
                /* ----- PT ------*/
                // screen.campaign.id
                getTracker().Publishers()
                        .add(encodeCustomVar(creation, true))
                        .setGeneralPlacement(getGeneralPlacement())
                        .setDetailedPlacement(encodeCustomVar(getDetailWeatherPlacement( ".ortssuche"), true))
                        .setVariant(encodeCustomVar("Wetter > Ortssuche", true))
                        .sendImpression()
            }
        }
    }

    /**
     * The variant is the page's slot 4, the detailed placement is the pixel's slot 13, and the
     * creation is slot 10, all bracket-wrapped, so missing values become "[null]". Format,
     * advertiser id and URL are set to an empty bracket pair.
     */
    private fun setGeneralPublisherVars(p: Publisher, params: Map<String, String>, trackingInfo: TrackingInfo) {
        p.setVariant(encodeCustomVar(params["ati.custom.var.4"], true))
        p.setDetailedPlacement(encodeCustomVar(trackingInfo.trackingPixel?.atiPixel?.getCustomVar("13"), true))
        p.setCreation(encodeCustomVar(params["ati.custom.var.10"], true))
        p.setFormat("[]")
        p.setAdvertiserId("[]")
        p.setUrl("[]")
    }

    /**
     * Every named screen gets the config's three chapters. Level 2 and custom variables are left
     * to the caller.
     */
    private fun getScreen(name : String) : Screen {
        return getTracker().Screens().add(name, mConfig.chapter1, mConfig.chapter2, mConfig.chapter3)
    }

    private fun setChapters(screen : Screen) {
        screen.setChapter1(mConfig.chapter1)
        screen.setChapter2(mConfig.chapter2)
        screen.setChapter3(mConfig.chapter3)
    }

    /**
     * Writes the baseline slots for a screen, and callers add their own slot values after this
     * call. Slots 1 to 8, 11, 13, 14 and 16 first get "[]". Then 9 and 10 get an unwrapped "0", 12
     * the app name, 13 "<lvl2Name>.<c1>.<c2>.<c3>.<name>", 14 the same path without chapter3 and
     * name, and 15 the bundle id. Level 2 comes from the config.
     */
    private fun addGeneralParams(screen : Screen, name: String) {
        for(i in intArrayOf(1 , 2, 3, 4, 5, 6, 7, 8, 11, 13, 14, 16)) {
            screen.CustomVars().add(i, encodeCustomVar(""), CustomVar.CustomVarType.App)
        }
        addCustomVar(screen, 9, "0", false)
        addCustomVar(screen, 10, "0", false)
        addCustomVar(screen, 12, buildAppNameString())
        addCustomVar(screen, 13, mConfig.lvl2Name + "." + mConfig.chapter1 + "." + mConfig.chapter2 + "." +mConfig.chapter3 + "." + name)
        addCustomVar(screen, 14, mConfig.lvl2Name + "." + mConfig.chapter1 +  "." + mConfig.chapter2)
        addCustomVar(screen, 15, mAppBundleId)
        screen.setLevel2(mConfig.lvl2Id)
    }


    /**
     * Copies "ati.custom.var.N" for the listed slots and skips absent or empty values. Slots 9,
     * 10, 12 and 16 are not copied, so callers set them explicitly. Chapters and name come from
     * the page keys; a missing chapter3 becomes an empty string, while chapter1, chapter2 and name
     * are passed as they are.
     */
    private fun addCustomParams(screen : Screen, c: Map<String, String>) {
        for (i in intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 11, 13, 14, 15)) {
            val variable = c["ati.custom.var.$i"]
            if (!TextUtils.isEmpty(variable)) {
                addCustomVar(screen, i, variable)
            }
        }

        screen.setChapter1(c["ati.page.chapter1"])
        screen.setChapter2(c["ati.page.chapter2"])
        val chapter3 = c["ati.page.chapter3"]
        Log.d(TAG, "Chapter3 $chapter3")
        screen.setChapter3(chapter3 ?: "")
        screen.setName(c["ati.page.name"])
    }

    /**
     * Every custom variable is registered with the App type. wrap defaults to true; slots 9 and 10
     * are passed unwrapped throughout.
     */
    private fun addCustomVar(screen : Screen, index: Int, value: String?, wrap: Boolean = true) {
        screen.CustomVars().add(index, encodeCustomVar(value, wrap), CustomVar.CustomVarType.App)
    }

    /**
     * A chapter2 equal to the fixed literal in the comparison just gets "_android" appended. Any
     * other value first has every "app_" replaced by that literal, so "app_x" becomes the literal
     * followed by "x_android". A null chapter2 gives an empty string, which callers still wrap as
     * "[]".
     */
    private fun buildAppNameString(): String {
        val chapter2 = mConfig.chapter2
        return if ("app_mdr" == chapter2) {
            chapter2 + "_android"
        } else {
            if (chapter2 != null) chapter2.replace("app_", "app_mdr") + "_android" else ""
        }
    }

    /**
     * Wrapping turns "abc" into "[abc]" and null into "[null]". Without wrapping the value is
     * returned as is, with null becoming the string "null" through toString.
     */
    private fun encodeCustomVar(customVar: String?, wrap: Boolean = true) : String {
        return if(wrap) {
            "[$customVar]"
        } else {
            customVar
        }.toString()
    }

    /**
     * Prefixes extra with lvl2Name and the three chapters joined by dots. A null config value
     * prints as null.
     */
    private fun getDetailedPlacement(extra: String) : String {
        return "${mConfig.lvl2Name}.${mConfig.chapter1}.${mConfig.chapter2}.${mConfig.chapter3}.$extra"
    }

    /**
     * Stopping all players happens first and does not depend on trackingInfo. Afterwards only a
     * player found or created by getRichMedia is driven, and each handled event is logged through
     * logRichMedia.
     */
    private fun sendRichMediaTrackingEvent(
            trackingInfo: TrackingInfo?,
            params: Map<String, String>,
            trackingEventType: TrackingEventType
    ) {
        if (trackingEventType == TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER) {
            stopAllAndRemoveRichMediaPlayer()
        }
        if (trackingInfo != null) {
            val mediaPlayer = getRichMedia(trackingInfo.trackingPixel, params, trackingEventType)
            if (mediaPlayer != null) {
                when (trackingEventType) {
                    TrackingEventType.AV_PLAYER_STOP -> {
                        stopRichMediaPlayer(params)
                        removeRichMediaPlayer(params)
                    }
                    TrackingEventType.AV_PLAYER_PAUSE -> {
                        mediaPlayer.sendPause()
                    }
                    TrackingEventType.AV_PLAYER_RESUME -> {
                        mediaPlayer.sendResume()
                    }
                    TrackingEventType.AV_PLAYER_PLAY -> {
                        // Unlike the first overload, play always uses the pixel's refresh table.
                        // The buffering flag is false unless "rm.isbuffering" reads true.
                        val recoveryDurationTimeArray = trackingInfo.trackingPixel?.atiPixel?.richMedia?.refreshDuration
                        mediaPlayer.sendPlay(recoveryDurationTimeArray, params["rm.isbuffering"].toBoolean());
                    }
                    TrackingEventType.AV_PLAYER_INFO -> {
                        mediaPlayer.sendInfo(params["rm.isbuffering"].toBoolean())
                    }
                    TrackingEventType.AV_PLAYER_REMOVE -> {
                        removeRichMediaPlayer(params)
                    }
                    TrackingEventType.AV_PLAYER_STREAM_REMOVE -> {
                        removeRichMediaStream(params)
                    }
                }
                logRichMedia(trackingEventType, mediaPlayer)
            } else if (trackingEventType == TrackingEventType.AV_PLAYER_REMOVE) {
                stopRichMediaPlayer(params)
                removeRichMediaPlayer(params)
            }
        }
    }

    /**
     * Sends stop for each registered item and removes its player from the tracker, then empties
     * the map in one step. Clearing after the loop avoids changing the map while it is being
     * iterated.
     */
    private fun stopAllAndRemoveRichMediaPlayer() {
        mPlayers.entries.forEach { pair ->
            pair.value.second.sendStop()
            getTracker().Players().remove(pair.value.first.playerId)
        }
        mPlayers.clear()
    }

    /**
     * Sends only the stop hit; the player stays registered until removeRichMediaPlayer runs.
     */
    private fun stopRichMediaPlayer(params: Map<String, String>) {
        val pair = mPlayers[params["rm.label"]]
        if (pair != null) {
            val mediaPlayer = pair.second
            mediaPlayer?.sendStop()
        }
    }

    /**
     * Removes the tracker's player by id, then the map entry. Nothing happens for a null map or an
     * unknown label.
     */
    private fun removeRichMediaPlayer(params: Map<String, String>?) {
        if (params != null) {
            val pair = mPlayers[params["rm.label"]]
            if (pair != null) {
                getTracker().Players().remove(pair.first.playerId)
                mPlayers.remove(params["rm.label"])
            }
        }
    }

    /**
     * The placement is the config path followed by ".app_wetter" and the event suffix.
     * ".ortssuche" gives "<lvl2Name>.<c1>.<c2>.<c3>.app_wetter.ortssuche".
     */
    private fun getDetailWeatherPlacement(eventString: String): String {
        return mConfig.lvl2Name + "." + mConfig.chapter1 + "." + mConfig.chapter2 + "." + mConfig.chapter3 + ".app_wetter" + eventString
    }


    /**
     * Returns the registered item for "rm.label" if there is one. Otherwise it builds an item only
     * for a play event whose pixel carries rich-media data, and registers it when a label exists.
     * If the type cannot be classified, the freshly added player is removed again.
     */
    private fun getRichMedia(mediaTrackingPixel: IMediaTrackingPixel?, params: Map<String, String>, trackingEventType: TrackingEventType): RichMedia? {
        val pair = mPlayers[params["rm.label"]]
        if (pair != null) {
            return pair.second
        } else if (mediaTrackingPixel != null && TrackingEventType.AV_PLAYER_PLAY == trackingEventType) {
            val richMediaPixel = mediaTrackingPixel.atiPixel.richMedia
            if (richMediaPixel != null) {
                val player = getTracker().Players().add()
                var mediaTheme2: String? = ""
                // With a usable card number (present, non-empty and not the text "null"), theme 1
                // is "<page slot 13>.card<n>.<pixel slot 3>", for example "start.card2.clip".
                // Otherwise audio uses the config path plus player kind and view state, and video
                // uses the chapters plus "app_ondemandmaxi".
                var mediaTheme1 = if (params["rm.card.number"] != null && !params["rm.card.number"].isNullOrEmpty() && params["rm.card.number"] != "null") {
                    "${params["ati.custom.var.13"]}.${if (params["rm.card.number"] != null) { if (!params["rm.card.number"].isNullOrEmpty() &&  params["rm.card.number"] != "null") { "card" + params["rm.card.number"] } else { "" } } else { "" }}.${mediaTrackingPixel.atiPixel.getCustomVar("3")}"
                } else {
                    if (richMediaPixel.mediaType == "audio") {
                        val isPlayerMaximized = params["audio.player.expanded"].toBoolean()
                        // The audio type defaults to "0" and must parse as an integer. Types other
                        // than 0, 1 and 4 leave only the config path with a trailing dot.
                        val type = params["audio.type"] ?: "0"
                        val typeString = if (type.toInt() == 1) {
                            mConfig.lvl2Name + "." + mConfig.chapter1 + "." + mConfig.chapter2 + "." + mConfig.chapter3 + ".app_livestream" + if (isPlayerMaximized) "maxi" else "mini"
                        } else if (type.toInt() == 4) {
                            mConfig.lvl2Name + "." + mConfig.chapter1 + "." + mConfig.chapter2 + "." + mConfig.chapter3 + ".app_podcast"  + if (isPlayerMaximized) "maxi" else "mini"
                        } else if (type.toInt() == 0) {
                            mConfig.lvl2Name + "." + mConfig.chapter1 + "." + mConfig.chapter2 + "." + mConfig.chapter3 + ".app_ondemand" + if (isPlayerMaximized) "maxi" else "mini"
                        } else {
                            mConfig.lvl2Name + "." + mConfig.chapter1 + "." + mConfig.chapter2 + "." + mConfig.chapter3 + "."
                        }

                        typeString
                    } else {
                        "${mConfig.chapter1}.${mConfig.chapter2}.${mConfig.chapter3}.app_ondemandmaxi"
                    }
                }
                mediaTheme1 = encodeCustomVar(mediaTheme1, false)

                val mediaBroadcastMode = richMediaPixel.broadCastMode
                val mediaType = richMediaPixel.mediaType
                val playerType = getRichMediaPlayerType(mediaBroadcastMode, mediaType)
                // The classification picks the collection. Clips are added with the pixel's
                // duration, live items with theme 1 instead, and UNKNOWN adds nothing.
                val richMedia = when (playerType) {
                    RichMediaPlayerType.AUDIO -> {
                        val tempAudios = player.Audios()
                        tempAudios.add(encodeCustomVar(mediaTrackingPixel.atiPixel.getCustomVar("3"), false), richMediaPixel.duration)
                    }
                    RichMediaPlayerType.VIDEO -> {
                        val tempVideos = player.Videos()
                        tempVideos.add(encodeCustomVar(mediaTrackingPixel.atiPixel.getCustomVar("3"), false), richMediaPixel.duration)
                    }
                    RichMediaPlayerType.LIVE_AUDIO -> {
                        val tempAudios = player.LiveAudios()
                        tempAudios.add(encodeCustomVar(mediaTrackingPixel.atiPixel.getCustomVar("3"), false), mediaTheme1)
                    }
                    RichMediaPlayerType.LIVE_VIDEO -> {
                        val tempVideos = player.LiveVideos()
                        tempVideos.add(encodeCustomVar(mediaTrackingPixel.atiPixel.getCustomVar("3"), false), mediaTheme1)
                    }
                    else -> {
                        null
                    }
                }
                if (richMedia != null) {
                    // Theme 3 falls back to an empty string, but theme 2 has no fallback and a
                    // null becomes the text "null". Level 2 comes from the pixel's page via
                    // Integer.valueOf. The broadcast mode is Live only for the exact string
                    // "live".
                    richMedia.setMediaTheme1(mediaTheme1)
                    mediaTheme2 = richMediaPixel.mediaTheme2
                    richMedia.setMediaTheme2(encodeCustomVar(mediaTheme2, false))
                    mediaTheme2 = richMediaPixel.mediaTheme3
                    richMedia.setMediaTheme3(encodeCustomVar(mediaTheme2 ?: "", false))
                    richMedia.setMediaLevel2(Integer.valueOf(mediaTrackingPixel.atiPixel.page.level2))
                    richMedia.setBroadcastMode(if ("live" == richMediaPixel.broadCastMode) RichMedia.BroadcastMode.Live else RichMedia.BroadcastMode.Clip)
                    richMedia.setEmbedded(false)
                    val label = params["rm.label"]
                    if (label != null) {
                        mPlayers[label] = Pair(player, richMedia)
                    }
                    return richMedia
                }
                // Reached when classification failed: the empty player is removed again and null
                // is returned through the final return.
                getTracker().Players().remove(player.playerId)
            } else {
                return null
            }
        }
        return null
    }


    /**
     * Sends the common AV-Events impression, all fields bracket-wrapped. Variant is the campaign
     * name, detailed placement is chapter2, and creation is the page's slot 3. Format is the
     * pixel's theme 2, advertiser id is the caller's creation name, and URL is the pixel's slot
     * 13.
     */
    private fun sendAVPublisherTag(campaignName: String, creationName: String?, params: Map<String, String>, trackingInfo: TrackingInfo) {
        getTracker().Publishers()
            .add(encodeCustomVar("AV-Events"))
            .setVariant(encodeCustomVar(campaignName))
            .setDetailedPlacement(encodeCustomVar(mConfig.chapter2))
            .setCreation(encodeCustomVar(params["ati.custom.var.3"]))
            .setFormat(encodeCustomVar(trackingInfo.trackingPixel?.atiPixel?.richMedia?.mediaTheme2))
            .setAdvertiserId(encodeCustomVar(creationName))
            .setUrl(encodeCustomVar(trackingInfo.trackingPixel?.atiPixel?.getCustomVar("13")))
            .sendImpression()
    }

    /**
     * Removes only the media item from its player, choosing the collection by classifying the
     * item's broadcast mode string and media type, then drops the map entry. The player itself
     * stays in the tracker.
     */
    private fun removeRichMediaStream(params: Map<String, String>?) {
        if (params != null) {
            val pair = mPlayers[params["rm.label"]]
            if (pair != null) {
                val tracker = pair.first
                if (tracker != null) {
                    val richMedia = pair.second
                    val richMediaLabel = richMedia.mediaLabel
                    val richMediaBroadcastMode = richMedia.broadcastMode.stringValue()
                    val richMediaMediaType = richMedia.mediaType
                    val richMediaType = getRichMediaPlayerType(richMediaBroadcastMode, richMediaMediaType)
                    when (richMediaType) {
                        RichMediaPlayerType.AUDIO -> tracker.Audios().remove(richMediaLabel)
                        RichMediaPlayerType.VIDEO -> tracker.Videos().remove(richMediaLabel)
                        RichMediaPlayerType.LIVE_AUDIO -> tracker.LiveAudios().remove(richMediaLabel)
                        RichMediaPlayerType.LIVE_VIDEO -> tracker.LiveVideos().remove(richMediaLabel)
                        else -> {
                        }
                    }
                    mPlayers.remove(params["rm.label"])
                }
            }
        }
    }

    /**
     * Only "audio" or "video" combined with "clip" or "live" are recognised, matched
     * case-sensitively. Every other combination is UNKNOWN.
     */
    private fun getRichMediaPlayerType(
            broadcastMode: String,
            type: String
    ): RichMediaPlayerType {
        return when (type) {
            "audio" -> when (broadcastMode) {
                "clip" -> {
                    RichMediaPlayerType.AUDIO
                }
                "live" -> {
                    RichMediaPlayerType.LIVE_AUDIO
                }
                else -> {
                    RichMediaPlayerType.UNKNOWN
                }
            }
            "video" -> when (broadcastMode) {
                "clip" -> {
                    RichMediaPlayerType.VIDEO
                }
                "live" -> {
                    RichMediaPlayerType.LIVE_VIDEO
                }
                else -> {
                    RichMediaPlayerType.UNKNOWN
                }
            }
            else -> {
                RichMediaPlayerType.UNKNOWN
            }
        }
    }


    /**
     * Logs the event at debug level, and the item's type, themes, label, level 2, duration and
     * broadcast mode at verbose level.
     */
    private fun logRichMedia(eventType: TrackingEventType, richMedia : RichMedia) {
        Log.d(TAG, "rich media: $eventType")
        Log.v(TAG, "rich media: rm.type" + richMedia.getMediaType())
        Log.v(TAG, "rich media: rm.theme1" + richMedia.getMediaTheme1())
        Log.v(TAG, "rich media: rm.theme2" + richMedia.getMediaTheme2())
        Log.v(TAG, "rich media: rm.theme3" + richMedia.getMediaTheme3())

        Log.v(TAG, "rich media: Media label " + richMedia.getMediaLabel())
        Log.v(TAG, "rich media: Media level 2 " + richMedia.getMediaLevel2())
        Log.v(TAG, "rich media: rm.duration" + richMedia.getDuration())
        Log.v(TAG, "rich media: rm.broadcast.mode" + richMedia.getBroadcastMode())
    }

    /**
     * Maps audio types 1, 4 and 0 to fixed autoplay campaign ids. Any other type gives an empty
     * string, which is sent as "[]".
     */
    private fun createCampaignId(audioType: Int): String {
        return when (audioType) {
            1 -> {
                "app_aplayer_auto_audiolivestreamplay_livestream"
            }
            4 -> {
                "app_aplayer_auto_audioplay_podcast"
            }
            0 -> {
                "app_aplayer_auto_audioplay_ondemand"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * The lifecycle callbacks and trackPlayerEvent have empty bodies, so they send nothing.
     */
    override fun onActivityStart() {
    }

    override fun onActivityStop() {
    }

    override fun onActivityResume() {
    }

    override fun onActivityPause() {
    }

    override fun trackPlayerEvent(trackingInfo: TrackingInfo?, type: PlayerEventType, source: PlayerSource) {
    }
}
