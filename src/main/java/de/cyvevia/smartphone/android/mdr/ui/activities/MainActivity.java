package de.cyvevia.smartphone.android.mdr.ui.activities;

import android.os.Bundle;

import de.cyvevia.framework.ui.activities.ACoreModuleActivity;
import de.cyvevia.framework.ui.activities.WebPushErrorActivity;
import de.cyvevia.framework.ui.activities.WebViewActivity;

/**
 * Main screen of the app: the content container with the drawer menu.
 */
public class MainActivity extends ACoreModuleActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a deep link handed on by the splash
        if (savedInstanceState == null && getIntent() != null && getIntent().getExtras() != null) {
            mPresenter.handleDeepLink(getIntent());
        }
    }

    @Override
    public void openWebViewOverlay(final String url) {
        WebViewActivity.start(this, url);
    }

    @Override
    public void openWebViewPushErrorScreen(final String errorMessage) {
        startActivity(WebPushErrorActivity.Companion.createIntent(this, errorMessage));
    }
}
