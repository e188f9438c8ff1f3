/*
 * Robolectric tests that drive the main screen through its menu. They check that the crash-report
 * switch is stored and read back through SettingsModule, and that the audio-and-video row shows a
 * MediaSettingsFragment nested in SettingsFragment. They also check that the app-info screen lists
 * version, OS, device and the push token's tail, and that the tracking switch stops further hits.
 * setUp starts a new backend process for each test and empties the hit lists of ATInternet and
 * IOLSession. tearDown stops that process and turns the tracker opt-out back off, so no test
 * inherits another's state. The private helpers find a row by its visible text and click it, or
 * the switch inside it.
 */
package de.cyvevia.smartphone.android.mdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.atinternet.tracker.ATInternet;

import de.infonline.lib.IOLSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.ui.fragments.MediaSettingsFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.smartphone.android.mdr.modules.SettingsModule;

/**
 * Jobs 3, 4 and 12: settings stored and the media settings, the app-info screen, tracking and its opt-out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsInfoTrackingTest {

    /**
     * Backend process of the current test, started in setUp and stopped in tearDown.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = AppRun.startBackend();
        // Emptied before each test so the searches and counts below only see hits caused by that
        // test.
        ATInternet.clearHits();
        IOLSession.clearHits();
    }

    @After
    public void tearDown() {
        mServer.stop();
        // the tracker stand-in keeps its opt-out for the process, as the SDK keeps it for the device
        ATInternet.optOut(AppRun.app(), false);
    }

    /**
     * Opens the menu through the menu_title text, then clicks the parent of the view showing the
     * entry rather than the text view itself.
     */
    private static void openFromMenu(FragmentActivity main, String entry) {
        AppRun.tap(main.getWindow().getDecorView(), main.getString(R.string.menu_title));
        ((View) AppRun.findText(main.getWindow().getDecorView(), entry).getParent()).performClick();
        // The condition is constant false, so this call is used only for its 1000 ms limit, giving
        // the chosen screen time to appear.
        AppRun.waitUntil(() -> false, 1000);
    }

    /** Taps the switch in the settings row titled with the text. */
    private static void toggle(FragmentActivity main, String row) {
        // The row is the parent of the title's text view; every CompoundButton child is clicked,
        // so a row with two switches flips both and a row with none changes nothing.
        ViewGroup item = (ViewGroup) AppRun.findText(main.getWindow().getDecorView(), row).getParent();
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i) instanceof CompoundButton) {
                item.getChildAt(i).performClick();
            }
        }
        AppRun.waitUntil(() -> false, 500);
    }

    /**
     * First fragment of the requested type, or null; callers dereference the result directly, so a
     * missing fragment ends the test with a NullPointerException.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void settingsToggleIsStoredAndAudioVideoLinkShowsMediaSettings() throws Exception {
        FragmentActivity main = AppRun.startMain();
        openFromMenu(main, "Settings");
        // A new SettingsModule is built for each read, so the value after the tap cannot come from
        // an instance made before it.
        assertFalse(new SettingsModule(main).isSendingCrashes());
        toggle(main, "Send crash reports");
        assertTrue(new SettingsModule(main).isSendingCrashes());

        ((View) AppRun.findText(main.getWindow().getDecorView(), "Audio and video").getParent().getParent()).performClick();
        AppRun.waitUntil(() -> false, 1000);
        // The media fragment is looked up among SettingsFragment's child fragments, so it must be
        // shown inside the settings screen, not as a top-level fragment.
        SettingsFragment settings = find(main.getSupportFragmentManager().getFragments(), SettingsFragment.class);
        MediaSettingsFragment media = find(settings.getChildFragmentManager().getFragments(), MediaSettingsFragment.class);
        AppRun.draw(main);
        List<String> texts = AppRun.visibleTexts(media.getView());
        // Only presence of all five rows is checked; their order and any extra texts do not
        // matter, and the message prints every text found.
        assertTrue(texts.toString(), texts.containsAll(List.of("Show player on start", "Audio quality on Wi-Fi",
                "Audio quality on mobile data", "Video quality on Wi-Fi", "Video quality on mobile data")));
        assertNotNull("the settings list shows through", media.getView().getBackground());
    }

    @Test
    public void appInfoShowsVersionOsDeviceAndPushTokenEnd() throws Exception {
        FragmentActivity main = AppRun.startMain();
        openFromMenu(main, "App info");
        // The expected push ID comes from the app's own ISettingsModule singleton; substring needs
        // a token of at least five characters.
        String token = AppRun.app().getSingleton(ISettingsModule.class).getPushToken();
        List<String> texts = AppRun.screenTexts(main);
        // The eight texts starting at the first "Version" must be these label/value pairs in this
        // order; the push ID row shows only the token's last five characters, e.g. "abcdefghij"
        // gives "fghij".
        assertEquals(texts.toString(), List.of("Version", "1.0 (1)", "Operating system", Build.VERSION.RELEASE,
                "Device", "Robolectric - " + Build.MODEL, "Push ID", token.substring(token.length() - 5)),
                texts.subList(texts.indexOf("Version"), texts.indexOf("Version") + 8));
    }

    @Test
    public void coldStartIsTrackedAfterConfigAndNothingAfterOptOut() throws Exception {
        FragmentActivity main = AppRun.startMain();
        // the chapters of the hit come from the backend's config
        assertTrue(ATInternet.getLastHits().toString(), ATInternet.getLastHits().stream().anyMatch(hit ->
                hit.startsWith("publisher campaignId=[app_start]") && hit.contains("app.app.android.stand-in.app_start.kalt")));

        // Toggling "Tracking" from its starting state counts as the opt-out here.
        openFromMenu(main, "Settings");
        toggle(main, "Tracking");
        // Counts are taken after the toggle, so hits caused by the toggle itself are not held
        // against the opt-out.
        int atiHits = ATInternet.getLastHits().size();
        int iolHits = IOLSession.getLastHits().size();
        openFromMenu(main, "App info");
        // Opening App info after the opt-out must add no entry to either hit list; only sizes are
        // compared.
        assertEquals(ATInternet.getLastHits().toString(), atiHits, ATInternet.getLastHits().size());
        assertEquals(IOLSession.getLastHits().toString(), iolHits, IOLSession.getLastHits().size());
    }
}
