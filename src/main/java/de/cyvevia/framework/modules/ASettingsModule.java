/*
 * Keeps the app's user-facing and internal settings as a list of typed setting objects, each with
 * a string key, and offers typed getters and setters over them. The constructor builds every
 * setting in initSettings and copies the ones the subclass does not blacklist into a public set,
 * which it publishes through a BehaviorSubject. It then restores stored values through
 * SettingsLogic and gives each setting a shared callback that hands it to SettingsLogic for
 * persisting. Accessors find a setting by key with getSettingsObject, which also checks the
 * value's type. Setters go through setValue, which throws when the key is missing.
 */
package de.cyvevia.framework.modules;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.accessibility.AccessibilityManager;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.google.gson.Gson;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.SettingsCategory;
import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.exceptions.IncompatibleTypesException;
import de.cyvevia.framework.logic.SettingsLogic;
import de.cyvevia.framework.model.SubscriptionChannelPref;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.presenter.model.AudioMobileQualitySettingsItemPresenter;
import de.cyvevia.framework.presenter.model.AudioWifiQualitySettingsItemPresenter;
import de.cyvevia.framework.presenter.model.BreakingPushEnabledItemPresenter;
import de.cyvevia.framework.presenter.model.CrashReportSettingItemPresenter;
import de.cyvevia.framework.presenter.model.DevConfigEnableSettingItemPresenter;
import de.cyvevia.framework.presenter.model.DisabilityAccessModeSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.MockEndpointNameSettingItemPresenter;
import de.cyvevia.framework.presenter.model.MockEndpointSettingItemPresenter;
import de.cyvevia.framework.presenter.model.SettingsItemPresenter;
import de.cyvevia.framework.presenter.model.ShowPlayerOnStartSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.SubtitleSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.TestEnableSettingItemPresenter;
import de.cyvevia.framework.presenter.model.TrackingSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.VideoAutoPlaySettingsItemPresenter;
import de.cyvevia.framework.presenter.model.VideoLoopSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter;
import de.cyvevia.framework.presenter.model.VideoPlaybackSpeedSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Settings for audio/video autoplay, audio/video quality, audio/video subtitles, breaking push and tracking.
 */
public abstract class ASettingsModule implements ISettingsModule {

    /**
     * Keys identify each setting in mSettingsInternal, and a subclass blacklist must list these
     * exact strings to hide a setting from the public set.
     */
    private static final String SETTING_AUDIO_MOBILE_QUALITY = "audio_mobile_quality";
    private static final String SETTING_AUDIO_WIFI_QUALITY = "audio_wifi_quality";
    private static final String SETTING_VIDEO_MOBILE_QUALITY = "video_mobile_quality";
    private static final String SETTING_VIDEO_WIFI_QUALITY = "video_wifi_quality";
    /**
     * Unlike the other keys, this one is prefixed with the simple name of ASettingsModule itself,
     * so it is the same for every subclass. It is read and written straight through SettingsLogic,
     * never through a setting object, so it is in neither mSettingsInternal nor the public set.
     */
    private static final String SETTING_COM_SCORE_ID = ASettingsModule.class.getSimpleName() + ".cspi";
    private static final String SETTING_SUBTITLE_ENABLED = "video.subtitles.enabled";
    private static final String SETTING_LOOP_VIDEOS_ENABLED = "video.loop.enabled";
    private static final String SETTING_AUTO_PLAY_VIDEOS_WIFI_ENABLED = "video.auto.play.enabled.wifi";
    private static final String SETTING_AUTO_PLAY_VIDEOS_MOBILE_ENABLED = "video.auto.play.enabled.mobile";
    private static final String SETTING_DISABILITY_ACCESS_MODE_ENABLED = "disability.access.mode.enabled";
    private static final String SETTING_COUNT_UNTIL_ALERT_SHOW = "count.until.alert.show";
    private static final String SETTING_SHOW_CRASHES_DIALOG = "crashes.shown";
    private static final String SETTING_AMOUNT_OF_APP_STARTS = "amount.of.app.starts";
    private static final String SETTING_AMOUNT_OF_ARTICLES_OPENED = "amount.of.articles.opened";
    private static final String SETTING_SEND_CRASHES = "send.crashes";
    private static final String SETTING_BREAKING_PUSH_ENABLED = "breaking.push.enabled";
    private static final String SETTING_TEST_PATH = "test_path";
    private static final String SETTING_MOCK_ENDPOINT = "mock.endpoint";
    private static final String SETTING_MOCK_ENDPOINT_NAME = "mock.endpoint.name";
    private static final String SETTING_TRACKING_ENABLED = "tracking";
    private static final String SETTING_SHOW_PLAYER_ON_START = "show.player.on.start";
    private static final String SETTING_DEV_CONFIG = "dev.config";
    private static final String SETTING_VIDEO_PLAYBACK_SPEED = "video.playback.speed";
    private static final String SETTING_REGISTERED_FOR_PUSH = "registered.for.push";
    private static final String SETTING_PUSH_TOKEN = "push.token";
    private static final String SETTING_PLAYER_POSITION = "player.position";
    private static final String SETTING_FLOATING_LEFT = "floating.left";
    private static final String SETTING_FLOATING_TOP = "floating.top";
    private static final String SETTING_FLOATING_RIGHT = "floating.right";
    private static final String SETTING_FLOATING_BOTTOM = "floating.bottom";
    private static final String SETTING_SHOW_RATE_DIALOG = "show.rate.dialog";
    /**
     * Holder for the injected tracking module. It is filled at the end of the constructor, and
     * enableTracking reads its field.
     */
    private InjectorDelegate mInjectorDelegate;
    /**
     * Emits the public set whenever its membership changes, and a late subscriber still gets the
     * latest set because it is a BehaviorSubject. The same set instance is emitted each time, so
     * subscribers hold a live reference to it.
     */
    public BehaviorSubject<LinkedHashSet<ASettingsObject<?>>> settingsSource;

