/*
 * Declares the push api calls: registering the device token, querying and changing subscriptions
 * for a content type and id, reading the subscription list and sport data, and loading a pushed
 * message. The synchronous calls return result models, while loadPushContent returns a Single.
 */
package de.cyvevia.framework.logic;

import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.models.push.IPushSportData;
import de.cyvevia.framework.models.push.IWebPushMsg;

import io.reactivex.Single;

/**
 * Calls of the push api. Except {@link #loadPushContent(String)} they block and spawn no thread.
 */
public interface IPushLogic {

    IPushResultModel registerPushToken(String token, String appName, String notificationType, String prevToken, String userAgent);

    IPushResultModel isSubscriptionAvailable(String token, String appName, String contentType, String contentId);

    IPushResultModel subscribeSubscription(String token, String appName, String contentType, String contentId);

    IPushResultModel unSubscribeSubscription(String token, String appName, String contentType, String contentId);

    IPushResultModel inactiveSubscription(String token, String appName, String contentType, String contentId);

    IPushResultModel getSubscriptions(String token, String appName);

    IPushSportData getSportData();

    /**
     * @param apiId "type/id" of the push content
     */
    Single<IWebPushMsg> loadPushContent(String apiId);
}
