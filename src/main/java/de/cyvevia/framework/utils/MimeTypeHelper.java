/*
 * Guesses an audio MIME type from the end of a URL. A static map, filled once when the class
 * loads, links each MIME type to the file extensions that indicate it. getMimeTypeFromAudioUrl
 * lowercases the URL and returns the first type whose extension the URL ends with, or audio/mp4
 * when none matches.
 */
package de.cyvevia.framework.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MimeTypeHelper {

    /**
     * The map is keyed by MIME type, each with one or more dot-prefixed extensions. HashMap
     * iteration order is unspecified, so the returned type stays predictable only while no
     * extension is a suffix of another, as holds for the entries below.
     */
    private static final HashMap<String, HashSet<String>> MIME_TYPE_MAP;
    private static final String TYPE_X_MPEG = "application/x-mpegURL";
    private static final String TYPE_MP2T = "video/MP2T";
    private static final String TYPE_MP4 = "audio/mp4";
    private static final String TYPE_MPEG = "audio/mpeg";
    private static final String TYPE_BASIC = "audio/basic";
    private static final String TYPE_REAL_AUDIO = "audio/vnd.rn-realaudio";
    private static final String TYPE_MID = "audio/mid";
    private static final String TYPE_AAC = "audio/aac";
    private static final String TYPE_VND_WAV = "audio/vnd.wav";
    private static final String M3U8_EXTENSION = ".m3u8";
    private static final String MP2T_EXTENSION = ".ts";
    private static final String ACC_EXTENSION = ".acc";
    private static final String MP3_EXTENSION = ".mp3";
    private static final String MP4_EXTENSION = ".mp4";
    private static final String AU_EXTENSION = ".au";
    private static final String SND_EXTENSION = ".snd";
    private static final String WAV_EXTENSION = ".wav";
    private static final String MID_EXTENSION = ".mid";
    private static final String RMI_EXTENSION = ".rmi";
    private static final String RA_EXTENSION = ".ra";
    private static final String RAM_EXTENSION = ".ram";

    static {
        MIME_TYPE_MAP = new HashMap<>();

        MIME_TYPE_MAP.put(TYPE_X_MPEG, new HashSet<String>(Collections.singletonList(M3U8_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_MP2T, new HashSet<String>(Collections.singletonList(MP2T_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_AAC, new HashSet<String>(Collections.singletonList(ACC_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_MPEG, new HashSet<String>(Collections.singletonList(MP3_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_MP4, new HashSet<String>(Collections.singletonList(MP4_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_BASIC, new HashSet<String>(Arrays.asList(AU_EXTENSION, SND_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_VND_WAV, new HashSet<String>(Collections.singletonList(WAV_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_MID, new HashSet<String>(Arrays.asList(MID_EXTENSION, RMI_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_REAL_AUDIO, new HashSet<String>(Arrays.asList(RA_EXTENSION, RAM_EXTENSION)));
    }

    private MimeTypeHelper() {
    }

    public static String getMimeTypeFromAudioUrl(String url) {
        // This is the fallback when no extension matches.
        String audioContentType = TYPE_MP4;
        // The URL must not be null. Matching is on the raw end of the string, so a query or
        // fragment hides the extension: "a/Song.MP3" gives audio/mpeg, but "a/song.mp3?x=1" falls
        // back to audio/mp4.
        String lowerCaseUrl = url.toLowerCase();

        for (Map.Entry<String, HashSet<String>> entry : MIME_TYPE_MAP.entrySet()) {
            for (String extension : entry.getValue()) {
                if (lowerCaseUrl.endsWith(extension)) {
                    return entry.getKey();
                }
            }
        }

        return audioContentType;
    }
}