    /*
     * All possible settings that should not be shown will be handed over by a blacklist list by using getBlackList()
     */
    protected LinkedHashSet<ASettingsObject<?>> mPublicSettings;
    /**
     * Every setting built by initSettings, in insertion order, including blacklisted ones and ones
     * with no presenter. All lookups and persistence work on this list, not on mPublicSettings.
     */
    private ArrayList<ASettingsObject<?>> mSettingsInternal;
    /**
     * Built from the context; it restores the internal settings, persists a setting through the
     * shared callback and stores the device id string directly.
     */
    private final SettingsLogic mSettingsLogic;

    public ASettingsModule(Context context) {
        // The collections are created before initSettings and removeSettingsFromBlackList run,
        // because both fill them.
        settingsSource = BehaviorSubject.create();
        mPublicSettings = new LinkedHashSet<>();
        mSettingsInternal = new ArrayList<>();

        mSettingsLogic = new SettingsLogic(context);
        // Builds the full setting list; a subclass override can append its own settings here
        // before blacklisting and restoring happen.
        initSettings(context);

        // Runs after initSettings so the blacklist can hide any setting, including ones a subclass
        // added.
        removeSettingsFromBlackList();

        // Values are restored before any callback is attached, so any value change made during
        // restore reaches no persist callback.
        mSettingsLogic.restore(mSettingsInternal);
        // One callback is shared by every internal setting and passes the setting object to
        // SettingsLogic.persistValue. Settings added later through addExternalPublicSetting never
        // receive it from this class.
        Consumer<ASettingsObject> persistCallback = mSettingsLogic::persistValue;
        Stream.of(mSettingsInternal).forEach(eSettingsObject -> eSettingsObject.setCallback(persistCallback));
        // Injection comes last; enableTracking calls into the injected tracking module, so it
        // needs this step to have run.
        mInjectorDelegate = new InjectorDelegate();
        mInjectorDelegate.inject(context);
    }

    /**
     * Membership test that tolerates null: a null collection, such as a null blacklist, counts as
     * containing nothing.
     */
    protected static <T> boolean contains(Collection<T> list, T searchElement) {
        return list != null && list.contains(searchElement);
    }

    @Override
    public ArrayList<Integer> getViewsWithoutDecor() {
        // By default no view is excluded from decoration, and each call returns a new empty list.
        return new ArrayList<>();
    }

    /**
     * Walks the internal list in initSettings order and adds every setting whose key is not
     * blacklisted, then publishes the set. The LinkedHashSet keeps that order. For example, a
     * blacklist of ["tracking"] leaves every setting except tracking visible, and a null blacklist
     * leaves all of them. Calling it again does not add the same objects twice, and it never
     * removes settings already in the set.
     */
    protected void removeSettingsFromBlackList() {
        List<String> blackList = getBlackList();

        Stream.of(mSettingsInternal)
                .forEach(eSettingsObject -> {
                    if (!contains(blackList, eSettingsObject.getKey())) {
                        mPublicSettings.add(eSettingsObject);
                    }
                });
        settingsSource.onNext(mPublicSettings);
    }

