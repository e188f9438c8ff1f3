/*
 * Builds and holds one flat map of string tracking parameters for a screen or media item, plus the
 * media pixel it came from, if any. Each constructor first turns an IAtiConfig or the IAtiPixel
 * inside an IMediaTrackingPixel into ATI page and rich-media keys, then copies the caller's map on
 * top, so a caller entry replaces a generated one with the same key. The map is the only mutable
 * state and is handed out directly by its getter. The many string constants name the keys and
 * values used by this map and by other tracking code.
 */
package de.cyvevia.framework.tracking;

import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.media.IAtiPixel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.HashMap;
import java.util.Map;

public class TrackingInfo {

    /**
     * Key for the media kind; the two constants below are its expected values, one for audio and
     * one for video.
     */
    public static final String TRACKING_MEDIA_TYPE = "av.mediaType";

    public static final String TRACKING_MEDIA_TYPE_AUDIO = "aplayer";

    public static final String TRACKING_MEDIA_TYPE_VIDEO = "vplayer";

    public static final String TRACKING_AUDIO_COMMENT_APP_NAME = "tracking.audio.comment.app.name";

    public static final String TRACKING_AUDIO_COMMENT_COMMENT_UUID = "tracking.audio.comment.comment.uuid";

    public static final String TRACKING_AUDIO_COMMENT_EPISODE = "tracking.audio.comment.episode";

    public static final String TRACKING_AUDIO_COMMENT_SERIES = "tracking.audio.comment.serie";

    public static final String TRACKING_AUDIO_COMMENT_TITLE = "tracking.audio.comment.title";

    public static final String TRACKING_AUDIO_COMMENT_PUBLISH_DATE = "tracking.audio.comment.publish.date";

    public static final String TRACKING_AUDIO_COMMENT_REMOTE_STATUS = "tracking.audio.comment.remote.status";

    /**
     * Values for the key in TRACKING_AUDIO_COMMENT_REMOTE_STATUS, telling a remote comment from a
     * local one.
     */
    public static final String TRACKING_AUDIO_COMMENT_REMOTE = "remote";

    public static final String TRACKING_AUDIO_COMMENT_LOCAL = "local";

    public static final String TRACKING_AV_NAME = "av.name";

    /**
     * Prefix with trailing underscore, so anything appended follows directly, e.g. "app_" + "x"
     * gives "app_x".
     */
    public static final String TRACKING_MEDIA_AV_NAME_APP = "app_";

    /**
     * Key for the stream kind; the four values below cover on-demand and livestream for audio and
     * video.
     */
    public static final String TRACKING_MEDIA_STREAM_TYPE = "av.mediaStreamType";

    public static final String TRACKING_MEDIA_STREAM_TYPE__AUDIO_ONDEMAND = "audioplay";

    public static final String TRACKING_MEDIA_STREAM_TYPE_AUDIO_LIVESTREAM = "audiolivestreamplay";

    public static final String TRACKING_MEDIA_STREAM_TYPE__VIDEO_ONDEMAND = "videoplay";

    public static final String TRACKING_MEDIA_STREAM_TYPE_VIDEO_LIVESTREAM = "videolivestreamplay";

    public static final String TRACKING_MEDIA_PLAYER_TYPE_FLOATING = "floating";

    public static final String TRACKING_MEDIA_PLAYER_TYPE_MAXI = "maxi";

    public static final String TRACKING_MEDIA_PLAYER_TYPE_MINI = "mini";

    public static final String TRACKING_MEDIA_PLAYER_TYPE_ONDEMAND = "ondemand";

    public static final String TRACKING_MEDIA_PLAYER_TYPE_LIVESTREAM = "livestream";

    public static final String TRACKING_PT_UI_MODE = "UIMode";

    public static final String TRACKING_PT_UI_MODE_CAMP_ID = "app_uimode";

    public static final String TRACKING_PT_FORM_CAMP_ID = "app_audiocomment_form";

    public static final String TRACKING_COMMENT_LOG_IN = "Anmelden";

    public static final String TRACKING_COMMENT_DP = "tracking.comment.dp";

    public static final String TRACKING_COMMENT_FORM = "Formular";

    public static final String TRACKING_COMMENT_DP_CONFIRM = "Bestätigung";

    public static final String TRACKING_COMMENT_DP_SEND = "Übermittlung";

    public static final String TRACKING_COMMENT_NAME_VERIFIED = "verified";

    public static final String TRACKING_COMMENT_NAME_UNVERIFIED = "unverified";

    public static final String TRACKING_COMMENT_SEND = "Senden";

