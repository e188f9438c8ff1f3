/*
 * Abstract splash activity that shows its layout and can show a force-update dialog that cannot be
 * cancelled. Every activity it starts through startActivity gets the pending deep link added to
 * its extras and raises the stored app-start count. Subclasses provide startMainActivity, and skip
 * calls it and then finishes the splash.
 */
package de.cyvevia.framework.ui.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.interfaces.IOnForceUpdateListener;
import de.cyvevia.framework.presenter.SplashPresenter;
import de.cyvevia.framework.ui.fragments.AAppBarFragment;
import de.cyvevia.framework.util.DeepLinkHelper;

public abstract class ASplashActivity extends ABaseActivity<SplashPresenter> implements IOnForceUpdateListener {

    private static final String TAG = ASplashActivity.class.getSimpleName();

    /**
     * Called by skip just before the splash finishes.
     */
    protected abstract void startMainActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    public void showForceUpdateDialog(final Dialog dialog) {
        Log.d(TAG, "force update");
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.force_update_alert_title));
        builder.setMessage(getString(R.string.force_update_alert_message))
                .setNeutralButton(getString(R.string.force_update_alert_confirm_android), (dialog1, which) -> {
                    // The store link is built from the app_rate_id string resource.
                    final Uri uri = Uri.parse("market://details?id=" + getString(R.string.app_rate_id));
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        // super.startActivity bypasses this class's override, so opening the store
                        // neither adds the deep link nor raises the app-start count.
                        super.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Shown when no activity can handle market: links.
                        Toast.makeText(this, R.string.can_find_app, Toast.LENGTH_LONG).show();
                    }
                });
        builder.show();
    }

    @Override
    public void startActivity(final Intent intent) {
        // An intent without extras gets a new bundle for the deep link to go into. Extras change
        // only when getDeepLinkBundle returns a bundle.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            final Bundle deepLink = getDeepLinkBundle();
            if (deepLink != null) {
                intent.putExtras(DeepLinkHelper.addDeepLinkToBundle(bundle, deepLink));
            }
        }
        // The count goes up on every call, null intents included. Example: a stored count of 4
        // becomes 5.
        mPresenter.mSettingsModule.setAppStarts(mPresenter.mSettingsModule.getAppStarts() + 1);
        super.startActivity(intent);
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void attachFragmentToAppBar(final AAppBarFragment fragment) {
        // By default no fragment will be attached to the App-Bar
    }

    /**
     * The main activity is started before finish, so there is something to land on.
     */
    public void skip() {
        startMainActivity();
        finish();
    }

    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