    /**
     * Allows other modules to add additional settings.
     */
    public void addExternalPublicSetting(ASettingsObject setting) {
        // An external setting goes only into the public set, not into mSettingsInternal. So
        // getSettingsObject cannot find it, restore never ran on it and it gets no persist
        // callback here.
        mPublicSettings.add(setting);
        settingsSource.onNext(mPublicSettings);
    }

    /**
     * Allows other modules to remove settings.
     */
    public void removePublicSetting(String key) {
        // Removes only the first setting whose key matches, and breaks right after removing it so
        // iteration does not continue over the modified set.
        for (ASettingsObject<?> settingsObject : mPublicSettings) {
            if (settingsObject.getKey().equals(key)) {
                mPublicSettings.remove(settingsObject);
                break;
            }
        }
        // The set is emitted even when no key matched, so subscribers get a notification either
        // way.
        settingsSource.onNext(mPublicSettings);
    }

    public boolean hasBreakingPushSetting() {
        // True when the breaking push setting is visible, that is, when there is no blacklist or
        // the blacklist does not name its key. getBlackList may be called twice.
        return getBlackList() == null || !getBlackList().contains(SETTING_BREAKING_PUSH_ENABLED);
    }

    /**
     * Changes only the default of the show-player-on-start setting, not its current value, and
     * does nothing if the setting is absent.
     */
    public void setShowMiniAudioPlayerOnStartDefault(boolean defaultValue) {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_SHOW_PLAYER_ON_START, Boolean.class);
        if (setting != null) {
            setting.setDefault(defaultValue);
        }
    }

    /**
     * Boolean getters here share one pattern: a missing setting reads as false, otherwise the
     * current value is returned. A type mismatch throws IncompatibleTypesException from the lookup
     * instead.
     */
    @Override
    public boolean isDevConfigEnable() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_DEV_CONFIG, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public boolean isSendingCrashes() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_SEND_CRASHES, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public void enableSendingCrashes(boolean value, Context context) {
        // Stores the choice and then marks the crash dialog as shown. Afterwards
        // getIsCrashDialogShown returns true, whichever value was chosen.
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_SEND_CRASHES, Boolean.class);
        if (setting == null) {
            throw new RuntimeException("Couldn't find settings for " + ASettingsModule.SETTING_TRACKING_ENABLED + ".");
        }
        setting.setValue(value);

        setCrashDialogShown();
    }

    @Override
    public boolean isTrackingEnabled() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_TRACKING_ENABLED, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public void enableTracking(boolean value) {
        // Stores the new value before telling the tracking module. A missing setting throws before
        // the module is told anything.
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_TRACKING_ENABLED, Boolean.class);
        if (setting == null) {
            throw new RuntimeException("Couldn't find settings for " + ASettingsModule.SETTING_TRACKING_ENABLED + ".");
        }
        setting.setValue(value);

        // Relies on the constructor having run InjectorDelegate.inject; the module receives the
        // same value just stored.
        mInjectorDelegate.mTrackingModule.onTrackingEnabled(value);
    }

    /**
     * Generic setter used by every typed setter. Unlike the getters, which fall back to defaults,
     * it throws a RuntimeException when the key is not in mSettingsInternal.
     */
    protected <T> void setValue(String key, Class<T> clazz, T value) {
        ASettingsObject<T> setting = getSettingsObject(key, clazz);
        if (setting == null) {
            throw new RuntimeException("Couldn't find settings for " + key + ".");
        }
        setting.setValue(value);
    }

    /**
     * Linear search of mSettingsInternal in which the first key match decides. The runtime class
     * of the current value must equal clazz exactly. For example, asking for Integer on a Boolean
     * setting throws IncompatibleTypesException rather than returning null. The result is null
     * only when no internal setting has the key.
     */
    protected <T> ASettingsObject<T> getSettingsObject(String key, Class<T> clazz) {
        for (ASettingsObject<?> settingObject : mSettingsInternal) {
            if (key.equals(settingObject.getKey())) {
                Class<?> tClass = settingObject.getValue().getClass();
                if (tClass == clazz) {
                    // The unchecked cast is backed by the exact class check above.
                    return (ASettingsObject<T>) settingObject;
                } else {
                    throw new IncompatibleTypesException(clazz, tClass);
                }
            }
        }
        return null;
    }

    /**
     * Builds every internal setting in a fixed order, which also becomes the order of the public
     * set. Each anonymous ASettingsObject takes a default value, its key and, where given, a
     * category. Its createItemPresenter decides how it appears in the settings screen, and a null
     * presenter gives it no row. From the alert counter onward, every setting always returns null
     * and only holds internal state.
     */
    protected void initSettings(final Context context) {
        // breaking push
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_BREAKING_PUSH_ENABLED, SettingsCategory.DEFAULT) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new BreakingPushEnabledItemPresenter(this, context);
            }
        });

        // test path
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_TEST_PATH) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                // The row exists only when the test_path_setting_visible resource is true. With a
                // null context it is hidden, but the value can still be read through
                // isTestPathEnabled.
                if (context != null && context.getResources().getBoolean(R.bool.test_path_setting_visible)) {
                    return new TestEnableSettingItemPresenter(this);
                }
                return null;
            }
        });

        // mock endpoint
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_MOCK_ENDPOINT) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                // Both mock endpoint settings check the same mock_endpoint_setting_enable
                // resource, so their rows appear or hide together.
                if (context != null && context.getResources().getBoolean(R.bool.mock_endpoint_setting_enable)) {
                    return new MockEndpointSettingItemPresenter(this);
                }
                return null;
            }
        });

        // mock endpoint name
        mSettingsInternal.add(new ASettingsObject<String>("", SETTING_MOCK_ENDPOINT_NAME) {
            @Override
            public SettingsItemPresenter<String> createItemPresenter() {
                if (context != null && context.getResources().getBoolean(R.bool.mock_endpoint_setting_enable)) {
                    return new MockEndpointNameSettingItemPresenter(this);
                }
                return null;
            }
        });

        // dev config
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_DEV_CONFIG) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                // Shown only when the dev_conf_setting_visible resource is true; otherwise the
                // flag exists but has no row.
                if (context != null && context.getResources().getBoolean(R.bool.dev_conf_setting_visible)) {
                    return new DevConfigEnableSettingItemPresenter(this);
                }
                return null;
            }
        });

        // send crashes
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_SEND_CRASHES) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new CrashReportSettingItemPresenter(this, context);
            }
        });

        // disability access
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_DISABILITY_ACCESS_MODE_ENABLED) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                // The row is hidden whenever touch exploration is on. In that case
                // isDisabilityAccessModeEnabled can report true from the system state alone. With
                // a null context or no AccessibilityManager the row is shown.
                boolean showAccessibilityMode = false;
                AccessibilityManager am = null;
                if (context != null) {
                    am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                }
                if (am != null && am.isTouchExplorationEnabled()) {
                    showAccessibilityMode = true;
                }

                if (!showAccessibilityMode) {
                    return new DisabilityAccessModeSettingsItemPresenter(this);
                }
                return null;
            }
        });

        //tracking
        mSettingsInternal.add(new ASettingsObject<Boolean>(true, SETTING_TRACKING_ENABLED) {
            // Tracking defaults to true, so isTrackingEnabled reads true until a stored or newly
            // set value says otherwise.
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new TrackingSettingsItemPresenter(this);
            }
        });

        //show player on start
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_SHOW_PLAYER_ON_START, SettingsCategory.MEDIA_AUDIO) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new ShowPlayerOnStartSettingsItemPresenter(this);
            }
        });

        // audio wifi quality
        mSettingsInternal.add(new ASettingsObject<Boolean>(true, SETTING_AUDIO_WIFI_QUALITY, SettingsCategory.MEDIA_AUDIO) {
            // High quality defaults to on for wifi and off for mobile, for both audio and video.
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new AudioWifiQualitySettingsItemPresenter(this);
            }
        });

        // video wifi auto play
        mSettingsInternal.add(new ASettingsObject<Boolean>(context == null || context.getResources().getBoolean(R.bool.isAutoPlayerDefaultEnable), SETTING_AUTO_PLAY_VIDEOS_WIFI_ENABLED, SettingsCategory.MEDIA_VIDEO) {
            // This setting's default comes from the R.bool.isAutoPlayerDefaultEnable resource, and
            // a null context makes it true. The mobile autoplay setting below always defaults to
            // false.
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return VideoAutoPlaySettingsItemPresenter.createWifiItemPresenter(this);
            }
        });

        // video mobile auto play
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_AUTO_PLAY_VIDEOS_MOBILE_ENABLED, SettingsCategory.MEDIA_VIDEO) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return VideoAutoPlaySettingsItemPresenter.createMobileItemPresenter(this);
            }
        });

        // audio mobile quality
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_AUDIO_MOBILE_QUALITY, SettingsCategory.MEDIA_AUDIO) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new AudioMobileQualitySettingsItemPresenter(this);
            }
        });

        // video wifi quality
        mSettingsInternal.add(new ASettingsObject<Boolean>(true, SETTING_VIDEO_WIFI_QUALITY, SettingsCategory.MEDIA_VIDEO) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new VideoWifiQualitySettingsItemPresenter(this);
            }
        });

        // video mobile quality
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_VIDEO_MOBILE_QUALITY, SettingsCategory.MEDIA_VIDEO) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new VideoMobileQualitySettingsItemPresenter(this);
            }
        });

        // video subtitle
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_SUBTITLE_ENABLED, SettingsCategory.MEDIA_VIDEO) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new SubtitleSettingsItemPresenter(this);
            }
        });

        // video playback speed
        mSettingsInternal.add(new ASettingsObject<Integer>(VideoPlaybackSpeed.NORMAL.ordinal(), SETTING_VIDEO_PLAYBACK_SPEED, SettingsCategory.MEDIA_VIDEO) {

            // The speed is stored as the VideoPlaybackSpeed ordinal, starting at NORMAL's ordinal.
            // Reordering the enum constants therefore changes which speed a stored number means.
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return new VideoPlaybackSpeedSettingsItemPresenter(this);
            }
        });

        // video loop
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_LOOP_VIDEOS_ENABLED, SettingsCategory.MEDIA_VIDEO) {

            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new VideoLoopSettingsItemPresenter(this);
            }
        });

        // count until alert shown
        mSettingsInternal.add(new ASettingsObject<Integer>(0, SETTING_COUNT_UNTIL_ALERT_SHOW, SettingsCategory.DEFAULT) {
            // This and the settings after it have no presenter. They hold counters, the push
            // registration string, the push token and the floating player bounds.
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });

        // crash alert shown
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, SETTING_SHOW_CRASHES_DIALOG, SettingsCategory.DEFAULT) {
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return null;
            }
        });

        // amount of app starts
        mSettingsInternal.add(new ASettingsObject<Integer>(0, SETTING_AMOUNT_OF_APP_STARTS, SettingsCategory.DEFAULT) {
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });

        // amount of opened articles
        mSettingsInternal.add(new ASettingsObject<Integer>(0, SETTING_AMOUNT_OF_ARTICLES_OPENED, SettingsCategory.DEFAULT) {
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });

        // channels registered for push
        mSettingsInternal.add(new ASettingsObject<String>("", SETTING_REGISTERED_FOR_PUSH, SettingsCategory.DEFAULT) {
            // Holds the serialized SubscriptionChannelPref that the push registration methods
            // parse and rewrite.
            @Override
            public SettingsItemPresenter<String> createItemPresenter() {
                return null;
            }
        });

        // push token
        mSettingsInternal.add(new ASettingsObject<String>("", SETTING_PUSH_TOKEN, SettingsCategory.DEFAULT) {
            @Override
            public SettingsItemPresenter<String> createItemPresenter() {
                return null;
            }
        });

        // floating player position
        mSettingsInternal.add(new ASettingsObject<Integer>(2, SETTING_PLAYER_POSITION, SettingsCategory.DEFAULT) {
            // The default of 2 here is the same number getFloatingPlayerPosition returns when the
            // setting is missing.
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });

        // floating player position: left
        mSettingsInternal.add(new ASettingsObject<Integer>(0, SETTING_FLOATING_LEFT, SettingsCategory.DEFAULT) {
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });

        // floating player position: top
        mSettingsInternal.add(new ASettingsObject<Integer>(0, SETTING_FLOATING_TOP, SettingsCategory.DEFAULT) {
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });

        // floating player position: right
        mSettingsInternal.add(new ASettingsObject<Integer>(0, SETTING_FLOATING_RIGHT, SettingsCategory.DEFAULT) {
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });

        // floating player position: bottom
        mSettingsInternal.add(new ASettingsObject<Integer>(0, SETTING_FLOATING_BOTTOM, SettingsCategory.DEFAULT) {
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });

        // show rate dialog
        mSettingsInternal.add(new ASettingsObject<Integer>(0, SETTING_SHOW_RATE_DIALOG, SettingsCategory.DEFAULT) {
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });
    }

    @Override
    public boolean useHighQualityForMobile() {
        // This method and the three after it use the audio quality keys; the video quality
        // accessors further down use separate keys.
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_AUDIO_MOBILE_QUALITY, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public boolean useHighQualityForWifi() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_AUDIO_WIFI_QUALITY, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public void setUseHighQualityForMobile(boolean value) {
        setValue(SETTING_AUDIO_MOBILE_QUALITY, Boolean.class, value);
    }

    @Override
    public void setUseHighQualityForWifi(boolean value) {
        setValue(SETTING_AUDIO_WIFI_QUALITY, Boolean.class, value);
    }

    @Override
    public boolean showMiniAudioPlayerOnStart() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_SHOW_PLAYER_ON_START, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public void setShowMiniAudioPlayerOnStart(boolean value) {
        setValue(SETTING_SHOW_PLAYER_ON_START, Boolean.class, value);
    }

    @Override
    public String getComScorePublisherUniqueDeviceId() {
        // Bypasses the setting objects and reads a plain string from SettingsLogic, passing null
        // as the fallback.
        return mSettingsLogic.getString(SETTING_COM_SCORE_ID, null);
    }

    @Override
    public void setComScorePublisherUniqueDeviceId(String value) {
        mSettingsLogic.setString(SETTING_COM_SCORE_ID, value);
    }

    @Override
    public boolean useHighQualityForMobileVideo() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_VIDEO_MOBILE_QUALITY, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public void setUseHighQualityForMobileVideo(boolean value) {
        setValue(SETTING_VIDEO_MOBILE_QUALITY, Boolean.class, value);
    }

    @Override
    public boolean useHighQualityForWifiVideo() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_VIDEO_WIFI_QUALITY, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public void setUseHighQualityForWifiVideo(boolean value) {
        setValue(SETTING_VIDEO_WIFI_QUALITY, Boolean.class, value);
    }

    @Override
    public boolean useSubTitle() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_SUBTITLE_ENABLED, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public void setUseSubTitle(boolean value) {
        setValue(SETTING_SUBTITLE_ENABLED, Boolean.class, value);
    }

    /**
     * Turns the stored ordinal back into the enum, and a missing setting maps to ordinal 0. For
     * example, a stored 2 returns values()[2], while a number outside the enum's range throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public VideoPlaybackSpeed getVideoPlaybackSpeed() {
        ASettingsObject<Integer> setting = getSettingsObject(SETTING_VIDEO_PLAYBACK_SPEED, Integer.class);
        int value = setting != null ? setting.getValue() : 0;
        return VideoPlaybackSpeed.values()[value];
    }

    @Override
    public void setVideoPlaybackSpeed(VideoPlaybackSpeed speed) {
        setValue(SETTING_VIDEO_PLAYBACK_SPEED, Integer.class, speed.ordinal());
    }

    @Override
    public boolean loopVideos() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_LOOP_VIDEOS_ENABLED, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public void setLoopVideos(boolean value) {
        setValue(SETTING_LOOP_VIDEOS_ENABLED, Boolean.class, value);
    }

    @Override
    public boolean videoAutoPlayWifiEnabled() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_AUTO_PLAY_VIDEOS_WIFI_ENABLED, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public void enableWifiVideoAutoPlay(boolean value) {
        setValue(SETTING_AUTO_PLAY_VIDEOS_WIFI_ENABLED, Boolean.class, value);
    }

    @Override
    public boolean videoAutoPlayMobileEnabled() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_AUTO_PLAY_VIDEOS_MOBILE_ENABLED, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public void enableMobileVideoAutoPlay(boolean value) {
        setValue(SETTING_AUTO_PLAY_VIDEOS_MOBILE_ENABLED, Boolean.class, value);
    }

    /**
     * True if accessibility is enabled with touch exploration on, or if the stored toggle is on.
     * The system state wins, so turning the toggle off has no effect while touch exploration is
     * active. A null context skips the system check and only the stored value counts.
     */
    @Override
    public boolean isDisabilityAccessModeEnabled(Context context) {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_DISABILITY_ACCESS_MODE_ENABLED, Boolean.class);

        AccessibilityManager am = null;
        if (context != null) {
            am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        }
        boolean isTalkBackEnabled = false;
        if (am != null && am.isEnabled() && am.isTouchExplorationEnabled()) {
            isTalkBackEnabled = true;
        }
        return isTalkBackEnabled || (setting != null && setting.getValue());

    }

    @Override
    public void enableDisabilityAccessMode(boolean value) {
        setValue(SETTING_DISABILITY_ACCESS_MODE_ENABLED, Boolean.class, value);
    }

    @Override
    public int getCountUntilBreakingPushAlertShow() {
        // Integer getters here return 0 when the setting is missing, the same as the defaults
        // given in initSettings.
        ASettingsObject<Integer> setting = getSettingsObject(SETTING_COUNT_UNTIL_ALERT_SHOW, Integer.class);
        return setting != null ? setting.getValue() : 0;
    }

    @Override
    public void setCountUntilBreakingPushAlertShow(int value) {
        setValue(SETTING_COUNT_UNTIL_ALERT_SHOW, Integer.class, value);
    }

    @Override
    public boolean getIsCrashDialogShown() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_SHOW_CRASHES_DIALOG, Boolean.class);
        // Unlike the other Boolean getters, a missing setting reads as true, so the crash dialog
        // counts as already shown.
        return setting != null ? setting.getValue() : true;
    }

    @Override
    public void setCrashDialogShown() {
        // Only ever sets the flag to true; this class offers no way to clear it.
        setValue(SETTING_SHOW_CRASHES_DIALOG, Boolean.class, true);
    }

    @Override
    public int getAppStarts() {
        ASettingsObject<Integer> setting = getSettingsObject(SETTING_AMOUNT_OF_APP_STARTS, Integer.class);
        return setting != null ? setting.getValue() : 0;
    }

    @Override
    public void setAppStarts(int value) {
        setValue(SETTING_AMOUNT_OF_APP_STARTS, Integer.class, value);
    }

    @Override
    public int getAmountOfOpenedArticles() {
        ASettingsObject<Integer> setting = getSettingsObject(SETTING_AMOUNT_OF_ARTICLES_OPENED, Integer.class);
        return setting != null ? setting.getValue() : 0;
    }

    @Override
    public void setAmountOfOpenedArticles(int value) {
        setValue(SETTING_AMOUNT_OF_ARTICLES_OPENED, Integer.class, value);
    }

    @Override
    public boolean isBreakingPushNotificationsEnabled() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_BREAKING_PUSH_ENABLED, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public boolean isTestPathEnabled() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_TEST_PATH, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public boolean isMockEndpointEnable() {
        ASettingsObject<Boolean> setting = getSettingsObject(SETTING_MOCK_ENDPOINT, Boolean.class);
        return setting != null && setting.getValue();
    }

    @Override
    public String getMockEndpointName() {
        ASettingsObject<String> setting = getSettingsObject(SETTING_MOCK_ENDPOINT_NAME, String.class);
        return setting != null ? setting.getValue() : "";
    }

    @Override
    public void enableBreakingPushNotifications(boolean value) {
        // With a null activity and push module, this overload only stores the value and never
        // registers or unregisters.
        enableBreakingPushNotifications(null, value, null);
    }

    /**
     * Does nothing when the stored value already equals value. Otherwise it stores the new value
     * first and then, only if both registerFor and pushModule are non-null, starts async
     * registration or unregistration, passing this module along. The stored value is not rolled
     * back if the async work later fails.
     */
    @Override
    public void enableBreakingPushNotifications(Activity registerFor, boolean value, IPushModule pushModule) {
        if (!(isBreakingPushNotificationsEnabled() == value)) {
            setValue(SETTING_BREAKING_PUSH_ENABLED, Boolean.class, value);

            if (registerFor != null && pushModule != null) {
                if (value) {
                    pushModule.registerBreakingPushAsync(registerFor, this);
                } else {
                    pushModule.unRegisterBreakingPushAsync(registerFor, this);
                }
            }
        }
    }

    /**
     * Parses the stored string into a SubscriptionChannelPref on each call and checks it for the
     * channel. A missing setting or a null value gives false.
     */
    @Override
    public boolean isAppRegisteredForPushNotifications(String registeredFor) {
        ASettingsObject<String> setting = getSettingsObject(SETTING_REGISTERED_FOR_PUSH, String.class);
        if (setting != null) {
            String value = setting.getValue();
            if (value != null) {
                SubscriptionChannelPref pref = SubscriptionChannelPref.getChannelsFromString(value);
                return pref.containsChannel(registeredFor);
            }
        }
        return false;
    }

    /**
     * Read-modify-write of the channel list: it parses the stored string, adds or removes
     * registeredFor and writes the whole object back as JSON. If the setting or its value is null,
     * nothing is written.
     */
    @Override
    public void setAppRegisteredForPushNotifications(boolean value, String registeredFor) {
        ASettingsObject<String> setting = getSettingsObject(SETTING_REGISTERED_FOR_PUSH, String.class);

        if (setting != null) {
            String preferenceAsString = setting.getValue();
            if (preferenceAsString != null) {
                SubscriptionChannelPref pref = SubscriptionChannelPref.getChannelsFromString(preferenceAsString);

                if (value) {
                    pref.addChannel(registeredFor);
                } else {
                    pref.removeChannel(registeredFor);
                }
                // A new Gson is made per call. The JSON written here is what getChannelsFromString
                // parses in both push registration methods, so the two must agree on the format.
                Gson gson = new Gson();
                preferenceAsString = gson.toJson(pref);

                setValue(SETTING_REGISTERED_FOR_PUSH, String.class, preferenceAsString);
            }
        }
    }

    @Override
    public String getPushToken() {
        ASettingsObject<String> setting = getSettingsObject(SETTING_PUSH_TOKEN, String.class);
        // Returns null only when the setting is missing; the stored default is an empty string.
        return setting != null ? setting.getValue() : null;
    }

    @Override
    public void setPushToken(String token) {
        setValue(SETTING_PUSH_TOKEN, String.class, token);
    }

    @Override
    public int getFloatingPlayerPosition() {
        ASettingsObject<Integer> setting = getSettingsObject(SETTING_PLAYER_POSITION, Integer.class);
        return setting != null ? setting.getValue() : 2;
    }

    @Override
    public void setFloatingPlayerPosition(int position) {
        setValue(SETTING_PLAYER_POSITION, Integer.class, position);
    }

    /**
     * Writes the four edges as separate settings, one setValue at a time rather than as one unit.
     * A null rect throws NullPointerException before any edge is written.
     */
    @Override
    public void setFloatingPlayerRectangle(Rect rect) {
        setValue(SETTING_FLOATING_LEFT, Integer.class, rect.left);
        setValue(SETTING_FLOATING_TOP, Integer.class, rect.top);
        setValue(SETTING_FLOATING_BOTTOM, Integer.class, rect.bottom);
        setValue(SETTING_FLOATING_RIGHT, Integer.class, rect.right);
    }

    /**
     * Rebuilds the rectangle from the four edge settings, passing them in Rect's left, top, right,
     * bottom order. If any edge setting is missing the result is 0,0,0,0, and with the defaults it
     * is also all zeros until a rectangle is stored.
     */
    @Override
    public Rect getFloatingPlayerRectangle() {
        ASettingsObject<Integer> left = getSettingsObject(SETTING_FLOATING_LEFT, Integer.class);
        ASettingsObject<Integer> top = getSettingsObject(SETTING_FLOATING_TOP, Integer.class);
        ASettingsObject<Integer> bottom = getSettingsObject(SETTING_FLOATING_BOTTOM, Integer.class);
        ASettingsObject<Integer> right = getSettingsObject(SETTING_FLOATING_RIGHT, Integer.class);

        if ((left != null) && (top != null) && (right != null) && (bottom != null)) {
            return new Rect(left.getValue(), top.getValue(), right.getValue(), bottom.getValue());
        } else {
            return new Rect(0, 0, 0, 0);
        }
    }

    @Override
    public int getCountUntilShowRateDialog() {
        // Falls back to 0 when missing, matching the setting's default.
        ASettingsObject<Integer> setting = getSettingsObject(SETTING_SHOW_RATE_DIALOG, Integer.class);
        return setting != null ? setting.getValue() : 0;
    }


    @Override
    public void setCountUntilShowRateDialog(int value) {
        setValue(SETTING_SHOW_RATE_DIALOG, Integer.class, value);
    }

    /**
     * Settings that shouldn't be visible.
     *
     * @return list with settings keys
     */
    protected abstract List<String> getBlackList();

    /**
     * MVPInjector.inject receives this holder rather than the module, so the annotated
     * mTrackingModule field is the injection target. The outer class reads that field directly.
     */
    private static class InjectorDelegate {
        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(Context context) {
            MVPInjector.inject(context, this);
        }
    }
}
