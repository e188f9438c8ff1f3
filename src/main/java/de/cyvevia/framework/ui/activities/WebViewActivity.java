/*
 * Shows one web page in a WebViewFragment. The URL travels in the EXTRA_URL extra, built by start
 * or createIntent. onCreate binds the layout and, on a fresh start, adds the fragment. Back
 * presses and the presenter's back action go back in the web view's history when possible and
 * otherwise finish the activity. The presenter's mCanNavigateBack flag is refreshed each time the
 * web fragment resumes.
 */
package de.cyvevia.framework.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import de.cyvevia.framework.presenter.WebViewActivityPresenter;
import de.cyvevia.framework.ui.fragments.AAppBarFragment;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.ui.fragments.WebViewFragment;
import de.cyvevia.framework.webview.R;
import de.cyvevia.framework.webview.databinding.ActivityWebViewBinding;

public class WebViewActivity extends ABaseActivity<WebViewActivityPresenter> implements WebViewActivityPresenter.IViewInteraction {

	public static final String EXTRA_URL = "extra.url";

	public static void start(Context context, String url) {
		context.startActivity(createIntent(context, url));
	}

	public static Intent createIntent(Context context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra(EXTRA_URL, url);
		return intent;
	}

	@Override
	public void attachFragmentToAppBar(AAppBarFragment fragment) {

	}

	@Override
	public void onFragmentResumed(ATopLevelFragment fragment) {
		super.onFragmentResumed(fragment);

		if (fragment instanceof WebViewFragment) {
			// Mirrors whether the web view has history to go back to; other fragment types leave
			// the flag unchanged.
			mPresenter.mCanNavigateBack.set(((WebViewFragment) fragment).canWebViewGoBack());
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBindings();

        // On recreation the FragmentManager restores the fragment, so it is added only on a fresh
        // start.
        if (savedInstanceState == null) {
            WebViewFragment fragment = createContentFragment();
            if (fragment != null) {
                String tag = fragment.getClass().getSimpleName();

                // Replaces the web_content container and records the change on the back stack,
                // tagged with the fragment's simple class name.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.web_content, fragment, tag)
                        .addToBackStack(tag)
                        .commitAllowingStateLoss();
            }
        }
    }

	public void initBindings() {
        ActivityWebViewBinding binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setPresenter(mPresenter);

		// getColor(int) on Context and the light status bar flag both need API 23, which is why
		// they share this guard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			getWindow().setStatusBarColor(getColor(R.color.partActionBarBackground));
		}
    }

    @Override
    public WebViewActivityPresenter createPresenter() {
        return new WebViewActivityPresenter(this);
    }

    protected WebViewFragment createContentFragment() {
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing key both give an empty URL.
        final String url = extras != null ? extras.getString(EXTRA_URL, "") : "";
        final WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(WebViewFragment.createBundle(url));

        return webViewFragment;
    }

    // IViewInteraction overrides

    @Override
    public void onNavigateBack() {
        // Looks up the fragment in web_content; if none is there, the back action does nothing.
        WebViewFragment fragment = (WebViewFragment)getSupportFragmentManager().findFragmentById(R.id.web_content);

        if (fragment != null) {
            if (fragment.canWebViewGoBack()) {
                fragment.navigateBack();
            } else {
                onClose();
            }
        }
    }

    @Override
    public void onClose() {
        finish();
    }

	/**
	 * Never calls super, so the default back handling does not run; back always goes through
	 * onNavigateBack.
	 */
	@Override
	public void onBackPressed() {
		onNavigateBack();
	}
}
