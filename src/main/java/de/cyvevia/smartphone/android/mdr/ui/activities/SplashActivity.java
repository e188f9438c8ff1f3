package de.cyvevia.smartphone.android.mdr.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import de.cyvevia.framework.ui.activities.ASplashActivity;

/**
 * Launcher of the app: shows the splash while the config loads, then opens the main activity.
 */
public class SplashActivity extends ASplashActivity {

    private static final String BUNDLE_LINK_DATA = "data";

    @Override
    protected void startMainActivity() {
        // the launching link goes on as the main screen's data, read there as a link on a new intent is
        startActivity(new Intent(this, MainActivity.class).setData(getIntent().getData()));
    }

    /**
     * The deep link this activity was started with: the extras of a push notification or the uri of a link.
     */
    @Override
    protected Bundle getDeepLinkBundle() {
        final Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        final Bundle extras = intent.getExtras() != null ? new Bundle(intent.getExtras()) : null;
        final Uri data = intent.getData();
        if (data != null) {
            final Bundle bundle = extras != null ? extras : new Bundle();
            bundle.putString(BUNDLE_LINK_DATA, data.toString());
            return bundle;
        }
        return extras;
    }
}
