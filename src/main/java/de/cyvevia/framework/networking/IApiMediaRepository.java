/*
 * Retrofit calls to load an audio item, fetch track information from a full URL passed per call,
 * and post a vote for a track.
 */
package de.cyvevia.framework.networking;

import de.cyvevia.framework.networking.model.media.ApiMediaModel;
import de.cyvevia.framework.networking.model.media.ApiTrackInfoResponse;
import de.cyvevia.framework.networking.model.media.ApiVoteResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface IApiMediaRepository {

    @GET("appcontent/avplayer/{audioId}")
    Call<ApiMediaModel> getAudio(@Path("audioId") String audioId);

    @GET
    Call<ApiTrackInfoResponse> getTrackInformation(@Url String url);

    /**
     * Sent as a form-encoded body with the fields trackId, type and secret, while the channel goes
     * into the path.
     */
    @FormUrlEncoded
    @POST("playlists/vote/{channelId}")
    Call<ApiVoteResponse> postVote(@Path("channelId") String channelId, @Field("trackId") String trackId, @Field("type") String type, @Field("secret") String secret);
}