    public static final String TRACKING_COMMENT_NAME_COMMENT_REJECTED = "Kommentar nicht freigegeben";

    public static final String TRACKING_COMMENT_NAME_SEND = "senden";

    public static final String TRACKING_COMMENT_NAME_RECORD = "aufnahme";

    public static final String TRACKING_COMMENT_NAME = "acomment.name";

    public static final String TRACKING_COMMENT_EPISODE = "acomment.registration.episode";

    public static final String TRACKING_COMMENT_SERIES = "acomment.registration.series";

    /**
     * Ends in a space so that a following word is separated when the two are concatenated.
     */
    public static final String TRACKING_COMMENT_REGISTRATION_X4_PREFIX = "Audiokommentar ";

    public static final String TRACKING_COMMENT_REGISTRATION_NAME_PREFIX = "app_audiokommentar";

    public static final String TRACKING_COMMENT_NAME_MY_COMMENTS = "meinekommentare";

    public static final String TRACKING_SCREEN_ERROR_X6 = "error";

    public static final String TRACKING_COMMENT_X6_MODALDIALOGUE = "modaldialogue";

    public static final String TRACKING_COMMENT_MODALDIALOG_PREFIX = "Modaldialog";

    public static final String TRACKING_COMMENT_NAME_DELETE_ACCOUNT = "Konto Löschen";

    public static final String TRACKING_COMMENT_NAME_REG_NUMBER = "nummer_senden";

    public static final String TRACKING_COMMENT_NAME_REG_CONFIRM = "bestaetigen";

    /**
     * Also ends in a space, unlike the other X4 values, so text appended to it stays separated.
     */
    public static final String TRACKING_COMMENT_X4_REG_NUMBER = "Nummer senden ";

    public static final String TRACKING_COMMENT_X4_REG_CONFIRM = "Bestaetigen";

    public static final String TRACKING_COMMENT_X4_RECORD = "Aufnahme";

    public static final String TRACKING_COMMENT_X4_SEND = "Senden";

    public static final String TRACKING_COMMENT_X4 = "acomment.x4";

    public static final String TRACKING_COMMENT_X4_MY_COMMENTS = "Meine Kommentare";

    public static final String TRACKING_SCREEN_RADIO_NAME = "Radio";

    public static final String TRACKING_SCREEN_TALKTALK_NAME = "Talktalk";

    public static final String TRACKING_SCREEN_PODCAST_NAME = "Podcast";

    public static final String TRACKING_SCREEN_PODCAST_SUBNAME = "Detail";

    public static final String TRACKING_SCREEN_ACTION_TEASER_NAME = "Actionteaser";

    // errortracking

    public static final String TRACKING_SCREEN_ERROR_NAME = "Fehler";

    public static final String TRACKING_SCREEN_ERROR_NAME_NO_EPISODE = "Keine Episoden";

    public static final String TRACKING_SCREEN_ERROR_INTERNET_SUBNAME = "Internetverbindung";

    public static final String TRACKING_SCREEN_ERROR_SERVER_SUBNAME = "Server";

    /**
     * Null whenever the instance was built from an IAtiConfig or from a null pixel, so
     * getTrackingPixel can return null.
     */
    private final IMediaTrackingPixel mMediaTrackingPixel;

    /**
     * A HashMap, so null values from the getters below are stored as entries and iteration order
     * is not fixed.
     */
    private final Map<String, String> mTrackingParams = new HashMap<>();

    /**
     * ATI keys go in first and the caller's map second, so a caller key such as "ati.page.name"
     * overrides the value taken from pageId. A null pageId adds no ATI keys, and a null
     * trackingParams is treated as an empty map, so both arguments may be null.
     */
    public TrackingInfo(IAtiConfig pageId, Map<String, String> trackingParams) {
        mMediaTrackingPixel = null;
        mTrackingParams.putAll(buildAtiTrackingParams(pageId));
        mTrackingParams.putAll(trackingParams == null ? new HashMap<String, String>() : trackingParams);
    }

    /**
     * Same merge order as the other constructor; with a null pixel, no ATI keys are added and only
     * the caller's entries end up in the map.
     */
    public TrackingInfo(IMediaTrackingPixel mediaTrackingPixel, Map<String, String> trackingParams) {
        if (mediaTrackingPixel != null) {
            mMediaTrackingPixel = mediaTrackingPixel;
            mTrackingParams.putAll(buildAtiTrackingParams(mediaTrackingPixel.getAtiPixel()));
        } else {
            mMediaTrackingPixel = null;
        }
        mTrackingParams.putAll(trackingParams == null ? new HashMap<String, String>() : trackingParams);
    }

