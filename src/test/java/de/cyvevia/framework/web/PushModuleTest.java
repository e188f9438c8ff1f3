package de.cyvevia.framework.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import de.renvivex.mvplib.injection.MVPApplication;
import de.cyvevia.framework.logic.IArticleLogic;
import de.cyvevia.framework.logic.IConfigLogic;
import de.cyvevia.framework.logic.IMediaLogic;
import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.logic.ISharingLogic;
import de.cyvevia.framework.logic.ITrafficLogic;
import de.cyvevia.framework.logic.IWetterLogic;
import de.cyvevia.framework.logic.PushLogic;
import de.cyvevia.framework.models.push.IPushSubscription;
import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.IPushModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.PushModule;
import de.cyvevia.framework.networking.IApiPushRepository;
import de.cyvevia.smartphone.android.mdr.StubServer;
import de.cyvevia.smartphone.android.mdr.modules.SettingsModule;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * The push module registers its locally made token and subscribes breaking news at the backend
 * stand-in, and reads the subscriptions back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PushModuleTest.TestApp.class)
public class PushModuleTest {

    static String sBaseUrl;

    public static class TestApp extends MVPApplication {
        @Override
        protected void registerInjections() {
            addSingleton(IApiPushRepository.class, c -> new Retrofit.Builder().baseUrl(sBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(IApiPushRepository.class));
            addSingleton(IPushLogic.class, c -> new PushLogic());
            addSingleton(ASettingsModule.class, SettingsModule::new);
            addSingleton(ISettingsModule.class, c -> getSingleton(ASettingsModule.class));
            addSingleton(IDataModule.class, c -> new PushOnlyDataModule(getSingleton(IPushLogic.class)));
            addSingleton(IPushModule.class, PushModule::new);
        }
    }

    @Test
    public void subscribesBreakingNewsWithTheStoredToken() throws Exception {
        StubServer server = new StubServer();
        try {
            sBaseUrl = server.getAddress() + "/api/v1/";
            TestApp app = (TestApp) RuntimeEnvironment.getApplication();
            IPushModule pushModule = app.getSingleton(IPushModule.class);
            ISettingsModule settings = app.getSingleton(ISettingsModule.class);

            AtomicReference<Map<String, String>> registered = new AtomicReference<>();
            pushModule.addListener((success, channels) -> {
                assertTrue(success);
                registered.set(channels);
            });
            pushModule.registerBreakingPushAsync(app, settings);
            for (int i = 0; i < 100 && registered.get() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(registered.get());
            assertEquals("Eil-News", registered.get().get("extra.content.channel.name"));
            assertTrue(pushModule.contains("Eil-News", "0"));

            String token = settings.getPushToken();
            assertNotNull(token);
            assertFalse(token.isEmpty());

            List<IPushSubscription> subscriptions = pushModule.getSubscriptionsFromAPI(app, true).blockingGet();
            assertEquals(1, subscriptions.size());
            assertEquals("Eil-News", subscriptions.get(0).getContentType());
            assertEquals("active", subscriptions.get(0).getStatus());
        } finally {
            server.stop();
        }
    }

    /** A data module that only knows the push logic. */
    private static class PushOnlyDataModule implements IDataModule {
        private final IPushLogic mPushLogic;

        PushOnlyDataModule(IPushLogic pushLogic) {
            mPushLogic = pushLogic;
        }

        @Override public IArticleLogic getArticleLogic() { return null; }
        @Override public ITrafficLogic getTrafficLogic() { return null; }
        @Override public ISharingLogic getSharingLogic() { return null; }
        @Override public IWetterLogic getWetterLogic() { return null; }
        @Override public IPushLogic getPushLogic() { return mPushLogic; }
        @Override public IConfigLogic getConfigLogic() { return null; }
        @Override public IMediaLogic getMediaLogic() { return null; }
    }
}
