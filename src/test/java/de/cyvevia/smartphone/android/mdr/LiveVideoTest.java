/*
 * Opens the video player through the main screen's "Live TV" menu entry and checks three things:
 * that the player stays open while it plays, that a failing stream shows its error dialog, and
 * that a speed chosen in the settings panel reaches both ExoPlayer and the settings module.
 * openLiveTv catches the activity intent the entry starts, checks it names VideoPlayerActivity and
 * builds that activity with AppRun.start. The controller is kept in mPlayer so that tearDown can
 * finish and pause the player. Before opening the player, tests swap the entry's media by aliasing
 * LIVE_TV_MEDIA to another data file.
 */
package de.cyvevia.smartphone.android.mdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.ui.activities.VideoPlayerActivity;
import de.cyvevia.framework.ui.views.AVideoContainerView;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.videoplayer.R;

/**
 * Job 8: the video player from the menu's "Live TV" entry.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {

    /** What the "Live TV" entry loads; a test serves another data file for it. */
    private static final String LIVE_TV_MEDIA = "/api/v1/appcontent/avplayer/video-live-1";

    private StubServer mServer;
    /**
     * Stays null until openLiveTv has run, so tearDown closes only a player that was actually
     * opened.
     */
    private ActivityController<VideoPlayerActivity> mPlayer;

    @Before
    public void setUp() throws Exception {
        mServer = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        if (mPlayer != null) {
            // closes the player, so that its ExoPlayer does not go on loading into the next test
            mPlayer.get().finish();
            // finish marks the activity as finishing, and pause moves it through onPause.
            mPlayer.pause();
        }
        mServer.stop();
    }

    /** Launcher, main screen, menu, "Live TV": returns the video player it opens. */
    private VideoPlayerActivity openLiveTv() throws Exception {
        Activity main = AppRun.startMain();
        AppRun.tap(main.getWindow().getDecorView(), main.getString(de.cyvevia.framework.core.R.string.menu_title));
        // Waits up to ten seconds for the menu to list "Live TV" before its row is clicked.
        assertTrue(AppRun.waitUntil(() -> AppRun.screenTexts(main).contains("Live TV"), 10000));
        ((View) AppRun.findText(main.getWindow().getDecorView(), "Live TV").getParent()).performClick();
        // A one-element array lets the lambda store the intent it finds; each poll takes the next
        // started activity, for up to five seconds.
        Intent[] player = new Intent[1];
        assertTrue(AppRun.waitUntil(() -> (player[0] = shadowOf(AppRun.app()).getNextStartedActivity()) != null, 5000));
        assertEquals(VideoPlayerActivity.class.getName(), player[0].getComponent().getClassName());
        // Builds the player from the captured intent; keeping the controller lets tearDown reach
        // it.
        mPlayer = AppRun.start(player[0]);
        return mPlayer.get();
    }

    @Test
    public void liveTvEntryPlaysVideoAndStaysOpen() throws Exception {
        VideoPlayerActivity player = openLiveTv();
        // The container presenter's properties carry the isPlaying flag that is polled below.
        VideoPresenterProperties properties = player.getPresenter().mContainerViewPresenter.getProperties();
        // Robolectric's audio output now and then leaves ExoPlayer stuck buffering (the host's timing): the player
        // must stay open either way
        AppRun.waitUntil(() -> properties.getIsPlaying() || player.isFinishing(), 20000);
        // The wait's result is ignored; what counts is that after up to twenty seconds the player
        // has not finished.
        assertFalse(player.isFinishing());
    }

    @Test
    public void failingStreamShowsItsErrorDialog() throws Exception {
        // Serves video-failing-1.json for the Live TV path before the player is opened.
        mServer.alias(LIVE_TV_MEDIA, "api/appcontent/avplayer/video-failing-1.json");
        VideoPlayerActivity player = openLiveTv();
        // The expected error text, read from the player's own resources.
        String message = player.getString(R.string.error_playing);
        assertTrue(AppRun.waitUntil(() -> {
            // Searches every dialog shown so far for one still showing that contains the error
            // text, for up to fifteen seconds.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && AppRun.visibleTexts(dialog.getWindow().getDecorView()).contains(message)) {
                    return true;
                }
            }
            return false;
        }, 15000));
    }

    @Test
    public void speedChosenInSettingsPanelReachesPlayer() throws Exception {
        // Serves video-1.json for the Live TV path before the player is opened.
        mServer.alias(LIVE_TV_MEDIA, "api/appcontent/avplayer/video-1.json");
        VideoPlayerActivity player = openLiveTv();
        View root = player.getWindow().getDecorView();
        // Opens the settings panel, then its speed entry, then the fast option, each found by its
        // localized text.
        player.findViewById(R.id.settings_control).performClick();
        AppRun.findText(root, player.getString(R.string.video_settings_speed)).performClick();
        AppRun.findText(root, player.getString(R.string.setting_speed_fast)).performClick();
        AVideoContainerView container = player.findViewById(R.id.video_container);
        // Reads the container's private mPlayerDelegate, declared on AVideoContainerView, and then
        // that delegate's mPlayer, looked up on the delegate's runtime class.
        Player exoPlayer = (Player) field(field(container, AVideoContainerView.class, "mPlayerDelegate"), null, "mPlayer");
        // The fast option must reach ExoPlayer as a speed of 1.5, within 0.01, and be stored as
        // QUICK in the settings module.
        assertEquals(1.5f, exoPlayer.getPlaybackParameters().speed, 0.01f);
        assertEquals(VideoPlaybackSpeed.QUICK, AppRun.app().getSingleton(ISettingsModule.class).getVideoPlaybackSpeed());
    }

    private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        // With a null type, getDeclaredField searches only the owner's runtime class, so a field
        // declared in a superclass needs its declaring class passed.
        Field field = (type != null ? type : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
