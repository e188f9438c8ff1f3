/*
 * Builds flat string maps of analytics parameters, one map per app event, for a subclass that
 * supplies only the app title. getTrackingMap maps each TrackingEventType to a private builder.
 * Each builder starts from getDefaults(), which holds only mt_tool, or from getDefaults(category),
 * which also fills the m_h1/m_h2 levels, ns_category and m_quelle. It then adds event keys such as
 * c8, name and m_otp. Values that depend on the event are read from
 * TrackingInfo.getTrackingParams() under dotted keys like ".type" or ".info.1". Builders share no
 * state: every call returns a new HashMap, and some events yield null instead of a map.
 */
package de.cyvevia.framework.tracking;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses implement only getAppTrackingTitle(). Its value is spliced into mt_tool and into
 * every dotted path, so every non-null map built here depends on it.
 */
public abstract class ATrackingHelper implements IAppTrackingHelper {

	/**
	 * Written unchanged into m_adt and m_pdt by the app-start, feed, menu, settings and
	 * information builders. No real time is computed anywhere in this class.
	 */
	private static final String TRACKING_TIME_DEFAULT_VALUE = "0000.00.00T00:00";
	/**
	 * Joined to the title and the Android suffix with no separator. A title of "news" would give
	 * mt_tool "app_mdrnews_android".
	 */
	private static final String TRACKING_MT_TOOL_PREFIX = "app_mdr";
	private static final String TRACKING_MT_TOOL_SUFFIX_ANDROID = "_android";
	/**
	 * Root segment of every ns_category, m_quelle and hand-built name, and the fixed value of
	 * m_h1.
	 */
	private static final String TRACKING_PATH_PREFIX = "mdrde";

	private static final String TRACKING_PATH_APP_START = "appstart";
	private static final String TRACKING_OPT_APP_START = "app_start";

	/**
	 * FEED and NEWSFEED hold the same string. FEED becomes the category and m_h3, while NEWSFEED
	 * is the name segment, so changing one changes only that part of the feed maps.
	 */
	private static final String TRACKING_PATH_FEED = "newsfeed";
	private static final String TRACKING_PATH_NEWSFEED = "newsfeed";
	private static final String TRACKING_PATH_LOAD_MORE = "nachladen";

	/**
	 * Several constants below (card type, card link, video settings change info, traffic fstate)
	 * are also ".info.1". They all read the same params key, so the caller's map decides which
	 * meaning applies for a given event.
	 */
	private static final String TRACKING_PATH_STORY_INFO = ".info.1";
	private static final String TRACKING_OPT_STORY_CALL = "app_story_call_";
	private static final String TRACKING_OPT_STORY_CLOSE = "app_story_close_";

	/**
	 * TRACKING_MENU_POSITION has the same ".position" value, so card and menu events read the
	 * position from the same params key.
	 */
	private static final String TRACKING_PATH_CARD_POS = ".position";
	private static final String TRACKING_PATH_CARD_TYPE = ".info.1";
	private static final String TRACKING_PATH_CARD_PATH = ".info.2";
	/**
	 * Used as the card type in getContentCall when the params hold no ".info.1" entry.
	 */
	private static final String TRACKING_PATH_CARD_TYPE_TEASER = "teaser";
    /**
     * Accepted as a livestream alias only by the auto-start and stream-sense audio builders. The
     * user-start builder compares against "livestream" alone.
     */
    private static final String TRACKING_PATH_CARD_TYPE_AUDIO_LIVESTREAM = "audioLivestream";

	private static final String TRACKING_OPT_CARD_CALL = "app_card_call_";

	private static final String TRACKING_PATH_CARD_SHORT_CALL = "app_card_call_related";
	private static final String TRACKING_PATH_CARD_LINK = "app_card_related";

	private static final String TRACKING_PATH_CARD_LINK_PATH = ".info.1";

	private static final String TRACKING_PUSH_TYPE = ".type";

	/**
	 * Value of m_push when a push event carries no ".type", or an empty one.
	 */
	private static final String TRACKING_ARG_TRUE = "true";

	private static final String TRACKING_MENU_PATH = "menu";
	private static final String TRACKING_MENU_TITLE = ".title";
	private static final String TRACKING_MENU_POSITION = ".position";
	private static final String TRACKING_MENU_TYPE = ".type";
	private static final String TRACKING_MENU_OPT_CALL = "app_menu_call_";
	private static final String TRACKING_MENU_OPT_CLOSE = "app_menu_close_";

	/**
	 * Appended to the settings name by getDefaultSettingsMap, chosen by its boolean flag.
	 */
	private static final String TRACKING_ARG_STATISTICS_ON = ".on";
	private static final String TRACKING_ARG_STATISTICS_OFF = ".off";

	/**
	 * These segments make up the settings paths. For example, einstellungen.start.vollbild is the
	 * path used for the full-screen toggle.
	 */
	private static final String TRACKING_SETTINGS_TITLE = "einstellungen";
	private static final String TRACKING_SETTINGS_TRACKING = "freigabestatistikdaten";
	private static final String TRACKING_SETTINGS_BREAKING_NEWS = "pushabo";
	private static final String TRACKING_SETTINGS_BREAKING_NEWS_CATEGORY = "eilnews";
	private static final String TRACKING_SETTINGS_ACCESSIBILITY = "vollbild";
	private static final String TRACKING_SETTINGS_AUDIO_VIDEO = "audiovideo";
	private static final String TRACKING_SETTINGS_START = "start";

	private static final String TRACKING_MEDIA_STREAM_TYPE = ".type";

	//Streaming
	private static final String TRACKING_MEDIA_STREAM_START_OTP = "app_aplayer_call_streaming_";
	/**
	 * Start and stop prefixes shared by the audio and video stream events. The stream ".type"
	 * param is appended directly after the trailing underscore.
	 */
	private static final String TRACKING_MEDIA_STREAM_STOP_OTP = "app_aplayer_close_streaming_";

	// Audioplayer
	private static final String TRACKING_AUDIO_TYPE = ".type";
	/**
	 * Followed directly by the raw ".type" param for audio load events.
	 */
	private static final String TRACKING_AUDIO_PALYER_OPT_CALL_AUDIO = "app_aplayer_call_";
	private static final String TRACKING_AUDIO_PLAYER_OPT_USER_START_AUDIO = "app_aplayer_audio";
	/**
	 * Serves two roles: it is the value a ".type" param is compared against, and it is the text
	 * inserted into the m_otp of livestream audio events.
	 */
	private static final String TRACKING_AUDIO_PLAYER_OPT_USER_START_LIVESTREAM = "livestream";
	private static final String TRACKING_AUDIO_PLAYER_OPT_USER_START_INTERACTION = "app_aplayer_interaction_";
	private static final String TRACKING_AUDIO_PLAYER_OPT_USER_STOP_AUDIO = "app_aplayer_close_";
	private static final String TRACKING_AUDIO_AUTO_START_OPT = "app_aplayer_auto_audio";

