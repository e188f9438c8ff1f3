/*
 * Main activity built on ACoreModuleActivity. After the base onCreate it injects its fields, sets
 * up the audio player module on the navigation module's coordinator layout, and on a fresh start
 * hands the launching intent to the presenter as a deep link. onRestart sets up the player again
 * with reuseInit. The two open methods start other activities for a web overlay and a push error
 * screen.
 */
package de.cyvevia.smartphone.android.mdr.ui.activities;

import android.os.Bundle;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.ui.activities.ACoreModuleActivity;
import de.cyvevia.framework.ui.activities.WebPushErrorActivity;
import de.cyvevia.framework.ui.activities.WebViewActivity;

/**
 * Main screen of the app: the content container with the drawer menu.
 */
public class MainActivity extends ACoreModuleActivity {

    @MVPInject
    private IAudioPlayerModule mAudioPlayerModule;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the next line, which would otherwise call through a null
        // mAudioPlayerModule.
        MVPInjector.inject(this, this);
        mAudioPlayerModule.init(this, findViewById(mModuleContainer.getNavigationModule().getCoordinatorLayoutId()));
        // a deep link handed on by the splash
        if (savedInstanceState == null && getIntent() != null && getIntent().getExtras() != null) {
            // Skipped when savedInstanceState is set, so a recreated activity does not handle the
            // same link twice. An intent that carries only data and no extras is not passed on
            // either.
            mPresenter.handleDeepLink(getIntent());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mAudioPlayerModule.reuseInit(this, findViewById(mModuleContainer.getNavigationModule().getCoordinatorLayoutId()));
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