    /**
     * Returns the pixel passed to the second constructor, or null.
     */
    public IMediaTrackingPixel getTrackingPixel() {
        return mMediaTrackingPixel;
    }

    /**
     * Returns the internal map itself, not a copy, so changes made by a caller show up in later
     * reads from this instance.
     */
    public Map<String, String> getTrackingParams() {
        return mTrackingParams;
    }

    /**
     * Produces up to 16 custom-variable keys, five page keys and eight rich-media keys. The page
     * and rich-media groups are skipped as a whole when their sub-object is null, and a null pixel
     * yields an empty map.
     */
    private Map<String, String> buildAtiTrackingParams(IAtiPixel atiPixel) {
        Map<String, String> trackingParams = new HashMap<>();
        if (atiPixel != null) {
            // Runs i from 1 to 16 inclusive, producing keys "ati.custom.var.1" through
            // "ati.custom.var.16". The same number as a string is passed to getCustomVar, so
            // custom variable "3" lands under "ati.custom.var.3".
            for (int i = 1; i <= 16; i++) {
                trackingParams.put(TRACKING_EXTRA_ATI_CUSTOM_VAR + String.valueOf(i), atiPixel.getCustomVar(String.valueOf(i)));
            }
            // getPage() is called again for each field below, so this check assumes it returns the
            // same non-null object each time.
            if (atiPixel.getPage() != null) {
                trackingParams.put(TRACKING_EXTRA_ATI_CHAPTER_1, atiPixel.getPage().getChapter1());
                trackingParams.put(TRACKING_EXTRA_ATI_CHAPTER_2, atiPixel.getPage().getChapter2());
                trackingParams.put(TRACKING_EXTRA_ATI_CHAPTER_3, atiPixel.getPage().getChapter3());
                trackingParams.put(TRACKING_EXTRA_ATI_LEVEL_2, atiPixel.getPage().getLevel2());
                trackingParams.put(TRACKING_EXTRA_ATI_NAME, atiPixel.getPage().getName());
            }
            if (atiPixel.getRichMedia() != null) {
                trackingParams.put(TRACKING_EXTRA_RM_TYPE, atiPixel.getRichMedia().getMediaType());
                trackingParams.put(TRACKING_EXTRA_RM_LEVEL_2, atiPixel.getRichMedia().getMediaLevel2());
                trackingParams.put(TRACKING_EXTRA_RM_LABEL, atiPixel.getRichMedia().getMediaLabel());
                trackingParams.put(TRACKING_EXTRA_RM_THEME_1, atiPixel.getRichMedia().getMediaTheme1());
                trackingParams.put(TRACKING_EXTRA_RM_THEME_2, atiPixel.getRichMedia().getMediaTheme2());
                trackingParams.put(TRACKING_EXTRA_RM_THEME_3, atiPixel.getRichMedia().getMediaTheme3());
                trackingParams.put(TRACKING_EXTRA_RM_BROADCAST_MODE, atiPixel.getRichMedia().getBroadCastMode());
                // Duration is the only rich-media value converted with String.valueOf; the other
                // values go in exactly as the getters return them.
                trackingParams.put(TRACKING_EXTRA_RM_DURATION, String.valueOf(atiPixel.getRichMedia().getDuration()));
            }
        }
        return trackingParams;
    }

    /**
     * Config variant of the builder: it fills only the five page keys and adds no custom-variable
     * or rich-media keys. An IAtiConfig and an IAtiPixel page therefore map onto the same
     * "ati.page.*" key names.
     */
    private Map<String, String> buildAtiTrackingParams(IAtiConfig atiConfig) {
        Map<String, String> trackingParams = new HashMap<>();
        if (atiConfig != null) {
            trackingParams.put(TRACKING_EXTRA_ATI_CHAPTER_1, atiConfig.getChapter1());
            trackingParams.put(TRACKING_EXTRA_ATI_CHAPTER_2, atiConfig.getChapter2());
            trackingParams.put(TRACKING_EXTRA_ATI_CHAPTER_3, atiConfig.getChapter3());
            // The level-2 id is converted with String.valueOf, while the name key takes
            // getLvl2Name, not a page name.
            trackingParams.put(TRACKING_EXTRA_ATI_LEVEL_2, String.valueOf(atiConfig.getLvl2Id()));
            trackingParams.put(TRACKING_EXTRA_ATI_NAME, atiConfig.getLvl2Name());
        }
        return trackingParams;
    }

