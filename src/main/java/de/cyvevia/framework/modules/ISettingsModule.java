package de.cyvevia.framework.modules;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;

import java.util.ArrayList;

public interface ISettingsModule {
    
    void enableTracking(boolean enable);
    
    boolean isTrackingEnabled();
    
    boolean isTestPathEnabled();
    
    void enableMobileVideoAutoPlay(boolean enabled);
    
    boolean videoAutoPlayMobileEnabled();
    
    void enableWifiVideoAutoPlay(boolean enabled);
    
    boolean videoAutoPlayWifiEnabled();
    
    /**
     * This method forces the app to use endpoints which are specially configured for dev purpose
     */
    boolean isDevConfigEnable();
    
    void enableSendingCrashes(boolean enable, Context context);
    
    boolean isSendingCrashes();
    
    String getComScorePublisherUniqueDeviceId();
    
    void setComScorePublisherUniqueDeviceId(String uniqueDeviceId);
    
    void setCrashDialogShown();
    
    boolean getIsCrashDialogShown();
    
    void setShowMiniAudioPlayerOnStart(boolean showMiniAudioPlayerOnStart);
    
    boolean showMiniAudioPlayerOnStart();
    
    boolean isBreakingPushNotificationsEnabled();
    
    void enableBreakingPushNotifications(boolean enable);
    
    void enableBreakingPushNotifications(Activity activity, boolean enable, IPushModule pushModule);
    
    // region Mockserver
    boolean isMockEndpointEnable();
    
    String getMockEndpointName();
    // endregion
    
    void enableDisabilityAccessMode(boolean enable);
    
    boolean isDisabilityAccessModeEnabled(Context context);
    
    /**
     * Gets the app starts.
     *
     * @return The count of the app starts.
     */
    int getAppStarts();
    
    /**
     * Sets the app starts.
     *
     * @param appStarts The new count of the app starts.
     */
    void setAppStarts(int appStarts);
    
    /**
     * Gets the amount of opened articles overall.
     *
     * @return The amount of opened articles.
     */
    int getAmountOfOpenedArticles();
    
    /**
     * Sets the amount of opened articles.
     *
     * @param amountOfOpenedArticles The new amount of opened articles.
     */
    void setAmountOfOpenedArticles(int amountOfOpenedArticles);
    
    /**
     * Gets the count until the RateDialog should be shown.
     *
     * @return The count until the RateDialog should be shown.
     */
    int getCountUntilShowRateDialog();
    
    /**
     * Sets the count until the RateDialog should be shown.
     *
     * @param countUntilShowRateDialog The new count until the RateDialog should be shown.
     */
    void setCountUntilShowRateDialog(int countUntilShowRateDialog);
    
    String getPushToken();
    
    boolean isAppRegisteredForPushNotifications(String appVersion);
    
    void setAppRegisteredForPushNotifications(boolean registered, String appVersion);
    
    int getCountUntilBreakingPushAlertShow();
    
    void setCountUntilBreakingPushAlertShow(int countUntilBreakingPushAlert);
    
    void setPushToken(String pushToken);
    
    /**
     * Method to get viewIds of all views who should not be affected by the display meta insets
     */
    ArrayList<Integer> getViewsWithoutDecor();
    
    /*
    * Methods to save PlayerSize and PlayerPosition
    * */
    Rect getFloatingPlayerRectangle();
    
    void setFloatingPlayerRectangle(Rect floatingPlayerRectangle);
    
    int getFloatingPlayerPosition();
    
    void setFloatingPlayerPosition(int floatingPlayerPosition);
    
    void setVideoPlaybackSpeed(VideoPlaybackSpeed videoPlaybackSpeed);
    
    VideoPlaybackSpeed getVideoPlaybackSpeed();
    
    void setUseHighQualityForWifi(boolean enable);
    
    boolean useHighQualityForWifi();
    
    void setUseHighQualityForMobile(boolean enable);
    
    boolean useHighQualityForMobile();
    
    void setUseHighQualityForWifiVideo(boolean enable);
    
    boolean useHighQualityForWifiVideo();
    
    void setUseHighQualityForMobileVideo(boolean enable);
    
    boolean useHighQualityForMobileVideo();
    
    void setUseSubTitle(boolean enable);
    
    boolean useSubTitle();
    
    void setLoopVideos(boolean enable);
    
    boolean loopVideos();
}
