/*
 * Checks that the audio media models, built by Gson from JSON fixture files and from link strings,
 * expose the values the player reads. Each test loads its fixture through read, which resolves
 * paths against DATA relative to the working directory, so the tests must run from the directory
 * that holds that fixture tree. The on-demand test also writes a MediaModel to a Parcel and reads
 * it back, checking that the content fields and the comment tracking values survive the round
 * trip.
 */
package de.cyvevia.framework.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import de.cyvevia.framework.enums.TrackTimeStatus;
import de.cyvevia.framework.logic.models.MediaModel;
import de.cyvevia.framework.models.media.CommentTrackingModel;
import de.cyvevia.framework.models.media.IChartEntry;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;
import de.cyvevia.framework.networking.model.media.ApiMediaModel;
import de.cyvevia.framework.networking.model.media.ApiTrackInfo;
import de.cyvevia.framework.networking.model.media.ApiTrackInfoResponse;
import de.cyvevia.framework.networking.model.media.ApiVoteResponse;

/**
 * The audio player's media models read the stand-in server's data: media schemes from menu and
 * web links, live streams with their quality urls and playlist, podcasts with their episodes,
 * on-demand audio with its adaptive url, track lists and vote answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioModelsTest {

    /**
     * Relative prefix that Paths.get resolves against the process working directory; from any
     * other directory, readAllBytes throws an IOException and the test fails.
     */
    private static final String DATA = "stubs/api-server/data/api/";

    /**
     * Reads the whole file as UTF-8 text and lets Gson map it onto the given class; JSON fields
     * that are absent stay null, so a missing nested object surfaces as a NullPointerException in
     * the calling test.
     */
    private static <T> T read(String path, Class<T> type) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(DATA + path)), StandardCharsets.UTF_8), type);
    }

    @Test
    public void mediaSchemeReadsMenuLinks() {
        // The content mode comes from the contentMode query parameter and the content id from the
        // last path segment, giving 1 and channel-1 here; with no containerId parameter, the
        // container id stays null.
        MediaScheme live = new MediaScheme("https://www.broadcaster.example/api/v1/appcontent/avplayer/channel-1?contentMode=1");
        assertEquals(1, live.getContentMode());
        assertEquals("channel-1", live.getContentId());
        assertNull(live.getContentContainerId());

        // With contentMode=4, the containerId query parameter becomes the container id, here
        // podcast-1, alongside the episode id in the path.
        MediaScheme episode = new MediaScheme("https://host/api/v1/appcontent/avplayer/podcast-1-episode-1?contentMode=4&containerId=podcast-1");
        assertEquals(4, episode.getContentMode());
        assertEquals("podcast-1", episode.getContentContainerId());

        // The tracking.audio.comment.serie parameter is kept in the comment tracking model and
        // comes back, with the same key and value, from prepareTrackingMap.
        MediaScheme comment = new MediaScheme("https://host/avplayer/comment-1?contentMode=5&tracking.audio.comment.serie=s-1");
        assertEquals("s-1", comment.getCommentTrackingModel().prepareTrackingMap().get("tracking.audio.comment.serie"));

        // Links without the avplayer path, including a mailto link, give NO_MEDIA rather than
        // throwing, since any exception would fail the test.
        assertEquals(MediaScheme.NO_MEDIA, new MediaScheme("https://host/pages/news.html").getContentMode());
        assertEquals(MediaScheme.NO_MEDIA, new MediaScheme("mailto:someone@example.org").getContentMode());
    }

    @Test
    public void liveStreamHasQualityUrlsAndPlaylist() throws IOException {
        // The fixture is read as ApiMediaModel but used only through IMediaModel, so the checks
        // cover what callers of that interface see.
        IMediaModel model = read("appcontent/avplayer/channel-1.json", ApiMediaModel.class);
        IMediaContent content = model.getMediaContent();
        assertNotNull(content);
        assertTrue(content.getMediaStreams().getHighQualityUrl().endsWith("channel-1-high.wav"));
        assertTrue(content.getMediaStreams().getLowQualityUrl().endsWith("channel-1-low.wav"));
        assertTrue(content.getPlayList().getApiLink().endsWith("playlists/trackinfo/channel-1"));
        assertEquals(2, content.getStreams().size());
        // get16x9BigImageUrl takes a width in pixels; here the url is only checked to be present
        // for 640.
        assertNotNull(content.getMediaImage().get16x9BigImageUrl(640));
        // The tracking page name equals the content id of this fixture.
        assertEquals("channel-1", content.getMediaTracking().getAtiPixel().getPage().getName());
    }

    @Test
    public void podcastListsItsEpisodes() throws IOException {
        IMediaModel model = read("appcontent/avplayer/podcast-1.json", ApiMediaModel.class);
        // Each episode is itself an IMediaModel with its own media content and streams.
        List<? extends IMediaModel> episodes = model.getMediaContent().getAvDocuments();
        assertEquals(2, episodes.size());
        // For this fixture, the audio document count agrees with the episode list size of two.
        assertEquals(2, model.getMediaContent().getDocumentsAudioCount());
        assertNotNull(episodes.get(0).getMediaContent().getMediaStreams().getAdaptiveStreamingUrl());
    }

    @Test
    public void onDemandAudioParcelsForThePlayer() throws IOException {
        IMediaModel model = read("appcontent/avplayer/audio-1.json", ApiMediaModel.class);
        assertTrue(model.getMediaContent().getMediaStreams().getAdaptiveStreamingUrl().contains("/stream/audio-1.wav"));
        assertEquals("Stand-in Radio 1", model.getMediaContent().getMediaBroadcast().getChannel());

        // The Gson model is copied into a MediaModel with a one-entry comment tracking map
        // attached; this copy is what gets written to the Parcel.
        MediaModel copy = new MediaModel(model, new CommentTrackingModel(Map.of("tracking.audio.comment.serie", "s-1")));
        Parcel parcel = Parcel.obtain();
        copy.writeToParcel(parcel, 0);
        // The position must be rewound to 0 before reading; otherwise createFromParcel would start
        // at the end of the written data.
        parcel.setDataPosition(0);
        MediaModel restored = MediaModel.CREATOR.createFromParcel(parcel);
        // The Parcel is recycled only after createFromParcel has read everything; the later
        // assertions use the restored model's own fields.
        parcel.recycle();
        assertEquals("audio-1", restored.getSophoraId());
        assertEquals(model.getMediaContent().getTitle(), restored.getMediaContent().getTitle());
        assertEquals("Stand-in Radio 1", restored.getMediaContent().getMediaBroadcast().getChannel());
        assertEquals(model.getMediaContent().getMediaStreams().getAdaptiveStreamingUrl(),
                restored.getMediaContent().getMediaStreams().getAdaptiveStreamingUrl());
        // getBig(320) on the 1xN variant appends the width as the w query parameter to the teaser
        // image url.
        assertEquals("https://www.broadcaster.example/images/audio-1-teaser1x1.png?w=320",
                restored.getMediaContent().getMediaImage().getVariant().getV1xN().getBig(320));
        // The comment tracking map attached before parceling comes back with the same key and
        // value.
        assertEquals("s-1", restored.getCommentTrackingModel().prepareTrackingMap().get("tracking.audio.comment.serie"));

        // The tracking pixel model is built from the Gson model's tracking data, not from the
        // parceled copy.
        MediaTrackingPixelModel pixel = new MediaTrackingPixelModel(model.getMediaContent().getMediaTracking());
        assertNotNull(pixel.getAtiPixel());
    }

    @Test
    public void trackListAndVoteAnswer() throws IOException {
        ApiTrackInfoResponse response = read("playlists/trackinfo/channel-1.json", ApiTrackInfoResponse.class);
        List<ApiTrackInfo> tracks = response.getTrackInformation();
        assertFalse(tracks.isEmpty());
        assertEquals("T10001", tracks.get(0).getTitleId());
        // Duration is in whole seconds, and the first track of this fixture lasts 200.
        assertEquals(200, tracks.get(0).getDurationInSeconds());
        assertEquals(TrackTimeStatus.COMING, tracks.get(0).getStatus());

        // The vote answer is parsed from inline JSON: a success flag, a description and a charts
        // array with one entry, which has index 1 and is marked current.
        ApiVoteResponse vote = new Gson().fromJson("{\"success\":true,\"description\":\"ok\",\"charts\":"
                + "[{\"index\":1,\"interpret\":\"A\",\"title\":\"T\",\"current\":true,\"trend\":1}]}", ApiVoteResponse.class);
        assertTrue(vote.isSuccess());
        // Chart entries are returned through the IChartEntry interface.
        IChartEntry entry = vote.getCharts().get(0);
        assertEquals(1, entry.getIndex());
        assertTrue(entry.isCurrent());
    }
}