	//Videoplayer
	private static final String TRACKING_VIDEO_TYPE = ".type";
	/**
	 * A video ".type" equal to this string is sent as "ondemandcard" in the load m_otp. Any other
	 * type is passed through unchanged.
	 */
	private static final String TRACKING_VIDEO_TYPE_ONDEMAND = "video";
	private static final String TRACKING_VIDEO_PLAYER_OPT_CALL = "app_vplayer_call_";
	private static final String TRACKING_VIDEO_PLAYER_OPT_USER_START = "app_vplayer_videoplay_";
	private static final String TRACKING_VIDEO_PLAYER_OPT_AUTO_START = "app_vplayer_auto_videoplay_";
	private static final String TRACKING_VIDEO_PLAYER_OPT_CALL_VIDEO = "app_vplayer_video_";
	private static final String TRACKING_VIDEO_PLAYER_CLOSE = "app_vplayer_close";
	private static final String TRACKING_VIDEO_PLAYER_INTERACTION_OPT = "app_vplayer_interaction_";
	private static final String TRACKING_VIDEO_PLAYER_INTERACTION_TITLE = "Videoplayer > Interaktionen";
	private static final String TRACKING_VIDEO_PLAYER_SETTINGS_CLOSE_OPT = "app_vplayer_close_settings";
	private static final String TRACKING_VIDEO_PLAYER_SETTINGS_OPEN_OPT = "app_vplayer_call_settings";
	private static final String TRACKING_VIDEO_PLAYER_SETTINGS_CHANGE_OPT = "app_vplayer_settings_";
	private static final String TRACKING_VIDEO_PLAYER_SETTINGS_CHANGE_INFO = ".info.1";

	private static final String TRACKING_TRAFFIC_REPORT_CALL_INFO = ".description";
	private static final String TRACKING_TRAFFIC_REPORT_TYPE = ".type";

    /**
     * Read only by the traffic report builder. ".info.1" gates the form state, and ".info.2"
     * supplies the m_fstate value.
     */
    private static final String TRACKING_TRAFFIC_REPORT_FSTATE = ".info.1";
    private static final String TRACKING_TRAFFIC_REPORT_FSTATE_VALUE = ".info.2";
    /**
     * Compared with equals, so only the exact upper-case value adds m_fstate and m_linktyp.
     */
    private static final String TRACKING_TRAFFIC_REPORT_FSTATE_SENT = "SENT";

	private static final String TRACKING_TRAFFIC_REPORT_LINK_TYPE = ".info.3";


