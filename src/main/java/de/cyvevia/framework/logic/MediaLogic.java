/*
 * Fetches audio, video and track metadata and posts like or dislike votes through an injected
 * media repository, running each Retrofit call synchronously on the calling thread. Every fetch
 * follows one pattern: execute the call, reject a null or unsuccessful response with
 * ApiErrorException, unwrap the body, and wrap any IOException in a RuntimeException. Votes are
 * signed with a hash built from the track data. The title id of the last successful up or down
 * vote is kept in the default shared preferences, where the two getters at the end read it back.
 */
package de.cyvevia.framework.logic;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.exceptions.ApiErrorException;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.models.media.IVoteResult;
import de.cyvevia.framework.networking.IApiMediaRepository;
import de.cyvevia.framework.networking.model.media.ApiMediaModel;
import de.cyvevia.framework.networking.model.media.ApiTrackInfoResponse;
import de.cyvevia.framework.networking.model.media.ApiVoteResponse;
import de.cyvevia.framework.util.Converters;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public class MediaLogic implements IMediaLogic
{
    private static final String TAG = MediaLogic.class.getSimpleName();
    /**
     * Preference keys under which postVote stores the title id of the last accepted vote, one key
     * per direction; the getters at the end read the same keys.
     */
    private static final String KEY_LAST_SUCCESSFULLY_VOTED_UP_TRACK_ID = "key.last.successfully.voted.up.track.id";
    private static final String KEY_LAST_SUCCESSFULLY_VOTED_DOWN_TRACK_ID = "key.last.successfully.voted.down.track.id";
    
    /**
     * Filled by MVPInject rather than by the constructor, so injection must have run before any
     * method is called or the repository is null.
     */
    @MVPInject
    private IApiMediaRepository mApiMediaRepository;
    
    private Context mApplicationContext;
    
    public MediaLogic(Context context)
    {
        // Only the application context is held, so the instance does not keep an activity alive;
        // it is used solely to reach the default shared preferences.
        mApplicationContext = context.getApplicationContext();
    }
    
    /**
     * Returns the AV documents of the audio's media content. A successful response whose body or
     * media content is null also falls through to the final ApiErrorException, so the only normal
     * exit goes through a non-null media content.
     */
    @Override
    public List<? extends IMediaModel> getAudioModels(String audioId)
    {
        try
        {
            Call<ApiMediaModel> call = mApiMediaRepository.getAudio(audioId);
            Response<ApiMediaModel> response = call.execute();
            if (response == null || !response.isSuccessful())
            {
                throw new ApiErrorException(response);
            }
            ApiMediaModel audioModel = response.body();
            if (audioModel != null)
            {
                IMediaContent mediaContent = audioModel.getMediaContent();
                if (mediaContent != null)
                {
                    return mediaContent.getAvDocuments();
                }
            }
            throw new ApiErrorException(response);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Returns the raw body of the audio lookup; unlike getAudioModels, a successful response with
     * a null body is returned as null instead of raising.
     */
    @Override
    public IMediaModel getAudioModel(String audioId)
    {
        try
        {
            Call<ApiMediaModel> call = mApiMediaRepository.getAudio(audioId);
            Response<ApiMediaModel> response = call.execute();
            if (response == null || !response.isSuccessful())
            {
                throw new ApiErrorException(response);
            }
            return response.body();
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Same flow as getAudioModel: a successful response with a null body yields null rather than
     * an exception.
     */
    @Override
    public IMediaModel getVideoModel(String videoId)
    {
        try
        {
            Call<ApiMediaModel> call = mApiMediaRepository.getAudio(videoId);
            Response<ApiMediaModel> response = call.execute();
            if (response == null || !response.isSuccessful())
            {
                throw new ApiErrorException(response);
            }
            return response.body();
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Returns the track list from the response body; a null body raises ApiErrorException just as
     * an unsuccessful response does.
     */
    @Override
    public List<? extends ITrackInfo> getTrackInformation(String audioId)
    {
        try
        {
            Call<ApiTrackInfoResponse> call = mApiMediaRepository.getTrackInformation(audioId);
            Response<ApiTrackInfoResponse> response = call.execute();
            if (response == null || !response.isSuccessful())
            {
                throw new ApiErrorException(response);
            }
            ApiTrackInfoResponse trackInformation = response.body();
            if (trackInformation != null)
            {
                return trackInformation.getTrackInformation();
            }
            else
            {
                throw new ApiErrorException(response);
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Sends a like or dislike for the track and returns the server's vote result whether or not it
     * reports success; the title id is remembered only when it does.
     */
    @Override
    public IVoteResult postVote(String token, ITrackInfo trackInfo, boolean isLiked)
    {
        Log.d(TAG, "postVote: " + trackInfo.getTitleId() + ", " + trackInfo.getTitle() + ", like = " + isLiked);
        // A title id of at least four characters is required because the hash input below takes
        // its first four and last four characters; an empty or shorter id logs an error and
        // returns null without any network call.
        if (TextUtils.isEmpty(trackInfo.getTitleId()) || trackInfo.getTitleId().length() <= 3)
        {
            Log.e(TAG, "postVote: Data missing to post vote!");
            return null;
        }
        try
        {
            String randomString = Converters.randomString(10);
            // Formats the track's start time, not the current time, to second precision using the
            // device's default locale and time zone.
            String currentDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(trackInfo.getStartTime());
            
            // Splits the duration into hours, minutes and seconds. For 3725 seconds, hours is 1,
            // the remaining 125 seconds give 2 minutes, and 3725 - 3600 - 120 leaves 5, so
            // duration becomes 01:02:05. Hours above 99 simply print more digits.
            long hours = TimeUnit.SECONDS.toHours(trackInfo.getDurationInSeconds());
            long minutes = TimeUnit.SECONDS.toMinutes(trackInfo.getDurationInSeconds() - TimeUnit.HOURS.toSeconds(hours));
            long seconds = trackInfo.getDurationInSeconds() -
                    TimeUnit.HOURS.toSeconds(hours) -
                    TimeUnit.MINUTES.toSeconds(minutes);
            String duration = String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
            
            // The hash input is the last four characters of the title id, the start time, the
            // first four characters, the duration and the random string, in that order. For id
            // ABCDEF12 it starts with EF12, then the date, then ABCD.
            String titleId = trackInfo.getTitleId().substring(trackInfo.getTitleId().length() - 4) +
                    currentDateString +
                    trackInfo.getTitleId().substring(0, 4) +
                    duration +
                    randomString;
            // The same random string is appended after the SHA1 digest, so the value sent carries
            // the salt in clear behind the hash.
            String sha1Hash = Converters.SHA1(titleId) +
                    randomString;
            
            // The unmodified title id goes in the request alongside the hash, and the vote kind is
            // sent as the literal like or dislike.
            Call<ApiVoteResponse> voteCall = mApiMediaRepository.postVote(token, trackInfo.getTitleId(), isLiked ? "like" : "dislike", sha1Hash);
            Response<ApiVoteResponse> response = voteCall.execute();
            if (response == null || !response.isSuccessful())
            {
                throw new ApiErrorException(response);
            }
            ApiVoteResponse voteResponse = response.body();
            if (voteResponse != null)
            {
                if (voteResponse.isSuccess())
                {
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously, so a getter called right afterwards already sees the new id.
                    PreferenceManager.getDefaultSharedPreferences(mApplicationContext).edit()
                            .putString(isLiked ? KEY_LAST_SUCCESSFULLY_VOTED_UP_TRACK_ID : KEY_LAST_SUCCESSFULLY_VOTED_DOWN_TRACK_ID, trackInfo.getTitleId())
                            .apply();
                }
                return voteResponse;
            }
            else
            {
                throw new ApiErrorException(response);
            }
        }
        catch (IOException | NoSuchAlgorithmException e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Returns an empty string when no successful up vote has been stored yet.
     */
    @Override
    public String getLastSuccessfullyVotedUpTitleId()
    {
        return PreferenceManager.getDefaultSharedPreferences(mApplicationContext).getString(KEY_LAST_SUCCESSFULLY_VOTED_UP_TRACK_ID, "");
    }
    
    /**
     * Returns an empty string when no successful down vote has been stored yet.
     */
    @Override
    public String getLastSuccessfullyVotedDownTitleId()
    {
        return PreferenceManager.getDefaultSharedPreferences(mApplicationContext).getString(KEY_LAST_SUCCESSFULLY_VOTED_DOWN_TRACK_ID, "");
    }
}
