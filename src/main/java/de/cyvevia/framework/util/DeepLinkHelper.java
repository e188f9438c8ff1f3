/*
 * Packs deep-link data into Bundles and reads it back as a pair of link type and link string. The
 * type is stored as its enum ordinal and the link under one of several keys, so writers and
 * readers must agree on the key constants and the enum order. readDeepLinkExtra can also set a
 * static flag recording that a push notification's API id was used as the link.
 */
package de.cyvevia.framework.util;

import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.Nullable;

import de.cyvevia.framework.enums.DeepLinkType;
import de.cyvevia.framework.models.push.INotificationModel;

public class DeepLinkHelper
{
    private static final String TAG = DeepLinkHelper.class.getSimpleName();
    private static final String BUNDLE_LINK_DATA = "data";
    /**
     * Keys are prefixed with the class's simple name, so renaming the class changes every key and
     * stops bundles written under the old names from being read.
     */
    private static final String BUNDLE_LINK_EXTRA_URL = TAG + ".link.push.notification.api.url";
    private static final String BUNDLE_LINK_EXTRA_TYPE = TAG + ".link.type";
    private static final String BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_API_ID
            = TAG + ".link.push.notification.api.id";
    private static final String BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE
            = TAG + ".link.push.notification.message";
    /**
     * Process-wide flag, set only by readDeepLinkExtra and never reset in this class.
     */
    private static Boolean isAppDocumentAttached = false;

    private DeepLinkHelper()
    {
        //prevent instantiation
    }

    public static Boolean getIsAppDocumentAttached()
    {
        return isAppDocumentAttached;
    }

    /**
     * Copies the API id, message and URL from the notification. No type is stored, so reading this
     * bundle back gives ordinal 0, the first DeepLinkType.
     */
    public static Bundle createPushNotificationLinkExtra(INotificationModel notificationModel)
    {
        Bundle extra = new Bundle();

        extra.putString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_API_ID, notificationModel.getApiId());
        extra.putString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE, notificationModel.getMessage());
        extra.putString(BUNDLE_LINK_EXTRA_URL, notificationModel.getUrl());

        return extra;
    }

    public static Bundle createDeepLinkBundle(Pair<DeepLinkType, String> deepLink)
    {
        return createDeepLinkBundle(deepLink, null);
    }

    public static Bundle createDeepLinkBundle(Pair<DeepLinkType, String> deepLink, Bundle bundle)
    {
        Bundle deepLinkBundle = new Bundle();
        // The ordinal depends on declaration order, so reordering DeepLinkType changes what saved
        // bundles decode to.
        deepLinkBundle.putInt(BUNDLE_LINK_EXTRA_TYPE, deepLink.first.ordinal());
        deepLinkBundle.putString(BUNDLE_LINK_EXTRA_URL, deepLink.second);

        if (bundle != null)
        {
            // Only the push message is carried over from the source bundle; its API id is not
            // copied.
            String message = bundle.getString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE);
            if (message != null)
            {
                deepLinkBundle.putString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE, message);
            }
        }
        return deepLinkBundle;
    }

    public static Bundle addDeepLinkToBundle(Bundle saveBundle, Bundle receiveBundle)
    {

        // A null incoming bundle returns null, even when saveBundle is non-null.
        if(receiveBundle != null)
        {
            if (saveBundle == null)
            {
                saveBundle = new Bundle();
            }

            Pair<DeepLinkType, String> deepLink = readDeepLinkExtra(receiveBundle);

            if (deepLink != null)
            {
                saveBundle.putInt(BUNDLE_LINK_EXTRA_TYPE, deepLink.first.ordinal());
                saveBundle.putString(BUNDLE_LINK_EXTRA_URL, deepLink.second);
            }
            // Message and API id are copied even when no link was found, and null values replace
            // any existing entries in saveBundle.
            saveBundle.putString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE, receiveBundle
                    .getString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE));
            saveBundle.putString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_API_ID, receiveBundle
                    .getString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_API_ID));

            return saveBundle;
        }
        else
        {
            return null;
        }
    }

    @Nullable
    public static Pair<DeepLinkType, String> readDeepLinkExtra(Bundle extras)
    {
        return readDeepLinkExtra(extras, false);
    }

    @Nullable
    public static Pair<DeepLinkType, String> readDeepLinkExtra(Bundle extras, boolean setDocumentData)
    {
        Pair<DeepLinkType, String> deepLink = null;
        if (extras != null)
        {
            // A missing type key reads as 0, the first DeepLinkType; a stored value outside the
            // enum's range throws at the lookup below.
            int typeIndex = extras.getInt(BUNDLE_LINK_EXTRA_TYPE);
            String linkData = extras.getString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_API_ID);
            // The API id is used only when setDocumentData is true and the id is non-empty;
            // otherwise the URL key is tried, then the plain data key. Example: with
            // setDocumentData false and only data set to x, the result is the first type paired
            // with x.
            if (!setDocumentData || linkData == null || linkData.isEmpty())
            {
                linkData = extras.getString(BUNDLE_LINK_EXTRA_URL);
                if (linkData == null)
                {
                    linkData = extras.getString(BUNDLE_LINK_DATA);
                }
            }
            else
                isAppDocumentAttached = true;

            if (linkData != null)
            {
                // Returns null when no key holds a link, even if a type was stored.
                deepLink = new Pair<>(DeepLinkType.values()[typeIndex], linkData);
            }
        }
        return deepLink;
    }

    public static String getPushMessage(Bundle extras)
    {
        return extras == null
                ? null
                : extras.getString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE);
    }
}
