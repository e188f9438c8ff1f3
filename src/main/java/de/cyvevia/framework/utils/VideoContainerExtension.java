/*
 * Reports whether TalkBack is on. It asks the AccessibilityManager for the enabled spoken-feedback
 * services and checks whether any of them has TalkBack's settings activity name.
 */
package de.cyvevia.framework.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

public class VideoContainerExtension {

    /**
     * Matched by exact string equality against each service's settings activity name.
     */
    private static final String TALK_BACK_SETTING_ACTIVITY_NAME = "com.android.talkback.TalkBackPreferencesActivity";

    /**
     * avoid instantiation
     */
    private VideoContainerExtension() {
    }

    public static boolean hasTalkBackEnabled(final Context context) {
        final AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // getSystemService can return null, and then the method reports false instead of throwing.
        if (accessibilityManager != null) {
            // Lists only services that give spoken feedback, so other enabled accessibility
            // services are never checked.
            for (final AccessibilityServiceInfo serviceInfo : accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)) {
                final String settingsName = serviceInfo.getSettingsActivityName();
                if (!TextUtils.isEmpty(settingsName) && TALK_BACK_SETTING_ACTIVITY_NAME.equals(settingsName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
