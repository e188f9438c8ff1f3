/*
 * Shows one web page from a URL argument and acts as the web client's callback for the links the
 * client passes on. The page loads only once the view exists and the presenter has delivered a
 * config: onConfigLoaded parks the config in mPendingConfig while there is no binding, and
 * onCreateView replays it. Back navigation walks the web view's history before the base class.
 * Outgoing intents go through startActivitySafely, which skips them without a context and logs
 * them when no app can handle them.
 */
package de.cyvevia.framework.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyvevia.framework.interfaces.IWebClientCallback;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.presenter.WebViewPresenter;
import de.cyvevia.framework.ui.activities.ABaseActivity;
import de.cyvevia.framework.ui.activities.WebViewActivity;
import de.cyvevia.framework.util.Constants;
import de.cyvevia.framework.utils.MdrWebViewClient;
import de.cyvevia.framework.webview.databinding.FragmentWebViewBinding;

/**
 * Shows a web page (a menu entry or the overlay's url) and routes the links the page's client
 * does not load itself: media to the players, mail, WhatsApp, sharing and external pages.
 */
public class WebViewFragment extends ATopLevelFragment<WebViewPresenter> implements IWebClientCallback {

    private static final String TAG = WebViewFragment.class.getSimpleName();
    private static final String PACKAGE_WHATSAPP = "com.whatsapp";

    private FragmentWebViewBinding mBinding;
    private MdrWebViewClient mWebViewClient;
    private IConfig mPendingConfig;
    private String mUrl;

    /**
     * @param url the page the fragment shows
     * @return the arguments of a new fragment
     */
    public static Bundle createBundle(String url) {
        final Bundle bundle = new Bundle();
        bundle.putString(Constants.BundleArgumentKeys.BUNDLE_ARG_URL, url);
        return bundle;
    }

    @Override
    public WebViewPresenter createPresenter() {
        final WebViewPresenter presenter = new WebViewPresenter(this);
        // the config may come before the view exists: keep it until the view is there
        presenter.setConfigLoadedCallback(this::onConfigLoaded);
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // Missing arguments or a missing key give "", which onConfigLoaded treats as nothing to
        // load.
        mUrl = arguments != null ? arguments.getString(Constants.BundleArgumentKeys.BUNDLE_ARG_URL, "") : "";

        mBinding = FragmentWebViewBinding.inflate(inflater, container, false);
        mBinding.setPresenter(mPresenter);
        // Each view gets a new client; it stays uninitialized until onConfigLoaded gives it the
        // web view and the config.
        mWebViewClient = new MdrWebViewClient(this);

        if (savedInstanceState != null) {
            // When restoreState brings back a current page, getUrl is no longer null, so
            // onConfigLoaded does not load mUrl over the restored history.
            mBinding.webView.restoreState(savedInstanceState);
        }
        // Replays a config that arrived before this view existed.
        if (mPendingConfig != null) {
            onConfigLoaded(mPendingConfig);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mBinding != null) {
            mBinding.webView.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        if (mBinding != null) {
            // The web view is stopped and destroyed together with the fragment's view; nulling the
            // binding makes later config, back and save calls see that there is no view.
            mBinding.webView.stopLoading();
            mBinding.webView.destroy();
            mBinding = null;
        }
        super.onDestroyView();
    }

    private void onConfigLoaded(final IConfig config) {
        if (mBinding == null) {
            mPendingConfig = config;
            return;
        }
        // The config is kept after use, so a view created later (after onDestroyView) is set up
        // again in onCreateView with the same config.
        mPendingConfig = config;
        // A second config does not initialize the client again; it is only stored.
        if (!mWebViewClient.isInitialized()) {
            mWebViewClient.init(mBinding.webView, config);
            // Loads only when there is a URL and the web view shows no page yet, for example when
            // nothing was restored.
            if (!TextUtils.isEmpty(mUrl) && mBinding.webView.getUrl() == null) {
                mBinding.webView.loadUrl(mUrl);
            }
        }
    }

    @Override
    protected int getContentContainerId() {
        return 0;
    }

    /**
     * @return true if the web view has pages to go back to
     */
    public boolean canWebViewGoBack() {
        return mBinding != null && mBinding.webView.canGoBack();
    }

    @Override
    public boolean canNavigateBack() {
        // True while the web view has history, even if the base class has nothing to go back to.
        return canWebViewGoBack() || super.canNavigateBack();
    }

    /**
     * Goes back a page in the web view, else back in the child fragments.
     */
    @Override
    public boolean navigateBack() {
        // Example: after two pages in the web view, the first back returns to page one and the
        // next back reaches super.navigateBack.
        if (canWebViewGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        return super.navigateBack();
    }

    // IWebClientCallback

    @Override
    public void onUrlChanged(String url) {
        if (mPresenter.isTrackingEnabled()) {
            mPresenter.trackUrlChanged(url);
        }
        // the host shows its back arrow from the web view's history
        if (getActivity() instanceof ABaseActivity) {
            ((ABaseActivity) getActivity()).onFragmentResumed(this);
        }
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // The old flag is read first, so only a change from loading to not loading fires
        // onWebPageLoaded; setting false twice fires once.
        final boolean wasLoading = mPresenter.mLoading.get();
        mPresenter.mLoading.set(isLoading);
        if (wasLoading && !isLoading) {
            // Every finished load is reported with success true.
            mPresenter.mLoadingEvents.onWebPageLoaded(true);
        }
    }

    @Override
    public void openExternalBrowser(String url) {
        startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openAudioPlayer(MediaScheme mediaScheme) {
        mPresenter.trackStartAudioPlayerByUser();
        // The flag is true for audio here and false in openVideoPlayer; both pass 0 as the last
        // argument.
        mPresenter.loadMedia(true, mediaScheme, 0);
    }

    @Override
    public void openVideoPlayer(MediaScheme mediaScheme) {
        mPresenter.trackStartVideoPlayerByUser();
        mPresenter.loadMedia(false, mediaScheme, 0);
    }

    @Override
    public boolean isWhatsAppInstalled() {
        final Context context = getContext();
        if (context == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is absent, which
            // gives the false result.
            context.getPackageManager().getPackageInfo(PACKAGE_WHATSAPP, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void openWhatsApp(String url) {
        startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openLinkInAnotherFragment(String url) {
        final Context context = getContext();
        if (context != null) {
            // The link opens in a separate activity, not in this fragment's web view.
            WebViewActivity.start(context, url);
        }
    }

    @Override
    public boolean isEmailAppInstalled() {
        final Context context = getContext();
        // Checks whether any activity handles a SENDTO intent for a mailto: URI; resolveActivity
        // returns null when none does.
        return context != null && new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .resolveActivity(context.getPackageManager()) != null;
    }

    @Override
    public void openMail(String url) {
        startActivitySafely(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
    }

    @Override
    public void openSharing(String title, String url) {
        mPresenter.shareData(url, title);
    }

    /**
     * Without a context (fragment detached) the intent is dropped; when no app can handle it, the
     * ActivityNotFoundException is logged with the intent's URI and nothing else happens.
     */
    private void startActivitySafely(final Intent intent) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app for " + intent.getData(), e);
        }
    }
}
