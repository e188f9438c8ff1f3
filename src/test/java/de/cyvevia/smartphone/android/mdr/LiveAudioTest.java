/*
 * Drives audio playback through the main screen's menu, the web page's links, the player
 * notification, audio focus and a cast session. Every playing state the audio player module emits
 * is recorded in mStates. setUp points the app's mock endpoint at a new stub server, binds the
 * player background service and subscribes to the module. Helpers reach the service's local
 * ExoPlayer by reflection, because its play-when-ready flag changes at once while the module's
 * states follow later. Before each toggle tap, settle must run so the toggle acts on a known
 * state. Notification buttons are tapped on an inflated copy of the posted notification, and each
 * service start they queue is passed to the bound service by hand.
 */
package de.cyvevia.smartphone.android.mdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.cast.MediaInfo;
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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.models.PlayingStates;
import de.cyvevia.framework.services.PlayerBackgroundService;
import de.cyvevia.framework.services.PlayerBackgroundService.PlaybackLocation;
import de.cyvevia.framework.utils.Constants;

/**
 * Jobs 5, 6 and 7: live radio from the main screen's menu, background playback and cast.
 * ExoPlayer takes the stand-in's short WAV streams in much faster than real time under Robolectric, so playing
 * states are checked while the stream still runs, or the player's play flag right after a control acts.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAudioTest {

    private StubServer mServer;
    /**
     * The bound player service; onStartCommand and onTaskRemoved are called on it directly,
     * because Robolectric only records the service starts.
     */
    private ServiceController<PlayerBackgroundService> mService;
    private IAudioPlayerModule mPlayer;
    /**
     * Tests clear this list before an action and then wait for PLAYING, so that only states
     * emitted after the action count; lastState reads the last entry.
     */
    private final List<PlayingStates> mStates = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server's address becomes the app's mock endpoint before the service is bound and the
        // player module is fetched.
        mServer = new StubServer();
        AppRun.useMockEndpoint(mServer.getAddress());
        mService = AppRun.bindPlayerService();
        mPlayer = AppRun.app().getSingleton(IAudioPlayerModule.class);
        // Subscribed once per test; later, tests clear the list instead of subscribing again.
        mPlayer.getPlaying().subscribe(mStates::add);
    }

    @After
    public void tearDown() {
        // Stopped after each test, even a failed one.
        mServer.stop();
    }

    /** Follows a media link of the start page, as a tap on it does. */
    private static void followLink(Activity main, String avPlayerPath) {
        // The URL is given to the page's WebViewClient as a tap on the link would give it, so the
        // app's link handling decides what plays.
        WebView page = AppRun.find(main.getWindow().getDecorView(), WebView.class, null);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://www.broadcaster.example/api/v1/appcontent/avplayer/" + avPlayerPath);
    }

    /** The local player's ExoPlayer, whose play flag changes at once on the main thread. */
    private SimpleExoPlayer exoPlayer() {
        try {
            // Reads the service's private mAudioPlayerDelegates, a SparseArray keyed by
            // PlaybackLocation ordinal, and takes the LOCAL entry.
            Field delegates = PlayerBackgroundService.class.getDeclaredField("mAudioPlayerDelegates");
            delegates.setAccessible(true);
            Object local = ((SparseArray<?>) delegates.get(mService.get())).get(PlaybackLocation.LOCAL.ordinal());
            // The local delegate's mSimpleExoPlayer reads null once the service has released it,
            // as after onTaskRemoved.
            Field player = local.getClass().getDeclaredField("mSimpleExoPlayer");
            player.setAccessible(true);
            return (SimpleExoPlayer) player.get(local);
        } catch (ReflectiveOperationException e) {
            // A failed lookup, such as a field that is not found, fails the test instead of
            // returning null.
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the service's play flag, which its toggle reads, has caught up with the player's: no state
     * change is on its way, so a control acts on a known state (the short stream may have ended already).
     */
    private void settle() {
        // Polls for up to ten seconds until the service's isPlaying flag equals the ExoPlayer's
        // playWhenReady.
        assertTrue(AppRun.waitUntil(() -> mService.get().getPlayerProperties().isPlaying() == exoPlayer().getPlayWhenReady(), 10000));
    }

    /** Launcher, main screen, menu, "Live radio"; returns once the channel plays. */
    private Activity playLiveRadio() throws Exception {
        Activity main = AppRun.startMain();
        AppRun.tap(main.getWindow().getDecorView(), main.getString(de.cyvevia.framework.core.R.string.menu_title));
        // Waits up to ten seconds for the menu to list "Live radio" before its row is clicked.
        assertTrue(AppRun.waitUntil(() -> AppRun.screenTexts(main).contains("Live radio"), 10000));
        ((View) AppRun.findText(main.getWindow().getDecorView(), "Live radio").getParent()).performClick();
        // Returns only after the module has emitted PLAYING.
        assertTrue(AppRun.waitUntil(() -> mStates.contains(PlayingStates.PLAYING), 10000));
        return main;
    }

    /** Whether the texts hold a title of the channel's track list (the stand-in's schedule runs on the clock). */
    private static boolean showATrackOf(List<String> texts, String channel) {
        try {
            // Reads the channel's track list from the server's data file, relative to the working
            // directory, and accepts any of its titles, since the one on air depends on the clock.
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
        // The shadow keeps the notification last posted under the player ID; null means none is
        // posted.
        Notification notification = shadowOf(manager).getNotification(Constants.PLAYER_NOTIFICATION_ID);
        // With no notification, an empty FrameLayout comes back and callers that poll its texts
        // just retry; otherwise the big content view's RemoteViews are inflated into a new layout
        // whose buttons fire the notification's intents.
        return notification == null ? new FrameLayout(AppRun.app())
                : notification.bigContentView.apply(AppRun.app(), new FrameLayout(AppRun.app()));
    }

    /** Taps a notification button; the system hands the started service intents to the service. */
    private void tap(View notification, int id) {
        notification.findViewById(id).performClick();
        // Takes each queued service start in turn until none is left, and delivers it to the bound
        // service.
        for (Intent intent; (intent = shadowOf(AppRun.app()).getNextStartedService()) != null; ) {
            mService.get().onStartCommand(intent, 0, 1);
        }
    }

    private PlayingStates lastState() {
        // Throws IndexOutOfBoundsException if no state has been recorded yet.
        return mStates.get(mStates.size() - 1);
    }

    @Test
    public void liveRadioPlaysTheChannelWithItsPolledTitleAndAChannelRowSwitches() throws Exception {
        Activity main = playLiveRadio();
        // The live radio entry plays channel-1, and the module's media model must report that id.
        assertEquals("channel-1", mPlayer.getMediaModel().blockingFirst().getSophoraId());
        assertTrue(AppRun.waitUntil(() -> showATrackOf(AppRun.screenTexts(main), "channel-1"), 10000));

        // Cleared so that the wait below sees the PLAYING of the second channel, not the one left
        // over from the first.
        mStates.clear();
        ((View) AppRun.findText(main.getWindow().getDecorView(), "Stand-in Radio 2").getParent()).performClick();
        assertTrue(AppRun.waitUntil(() -> mStates.contains(PlayingStates.PLAYING), 10000));
        assertEquals("channel-2", mPlayer.getMediaModel().blockingFirst().getSophoraId());
    }

    @Test
    public void notificationShowsThePolledTitleAndItsToggleActionPauses() throws Exception {
        Activity main = playLiveRadio();
        assertTrue(AppRun.waitUntil(() -> showATrackOf(AppRun.screenTexts(main), "channel-1"), 10000));
        // one of the two taps pauses, the other plays
        for (int i = 0; i < 2; i++) {
            // Settles before each tap so that the toggle reads the same state the player has.
            settle();
            boolean playing = exoPlayer().getPlayWhenReady();
            tap(notification(), R.id.notification_large_playpause);
            // The tap must flip playWhenReady at once; for example, true before the tap must read
            // false right after it.
            assertEquals(!playing, exoPlayer().getPlayWhenReady());
        }
        // each rebuild shows the polled title
        assertTrue(AppRun.waitUntil(() -> showATrackOf(AppRun.visibleTexts(notification()), "channel-1"), 10000));
    }

    @Test
    public void castSessionPlaysTheChannelOnTheRemoteClientAndItsEndReturnsToTheLocalPlayer() throws Exception {
        Activity main = playLiveRadio();
        SessionManager sessions = CastContext.getSharedInstance(main).getSessionManager();
        View castButton = main.findViewById(R.id.chromecastButton);
        castButton.performClick();
        // Clicking the cast button opens a session, and its remote client must get the current
        // media within five seconds.
        assertTrue(AppRun.waitUntil(() -> sessions.getCurrentCastSession() != null
                && sessions.getCurrentCastSession().getRemoteMediaClient().getMediaInfo() != null, 5000));
        RemoteMediaClient remote = sessions.getCurrentCastSession().getRemoteMediaClient();
        // The remote client is given the channel's low-quality WAV stream URL, typed as a live
        // stream.
        assertTrue(remote.getMediaInfo().getContentId().endsWith("/stream/channel-1-low.wav"));
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, remote.getMediaInfo().getStreamType());
        // the service's next command (a notification action) while casting: it cast the cast delegate to the local one
        mService.get().onStartCommand(new Intent(AppRun.app(), PlayerBackgroundService.class).setAction("player.next"), 0, 2);
        // a channel row tapped while casting plays that channel on the remote client
        ((View) AppRun.findText(main.getWindow().getDecorView(), "Stand-in Radio 2").getParent()).performClick();
        // Waits until the remote client both has channel-2's stream and is playing.
        assertTrue(AppRun.waitUntil(() -> remote.getMediaInfo().getContentId().endsWith("/stream/channel-2-low.wav")
                && remote.isPlaying(), 10000));

        // Cleared so that the PLAYING awaited below comes from the local player after the session
        // ends.
        mStates.clear();
        castButton.performClick();
        // A second click on the cast button ends the session: the local player must emit PLAYING,
        // the session must be gone and the remote client must have stopped.
        assertTrue(AppRun.waitUntil(() -> mStates.contains(PlayingStates.PLAYING), 5000));
        assertNull(sessions.getCurrentCastSession());
        assertFalse(remote.isPlaying());
    }

    @Test
    public void aClipPlayedAfterTheClosedLiveRadioComesBackWithTheMainScreen() throws Exception {
        Activity main = playLiveRadio();
        // Closes the live radio sheet before the clip is played.
        main.findViewById(R.id.closeIcon).performClick();
        mStates.clear();
        // A link to audio-1 with contentMode=0, while the channel links in these tests carry
        // contentMode=1.
        followLink(main, "audio-1?contentMode=0");
        assertTrue(AppRun.waitUntil(() -> mStates.contains(PlayingStates.PLAYING), 10000));
        // the user leaves the app and comes back: the sheet restores the playing clip
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        // After the stop and start, the module must still hold the clip, not the live channel
        // played before it.
        assertEquals("audio-1", mPlayer.getMediaModel().blockingFirst().getSophoraId());
    }

    @Test
    public void aVoteForTheCurrentTrackOpensTheChartsWithItOnTop() throws Exception {
        Activity main = playLiveRadio();
        assertTrue(AppRun.waitUntil(() -> showATrackOf(AppRun.screenTexts(main), "channel-1"), 10000));
        // Captures the texts while the current track shows, so the charts' top entry can be
        // matched against them.
        List<String> nowPlaying = AppRun.screenTexts(main);
        main.findViewById(R.id.voteUpLottie).performClick();
        // Waits until the most recent dialog lists rank "01".
        assertTrue(AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("01"), 10000));
        List<String> charts = AppRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // rank, interpreter, title: the one liked track leads
        assertTrue(charts.toString(), nowPlaying.contains(charts.get(charts.indexOf("01") + 2)));
    }

    @Test
    public void anUnknownChannelShowsTheErrorDialogAndItsRetryLoadsAgain() throws Exception {
        Activity main = AppRun.startMain();
        // The server has no answer for channel-9 until the alias below, so the load fails and an
        // AlertDialog offers a retry.
        followLink(main, "channel-9?contentMode=1");
        assertTrue(AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.visibleTexts(dialog.getWindow().getDecorView()).containsAll(List.of("Loading failed", "Retry")));

        // From now on, channel-9 is answered with channel-2's data, so the retry can succeed.
        mServer.alias("/api/v1/appcontent/avplayer/channel-9", "api/appcontent/avplayer/channel-2.json");
        AppRun.waitUntil(() -> false, 1500); // the app's http cache keeps the answer for a second
        // The positive button is the Retry shown above.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitUntil(() -> mStates.contains(PlayingStates.PLAYING), 10000));
    }

    @Test
    public void unpluggingAndLosingAudioFocusPauseDuckingLowersAndRemovingTheTaskEnds() throws Exception {
        Activity main = AppRun.startMain();
        followLink(main, "audio-1?contentMode=0");
        assertTrue(AppRun.waitUntil(() -> mStates.contains(PlayingStates.PLAYING), 10000));
        settle();
        // The short clip may already have ended, so the toggle is tapped only then; the noisy
        // broadcast below must act on a player that is playing.
        if (!exoPlayer().getPlayWhenReady()) {
            tap(notification(), R.id.notification_large_playpause);
        }
        assertTrue(exoPlayer().getPlayWhenReady());
        // Delivers ACTION_AUDIO_BECOMING_NOISY directly to every registered receiver whose filter
        // has it, as unplugging headphones would.
        for (ShadowApplication.Wrapper receiver : shadowOf(AppRun.app()).getRegisteredReceivers()) {
            if (receiver.getIntentFilter().hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                receiver.getBroadcastReceiver().onReceive(AppRun.app(), new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            }
        }
        assertFalse(exoPlayer().getPlayWhenReady());

        settle();
        // Starts playback again so that the focus changes below act on a player that is playing.
        tap(notification(), R.id.notification_large_playpause);
        assertTrue(exoPlayer().getPlayWhenReady());
        AudioManager audio = (AudioManager) AppRun.app().getSystemService(Context.AUDIO_SERVICE);
        // The listener of the last audio focus request the app made.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // A transient loss that allows ducking must set the volume to exactly 0.5, with no
        // tolerance.
        assertEquals(0.5f, exoPlayer().getVolume(), 0f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // A permanent focus loss must pause the player.
        assertFalse(exoPlayer().getPlayWhenReady());

        // Removing the task releases the local ExoPlayer, so exoPlayer() then reads null, and the
        // module's last state must become STOPED within five seconds.
        mService.get().onTaskRemoved(null);
        assertNull(exoPlayer());
        assertTrue(AppRun.waitUntil(() -> lastState() == PlayingStates.STOPED, 5000));
    }
}