    /**
     * Single entry point: picks the builder for the event type and returns its map unchanged. Many
     * event types share one builder, and the trackingInfo is passed on only to builders that read
     * params.
     */
    @Override
	public Map<String, String> getTrackingMap(TrackingInfo trackingInfo, TrackingEventType trackingEventType) {
		// A null trackingEventType makes the enum switch throw NullPointerException before any
		// case runs.
		switch (trackingEventType) {
		// Cold and warm starts produce identical maps; nothing in the result records which kind of
		// start happened.
		case APP_START_COLD:
		case APP_START_WARM:
			return getAppStart();

		case FEED_CALL:
			return getFeedAction("Aufruf Newsfeed", "aufruf", "app_feed_call");

		case FEED_TOP:
			return getFeedAction("Sprung zum Newsfeed-Anfang", "top", "app_feed_top");

		case FEED_MORE:
			return getFeedAction("Nachladen Newsfeed", TRACKING_PATH_LOAD_MORE, "app_feed_more");

		case STORY_CALL:
			return getStoryCall(trackingInfo);
		case STORY_CLOSE:
			return getStoryClose(trackingInfo);

		// Every card content type goes through one builder. The event constant itself is never
		// read there, so differences in the map come only from the card's params.
		case CT_TEASER:
		case CT_TEXT_CALL:
		case CT_CITATION_CALL:
		case CT_CITATION_SIXTEEN_TO_NINE_CALL:
		case CT_CITATION_ONE_TO_ONE_CALL:
		case CT_IMAGE_SIXTEEN_TO_SIXTEEN_CALL:
		case CT_IMAGE_ONE_TO_ONE_CALL:
		case CT_AUDIO_SIXTEEN_TO_NINE_CALL:
		case CT_VIDEO_SIXTEEN_TO_NINE:
		case CT_VIDEO_SIXTEEN_TO_NINE_CALL:
		case CT_VIDEO_ONE_TO_ONE:
		case CT_VIDEO_ONE_TO_ONE_CALL:
		case CT_VIDEO_ONE_TO_ONE_USER_PLAY:
        case CT_VIDEO_ONE_TO_ONE_AUTO_PLAY:
			return getContentCall(trackingInfo);

		case CT_RELATED_CALL:
			return getFunctionCardCall(trackingInfo);
		case CT_RELATED_CLICK:
			return getRelatedClicked(trackingInfo);

		case STORY_PUSHED_CALL:
			return getPushCall(trackingInfo);

		// SHARING builds a story-based map. SHARING_AUDIO and SHARING_VIDEO reach builders that
		// return null.
		case SHARING:
			return getSharingStoryTrackingMap(trackingInfo);
		case SHARING_AUDIO:
			return getSharingAudioTrackingMap();
		case SHARING_VIDEO:
			return getSharingVideoTrackingMap();

		case MENU_CALL_START:
			return getMenuOpened(trackingInfo);

        case MENU_APP_INFORMATION_CALL:
            return getAppInfoOpened();

		case MENU_ENTRY_CALL:
        // The live player entry is tracked exactly like any other menu entry.
        case MENU_LIVE_PLAYER_CALL:
			return getMenuEntryOpened(trackingInfo);
		case MENU_CLOSE:
			return getMenuClosed(trackingInfo);
		case MENU_SETTINGS_CALL:
			return getSettingsOpened();
		case MENU_SETTINGS_CLOSE:
			return getSettingsClosed(trackingInfo);
		case MENU_EXPAND_CHILDREN:
			return getMenuExpandChildrenTrackingMap(trackingInfo);
		case MENU_COLLAPSE_CHILDREN:
			return getMenuCollapseChildrenTrackingMap(trackingInfo);

		// Each on/off pair passes its boolean to a builder that ends the name with ".on" or
		// ".off".
		case SETTINGS_ACCESSIBILITY_MODE_OFF:
			return getSettingsAccessibility(false);
		case SETTINGS_ACCESSIBILITY_MODE_ON:
			return getSettingsAccessibility(true);
		case SETTINGS_BREAKING_NEWS_OFF:
			return getSettingsBreakingNews(false);
		case SETTINGS_BREAKING_NEWS_ON:
			return getSettingsBreakingNews(true);
		case SETTINGS_TRACKING_OFF:
			return getSettingsTracking(false);
		case SETTINGS_TRACKING_ON:
			return getSettingsTracking(true);

		case SETTINGS_AUDIO_CALL:
			return getSettingsAudioVideo();
		// The arguments are c8 label, m_h5, m_h6, category path and value. The path always equals
		// h5 + "." + h6, and the value becomes the last name segment.
		case SETTINGS_AUDIO_SHOW_AT_APP_START_ON:
			return getMediaSettingsChange("Audio Player Anzeige bei App-Start", "audioplayer", "anzeigebeistart", "audioplayer.anzeigebeistart", "on");
		case SETTINGS_AUDIO_SHOW_AT_APP_START_OFF:
			return getMediaSettingsChange("Audio Player Anzeige bei App-Start", "audioplayer", "anzeigebeistart", "audioplayer.anzeigebeistart", "off");
		case SETTINGS_AUDIO_STREAM_QUALITY_WIFI_LOW:
			return getMediaSettingsChange("Audio Player Streamingqualita\u0308t WLAN", "audioplayer", "streamqualitywlan", "audioplayer.streamqualitywlan", "low");
		case SETTINGS_AUDIO_STREAM_QUALITY_WIFI_HIGH:
			return getMediaSettingsChange("Audio Player Streamingqualita\u0308t WLAN", "audioplayer", "streamqualitywlan", "audioplayer.streamqualitywlan", "high");
		case SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_LOW:
			return getMediaSettingsChange("Audio Player Streamingqualita\u0308t Mobile Daten", "audioplayer", "streamqualitymobil", "audioplayer.streamqualitymobil", "low");
		case SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_HIGH:
			return getMediaSettingsChange("Audio Player Streamingqualita\u0308t Mobile Daten", "audioplayer", "streamqualitymobil", "audioplayer.streamqualitymobil", "high");
		case SETTINGS_VIDEO_STREAM_QUALITY_WIFI_LOW:
			return getMediaSettingsChange("Video Player Streamingqualita\u0308t WLAN", "videoplayer", "streamqualitywlan", "videoplayer.streamqualitywlan", "low");
		case SETTINGS_VIDEO_STREAM_QUALITY_WIFI_HIGH:
			return getMediaSettingsChange("Video Player Streamingqualita\u0308t WLAN", "videoplayer", "streamqualitywlan", "videoplayer.streamqualitywlan", "high");
		case SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_LOW:
			return getMediaSettingsChange("Video Player Streamingqualita\u0308t Mobile Daten", "videoplayer", "streamqualitymobil", "videoplayer.streamqualitymobil", "low");
		case SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_HIGH:
			return getMediaSettingsChange("Video Player Streamingqualita\u0308t Mobile Daten", "videoplayer", "streamqualitymobil", "videoplayer.streamqualitymobil", "high");
		case SETTINGS_VIDEO_AUTO_START_MOBILE_ON:
			return getMediaSettingsChange("Video Player Autostart Mobile Daten", "videoplayer", "autostartmobil", "videoplayer.autostartmobil", "on");
		case SETTINGS_VIDEO_AUTO_START_MOBILE_OFF:
			return getMediaSettingsChange("Video Player Autostart Mobile Daten", "videoplayer", "autostartmobil", "videoplayer.autostartmobil", "off");
		case SETTINGS_VIDEO_AUTO_START_WIFI_ON:
			return getMediaSettingsChange("Video Player Autostart WLAN", "videoplayer", "autostartwlan", "videoplayer.autostartwlan", "on");
		case SETTINGS_VIDEO_AUTO_START_WIFI_OFF:
			return getMediaSettingsChange("Video Player Autostart WLAN", "videoplayer", "autostartwlan", "videoplayer.autostartwlan", "off");

		case AUDIO_PLAYER_LOAD:
			return getAudioPlayerLoad(trackingInfo);
		case AUDIO_PLAYER_USER_START:
			return getAudioPlayerUserStart(trackingInfo);
		case AUDIO_PLAYER_CALL_APP_START:
        // App-start audio calls and auto play produce the same map.
        case AUDIO_AUTO_PLAY:
			return getAudioPlayerAutoStart(trackingInfo);
        case AUDIO_PLAYER_INTERACTION:
            return getAudioPlayerInteraction(trackingInfo);
		case AUDIO_PLAYER_CLOSE:
			return getAudioPlayerUserClose(trackingInfo);
		case AUDIO_PLAYER_STREAM:
			return getAudioPlayerStreamSense(trackingInfo);

		// Audio and video stream events share one builder and differ only in the c8 text and the
		// m_otp prefix passed in.
		case AUDIO_STREAM_START:
			return getMediaStreamTrackingMap(trackingInfo, "Audioplayer > Streaming starten", TRACKING_MEDIA_STREAM_START_OTP);

		case AUDIO_STREAM_STOP:
			return getMediaStreamTrackingMap(trackingInfo, "Audioplayer > Streaming beenden", TRACKING_MEDIA_STREAM_STOP_OTP);

		case VIDEO_PLAYER_LOAD:
			return getVideoPlayerLoad(trackingInfo);
		case VIDEO_PLAYER_USER_START:
			return getVideoPlayerUserStart(trackingInfo);
		case VIDEO_PLAYER_AUTO_START:
			return getVideoPlayerAutoStart(trackingInfo);

		case VIDEO_PLAYER_INTERACTION:
			return getVideoPlayerInteraction(trackingInfo);

		case VIDEO_PLAYER_STREAM:
			return getVideoPlayerStreamSense(trackingInfo);
		case VIDEO_PLAYER_SETTINGS_CLOSE:
			return getVideoPlayerSettingsCloseTrackingMap(trackingInfo);
		case VIDEO_PLAYER_SETTINGS_OPEN:
			return getVideoPlayerSettingsOpenTrackingMap(trackingInfo);
		case VIDEO_PLAYER_SETTING_CHANGE:
			return getVideoPlayerSettingsChangeTrackingMap(trackingInfo);
		case VIDEO_PLAYER_CLOSE:
			return getVideoPlayerCloseTrackingMap(trackingInfo);
		case VIDEO_STREAM_START:
			return getMediaStreamTrackingMap(trackingInfo, "Videoplayer > Streaming starten", TRACKING_MEDIA_STREAM_START_OTP);
		case VIDEO_STREAM_STOP:
			return getMediaStreamTrackingMap(trackingInfo, "Videoplayer > Streaming beenden", TRACKING_MEDIA_STREAM_STOP_OTP);

		// The generic streaming start/stop builders ignore params and always report the chromecast
		// target.
		case STREAMING_START:
			return getStreamingStartTrackingMap(trackingInfo);
		case STREAMING_STOP:
			return getStreamingStopTrackingMap(trackingInfo);

		case TRAFFIC_DETAIL_INFO:
			return getTrafficDetailInfoTrackingMap();

		case TRAFFIC_MAP_CALL:
			return getTrafficMapCallTrackingMap();

		case TRAFFIC_LIST_CALL:
			return getTrafficListCallTrackingMap();

		case TRAFFIC_FILTER_CALL:
			return getTrafficFilterCallTrackingMap();

		case TRAFFIC_REPORT_CALL:
        // The hidden report event produces the same map as the visible one.
        case TRAFFIC_REPORT_CALL_HIDDEN:
			return getTrafficReportCallTrackingMap(trackingInfo);
		case TRAFFIC_SHOT_INFORMATION:
			return getTrafficShortInfoTrackingMap();
		case WEBVIEW_CALL:
			return getWebViewCallTrackingMap();

		}
		// Reached only for enum constants that have no case above. Callers then receive null, the
		// same as for the sharing and web view events.
		return null;
	}

