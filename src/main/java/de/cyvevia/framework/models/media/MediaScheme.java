package de.cyvevia.framework.models.media;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Says which media the players shall load: the content mode (0 on-demand audio, 1 live audio,
 * 2 video, 3 live video, 4 podcast list, 5 audio comment), the content id and, for the items of a
 * list, the id of the container.
 * <p>
 * A media link has the form {@code .../avplayer/<contentId>?contentMode=<mode>[&containerId=<id>]};
 * any other link gets the content mode {@link #NO_MEDIA}. The other query parameters of an audio comment
 * link are its tracking parameters.
 */
public class MediaScheme {

    public static final int NO_MEDIA = -1;

    private static final String PATH_AV_PLAYER = "avplayer";
    private static final String PARAM_CONTENT_MODE = "contentMode";
    private static final String PARAM_CONTAINER_ID = "containerId";
    private static final int CONTENT_MODE_AUDIO_COMMENT = 5;

    private final int mContentMode;
    private final String mContentId;
    private final String mContentContainerId;
    private final String mContextUrl;
    private CommentTrackingModel mCommentTrackingModel;

    public MediaScheme(String url) {
        int contentMode = NO_MEDIA;
        String contentId = null;
        String containerId = null;
        Uri uri = url != null ? Uri.parse(url) : null;
        if (uri != null && uri.isHierarchical() && uri.getPathSegments().contains(PATH_AV_PLAYER)) {
            String mode = uri.getQueryParameter(PARAM_CONTENT_MODE);
            contentId = uri.getLastPathSegment();
            containerId = uri.getQueryParameter(PARAM_CONTAINER_ID);
            if (mode != null && contentId != null && !PATH_AV_PLAYER.equals(contentId)) {
                try {
                    contentMode = Integer.parseInt(mode);
                } catch (NumberFormatException e) {
                    contentMode = NO_MEDIA;
                }
            }
            if (contentMode == CONTENT_MODE_AUDIO_COMMENT) {
                mCommentTrackingModel = new CommentTrackingModel(readTrackingParams(uri));
            }
        }
        mContentMode = contentMode;
        mContentId = contentId;
        mContentContainerId = containerId;
        mContextUrl = url;
    }

    private static Map<String, String> readTrackingParams(Uri uri) {
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            if (!PARAM_CONTENT_MODE.equals(name) && !PARAM_CONTAINER_ID.equals(name)) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    public MediaScheme(int contentMode, String contentId) {
        this(contentMode, contentId, null);
    }

    public MediaScheme(int contentMode, String contentId, String contentContainerId) {
        mContentMode = contentMode;
        mContentId = contentId;
        mContentContainerId = contentContainerId;
        mContextUrl = null;
    }

    public int getContentMode() {
        return mContentMode;
    }

    public String getContentId() {
        return mContentId;
    }

    public String getContentContainerId() {
        return mContentContainerId;
    }

    /**
     * @return the link this scheme was read from, or null
     */
    public String getContextUrl() {
        return mContextUrl;
    }

    public CommentTrackingModel getCommentTrackingModel() {
        return mCommentTrackingModel;
    }
}
