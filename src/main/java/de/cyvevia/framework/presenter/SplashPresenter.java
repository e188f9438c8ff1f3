/*
 * Keeps the splash screen up until both a background config load and a minimum display timer have
 * finished, then asks the splash activity to skip. Each of the two completions sets its flag and
 * calls `evaluateLoadingState`, which skips only when both flags are set and no forced update is
 * pending. If the loaded config demands a newer app version, a non-cancelable-by-touch dialog is
 * handed to the update listener and the splash is never skipped. A config error counts as a load
 * with minimum version 0.
 */
package de.cyvevia.framework.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.interfaces.IOnForceUpdateListener;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.ui.activities.ASplashActivity;
import de.cyvevia.framework.util.AppConfigHelper;

public class SplashPresenter extends MVPPresenter {

  /**
   * Minimum splash display time in milliseconds.
   */
  private static final long DEFAULT_SPLASH_TIME = 2500;
  private static final String TAG = SplashPresenter.class.getSimpleName();

  @SuppressWarnings("NullableProblems")
  @MVPInject
  private IDataModule mDataModule;
  @SuppressWarnings("NullableProblems")
  @MVPInject
  private ITrackingModule mTrackingModule;
  @SuppressWarnings("NullableProblems")
  @MVPInject
  public ISettingsModule mSettingsModule;

  private boolean mSplashTimeOut;
  private boolean mConfigLoaded;
  private long mSplashTime = DEFAULT_SPLASH_TIME;
  private IOnForceUpdateListener mUpdateListener;
  private boolean mIsForceUpdate = false;

  public SplashPresenter(IOnForceUpdateListener updateListener) {
    mUpdateListener = updateListener;
  }

  @Override
  protected void onPresenterCreated() {
    super.onPresenterCreated();
    if (getContext() != null) {
      MVPInjector.inject(getContext(), this);
    }

    // On recreation after either the load or the timer has already finished, no new load or timer
    // is started.
    if (mConfigLoaded || mSplashTimeOut) {
      // do nothing, splash is already done
    } else {
      refreshConfig();
      initSkipTask();
    }
  }
  /**
   * Takes effect only if called before `onPresenterCreated`, because `initSkipTask` reads the
   * value there.
   */
  public void setSplashTime(long ms) {
    mSplashTime = ms;
  }

  private void skipSplashScreen() {
    Context context = getContext();
    if (context instanceof ASplashActivity) {
      ((ASplashActivity)context).skip();
    }
  }

  private void onConfigLoadDone(int minVersionCode) {
    mConfigLoaded = true;
    // For example, an installed version code of 40 against a minimum of 42 forces the update path;
    // with 42 or higher, loading continues normally.
    if (AppConfigHelper.getAppVersionCode(getContext()) < minVersionCode){
      mIsForceUpdate = true;
      Context context = getContext();
      if (context instanceof Activity && !((Activity) context).isFinishing()) {
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        mUpdateListener.showForceUpdateDialog(dialog);
      }
    } else {
      evaluateLoadingState();
    }
  }

  private void onChannelConfigLoadDone() {
    evaluateLoadingState();
  }

  private void onSplashTimeOut() {
    mSplashTimeOut = true;
    evaluateLoadingState();
  }

  /**
   * Synchronized because the config callback and the timer both call in here; both flags are
   * needed, and a forced update blocks the skip.
   */
  private synchronized void evaluateLoadingState() {
    if (mConfigLoaded && mSplashTimeOut && !mIsForceUpdate) {
      skipSplashScreen();
    }
  }

  private void onConfigLoadError(Exception e) {
    Log.i(TAG, "Error while loading config", e);
    // A minimum of 0 keeps a failed load from blocking the splash behind a forced update for any
    // non-negative installed version code.
    onConfigLoadDone(0);
  }

  private void onChannelConfigLoadError(Exception e) {
    Log.i(TAG, "Error while loading channel config", e);
    onChannelConfigLoadDone();
  }

  private void refreshConfig() {
    doInBackground(0, () -> mDataModule.getConfigLogic().getConfig(true))
      .addOnSuccess(config -> {
        // The tracker list is refreshed only after a config loads successfully.
        mTrackingModule.updateTrackerList();
        onConfigLoadDone(config.getMinAppVersion());
      })
      .addOnError(this::onConfigLoadError)
      .execute();
  }

  private void initSkipTask() {
    // The delay is posted to the Handler of the calling thread's looper.
    new Handler().postDelayed(this::onSplashTimeOut, mSplashTime);
  }

}