	/**
	 * Extends the mt_tool-only map with the hierarchy keys. With title "news" and category "menu",
	 * ns_category and m_quelle both become "mdrde.news.menu".
	 */
	private Map<String, String> getDefaults(String category) {
		Map<String, String> result = getDefaults();
		String fullPath = TRACKING_PATH_PREFIX + "." + getAppTrackingTitle();
		// An empty or null category leaves the path at "mdrde.<title>" with no trailing dot;
		// getAppStart relies on this by passing "".
		if (!TextUtils.isEmpty(category)) {
			fullPath = fullPath + "." + category;
		}
		// m_h1 and m_h2 are always set here. m_h3 and deeper levels are left to the calling
		// builder.
		result.put("m_h1", TRACKING_PATH_PREFIX);
		result.put("m_h2", getAppTrackingTitle());
		result.put("ns_category", fullPath);
		result.put("m_quelle", fullPath);
		return result;
	}

    /**
     * Base of every map: a new HashMap with only mt_tool. Callers can mutate it freely.
     */
    private Map<String, String> getDefaults() {
		Map<String, String> result = new HashMap<String, String>();
		result.put("mt_tool", TRACKING_MT_TOOL_PREFIX + getAppTrackingTitle() + TRACKING_MT_TOOL_SUFFIX_ANDROID);
		return result;
	}

	/**
	 * Uses the root category only, so ns_category is "mdrde.<title>" while name gets the extra
	 * ".appstart" segment.
	 */
	private Map<String, String> getAppStart() {
		Map<String, String> result = getDefaults("");
		result.put("c8", "App-Start");
		result.put("name", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + TRACKING_PATH_APP_START);
		result.put("m_adt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("m_pdt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("m_otp", TRACKING_OPT_APP_START);
		return result;

	}

	/**
	 * The c8 text and m_otp come from the caller, and subPath ends the name. For FEED_MORE the
	 * name is "mdrde.<title>.newsfeed.nachladen".
	 */
	private Map<String, String> getFeedAction(String c8, String subPath, String otp) {
		Map<String, String> result = getDefaults(TRACKING_PATH_FEED);
		result.put("c8", c8);
		result.put("name", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + TRACKING_PATH_NEWSFEED + "." + subPath);
		result.put("m_h3", TRACKING_PATH_FEED);
		result.put("m_adt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("m_pdt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("m_otp", otp);

		return result;
	}

	/**
	 * Starts from the mt_tool-only map, so no hierarchy keys are set. m_otp is added only when
	 * both trackingInfo and its params are non-null.
	 */
	private Map<String, String> getStoryCall(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				result.put("m_otp", TRACKING_OPT_STORY_CALL + info.get(TRACKING_PATH_STORY_INFO));
			}
		}
		return result;
	}

