// Stand-in for Google Cast (play-services-cast), which needs Play services and a cast device that
// Robolectric lacks: the medium (URL, type, metadata, duration) loaded on the cast device.
package com.google.android.gms.cast;

/**
 * This stub does not override equals or hashCode, so two MediaInfo objects built with the same
 * fields compare unequal. The Cast library's MediaInfo compares them by content.
 */
public class MediaInfo {

    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;
    public static final long UNKNOWN_DURATION = -1L;

    public static class Builder {

        private final MediaInfo mInfo;

        public Builder(final String contentId) {
            mInfo = new MediaInfo(contentId);
        }

        public Builder setStreamType(final int streamType) {
            mInfo.mStreamType = streamType;
            return this;
        }

        public Builder setContentType(final String contentType) {
            mInfo.mContentType = contentType;
            return this;
        }

        public Builder setMetadata(final MediaMetadata metadata) {
            mInfo.mMetadata = metadata;
            return this;
        }

        public Builder setStreamDuration(final long durationMillis) {
            mInfo.mStreamDuration = durationMillis;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(mInfo);
        }
    }

    private final String mContentId;
    private int mStreamType = STREAM_TYPE_NONE;
    private String mContentType;
    private MediaMetadata mMetadata;
    private long mStreamDuration = -1;

    private MediaInfo(final String contentId) {
        mContentId = contentId;
    }

    private MediaInfo(final MediaInfo other) {
        mContentId = other.mContentId;
        mStreamType = other.mStreamType;
        mContentType = other.mContentType;
        mMetadata = other.mMetadata;
        mStreamDuration = other.mStreamDuration;
    }

    public String getContentId() {
        return mContentId;
    }

    public int getStreamType() {
        return mStreamType;
    }

    public String getContentType() {
        return mContentType;
    }

    public MediaMetadata getMetadata() {
        return mMetadata;
    }

    public long getStreamDuration() {
        return mStreamDuration;
    }

    @Override
    public String toString() {
        return "MediaInfo{" + mContentId + ", type=" + mContentType + ", streamType=" + mStreamType
                + ", duration=" + mStreamDuration + ", " + mMetadata + "}";
    }
}
