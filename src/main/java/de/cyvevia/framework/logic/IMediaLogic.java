package de.cyvevia.framework.logic;

import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.models.media.IVoteResult;

import java.util.List;

/**
 * Loads audio and video models, the track list of a live stream and posts votes for tracks.
 * The calls are blocking; callers run them in the background.
 */
public interface IMediaLogic {

    /**
     * @return the documents of the container with the given id (the episodes of a podcast)
     */
    List<? extends IMediaModel> getAudioModels(String audioId);

    IMediaModel getAudioModel(String audioId);

    IMediaModel getVideoModel(String videoId);

    /**
     * @param audioId the api link of the live stream's playlist
     */
    List<? extends ITrackInfo> getTrackInformation(String audioId);

    /**
     * @return the result of the vote, or null if the track lacks the data to vote for it
     */
    IVoteResult postVote(String token, ITrackInfo trackInfo, boolean isLiked);

    String getLastSuccessfullyVotedUpTitleId();

    String getLastSuccessfullyVotedDownTitleId();
}