	/**
	 * Same shape as getStoryCall; only the m_otp prefix differs.
	 */
	private Map<String, String> getStoryClose(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				result.put("m_otp", TRACKING_OPT_STORY_CLOSE + info.get(TRACKING_PATH_STORY_INFO));
			}
		}
		return result;
	}

	/**
	 * Builds name and m_otp from the card's position, type and path params. Without params the map
	 * stays at mt_tool plus the merged ComScore keys.
	 */
	private Map<String, String> getContentCall(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String pos = info.get(TRACKING_PATH_CARD_POS);
				String type = info.get(TRACKING_PATH_CARD_TYPE);
				String opt = info.get(TRACKING_PATH_CARD_PATH);
				// result holds only mt_tool and the output of getComScoreParameters here, which
				// adds no keys, so name starts as "".
				String name = result.get("name");
				if (name == null) {
					name = "";
				}
				// A missing card type falls back to "teaser". Position "3" with no type gives name
				// ".card3.teaser".
				if (type == null) {
					type = TRACKING_PATH_CARD_TYPE_TEASER;
				}
				result.put("name", name + ".card" + pos + "." + type);
				result.put("m_otp", TRACKING_OPT_CARD_CALL + opt);
			}
		}

		return result;
	}

	/**
	 * Reuses the story-call map, then adds m_push on top. So a push carries the same m_otp as an
	 * ordinary story call.
	 */
	private Map<String, String> getPushCall(TrackingInfo trackingInfo) {
		Map<String, String> result = getStoryCall(trackingInfo);

		if (trackingInfo != null) {
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String type = info.get(TRACKING_PUSH_TYPE);
				// TextUtils.isEmpty treats both null and "" as missing, so either one yields
				// m_push "true".
				if (TextUtils.isEmpty(type)) {
					type = TRACKING_ARG_TRUE;
				}
				result.put("m_push", type);
			}
		}
		return result;
	}

	/**
	 * Like getContentCall but with a fixed ".aktionen" segment and a fixed m_otp. The card type
	 * and path params are not read.
	 */
	private Map<String, String> getFunctionCardCall(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String pos = info.get(TRACKING_PATH_CARD_POS);

				String name = result.get("name");
				if (name == null) {
					name = "";
				}

				result.put("name", name + ".card" + pos + ".aktionen");
				result.put("m_otp", TRACKING_PATH_CARD_SHORT_CALL);
			}
		}
		return result;
	}

	/**
	 * Adds the link target from ".info.1" and a fixed link type to the same ".cardN.aktionen" name
	 * used by getFunctionCardCall.
	 */
	private Map<String, String> getRelatedClicked(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String pos = info.get(TRACKING_PATH_CARD_POS);
				String name = result.get("name");
				if (name == null) {
					name = "";
				}
				result.put("name", name + ".card" + pos + ".aktionen");
				String link = info.get(TRACKING_PATH_CARD_LINK_PATH);
				result.put("m_link", link);
				result.put("m_linktyp", "Weblink");
			}
		}

		// Set outside the null checks, so even a null trackingInfo yields a map with this m_otp.
		result.put("m_otp", TRACKING_PATH_CARD_LINK);
		return result;
	}

	/**
	 * Builds the story-call map, then overwrites its m_otp with the related-card value and adds
	 * the fixed sharing link keys. The story-specific m_otp is lost as a result.
	 */
	public Map<String, String> getSharingStoryTrackingMap(TrackingInfo trackingInfo) {
		Map<String, String> result = getStoryCall(trackingInfo);
		result.put("m_otp", TRACKING_PATH_CARD_LINK);
		result.put("m_share", "link");
		result.put("m_linktyp", "sharing");
		result.put("m_link", "ShareExtensionAndroid");
		return result;
	}

	/**
	 * c8, m_link and the time keys are set before the params check, so a null trackingInfo still
	 * yields a menu start map, just without name or m_otp.
	 */
	private Map<String, String> getMenuOpened(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults(TRACKING_MENU_PATH);
		result.put("c8", "Menü > Start");
		result.put("m_adt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("m_pdt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("m_h3", TRACKING_MENU_PATH);
		result.put("m_link", "Start");


		if (trackingInfo != null) {
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String position = info.get(TRACKING_MENU_POSITION);
				// Pads the position to two characters, so position "3" gives name
				// "mdrde.<title>.menu.03" and m_otp "app_menu_call_03".
				position = getPositionString(position);
				result.put("name", "" + TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + TRACKING_MENU_PATH + "." + position + "");
				result.put("m_otp", TRACKING_MENU_OPT_CALL + position);
                result.put("m_linktyp", info.get(TRACKING_MENU_TYPE));
                result.put("m_teaser", position);
			}
		}
		return result;
	}

	/**
	 * Unlike getMenuOpened, c8, name and the time keys are set only when params exist. Without
	 * them the map holds just the defaults and m_h3.
	 */
	private Map<String, String> getMenuEntryOpened(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults(TRACKING_MENU_PATH);
		result.put("m_h3", TRACKING_MENU_PATH);

		if (trackingInfo != null) {
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String title = info.get(TRACKING_MENU_TITLE);
				String position = info.get(TRACKING_MENU_POSITION);
				position = getPositionString(position);
				result.put("c8", "Menü > " + title);
				result.put("m_adt", TRACKING_TIME_DEFAULT_VALUE);
				result.put("m_pdt", TRACKING_TIME_DEFAULT_VALUE);
				result.put("name", "" + TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + TRACKING_MENU_PATH + "." + position + "");

				result.put("m_otp", "" + TRACKING_MENU_OPT_CALL + position + "");
				result.put("m_link", title);
				result.put("m_linktyp", info.get(TRACKING_MENU_TYPE));
				result.put("m_teaser", position);
                // Copies the ".info.1" params entry into ns_sc_href. It is the only menu builder
                // that sets this key.
                result.put("ns_sc_href",info.get(TRACKING_PATH_STORY_INFO));

			}
		}
		return result;
	}

	/**
	 * Mirrors getMenuEntryOpened but uses the close m_otp prefix and sets no ns_sc_href.
	 */
	private Map<String, String> getMenuClosed(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults(TRACKING_MENU_PATH);
		result.put("m_h3", TRACKING_MENU_PATH);

		if (trackingInfo != null) {
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String title = info.get(TRACKING_MENU_TITLE);
				String position = info.get(TRACKING_MENU_POSITION);
				position = getPositionString(position);
				result.put("c8", "Menü > " + title);
				result.put("m_adt", TRACKING_TIME_DEFAULT_VALUE);
				result.put("m_pdt", TRACKING_TIME_DEFAULT_VALUE);
				result.put("name", "" + TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + TRACKING_MENU_PATH + "." + position + "");
				result.put("m_otp", "" + TRACKING_MENU_OPT_CLOSE + position + "");

				result.put("m_link", title);
				result.put("m_linktyp", info.get(TRACKING_MENU_TYPE));
				result.put("m_teaser", position);

			}
		}

		return result;
	}

	/**
	 * Takes no params: every call yields the same map for the settings start page.
	 */
	public Map<String, String> getSettingsOpened() {
		Map<String, String> result = getDefaults(TRACKING_SETTINGS_TITLE);
		result.put("c8", "Einstellungen > Start");
		result.put("m_adt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("m_pdt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("name", "" + TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + TRACKING_SETTINGS_TITLE + "." + TRACKING_SETTINGS_START + "");

		result.put("m_h3", TRACKING_SETTINGS_TITLE);
		result.put("m_otp", "app_settings_call_" + TRACKING_SETTINGS_START);

		return result;
	}

	/**
	 * The ".title" param forms both the last name segment and the m_otp suffix. Without params
	 * only c8 and the hierarchy keys are set.
	 */
	public Map<String, String> getSettingsClosed(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults(TRACKING_SETTINGS_TITLE);
		result.put("c8", "Einstellungen > Schließen");
		result.put("m_h3", TRACKING_SETTINGS_TITLE);

		if (trackingInfo != null) {
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String title = info.get(TRACKING_MENU_TITLE);

				result.put("name", "" + TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + TRACKING_SETTINGS_TITLE + "." + title + "");
				result.put("m_adt", TRACKING_TIME_DEFAULT_VALUE);
				result.put("m_pdt", TRACKING_TIME_DEFAULT_VALUE);

				result.put("m_otp", "app_settings_close_" + title + "");
			}
		}
		return result;
	}

	/**
	 * Uses the call prefix for m_otp; getMenuCollapseChildrenTrackingMap is identical except for
	 * the close prefix. Both write "Menu" rather than "Menü" in c8.
	 */
	public Map<String, String> getMenuExpandChildrenTrackingMap(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults(TRACKING_MENU_PATH);
		if (trackingInfo != null) {
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String position = info.get(TRACKING_MENU_POSITION);
				position = getPositionString(position);
				result.put("c8", "Menu > " + info.get(TRACKING_MENU_TITLE));
				result.put("m_h3", TRACKING_MENU_PATH);

				result.put("m_otp", TRACKING_MENU_OPT_CALL + position);
				result.put("m_link", info.get(TRACKING_MENU_TITLE));
				result.put("name", "" + TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + TRACKING_MENU_PATH + "." + position + "");
				result.put("m_linktyp", info.get(TRACKING_MENU_TYPE));
				result.put("m_teaser", position);
			}
		}
		return result;
	}

	/**
	 * Mirrors the expand builder; the menu close prefix in m_otp is the only difference.
	 */
	public Map<String, String> getMenuCollapseChildrenTrackingMap(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults(TRACKING_MENU_PATH);
		if (trackingInfo != null) {
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String position = info.get(TRACKING_MENU_POSITION);
				position = getPositionString(position);
				result.put("c8", "Menu > " + info.get(TRACKING_MENU_TITLE));
				result.put("m_h3", TRACKING_MENU_PATH);

				result.put("m_otp", TRACKING_MENU_OPT_CLOSE + position);
				result.put("m_link", info.get(TRACKING_MENU_TITLE));
				result.put("name", "" + TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + TRACKING_MENU_PATH + "." + position + "");
				result.put("m_linktyp", info.get(TRACKING_MENU_TYPE));
				result.put("m_teaser", position);
			}
		}
		return result;
	}

	/**
	 * The flag only picks the ".on"/".off" name suffix; the rest of the map is the same for both
	 * states.
	 */
	private Map<String, String> getSettingsTracking(boolean statistics) {
		Map<String, String> result = getDefaultSettingsMap(TRACKING_SETTINGS_TITLE + "." + TRACKING_SETTINGS_START + "." + TRACKING_SETTINGS_TRACKING, statistics);
		result.put("c8", "Einstellungen > Start > A\u0308ndern: Messung von Nutzungsstatistiken");
		result.put("m_h5", TRACKING_SETTINGS_TRACKING);
		return result;
	}

	private Map<String, String> getSettingsBreakingNews(boolean statistics) {
		Map<String, String> result = getDefaultSettingsMap(TRACKING_SETTINGS_TITLE + "." + TRACKING_SETTINGS_START + "." + TRACKING_SETTINGS_BREAKING_NEWS + "." + TRACKING_SETTINGS_BREAKING_NEWS_CATEGORY, statistics);
		result.put("c8", "Einstellungen > Start > A\u0308ndern: Push-Abo Eil-News");
		result.put("m_h5", TRACKING_SETTINGS_BREAKING_NEWS);
		result.put("m_h6", TRACKING_SETTINGS_BREAKING_NEWS_CATEGORY);
		return result;
	}

	private Map<String, String> getSettingsAccessibility(boolean statistics) {
		Map<String, String> result = getDefaultSettingsMap(TRACKING_SETTINGS_TITLE + "." + TRACKING_SETTINGS_START + "." + TRACKING_SETTINGS_ACCESSIBILITY, statistics);
		result.put("c8", "Einstellungen > Start > A\u0308ndern: Vollbild-Darstellung");
		result.put("m_h5", TRACKING_SETTINGS_ACCESSIBILITY);
		return result;
	}

	/**
	 * The path serves as category and as the name body. For path "einstellungen.start.vollbild"
	 * with true, name is "mdrde.<title>.einstellungen.start.vollbild.on".
	 */
	private Map<String, String> getDefaultSettingsMap(String path, boolean statistics) {
		Map<String, String> result = getDefaults(path);
		result.put("m_adt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("m_pdt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("name", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + path + (statistics ? TRACKING_ARG_STATISTICS_ON : TRACKING_ARG_STATISTICS_OFF));
		result.put("m_h3", TRACKING_SETTINGS_TITLE);
		result.put("m_h4", TRACKING_SETTINGS_START);
		result.put("m_otp", "app_settings_" + TRACKING_SETTINGS_START);
		return result;
	}


	/**
	 * The fixed m_otp and name place this page under the settings category, next to the change
	 * events built by getMediaSettingsChange.
	 */
	private Map<String, String> getSettingsAudioVideo() {
		Map<String, String> result = getDefaults(TRACKING_SETTINGS_TITLE);
		result.put("c8", "Einstellungen > Audio & Video");
		result.put("m_adt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("m_pdt", TRACKING_TIME_DEFAULT_VALUE);

		result.put("name", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + TRACKING_SETTINGS_TITLE + ".audiovideo");
		result.put("m_h3", TRACKING_SETTINGS_TITLE);
		result.put("m_otp", "app_settings_call_audiovideo");
		return result;
	}

	/**
	 * The category comes from path alone, while name nests it under settings and audiovideo. For
	 * "audioplayer.anzeigebeistart" with "on", ns_category is
	 * "mdrde.<title>.audioplayer.anzeigebeistart" and name is
	 * "mdrde.<title>.einstellungen.audiovideo.audioplayer.anzeigebeistart.on".
	 */
	private Map<String, String> getMediaSettingsChange(String c8, String h5, String h6, String path, String value) {
		Map<String, String> result = getDefaults(path);
		result.put("c8", "Einstellungen > Audio & Video > A\u0308ndern: " + c8);
		result.put("m_adt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("m_pdt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("name", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + TRACKING_SETTINGS_TITLE + "." + TRACKING_SETTINGS_AUDIO_VIDEO + "." + path + "." + value + "");
		result.put("m_h3", TRACKING_SETTINGS_TITLE);
		result.put("m_h4", TRACKING_SETTINGS_AUDIO_VIDEO);
		result.put("m_h5", h5);
		result.put("m_h6", h6);
		result.put("m_otp", "app_settings_audiovideo");
		return result;
	}

    /**
     * Uses "informationen" both as category and as the name segment, so name equals ns_category.
     */
    private Map<String, String> getAppInfoOpened() {
		Map<String, String> result = getDefaults("informationen");

		result.put("c8", "Informationen");
        result.put("name", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + "informationen");
		result.put("m_adt", TRACKING_TIME_DEFAULT_VALUE);
		result.put("m_pdt", TRACKING_TIME_DEFAULT_VALUE);

		result.put("m_h3", "informationen");
		result.put("m_otp", "app_information_call");
        return result;
    }


    /**
     * c8 is set after the null checks, so it is present even when trackingInfo is null.
     */
    private Map<String, String> getAudioPlayerLoad(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String type = info.get(TRACKING_AUDIO_TYPE);
				result.put("m_otp", TRACKING_AUDIO_PALYER_OPT_CALL_AUDIO + type);
			}
		}
		result.put("c8", "Audioplayer > Laden");
		return result;
	}

	/**
	 * Lower-cases the ".type" param before comparing, so "LiveStream" also counts as a livestream.
	 */
	private Map<String, String> getAudioPlayerUserStart(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
                String type = info.get(TRACKING_AUDIO_TYPE);
                if (type != null) type = type.toLowerCase();
                boolean isLiveStream = TextUtils.equals(type, TRACKING_AUDIO_PLAYER_OPT_USER_START_LIVESTREAM);
                // A livestream gives "app_aplayer_audiolivestreamplay_livestream", and type
                // "podcast" gives "app_aplayer_audioplay_podcast".
                result.put("m_otp", TRACKING_AUDIO_PLAYER_OPT_USER_START_AUDIO + (isLiveStream ? TRACKING_AUDIO_PLAYER_OPT_USER_START_LIVESTREAM : "") + "play_" + type);
			}
		}
		return result;
	}

	/**
	 * Unlike the user-start builder it does not lower-case, but it also accepts "audioLivestream".
	 * Any livestream type is then rewritten to "livestream".
	 */
	private Map<String, String> getAudioPlayerAutoStart(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
                String type = info.get(TRACKING_AUDIO_TYPE);
                // "audioLivestream" yields m_otp
                // "app_aplayer_auto_audiolivestreamplay_livestream", while any other type is kept
                // as given after "play_".
                boolean isLiveStream = TextUtils.equals(type, TRACKING_AUDIO_PLAYER_OPT_USER_START_LIVESTREAM) || TextUtils.equals(type, TRACKING_PATH_CARD_TYPE_AUDIO_LIVESTREAM);
                String typeString = isLiveStream ? TRACKING_AUDIO_PLAYER_OPT_USER_START_LIVESTREAM : "";
                type = isLiveStream ? TRACKING_AUDIO_PLAYER_OPT_USER_START_LIVESTREAM : type;
				result.put("m_otp", TRACKING_AUDIO_AUTO_START_OPT + typeString + "play_" + type);
			}
		}
		return result;
	}

    /**
     * c8 sits inside the trackingInfo check, so a null trackingInfo gives only mt_tool.
     */
    private Map<String, String> getAudioPlayerUserClose(TrackingInfo trackingInfo) {
        Map<String, String> result = getDefaults();
        if (trackingInfo != null) {
            result.putAll(getComScoreParameters(trackingInfo));
            Map<String, String> info = trackingInfo.getTrackingParams();
            if (info != null) {
                String type = info.get(TRACKING_AUDIO_TYPE);
                result.put("m_otp", TRACKING_AUDIO_PLAYER_OPT_USER_STOP_AUDIO + type);
            }
            result.put("c8", "Audioplayer > Schließen");
        }
        return result;
    }

    /**
     * Returns null instead of a map when the params lack ".type". A null params map, however,
     * still returns the defaults without m_otp.
     */
    private Map<String, String> getAudioPlayerInteraction(TrackingInfo trackingInfo) {
        Map<String, String> result = getDefaults();
        if (trackingInfo != null) {
            result.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> info = trackingInfo.getTrackingParams();
            if (info != null) {
                if (info.get(TRACKING_AUDIO_TYPE) == null) return null;

                String type = info.get(TRACKING_AUDIO_TYPE);
                result.put("m_otp", TRACKING_AUDIO_PLAYER_OPT_USER_START_INTERACTION + type);
            }
        }

        return result;
	}

	/**
	 * Same livestream mapping as the auto-start builder, but it joins with "_" rather than
	 * "play_". Livestream gives "app_aplayer_audiolivestream_livestream", and "podcast" gives
	 * "app_aplayer_audio_podcast".
	 */
	private Map<String, String> getAudioPlayerStreamSense(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));

			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
                String type = info.get(TRACKING_AUDIO_TYPE);
				// A missing type makes this event return null rather than a partial map.
				if (type == null) return null;
                boolean isLiveStream = TextUtils.equals(type, TRACKING_AUDIO_PLAYER_OPT_USER_START_LIVESTREAM) || TextUtils.equals(type, TRACKING_PATH_CARD_TYPE_AUDIO_LIVESTREAM);
                String typeString = isLiveStream ? TRACKING_AUDIO_PLAYER_OPT_USER_START_LIVESTREAM : "";
                type = isLiveStream ? TRACKING_AUDIO_PLAYER_OPT_USER_START_LIVESTREAM : type;
				result.put("m_otp", TRACKING_AUDIO_PLAYER_OPT_USER_START_AUDIO + typeString + "_" + type);
			}
		}
		return result;
	}

	/**
	 * Type "video" gives m_otp "app_vplayer_call_ondemandcard". c8 is set even when trackingInfo
	 * is null.
	 */
	private Map<String, String> getVideoPlayerLoad(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String type = info.get(TRACKING_VIDEO_TYPE);
				result.put("m_otp", TRACKING_VIDEO_PLAYER_OPT_CALL + (TextUtils.equals(type, TRACKING_VIDEO_TYPE_ONDEMAND) ? "ondemandcard" : type));
			}
		}
		result.put("c8", "Videoplayer > Laden");
		return result;
	}

	/**
	 * The raw ".type" follows the prefix, so "video" gives "app_vplayer_videoplay_video".
	 */
	private Map<String, String> getVideoPlayerUserStart(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String type = info.get(TRACKING_VIDEO_TYPE);
				result.put("m_otp", TRACKING_VIDEO_PLAYER_OPT_USER_START + type);
			}
		}
		return result;
	}

	/**
	 * Same as the user-start builder but with the auto-start prefix.
	 */
	private Map<String, String> getVideoPlayerAutoStart(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String type = info.get(TRACKING_VIDEO_TYPE);
				result.put("m_otp", TRACKING_VIDEO_PLAYER_OPT_AUTO_START + type);
			}
		}
		return result;
	}

	/**
	 * Appends the raw ".type" to the video prefix with no mapping of its value.
	 */
	private Map<String, String> getVideoPlayerStreamSense(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				String type = info.get(TRACKING_VIDEO_TYPE);
				result.put("m_otp", TRACKING_VIDEO_PLAYER_OPT_CALL_VIDEO + type);
			}
		}
		return result;
	}

	/**
	 * Calls getTrackingParams twice instead of caching it. c8 is set whenever trackingInfo is
	 * non-null, even without params.
	 */
	private Map<String, String> getVideoPlayerInteraction(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			if (trackingInfo.getTrackingParams() != null) {
				result.put("m_otp", TRACKING_VIDEO_PLAYER_INTERACTION_OPT + trackingInfo.getTrackingParams().get(TRACKING_VIDEO_TYPE));
			}
			result.put("c8", TRACKING_VIDEO_PLAYER_INTERACTION_TITLE);
		}
		return result;
	}

	/**
	 * Shares its shape with the open and change builders: a constant m_otp plus a name with
	 * ".einstellungen" appended. All of this requires a non-null trackingInfo.
	 */
	public Map<String, String> getVideoPlayerSettingsCloseTrackingMap(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			result.put("m_otp", TRACKING_VIDEO_PLAYER_SETTINGS_CLOSE_OPT);
			result.put("name", result.get("name") + ".einstellungen");
		}
		return result;
	}

	public Map<String, String> getVideoPlayerSettingsOpenTrackingMap(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			result.put("m_otp", TRACKING_VIDEO_PLAYER_SETTINGS_OPEN_OPT);
			result.put("name", result.get("name") + ".einstellungen");
		}
		return result;
	}

	/**
	 * The single check on info covers a null trackingInfo too. Unlike its siblings, nothing beyond
	 * mt_tool is added when params are null.
	 */
	public Map<String, String> getVideoPlayerSettingsChangeTrackingMap(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		Map<String, String> info = trackingInfo != null ? trackingInfo.getTrackingParams() : null;
		if (info != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			result.put("m_otp", TRACKING_VIDEO_PLAYER_SETTINGS_CHANGE_OPT + info.get(TRACKING_VIDEO_PLAYER_SETTINGS_CHANGE_INFO));
			result.put("name", result.get("name") + ".einstellungen");
		}
		return result;
	}

	/**
	 * Sets a constant m_otp and c8 only when trackingInfo is non-null; params are not read.
	 */
	public Map<String, String> getVideoPlayerCloseTrackingMap(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			result.put("m_otp", TRACKING_VIDEO_PLAYER_CLOSE);
			result.put("c8", "Videoplayer > Schließen");
		}
		return result;
	}

	/**
	 * The prefix picks start or stop, and the ".type" param is appended to it. c8 is set even for
	 * a null trackingInfo.
	 */
	public Map<String, String> getMediaStreamTrackingMap(TrackingInfo trackingInfo, String c8, String otpPrefix) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				result.put("m_otp", otpPrefix + info.get(TRACKING_MEDIA_STREAM_TYPE));
			}
		}
		result.put("c8", c8);
		return result;
	}

	/**
	 * Left-pads a one-character position with "0", so "3" becomes "03" while "12" and longer
	 * values pass through. Null becomes "00", and "" becomes "0".
	 */
	private String getPositionString(String position) {
		if (position == null) return "00";
		String result;
		if (position.length() < 2) {
			result = "0" + position;
		} else {
			result = position;
		}
		return result;
	}

	/**
	 * Returns a new empty map on each call, so the putAll calls that merge its result add no keys.
	 */
	private Map<String, String> getComScoreParameters(TrackingInfo info) {
		return new HashMap<String, String>();
	}

	/**
	 * Subclass-supplied title spliced into mt_tool, m_h2, ns_category, m_quelle and the dotted
	 * names.
	 */
	public abstract String getAppTrackingTitle();

	/************************** Streaming *******************************/

	public Map<String, String> getStreamingStartTrackingMap(TrackingInfo trackingInfo) {
		// Ignores params and reports a fixed chromecast stream start. c8 always names the audio
		// player, even though the event type itself says nothing about audio.
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			result.put("m_otp", "app_aplayer_call_streaming_chromecast");
			result.put("c8", "Audioplayer > Streaming starten");
		}
		return result;
	}

	/**
	 * Builds its m_otp from the shared stop prefix plus "chromecast", matching the literal used by
	 * the start builder.
	 */
	public Map<String, String> getStreamingStopTrackingMap(TrackingInfo trackingInfo) {
		Map<String, String> result = getDefaults();
		if (trackingInfo != null) {
			result.putAll(getComScoreParameters(trackingInfo));
			result.put("m_otp", TRACKING_MEDIA_STREAM_STOP_OTP + "chromecast");
			result.put("c8", "Audioplayer > Streaming beenden");
		}
		return result;
	}

	/**
	 * Always null, which getTrackingMap hands straight back for SHARING_AUDIO.
	 */
	public Map<String, String> getSharingAudioTrackingMap() {
		return null;
	}

	/**
	 * Always null, which getTrackingMap returns for SHARING_VIDEO.
	 */
	public Map<String, String> getSharingVideoTrackingMap() {
		return null;
	}

	/**
	 * Passes "Verkehr" with a capital V as category but writes "verkehr" in the name, so
	 * ns_category and name differ in case.
	 */
	private Map<String, String> getTrafficMapCallTrackingMap() {
		Map<String, String> result = getDefaults("Verkehr");
		result.put("c8", "Verkehr > Karte");
		result.put("name", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + "verkehr" + "." + "karte");
		result.put("m_otp", "app_traffic_call_map");
		return result;
	}

	private Map<String, String> getTrafficListCallTrackingMap() {
		Map<String, String> result = getDefaults("Verkehr");
		result.put("c8", "Verkehr > Liste");
		result.put("name", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + "verkehr" + "." + "liste");
		result.put("m_otp", "app_traffic_call_list");
		return result;
	}

	private Map<String, String> getTrafficFilterCallTrackingMap() {
		Map<String, String> result = getDefaults("Verkehr");
		result.put("c8", "Verkehr > Filter");
		result.put("name", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + "verkehr" + "." + "filter");
		result.put("m_otp", "app_traffic_call_filter");
		return result;
	}

	/**
	 * Extends fixed c8 and name prefixes with params, and adds form-state keys only for a sent
	 * report.
	 */
	private Map<String, String> getTrafficReportCallTrackingMap(TrackingInfo trackingInfo ) {
		Map<String, String> result = getDefaults("Verkehr");
		StringBuilder c8 = new StringBuilder("Verkehr > Melden > Formular");
		// Despite its variable name, this builder ends up in the "name" key; m_otp is the fixed
		// "app_traffic_form".
		StringBuilder otp = new StringBuilder("" + TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + "verkehr" + "." + "melden" + "." + "formular");
		if (trackingInfo != null) {
			Map<String, String> info = trackingInfo.getTrackingParams();
			if (info != null) {
				// Params are appended with no separator, so a ".description" of "X" gives c8
				// "Verkehr > Melden > FormularX". A missing key appends the text "null".
				c8.append(info.get(TRACKING_TRAFFIC_REPORT_CALL_INFO));
				otp.append(info.get(TRACKING_TRAFFIC_REPORT_TYPE));

                // The null check runs before equals, so a missing ".info.1" simply skips the
                // form-state keys.
                if(info.get(TRACKING_TRAFFIC_REPORT_FSTATE) != null  && info.get(TRACKING_TRAFFIC_REPORT_FSTATE).equals(TRACKING_TRAFFIC_REPORT_FSTATE_SENT)) {

                    result.put("m_fstate", info.get(TRACKING_TRAFFIC_REPORT_FSTATE_VALUE));
                    result.put("m_linktyp", info.get(TRACKING_TRAFFIC_REPORT_LINK_TYPE));
                }
			}
		}
		// c8, name, m_otp and m_form are written after the params block, so they appear even when
		// trackingInfo is null.
		result.put("c8", c8.toString());
		result.put("name", otp.toString());
		result.put("m_otp", "app_traffic_form");
		result.put("m_form", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + "verkehr");

		return result;
	}

	/**
	 * Fixed single-message page map; no params are read.
	 */
	private Map<String, String> getTrafficDetailInfoTrackingMap() {
		Map<String, String> result = getDefaults("Verkehr");
		result.put("c8", "Verkehr > Einzelmeldung");
		result.put("name", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + "verkehr" + "." + "einzelmeldung");
		result.put("m_otp", "app_traffic_call_message");
		return result;
	}

	/**
	 * Same category as the map view, with ".kurzinfo" appended under ".karte" in the name.
	 */
	private Map<String, String> getTrafficShortInfoTrackingMap() {
		Map<String, String> result = getDefaults("Verkehr");
		result.put("c8", "Verkehr > Karte > Kurzinfo");
		result.put("name", TRACKING_PATH_PREFIX + "." + getAppTrackingTitle() + "." + "verkehr" + ".karte.kurzinfo");
		result.put("m_otp", "app_traffic_call_shortinfo");
		return result;
	}

	/**
	 * Always null, so WEBVIEW_CALL yields no map.
	 */
	public Map<String, String> getWebViewCallTrackingMap() {
		return null;
	}

}
