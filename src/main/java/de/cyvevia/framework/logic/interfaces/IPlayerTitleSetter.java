/*
 * Defines how title text is put into an AudioPresenterModel from media content. Live streams also
 * take a player variant and track info, while podcasts and audio comments take only the content
 * and the model.
 */
package de.cyvevia.framework.logic.interfaces;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.presenter.models.AudioPresenterModel;

public interface IPlayerTitleSetter {
    void setLiveStreamAudioTitles(int playerVariant, AudioPresenterModel presenterModel, IMediaContent mediaContent, ITrackInfo trackInfo);

    void setPodCastAudioTitles(IMediaContent mediaContent, AudioPresenterModel presenterModel);

    void setAudioCommentTitle(IMediaContent mediaContent, AudioPresenterModel presenterModel);
}
