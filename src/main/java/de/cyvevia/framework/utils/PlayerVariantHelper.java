/*
 * Reads the player layout variant from an integer resource once at construction. It combines that
 * variant with the current content mode to choose how titles are set and which header image is
 * shown. Setting titles is delegated to an IPlayerTitleSetter, the default one unless a caller
 * supplies another.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.text.TextUtils;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.logic.DefaultPlayerTitleSetter;
import de.cyvevia.framework.logic.interfaces.IPlayerTitleSetter;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.presenter.models.AudioPresenterModel;

public class PlayerVariantHelper {

    private final int mPlayerVariant;
    private IPlayerTitleSetter mPlayerTitleSetter;

    public PlayerVariantHelper(Context context) {
        this(context, new DefaultPlayerTitleSetter());
    }

    public PlayerVariantHelper(Context context, IPlayerTitleSetter playerTitleSetter) {
        // A null setter is accepted; setPlayerTitles then does nothing.
        mPlayerTitleSetter = playerTitleSetter;

        // known variants are 0 to 3, anything else falls back to 1
        final int playerVariantAttr = context.getResources().getInteger(R.integer.audio_player_variant);
        if (playerVariantAttr == 0 ||
                playerVariantAttr == 1 ||
                playerVariantAttr == 2 ||
                playerVariantAttr == 3) {
            mPlayerVariant = playerVariantAttr;
        } else {
            mPlayerVariant = 1;
        }
    }

    public int getPlayerVariant() {
        return mPlayerVariant;
    }

    /**
     * Content modes 0 and 4 get podcast titles, 1 gets live-stream titles that also depend on the
     * variant, and 5 gets comment titles; any other mode leaves the titles unchanged.
     */
    public void setPlayerTitles(AudioPresenterModel audioPresenterModel, IMediaContent mediaContent, ITrackInfo trackInfo) {
        if(mPlayerTitleSetter != null) {
            final int contentMode = audioPresenterModel.mContentMode.get();
            switch (contentMode) {
                case 0:
                case 4:
                    mPlayerTitleSetter.setPodCastAudioTitles(mediaContent, audioPresenterModel);
                    break;
                case 1:
                    mPlayerTitleSetter.setLiveStreamAudioTitles(mPlayerVariant, audioPresenterModel, mediaContent, trackInfo);
                    break;
                case 5:
                    mPlayerTitleSetter.setAudioCommentTitle(mediaContent, audioPresenterModel);
                    break;
            }
        }
    }

    /**
     * Returns null whenever trackInfo is null, even if media content is present. Otherwise the
     * track's 16:9 image is used, unless the variant is not 0 and playback is paused. An empty
     * result then falls back to the content's 16:9 image at the default width, or null if the
     * content has no image. Example: variant 1, paused, content with an image gives the content
     * image.
     */
    public String getHeaderImageUrl(AudioPresenterModel audioPresenterModel, IMediaContent mediaContent, ITrackInfo trackInfo) {
        String headerImageUrl = null;
        if(trackInfo != null) {

            // only variant 0 shows the track image while not playing
            if(getPlayerVariant() != 0
                    && !audioPresenterModel.mIsPlaying.get()) {
                headerImageUrl = null;
            } else {
                headerImageUrl = trackInfo.getImage16x9Big();
            }
            if (mediaContent != null && TextUtils.isEmpty(headerImageUrl)) {
                if (mediaContent.getMediaImage() == null) {
                    return null;
                }
                headerImageUrl = mediaContent.getMediaImage().get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH);
            }
        }
        return headerImageUrl;
    }
}
