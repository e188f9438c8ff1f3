/*
 * Builds the settings list for a fragment and handles the actions taken on its items. Each
 * emission of the settings module's source rebuilds `mSettings`: audio and video settings are
 * grouped behind one link item, and default-category settings are added as their own item
 * presenters. Toggling a breaking-push item disables every push switch, then starts an async
 * register or unregister through the push module. The `onPushRegister` callback feeds
 * `handleResult`, which re-enables the switches and keeps or reverts their values. Modules are
 * injected in `onPresenterCreated`, and `onDestroy` undoes the subscription and the listener
 * registration made there.
 */
package de.cyvevia.framework.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;

import com.annimon.stream.Stream;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.view.MVPObservableArrayList;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.SettingsCategory;
import de.cyvevia.framework.models.push.IPushEventListener;
import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.modules.ATrackingModule;
import de.cyvevia.framework.modules.IPushModule;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.presenter.events.ISettingsValueChangedEvent;
import de.cyvevia.framework.presenter.model.BreakingPushEnabledItemPresenter;
import de.cyvevia.framework.presenter.model.LinkSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.SettingsItemPresenter;
import de.cyvevia.framework.presenter.model.TrackingSettingsItemPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.fragments.MediaSettingsFragment;
import de.cyvevia.framework.util.INavigationHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class SettingsFragmentPresenter
    extends BaseFragmentPresenter
    implements ISettingsValueChangedEvent, IPushEventListener {

  private static final int PUSH_LOADER_ID = 0;

  private static final String TAG = SettingsFragmentPresenter.class.getSimpleName();
  /**
   * Holds the settings and tracking modules; the push module sits in its own delegate so a failed
   * push injection leaves only that field null.
   */
  private InjectDelegate mInjectDelegate;
  private PushInjectionDelegate mPushInjectionDelegate;

  public interface IFragmentCallbacks {
    void navigateToMediaSettings();
  }

  private IFragmentCallbacks mFragmentCallbacks;

  /**
   * Bound list of item presenters; it is cleared and refilled on every settings emission, so items
   * added elsewhere do not survive a reload.
   */
  public final MVPObservableArrayList<SettingsItemPresenter> mSettings = new MVPObservableArrayList<>();
  /**
   * True while a push register or unregister request is pending; it keeps a second request from
   * starting until `handleResult` clears it.
   */
  public final ObservableBoolean mIsLoading = new ObservableBoolean();
  /**
   * Holds the settings-source subscription so `onDestroy` can end it.
   */
  private CompositeDisposable mDisposable = new CompositeDisposable();

  public SettingsFragmentPresenter(INavigationHandler navigationHandler, IFragmentCallbacks fragmentCallbacks) {
    super(navigationHandler);
    mFragmentCallbacks = fragmentCallbacks;
  }

  @Override
  protected void onPresenterCreated() {
    super.onPresenterCreated();

    // Without a context, nothing is injected, loaded or registered as a listener, and the list
    // stays empty.
    if (getContext() != null) {
      this.mInjectDelegate = new InjectDelegate();
      mInjectDelegate.inject(getContext());

      this.mPushInjectionDelegate = new PushInjectionDelegate();
      this.mPushInjectionDelegate.inject(getContext());

      // Loading needs `mSettingsModule`, which is why it runs only after the inject call above.
      loadSettingsList();
      if (mPushInjectionDelegate.mPushModule != null) {
        this.mPushInjectionDelegate.mPushModule.addListener(this);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Disposing first stops late emissions from calling `addSettings` on a destroyed presenter.
    mDisposable.dispose();
    if (this.mPushInjectionDelegate.mPushModule != null) {
      this.mPushInjectionDelegate.mPushModule.removeListener(this);
    }

    // Breaking-push items hold their own resources, so each one found in the list is disposed
    // here.
    for (SettingsItemPresenter presenter : mSettings) {
      if (presenter instanceof BreakingPushEnabledItemPresenter) {
        //noinspection ConstantConditions
        ((BreakingPushEnabledItemPresenter)presenter).dispose();
      }
    }
  }

  /**
   * Closing is delegated to the activity's back handling; with any other context it does nothing.
   */
  public void onCloseClicked() {
    Context context = getContext();
    if (context instanceof Activity) {
      ((Activity)context).onBackPressed();
    }
  }

  /**
   * If the settings module could not be injected, no subscription is made and the list stays
   * empty.
   */
  protected void loadSettingsList() {
    if (this.mInjectDelegate.mSettingsModule != null) {
      mDisposable.add(this.mInjectDelegate.mSettingsModule.settingsSource
          .subscribeOn(AndroidSchedulers.mainThread())
          .subscribe(this::addSettings));
    }
  }

  /**
   * For example, a set with two MEDIA_AUDIO, one MEDIA_VIDEO and three DEFAULT settings gives one
   * link item plus up to three items; any other category is ignored. The order of default items
   * follows HashSet iteration, not insertion.
   */
  protected void addSettings(HashSet<ASettingsObject<?>> settings) {
    mSettings.clear();

    List<ASettingsObject<?>> mediaList = Stream.of(settings)
      .filter(s -> s.getCategory() == SettingsCategory.MEDIA_AUDIO || s.getCategory() == SettingsCategory.MEDIA_VIDEO)
      .toList();
    // Media settings share a single link entry, no matter how many there are.
    if (mediaList.size() > 0) {
      mSettings.add(this.createLinkedSettingsItemPresenter(R.string.settings_group_title_audio_video, R.string.settings_group_description_audio_video, this::onAudioVideoSettingsClicked));
    }

    Stream.of(settings).filter(s -> s.getCategory() == SettingsCategory.DEFAULT)
        .forEach(s -> {
          SettingsItemPresenter itemPresenter = s.createItemPresenter();
          // Settings whose `createItemPresenter` returns null get no row.
          if (itemPresenter != null) {
            mSettings.add(itemPresenter);
          }
        });
  }

  protected void onAudioVideoSettingsClicked(View view) {
    if (getContext() != null) {
      // A resource flag picks the route: the fragment callback, or a direct fragment transaction
      // that passes the settings module's list of views without decor.
      if (getContext().getResources().getBoolean(R.bool.isUsingNavigationCompoments)) {
        mFragmentCallbacks.navigateToMediaSettings();
      } else {
        ArrayList<Integer> excludedViews = mInjectDelegate.mSettingsModule.getViewsWithoutDecor();
        navigateTo(MediaSettingsFragment.getInstance(view.getContext(), excludedViews));
      }
      // The tracking call runs on both navigation routes.
      mInjectDelegate.mTrackingModule.trackAction(null, TrackingEventType.SETTINGS_AUDIO_CALL);
    }
  }

  /**
   * Without a context, the title and description stay empty strings; a `descriptionRes` of 0 also
   * leaves the description empty.
   */
  private LinkSettingsItemPresenter createLinkedSettingsItemPresenter(int titleRes, int descriptionRes, View.OnClickListener callback) {
    String title = "";
    String description = "";
    Context context = getContext();
    if (context != null) {
      title = getContext().getString(titleRes);
      if (descriptionRes != 0) description = getContext().getString(descriptionRes);
    }
    return new LinkSettingsItemPresenter(title, description, callback);
  }

  @Override
  public void trackOnSettingsValueChanged(TrackingInfo trackingInfo, TrackingEventType trackingEventType) {
    // Turning tracking off first sends the player stop-and-remove event, then the original event
    // below.
    if (trackingEventType == TrackingEventType.SETTINGS_TRACKING_OFF) {
      mInjectDelegate.mTrackingModule.trackAction(null, TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER);
    }
    mInjectDelegate.mTrackingModule.trackAction(trackingInfo, trackingEventType);
  }

  @Override
  public void onPushRegistrationChanged(BreakingPushEnabledItemPresenter item, boolean register) {
    if (getContext() == null) {
      return;
    }

    //disable all switches before doing anything, if one disagrees all have to be refreshed
    //also ensure that only one loading is active
    for (SettingsItemPresenter presenter : mSettings) {
      if (presenter instanceof BreakingPushEnabledItemPresenter) {
        ((BreakingPushEnabledItemPresenter)presenter).mSwitchActive.set(false);
      }
    }
    // While a request is pending, later toggles only disable the switches. The new request is
    // dropped, and the switches come back when the pending result reaches `handleResult`.
    if (!this.mIsLoading.get()) {
      // Modules are re-injected before each request, so the request uses the current settings
      // module.
      mInjectDelegate.inject(getContext());

      this.mIsLoading.set(true);

      if (this.mPushInjectionDelegate.mPushModule != null) {
        if (register) {
          this.mPushInjectionDelegate.mPushModule.registerBreakingPushAsync(this.getContext(),
              mInjectDelegate.mSettingsModule);
        } else {
          this.mPushInjectionDelegate.mPushModule.unRegisterBreakingPushAsync(this.getContext(),
              mInjectDelegate.mSettingsModule);
        }
      } else {
        // With no push module, the request counts as failed at once, so the toggled values are
        // reverted.
        this.handleResult(false);
      }
    }
  }

  @Override
  public void onTrackingOptOutChanged(TrackingSettingsItemPresenter presenter, boolean enabled) {
    mInjectDelegate.mTrackingModule.onTrackingEnabled(enabled);
  }

  /**
   * For example, a user switches push on (value true) and registration fails: `registerFailed` is
   * true, the value is set back to false without notifying, and the register error toast is shown.
   * On success the current value is re-set without notification. Either way, every push item is
   * re-enabled and tracked.
   */
  private void handleResult(boolean succeeded) {
    this.mIsLoading.set(false);
    //set all toggles back to active; on failure the value is flipped back
    for (SettingsItemPresenter presenter : mSettings) {
      if (presenter instanceof BreakingPushEnabledItemPresenter) {
        BreakingPushEnabledItemPresenter item = (BreakingPushEnabledItemPresenter)presenter;
        item.mSwitchActive.set(true);
        if (succeeded) {
          item.setValueWithoutNotify(item.getValue());
        } else {
          final boolean registerFailed = item.getValue();
          item.setValueWithoutNotify(!item.getValue());

          //show toast
          new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
              if (getContext() != null) {
                Toast.makeText(getContext(),
                    getContext().getString(registerFailed ?
                        R.string.settings_breaking_push_error_register :
                        R.string.settings_breaking_push_error_unregister),
                    Toast.LENGTH_SHORT).show();
              }
            }
          });

        }
        item.trackAction();
      }
    }
  }

  @Override
  public void onPushRegister(boolean success, Map<String, String> registeredChannels) {
    // Only results whose map carries channel id "0" together with that channel name are handled;
    // any other push registration callback is ignored.
    if ("0".equals(registeredChannels.get("extra.content.channel.id")) && "Eil-News".equals(
        registeredChannels.get("extra.content.channel.name"))) {
      handleResult(success);
    }
  }

  /**
   * On injection failure the push module is set to null explicitly, and every caller checks for
   * null before using it.
   */
  private static class PushInjectionDelegate {
    @SuppressWarnings("NullableProblems")
    @MVPInject
    private IPushModule mPushModule;

    private void inject(Context context) {
      try {
        MVPInjector.inject(context, this);
      } catch (RuntimeException e) {
        Log.e(TAG, "error injecting push module", e);
        mPushModule = null;
      }
    }
  }

  /**
   * A failure here is only logged; the fields keep whatever they held before, which is null on the
   * first call.
   */
  private static class InjectDelegate {
    @SuppressWarnings("NullableProblems")
    @MVPInject
    private ASettingsModule mSettingsModule;

    @SuppressWarnings("NullableProblems")
    @MVPInject
    private ATrackingModule mTrackingModule;

    private void inject(Context context) {
      try {
        MVPInjector.inject(context, this);
      } catch (RuntimeException e) {
        Log.e(TAG, "error injecting push module", e);
      }
    }
  }
}
