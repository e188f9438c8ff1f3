package de.cyvevia.smartphone.android.mdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.cyvevia.framework.logic.ILinkLogic;
import de.cyvevia.framework.logic.IStartLogic;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.models.push.INotificationModel;
import de.cyvevia.framework.models.start.IAPIStart;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.IPushModule;
import de.cyvevia.framework.ui.activities.VideoPlayerActivity;
import de.cyvevia.framework.ui.activities.WebViewActivity;
import de.cyvevia.framework.ui.fragments.WebViewFragment;
import de.cyvevia.smartphone.android.mdr.ui.activities.MainActivity;
import de.cyvevia.smartphone.android.mdr.ui.activities.SplashActivity;
import de.renvivex.mvplib.annotations.MVPInjectSuperClass;

/**
 * Jobs 2, 10, 11 and 13 from the app's start: menu groups, media links in the web view, a shared link and a push on a
 * cold start, and the start page and phone links through the app's registry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MenuLinksTest {

    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private static void tapText(Activity activity, String text) {
        AppRun.draw(activity);
        ((View) AppRun.find(activity.getWindow().getDecorView(), TextView.class, text).getParent()).performClick();
        AppRun.waitUntil(() -> false, 500);
    }

    private static boolean showsWebPage(FragmentActivity activity, String page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebViewFragment && String.valueOf(fragment.getArguments()).contains(page)) {
                return true;
            }
        }
        return false;
    }

    /** Job 2: a group of the menu expands and collapses, and its child opens its page. */
    @Test
    public void menuGroupExpandsCollapsesAndItsChildOpensItsPage() throws Exception {
        // a main screen of an earlier start still lives; its menu gets the group events too
        AppRun.startMain();
        FragmentActivity main = AppRun.startMain();
        AppRun.tap(main.getWindow().getDecorView(), main.getString(de.cyvevia.framework.core.R.string.menu_title));
        assertTrue(AppRun.waitUntil(() -> AppRun.screenTexts(main).contains("More"), 10000));
        assertFalse(AppRun.screenTexts(main).contains("Weather"));
        // an entry without children announces its title alone
        assertEquals("Settings", String.valueOf(((View) AppRun.findText(main.getWindow().getDecorView(), "Settings").getParent()).getContentDescription()));

        tapText(main, "More");
        assertTrue(AppRun.screenTexts(main).containsAll(List.of("Sport", "Weather")));
        tapText(main, "Sport");
        assertTrue(AppRun.waitUntil(() -> showsWebPage(main, "sport.html"), 5000));

        AppRun.tap(main.getWindow().getDecorView(), main.getString(de.cyvevia.framework.core.R.string.menu_title));
        tapText(main, "More");
        assertFalse(AppRun.screenTexts(main).contains("Weather"));
    }

    /** Job 10: audio and video links of a page reach the player modules, and the page's stopAllPlayers too. */
    @Test
    public void mediaLinksOfTheWebViewReachThePlayers() throws Exception {
        List<String> audio = new ArrayList<>();
        // the registry injects the fields of a class's superclass only where the class asks for it
        @MVPInjectSuperClass
        class RecordingAudioPlayerModule extends AudioPlayerModule {
            RecordingAudioPlayerModule(android.content.Context context) {
                super(context);
            }

            @Override
            public void play(MediaScheme scheme, boolean fullscreen, Map<String, String> params) {
                audio.add("play " + scheme.getContentId());
                super.play(scheme, fullscreen, params);
            }

            @Override
            public void pause() {
                audio.add("pause");
                super.pause();
            }
        }
        AppRun.app().addSingleton(IAudioPlayerModule.class, RecordingAudioPlayerModule::new);
        FragmentActivity main = AppRun.startMain();
        assertTrue(AppRun.waitUntil(() -> showsWebPage(main, "news.html"), 5000));
        WebView page = AppRun.find(main.getWindow().getDecorView(), WebView.class, null);

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://www.broadcaster.example/api/v1/appcontent/avplayer/channel-1?contentMode=1");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://www.broadcaster.example/api/v1/appcontent/avplayer/video-1?contentMode=2");
        Intent video = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(String.valueOf(video.getExtras()), String.valueOf(video.getExtras()).contains("video-1"));

        Object bridge = shadowOf(page).getJavascriptInterface("AndroidBridge");
        bridge.getClass().getMethod("stopAllPlayers").invoke(bridge);
        assertEquals(List.of("play channel-1", "pause"), audio);
    }

    /** Starts the launcher with the intent, then the main screen it opens; returns what the main screen starts. */
    private static Intent startedByTheMainScreenFromLauncher(Intent intent) throws Exception {
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        Intent[] next = new Intent[1];
        assertTrue(AppRun.waitUntil(() -> (next[0] = shadowOf(AppRun.app()).getNextStartedActivity()) != null, 20000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        AppRun.start(next[0]);
        assertTrue(AppRun.waitUntil(() -> (next[0] = shadowOf(AppRun.app()).getNextStartedActivity()) != null, 10000));
        return next[0];
    }

    /** Job 11: a shared link opens the app from outside and, on a cold start, the page the sharing lookup answers. */
    @Test
    public void sharedLinkOnColdStartOpensThePageOfTheLookup() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.broadcaster.example/app/article/article-7"));
        assertEquals(SplashActivity.class.getName(),
                AppRun.app().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        Intent next = startedByTheMainScreenFromLauncher(link);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mServer.getAddress() + "/pages/news.html?share=article-7", next.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    /** Job 11: a push notification made by the push module and tapped opens, through the launcher, the push's page. */
    @Test
    public void pushNotificationTappedThroughTheLauncherOpensItsPage() throws Exception {
        AppRun.app().getSingleton(IPushModule.class).createNotification(AppRun.app(), new INotificationModel() {
            @Override public String getApiId() { return "web/push-web-1"; }
            @Override public String getMessage() { return "Breaking"; }
            @Override public String getUrl() { return null; }
        });
        List<Notification> shown = shadowOf((NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        Intent tap = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        Intent next = startedByTheMainScreenFromLauncher(tap);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mServer.getAddress() + "/pages/news.html", next.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    /** Job 13: the start page's teasers come from the backend through the registry, and a phone link dials. */
    @Test
    public void startPageAndPhoneLinkThroughTheRegistry() throws Exception {
        AppRun.startMain();
        IAPIStart start = AppRun.app().getSingleton(IStartLogic.class).getStartPage();
        assertEquals("mobile-app-startseite-100", start.getSophoraId());
        assertFalse(start.getTeasers().isEmpty());

        shadowOf(AppRun.app()).clearNextStartedActivities();
        AppRun.app().getSingleton(ILinkLogic.class).openLink(AppRun.app(), "tel:0341300", false);
        Intent dial = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }
}
