package de.cyvevia.smartphone.android.mdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.models.PlayingStates;
import de.cyvevia.framework.services.PlayerBackgroundService;

/**
 * Jobs 5, 6 and 7: live radio from the main screen's menu, background playback and cast.
 * The stand-in's WAV stream lasts 2 s and ExoPlayer takes it in faster than real time under Robolectric,
 * so playing states are checked while the stream still runs.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAudioTest {

    private StubServer mServer;
    private ServiceController<PlayerBackgroundService> mService;
    private IAudioPlayerModule mPlayer;
    private final List<PlayingStates> mStates = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = new StubServer();
        AppRun.useMockEndpoint(mServer.getAddress());
        mService = AppRun.bindPlayerService();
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

    /** Whether the texts hold a title of the channel's track list (the stand-in's schedule runs on the clock). */
    private static boolean showATrackOf(List<String> texts, String channel) {
        try {
            JSONArray tracks = new JSONObject(new String(Files.readAllBytes(
                    Paths.get("stubs/api-server/data/api/playlists/trackinfo/" + channel + ".json")))).getJSONArray("tracks");
            for (int i = 0; i < tracks.length(); i++) {
                if (texts.contains(tracks.getJSONObject(i).getString("title"))) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The player notification as the system shows it. */
    private static View notification() {
        NotificationManager manager = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(123456);
        return notification == null ? new FrameLayout(AppRun.app())
                : notification.bigContentView.apply(AppRun.app(), new FrameLayout(AppRun.app()));
    }

    /** Taps a notification button; the system hands the started service intents to the service. */
    private void tap(View notification, int id) {
        notification.findViewById(id).performClick();
        for (Intent intent; (intent = shadowOf(AppRun.app()).getNextStartedService()) != null; ) {
            mService.get().onStartCommand(intent, 0, 1);
        }
    }

    private PlayingStates lastState() {
        return mStates.get(mStates.size() - 1);
    }

    @Test
    public void liveRadioPlaysTheChannelWithItsPolledTitleAndAChannelRowSwitches() throws Exception {
        Activity main = playLiveRadio();
        assertEquals("channel-1", mPlayer.getMediaModel().blockingFirst().getSophoraId());
        assertTrue(AppRun.waitUntil(() -> showATrackOf(AppRun.screenTexts(main), "channel-1"), 10000));

        mStates.clear();
        ((View) findText(main.getWindow().getDecorView(), "Stand-in Radio 2").getParent()).performClick();
        assertTrue(AppRun.waitUntil(() -> mStates.contains(PlayingStates.PLAYING), 10000));
        assertEquals("channel-2", mPlayer.getMediaModel().blockingFirst().getSophoraId());
    }

    @Test
    public void notificationShowsThePolledTitleAndItsToggleActionPauses() throws Exception {
        playLiveRadio();
        // the short stream has ended and rests paused once the polled title reaches the notification
        assertTrue(AppRun.waitUntil(() -> showATrackOf(AppRun.visibleTexts(notification()), "channel-1")
                && lastState() == PlayingStates.PAUSED, 10000));
        mStates.clear();
        tap(notification(), R.id.notification_large_playpause);
        assertTrue(AppRun.waitUntil(() -> mStates.contains(PlayingStates.PLAYING), 10000));
        assertTrue(mPlayer.isPlaying());
        tap(notification(), R.id.notification_large_playpause);
        assertFalse(mPlayer.isPlaying());
    }

    @Test
    public void castSessionPlaysTheChannelOnTheRemoteClientAndItsEndReturnsToTheLocalPlayer() throws Exception {
        Activity main = playLiveRadio();
        SessionManager sessions = CastContext.getSharedInstance(main).getSessionManager();
        View castButton = main.findViewById(R.id.chromecastButton);
        castButton.performClick();
        assertTrue(AppRun.waitUntil(() -> sessions.getCurrentCastSession() != null
                && sessions.getCurrentCastSession().getRemoteMediaClient().getMediaInfo() != null, 5000));
        RemoteMediaClient remote = sessions.getCurrentCastSession().getRemoteMediaClient();
        assertTrue(remote.getMediaInfo().getContentId().endsWith("/stream/channel-1-low.wav"));
        // the service's next command (a notification action) while casting: it cast the cast delegate to the local one
        mService.get().onStartCommand(new Intent(AppRun.app(), PlayerBackgroundService.class).setAction("player.next"), 0, 2);

        mStates.clear();
        castButton.performClick();
        assertTrue(AppRun.waitUntil(() -> mStates.contains(PlayingStates.PLAYING), 5000));
        assertNull(sessions.getCurrentCastSession());
        assertFalse(remote.isPlaying());
    }
}
