/*
 * Tests the app's start against a local stub server that AppRun starts before each test and stops
 * after it. Most tests go through startMain, which runs the launcher, starts the main screen the
 * launcher names, opens the menu and waits until its "Settings" entry shows. The tests then read
 * the screen's texts, fragments or dialogs. Before launching, a test can change what the backend
 * answers by aliasing a path to another data file, or it can stop the server so the backend cannot
 * be reached.
 */
package de.cyvevia.smartphone.android.mdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.smartphone.android.mdr.ui.activities.MainActivity;

/**
 * Jobs 1 and 2: the start from the launcher, the menu from the config, a menu click, the force update,
 * the rate dialog and the offline config.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        // Runs before each test so the launcher's requests have a server to answer; a test may
        // alias paths on it or stop it before it launches.
        mServer = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test failed, so the server is stopped after every test.
        mServer.stop();
    }

    private Activity startMain() throws Exception {
        // launch(null) runs the launcher with no intent and returns the screen intent it started,
        // or null if it started none, as in the force-update test.
        Intent next = AppRun.launch(null);
        assertNotNull("the launcher opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = AppRun.start(next).get();
        // Waiting on a condition that is never true just lets about a second pass, so the main
        // screen can finish starting before the menu is tapped.
        AppRun.waitUntil(() -> false, 1000);
        AppRun.tap(main.getWindow().getDecorView(), main.getString(de.cyvevia.framework.core.R.string.menu_title));
        // The menu counts as loaded once "Settings" shows; if it does not show within ten seconds,
        // waitUntil returns false and the test fails.
        assertTrue(AppRun.waitUntil(() -> AppRun.screenTexts(main).contains("Settings"), 10000));
        return main;
    }

    @Test
    public void launcherLoadsConfigAndMainScreenShowsItsMenu() throws Exception {
        Activity main = startMain();
        List<String> texts = AppRun.screenTexts(main);
        // The failure message is the whole text list, so a failure shows what the screen held.
        assertTrue(texts.toString(), texts.containsAll(List.of("News", "Traffic", "Live radio", "Live TV", "More", "App info")));
        // The menu keeps the config's order, so News comes before Traffic.
        assertTrue(texts.indexOf("News") < texts.indexOf("Traffic"));
    }

    @Test
    public void menuClickOpensItsScreen() throws Exception {
        FragmentActivity main = (FragmentActivity) startMain();
        // Clicks the row that holds the text, which is the text view's parent, as the other menu
        // taps do.
        View row = (View) AppRun.findText(main.getWindow().getDecorView(), "Settings").getParent();
        row.performClick();
        assertTrue(AppRun.waitUntil(() -> {
            // Polls the attached fragments for up to five seconds until one of them is a
            // SettingsFragment.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SettingsFragment) {
                    return true;
                }
            }
            return false;
        }, 5000));
    }

    @Test
    public void tooOldAppShowsForceUpdateInsteadOfMainScreen() throws Exception {
        // Serves the force-update config for the config path, so the launcher opens a dialog
        // instead of the main screen.
        mServer.alias("/api/v1/appconfig", "api/appconfig-forceupdate.json");
        Intent next = AppRun.launch(null);
        assertNull(next);
        // Robolectric records the most recently created dialog; it must be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    private static boolean rateDialogShown(Activity activity) {
        // Builds the expected text from rate_the_app with its [App-Name] placeholder replaced by
        // the app_name string.
        String message = activity.getString(de.cyvevia.framework.core.R.string.rate_the_app)
                .replace("[App-Name]", activity.getString(de.cyvevia.framework.core.R.string.app_name));
        // Searches every dialog shown so far, but counts only those still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppRun.visibleTexts(dialog.getWindow().getDecorView()).contains(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rateDialogComesOnEveryTwentiethStart() throws Exception {
        ISettingsModule settings = AppRun.app().getSingleton(ISettingsModule.class);
        // With the counter at 18, the first start raises it to 19 and shows no dialog; the second
        // start must show the rate dialog.
        settings.setCountUntilShowRateDialog(18);
        Activity first = startMain();
        assertFalse(rateDialogShown(first));
        assertEquals(19, settings.getCountUntilShowRateDialog());

        Activity second = startMain();
        assertTrue(rateDialogShown(second));
    }

    @Test
    public void menuComesFromTheAppsOwnConfigWhenBackendIsDown() throws Exception {
        // The server is stopped before the launch, so the menu can only come from the config the
        // app itself carries.
        mServer.stop();
        Activity main = startMain();
        assertTrue(AppRun.screenTexts(main).contains("News"));
    }
}
