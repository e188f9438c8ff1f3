/*
 * Audio variant of AApiMediaContent that Gson fills with a playlist and on-demand streams. The
 * playlist and streams are returned exactly as parsed. getStreams answers with a new empty list on
 * each call, because this model holds no live streams.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.ILiveStream;
import de.cyvevia.framework.models.media.IMediaStreams;
import de.cyvevia.framework.models.media.IPlaylist;

import java.util.ArrayList;
import java.util.List;

public class ApiAudioContent extends AApiMediaContent {

    @SerializedName("playlist")
    private ApiPlayListInfo mPlayListInfo;

    @SerializedName("streams")
    private ApiMediaStreams mStreams;

    @Override
    public IPlaylist getPlayList() {
        return mPlayListInfo;
    }

    @Override
    public IMediaStreams getMediaStreams() {
        return mStreams;
    }

    @Override
    public List<? extends ILiveStream> getStreams() {
        return new ArrayList<>();
    }
}
