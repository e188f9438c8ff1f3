package de.cyvevia.smartphone.android.mdr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.smartphone.android.mdr.app.BaseApplication;
import de.cyvevia.smartphone.android.mdr.ui.activities.SplashActivity;

/**
 * Drives the app as a person would: settings, the launcher, waiting for what the screen shows.
 */
public final class AppRun {

    private AppRun() {
    }

    public static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /** Switches the app's mock-endpoint setting on, pointing it at the given address. */
    @SuppressWarnings("unchecked")
    public static void useMockEndpoint(String address) {
        ASettingsModule settings = app().getSingleton(ASettingsModule.class);
        for (ASettingsObject<?> setting : settings.settingsSource.getValue()) {
            if ("mock.endpoint".equals(setting.getKey())) {
                ((ASettingsObject<Boolean>) setting).setValue(true);
            } else if ("mock.endpoint.name".equals(setting.getKey())) {
                ((ASettingsObject<String>) setting).setValue(address);
            }
        }
    }

    /** Runs the main looper, with its clock, until the condition holds; false after timeoutMs of real time. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Starts the launcher and waits until it starts the next activity; returns that intent, or null. */
    public static Intent launch(ActivityController<SplashActivity>[] splashOut) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        if (splashOut != null) {
            splashOut[0] = splash;
        }
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null || splash.get().isFinishing()
                && next[0] != null, 20000);
        return next[0];
    }

    /** Starts the activity of the intent and lets it settle. */
    public static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Taps the view whose content description is the given text, as a person taps a button without a label. */
    public static void tap(View root, String description) {
        View view = findByDescription(root, description);
        if (view == null) {
            throw new AssertionError("no button " + description);
        }
        view.performClick();
        waitUntil(() -> false, 1000);
    }

    private static View findByDescription(View view, String description) {
        if (description.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByDescription(group.getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the screen out at 360 x 640 and draws it, so that what the screen shows is settled. */
    public static android.graphics.Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(360, 640, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** The texts the screen shows, in view order. */
    public static List<String> screenTexts(Activity activity) {
        draw(activity);
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views, in view order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Starts the backend stand-in, points the app at it and binds the player service, as each run begins. */
    public static StubServer startBackend() throws java.io.IOException {
        StubServer server = new StubServer();
        useMockEndpoint(server.getAddress());
        bindPlayerService();
        return server;
    }

    /**
     * The host's part of binding the player service, as a device does it: creates PlayerBackgroundService
     * and hands its binder to whoever binds the service's component. Call it before the launch.
     * Earlier tests' screens stay alive in this JVM (never destroyed, held by static stand-ins such as the cast
     * context), and the MVP library's static event registry would hand them this run's player events, as the
     * shared cast context would its sessions; a device starts each run in a fresh process, so both start empty.
     */
    public static org.robolectric.android.controller.ServiceController<de.cyvevia.framework.services.PlayerBackgroundService>
            bindPlayerService() {
        try {
            java.lang.reflect.Field receivers = de.renvivex.mvplib.presenter.MVPEventEmitter.class.getDeclaredField("sReceivers");
            receivers.setAccessible(true);
            ((List<?>) receivers.get(null)).clear();
            java.lang.reflect.Field cast = com.google.android.gms.cast.framework.CastContext.class.getDeclaredField("sInstance");
            cast.setAccessible(true);
            cast.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Intent intent = new Intent(app(), de.cyvevia.framework.services.PlayerBackgroundService.class);
        org.robolectric.android.controller.ServiceController<de.cyvevia.framework.services.PlayerBackgroundService> service =
                Robolectric.buildService(de.cyvevia.framework.services.PlayerBackgroundService.class, intent).create();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.get().onBind(intent));
        return service;
    }

    /** Launcher, then the main screen it opens, once that has had a second to load its first page. */
    public static androidx.fragment.app.FragmentActivity startMain() throws Exception {
        Intent next = launch(null);
        org.junit.Assert.assertNotNull("the launcher opened no screen", next);
        androidx.fragment.app.FragmentActivity main = (androidx.fragment.app.FragmentActivity) start(next).get();
        waitUntil(() -> false, 1000);
        return main;
    }

    /** The first view of the type under root, depth first; with a text, the first such TextView showing it. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first TextView under root that shows the text. */
    public static TextView findText(View root, String text) {
        return find(root, TextView.class, text);
    }
}
