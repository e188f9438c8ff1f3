/*
 * Each public setter writes the shown title and subtitle into the presenter model's observable
 * fields and then calls setContentTitles. That helper copies the media's own short title, top line
 * and title into separate fields, so they stay filled even when the track info supplies the main
 * title. A null media content leaves the podcast and comment titles untouched and skips
 * setContentTitles.
 */
package de.cyvevia.framework.logic;

import android.text.TextUtils;

import de.cyvevia.framework.logic.interfaces.IPlayerTitleSetter;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.presenter.models.AudioPresenterModel;

/**
 * Fills the titles of the audio player: for a live stream the current track (title, and the
 * artist as subtitle) or, without track info, the channel; for on-demand audio, podcasts and
 * audio comments the media's title with its top line.
 */
public class DefaultPlayerTitleSetter implements IPlayerTitleSetter {

    @Override
    public void setLiveStreamAudioTitles(int playerVariant, AudioPresenterModel presenterModel, IMediaContent mediaContent, ITrackInfo trackInfo) {
        if (trackInfo != null && !TextUtils.isEmpty(trackInfo.getTitle())) {
            presenterModel.mTitle.set(trackInfo.getTitle());
            // The interpreter is preferred; the author is used only when the interpreter is null
            // or empty.
            presenterModel.mSubtitle.set(!TextUtils.isEmpty(trackInfo.getInterpreter()) ? trackInfo.getInterpreter() : trackInfo.getAuthor());
        } else if (mediaContent != null) {
            presenterModel.mTitle.set(mediaContent.getTitle());
            // Cleared so the previous track's artist does not stay under the channel title.
            presenterModel.mSubtitle.set(null);
        }
        setContentTitles(mediaContent, presenterModel);
    }

    @Override
    public void setPodCastAudioTitles(IMediaContent mediaContent, AudioPresenterModel presenterModel) {
        if (mediaContent != null) {
            presenterModel.mTitle.set(mediaContent.getTitle());
            presenterModel.mSubtitle.set(mediaContent.getTopLine());
        }
        setContentTitles(mediaContent, presenterModel);
    }

    @Override
    public void setAudioCommentTitle(IMediaContent mediaContent, AudioPresenterModel presenterModel) {
        if (mediaContent != null) {
            // Only a null short title falls back to the full title; an empty one is kept, unlike
            // the emptiness checks of the live stream case.
            presenterModel.mTitle.set(mediaContent.getShortTitle() != null ? mediaContent.getShortTitle() : mediaContent.getTitle());
            presenterModel.mSubtitle.set(mediaContent.getTopLine());
        }
        setContentTitles(mediaContent, presenterModel);
    }

    private static void setContentTitles(IMediaContent mediaContent, AudioPresenterModel presenterModel) {
        if (mediaContent != null) {
            presenterModel.mShortTitle.set(mediaContent.getShortTitle());
            presenterModel.mAudioTopLine.set(mediaContent.getTopLine());
            presenterModel.mAudioTitle.set(mediaContent.getTitle());
        }
    }
}