    /**
     * The key constants from here on are used by the builders above; Java allows this, since
     * methods read static fields only at run time.
     */
    public static final String TRACKING_EXTRA_NO_USER_START = "no.user.start";

    public static final String TRACKING_EXTRA_ATI_CHAPTER_1 = "ati.page.chapter1";

    public static final String TRACKING_EXTRA_ATI_CHAPTER_2 = "ati.page.chapter2";

    public static final String TRACKING_EXTRA_ATI_CHAPTER_3 = "ati.page.chapter3";

    public static final String TRACKING_EXTRA_ATI_LEVEL_2 = "ati.page.level2";

    public static final String TRACKING_EXTRA_ATI_NAME = "ati.page.name";

    /**
     * Ends in a dot, so the loop above only appends the index number to form each full key.
     */
    public static final String TRACKING_EXTRA_ATI_CUSTOM_VAR = "ati.custom.var.";

    private static final String TRACKING_EXTRA_ATI_PAGE = "ati.page.";

    /**
     * Unlike the rich-media keys set in buildAtiTrackingParams, this key is not filled by this
     * class.
     */
    public static final String TRACKING_EXTRA_RM_IS_BUFFERING = "rm.isbuffering";

    public static final String TRACKING_EXTRA_RM_LEVEL_2 = "rm.level2";

    public static final String TRACKING_EXTRA_RM_TYPE = "rm.type";

    public static final String TRACKING_EXTRA_RM_LABEL = "rm.label";

    public static final String TRACKING_EXTRA_RM_THEME_1 = "rm.theme1";

    public static final String TRACKING_EXTRA_RM_THEME_2 = "rm.theme2";

    public static final String TRACKING_EXTRA_RM_THEME_3 = "rm.theme3";

    public static final String TRACKING_EXTRA_RM_DURATION = "rm.duration";

    public static final String TRACKING_EXTRA_RM_BROADCAST_MODE = "rm.broadcast.mode";

    public static final String TRACKING_EXTRA_RM_IS_CARD_NUMBER = "rm.card.number";

    /**
     * The constants from here through TRACKING_EXTRA_INFO_FOUR start with a dot and hold no prefix
     * of their own, so a prefix is joined before them to form a full key.
     */
    public static final String TRACKING_EXTRA_TITLE = ".title";

    public static final String TRACKING_EXTRA_NAME = ".name";

    public static final String TRACKING_EXTRA_SOURCE_SUFFIX = ".source.suffix";

    public static final String TRACKING_EXTRA_DESCRIPTION = ".description";

    public static final String TRACKING_EXTRA_POSITION = ".position";

    public static final String TRACKING_EXTRA_TYPE = ".type";

    public static final String TRACKING_EXTRA_INFO_ONE = ".info.1";

    public static final String TRACKING_EXTRA_INFO_TWO = ".info.2";

    /**
     * Suffix for the third info entry, following ".info.1" and ".info.2".
     */
    public static final String TRACKING_EXTRA_INFO_TREE = ".info.3";

    public static final String TRACKING_EXTRA_INFO_FOUR = ".info.4";

    public static final String TRACKING_EXTRA_AUDIO_PLAYER_EXPANDER = "audio.player.expanded";

    public static final String TRACKING_EXTRA_MEDIA_POSITION = "media.position";

    public static final String TRACKING_EXTRA_AUDIO_TYPE = "audio.type";

    public static final String TRACKING_EXTRA_WEATHER_ERROR_TYPE = "weather.error.type";

    /**
     * Ends in an underscore so that appended text follows directly, as with
     * TRACKING_MEDIA_AV_NAME_APP.
     */
    public static final String TRACKING_FEED_APP_FEED = "app_feed_";

    /**
     * Starts with a dot, so it reads as a suffix appended after other text.
     */
    public static final String TRACKING_FEED_APP_FEED_CALL = ".aufruf";

    /**
     * These screen-name keys also start with a dot and are completed by joining a prefix before
     * them.
     */
    public static final String TRACKING_SCREEN_NAME = ".screen.name";

    public static final String TRACKING_SCREEN_NAME_X6 = ".screen.name.x6";

    public static final String TRACKING_SCREEN_SUBNAME = ".screen.subname";

    /**
     * Its text nests under ".screen.name", unlike ".screen.subname" above, so the two keys differ
     * even though both describe a sub-name.
     */
    public static final String TRACKING_SCREEN_SECOND_SUBNAME = ".screen.name.second.subname";

    /**
     * Same dot-prefixed form as the other suffixes, so it gives a full key only when joined after
     * a prefix.
     */
    public static final String TRACKING_EXTRA_WEB_VIEW_URL = ".web.view.url";

}
