/*
 * Checks the webview module end to end. Its layouts bind through that module's
 * DataBinderMapperImpl, WebViewFragment stores the url in its bundle, BetterLinkMovementMethod
 * turns urls in a TextView into spans, and DeepLinkHelper writes and reads push deep-link extras.
 * handleDeepLinking sends a view intent to the url callback and a push it cannot load to the error
 * callback. It returns a stream, and blockingFirst waits for its first message, so the callback
 * lists are filled before the assertions run.
 */
package de.cyvevia.framework.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import de.cyvevia.framework.enums.DeepLinkType;
import de.cyvevia.framework.models.push.INotificationModel;
import de.cyvevia.framework.ui.fragments.WebViewFragment;
import de.cyvevia.framework.ui.views.utils.BetterLinkMovementMethod;
import de.cyvevia.framework.util.Constants;
import de.cyvevia.framework.util.DeepLinkHelper;
import de.cyvevia.framework.util.SharingPushHelperKt;
import de.cyvevia.framework.webview.DataBinderMapperImpl;
import de.cyvevia.framework.webview.R;
import de.cyvevia.framework.webview.databinding.FragmentWebViewBindingImpl;
import de.cyvevia.framework.webview.databinding.PartActionBarWebViewBindingImpl;
import kotlin.Unit;

/**
 * The web view layouts match their bindings, the link movement method links texts, and deep links
 * are read from intents and opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewPartsTest {

    /**
     * Wraps the application in an AppCompat light theme so the layouts' theme attributes resolve
     * when inflated.
     */
    private Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    /**
     * getDataBinder picks the binding class from the layout id and returns null for an unknown id,
     * which assertNotNull turns into a test failure.
     */
    private ViewDataBinding bind(int layoutId) {
        View root = LayoutInflater.from(themed()).inflate(layoutId, null, false);
        ViewDataBinding binding = new DataBinderMapperImpl().getDataBinder(null, root, layoutId);
        assertNotNull(binding);
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void layoutsMatchTheirBindings() {
        PartActionBarWebViewBindingImpl bar = (PartActionBarWebViewBindingImpl) bind(R.layout.part_action_bar_web_view);
        final int[] clicks = new int[1];
        bar.setOnBack(() -> clicks[0]++);
        // With visibility false, the back view becomes GONE; performClick still runs its listener,
        // because performClick does not check visibility.
        bar.setVisibility(false);
        bar.executePendingBindings();
        View back = ((android.view.ViewGroup) bar.getRoot()).getChildAt(0);
        assertEquals(View.GONE, back.getVisibility());
        back.performClick();
        assertEquals(1, clicks[0]);

        FragmentWebViewBindingImpl fragment = (FragmentWebViewBindingImpl) bind(R.layout.fragment_web_view);
        assertNotNull(fragment.webView);
        // The binding's webView field must be the view with id web_view.
        assertEquals(R.id.web_view, fragment.webView.getId());
    }

    @Test
    public void fragmentBundleCarriesTheUrl() {
        // createBundle stores the url under BUNDLE_ARG_URL, where it is read back unchanged.
        Bundle bundle = WebViewFragment.createBundle("https://www.broadcaster.example/page.html");
        assertEquals("https://www.broadcaster.example/page.html",
                bundle.getString(Constants.BundleArgumentKeys.BUNDLE_ARG_URL));
    }

    @Test
    public void linkifyMakesUrlsClickable() {
        TextView textView = new TextView(themed());
        textView.setText("see https://www.broadcaster.example/ for more");
        List<String> clicked = new ArrayList<>();
        // setOnLinkClickListener returns the method itself, so linkify can be chained; linkify
        // installs the method on the text view and turns matching text into URLSpans.
        new BetterLinkMovementMethod()
                .setOnLinkClickListener((view, url) -> clicked.add(url))
                .linkify(android.text.util.Linkify.WEB_URLS, textView);
        assertTrue(textView.getMovementMethod() instanceof BetterLinkMovementMethod);
        android.text.Spannable text = (android.text.Spannable) textView.getText();
        // The text contains one url, so exactly one URLSpan is expected.
        assertEquals(1, text.getSpans(0, text.length(), android.text.style.URLSpan.class).length);
    }

    @Test
    public void pushNotificationExtrasReadAsDeepLink() {
        // The notification has an api id, a message and a null url; the api id becomes the deep
        // link value and the message is kept in the extras.
        Bundle extras = DeepLinkHelper.createPushNotificationLinkExtra(new INotificationModel() {
            @Override public String getApiId() { return "news/123"; }
            @Override public String getMessage() { return "Breaking"; }
            @Override public String getUrl() { return null; }
        });
        Pair<DeepLinkType, String> deepLink = DeepLinkHelper.readDeepLinkExtra(extras, true);
        assertNotNull(deepLink);
        assertEquals(DeepLinkType.PUSH_NOTIFICATION, deepLink.first);
        assertEquals("news/123", deepLink.second);
        assertEquals("Breaking", DeepLinkHelper.getPushMessage(extras));
        // A bundle without deep-link extras reads as null through the one-argument overload.
        assertNull(DeepLinkHelper.readDeepLinkExtra(new Bundle()));
    }

    @Test
    public void webLinkIntentOpensTheWebView() {
        List<String> opened = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.broadcaster.example/page.html"));
        // The callbacks receive a url to open, an error text and a push message; each returns
        // Unit.INSTANCE because they are Kotlin function types, and the last argument is null.
        String message = SharingPushHelperKt.handleDeepLinking(intent, RuntimeEnvironment.getApplication(),
                url -> { opened.add(url); return Unit.INSTANCE; },
                error -> { errors.add(error); return Unit.INSTANCE; },
                pushMsg -> Unit.INSTANCE, null).blockingFirst();
        assertEquals(1, opened.size());
        assertEquals("https://www.broadcaster.example/page.html", opened.get(0));
        assertTrue(errors.isEmpty());
        // The first emitted message reports the web link as opened.
        assertTrue(message.startsWith("opened web link"));

        // a push without any logic to load it shows the error screen with the push's text
        Intent push = new Intent().putExtras(DeepLinkHelper.createDeepLinkBundle(
                new Pair<>(DeepLinkType.PUSH_NOTIFICATION, "news/123")));
        // The same lists are reused, so the url list keeps its one entry from the first call and
        // only the error list grows.
        SharingPushHelperKt.handleDeepLinking(push, RuntimeEnvironment.getApplication(),
                url -> { opened.add(url); return Unit.INSTANCE; },
                error -> { errors.add(error); return Unit.INSTANCE; },
                pushMsg -> Unit.INSTANCE, null).blockingFirst();
        assertEquals(1, errors.size());
    }
}
