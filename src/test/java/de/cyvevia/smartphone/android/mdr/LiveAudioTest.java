package de.cyvevia.smartphone.android.mdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.models.PlayingStates;

/**
 * Jobs 5, 6 and 7: live radio from the main screen's menu, background playback and cast.
 * The stand-in's WAV stream lasts 2 s and ExoPlayer takes it in faster than real time under Robolectric,
 * so playing states are checked while the stream still runs.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAudioTest {

    private StubServer mServer;
    private IAudioPlayerModule mPlayer;
    private final List<PlayingStates> mStates = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = new StubServer();
        AppRun.useMockEndpoint(mServer.getAddress());
        AppRun.bindPlayerService();
        mPlayer = AppRun.app().getSingleton(IAudioPlayerModule.class);
        mPlayer.getPlaying().subscribe(mStates::add);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Launcher, main screen, menu, "Live radio"; returns once the channel plays. */
    private Activity playLiveRadio() throws Exception {
        Intent next = AppRun.launch(null);
        assertNotNull(next);
        Activity main = AppRun.start(next).get();
        AppRun.waitUntil(() -> false, 1000);
        AppRun.tap(main.getWindow().getDecorView(), main.getString(de.cyvevia.framework.core.R.string.menu_title));
        assertTrue(AppRun.waitUntil(() -> AppRun.screenTexts(main).contains("Live radio"), 10000));
        ((View) findText(main.getWindow().getDecorView(), "Live radio").getParent()).performClick();
        assertTrue(AppRun.waitUntil(() -> mStates.contains(PlayingStates.PLAYING), 10000));
        return main;
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean showsATrackOf(Activity activity, String channel) throws Exception {
        JSONArray tracks = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/api-server/data/api/playlists/trackinfo/" + channel + ".json")))).getJSONArray("tracks");
        List<String> texts = AppRun.screenTexts(activity);
        for (int i = 0; i < tracks.length(); i++) {
            if (texts.contains(tracks.getJSONObject(i).getString("title"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void liveRadioPlaysTheChannelWithItsPolledTitleAndAChannelRowSwitches() throws Exception {
        Activity main = playLiveRadio();
        assertEquals("channel-1", mPlayer.getMediaModel().blockingFirst().getSophoraId());
        assertTrue(AppRun.waitUntil(() -> {
            try {
                return showsATrackOf(main, "channel-1");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000));

        mStates.clear();
        ((View) findText(main.getWindow().getDecorView(), "Stand-in Radio 2").getParent()).performClick();
        assertTrue(AppRun.waitUntil(() -> mStates.contains(PlayingStates.PLAYING), 10000));
        assertEquals("channel-2", mPlayer.getMediaModel().blockingFirst().getSophoraId());
    }
}
