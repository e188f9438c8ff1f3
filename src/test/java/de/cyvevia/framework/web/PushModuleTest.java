/*
 * Runs the push module against a local StubServer. The app's mock endpoint is pointed at the
 * server, breaking-news registration runs asynchronously and reports to a listener, and then the
 * stored push token and the subscriptions read back from the API are checked. The server is
 * stopped in finally, so a failed assertion does not leave it running.
 */
package de.cyvevia.framework.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import de.renvivex.mvplib.injection.MVPApplication;
import de.cyvevia.framework.models.push.IPushSubscription;
import de.cyvevia.framework.modules.IPushModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.smartphone.android.mdr.AppRun;
import de.cyvevia.smartphone.android.mdr.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The push module registers its locally made token and subscribes breaking news at the backend
 * stand-in, and reads the subscriptions back.
 */
@RunWith(RobolectricTestRunner.class)
public class PushModuleTest {

    @Test
    public void subscribesBreakingNewsWithTheStoredToken() throws Exception {
        StubServer server = new StubServer();
        try {
            AppRun.useMockEndpoint(server.getAddress());
            MVPApplication app = AppRun.app();
            IPushModule pushModule = app.getSingleton(IPushModule.class);
            ISettingsModule settings = app.getSingleton(ISettingsModule.class);

            AtomicReference<Map<String, String>> registered = new AtomicReference<>();
            // The listener may be called off the test thread, so the channels map is handed over
            // through an AtomicReference that the polling loop reads.
            pushModule.addListener((success, channels) -> {
                assertTrue(success);
                registered.set(channels);
            });
            pushModule.registerBreakingPushAsync(app, settings);
            // Polls at most 100 times with 50 ms sleeps, about five seconds, idling the main
            // looper each time so that callbacks posted to it run; registered stays null if
            // registration never reports.
            for (int i = 0; i < 100 && registered.get() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(registered.get());
            assertEquals("Eil-News", registered.get().get("extra.content.channel.name"));
            assertTrue(pushModule.contains("Eil-News", "0"));

            // The token is generated locally during registration and kept in settings, so it must
            // be present and non-empty afterwards.
            String token = settings.getPushToken();
            assertNotNull(token);
            assertFalse(token.isEmpty());

            // blockingGet waits on the test thread for the single list the API call emits.
            List<IPushSubscription> subscriptions = pushModule.getSubscriptionsFromAPI(app, true).blockingGet();
            assertEquals(1, subscriptions.size());
            assertEquals("Eil-News", subscriptions.get(0).getContentType());
            assertEquals("active", subscriptions.get(0).getStatus());
        } finally {
            server.stop();
        }
    }
}
