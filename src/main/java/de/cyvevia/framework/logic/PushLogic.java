/*
 * Wraps push notification endpoints: registering a device token; looking up, subscribing, removing
 * and inactivating content subscriptions; listing subscriptions; reading sport data; and loading a
 * pushed message's content. The blocking methods build a string query map, run the Retrofit call
 * synchronously on the caller's thread and return the body on success. On failure they try to
 * decode the error body into the same model with Gson, so callers still get the server's result
 * fields; otherwise they return null. Logged I/O and parse failures also turn into null. Only
 * loadPushContent defers its work, returning a Single that performs the call when subscribed.
 */
package de.cyvevia.framework.logic;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.enums.CacheControl;
import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.models.push.IPushSportData;
import de.cyvevia.framework.models.push.IWebPushMsg;
import de.cyvevia.framework.networking.IApiPushRepository;
import de.cyvevia.framework.networking.model.push.ApiPushResultModel;
import de.cyvevia.framework.networking.model.push.ApiPushSportData;
import de.cyvevia.framework.networking.model.push.ApiWebPushMsg;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class PushLogic implements IPushLogic
{
    private static final String TAG = PushLogic.class.getSimpleName();
    
    /**
     * Query parameter names sent to the push service; registerPushToken, getSubscriptions and
     * getSubscriptionQueryMap combine them per endpoint.
     */
    private static final String PARAM_TOKEN = "token";
    private static final String PARAM_APPNAME = "appName";
    private static final String PARAM_CONTENTTYPE = "contentType";
    private static final String PARAM_CONTENTID = "contentId";
    private static final String PARAM_NOTIFICATIONTYPE = "notificationType";
    private static final String PARAM_PREVIOUSTOKEN = "previousToken";
    private static final String PARAM_USERAGENT = "userAgent";
    private static final String PARAM_WITH_STATUS = "withStatus";
    
    /**
     * Set by MVPInject, not by a constructor; every method dereferences it, so injection must
     * happen before first use.
     */
    @MVPInject
    private IApiPushRepository mApiPushRepository;
    
    /**
     * Registers the device token. previousToken is sent only when prevToken is not null, so a
     * first registration omits it, while the other values are put into the map even if null.
     */
    @Override
    public IPushResultModel registerPushToken(final String token, final String appName, final String notificationType, final String prevToken, final String userAgent)
    {
        try
        {
            // build parameter map
            HashMap<String, String> registerQueryMap = new HashMap<>();
            registerQueryMap.put(PARAM_TOKEN, token);
            registerQueryMap.put(PARAM_APPNAME, appName);
            registerQueryMap.put(PARAM_NOTIFICATIONTYPE, notificationType);
            if (prevToken != null)
            {
                registerQueryMap.put(PARAM_PREVIOUSTOKEN, prevToken);
            }
            registerQueryMap.put(PARAM_USERAGENT, userAgent);
            
            Response<ApiPushResultModel> response = mApiPushRepository.registerPush(registerQueryMap).execute();
            if (response == null || !response.isSuccessful()) {
                // Logs the HTTP status message before falling back to the error body.
                Log.e(TAG, (response == null) ? "response is null" : response.message());
                // try to parse error response
                if (response.errorBody() != null) {
                    // The error body is read fully into a string here; if it is not valid JSON,
                    // the inner catch logs the parse error and the method falls through to return
                    // null.
                    String bodyStr = response.errorBody().string();
                    try {
                        return new Gson().fromJson(bodyStr, ApiPushResultModel.class);
                    } catch (JsonParseException e) {
                        Log.e(TAG, e.toString());
                    }
                }
                return null;
            } else {
                return response.body();
            }
            
        }
        catch (IOException e)
        {
            Log.e(TAG, e.toString());
            return null;
        }
    }
    
    /**
     * does not spawn a new thread by itself.
     *
     * @param contentId: OPTIONAL, if not wanted pass null!
     */
    @Override
    public IPushResultModel isSubscriptionAvailable(final String token, final String appName, final String contentType, final String contentId)
    {
        // Looks up the subscription matching the token, app, content type and optional content id,
        // returning the result model for the caller to inspect.
        try
        {
            // build parameter map
            HashMap<String, String> registerQueryMap = getSubscriptionQueryMap(token, appName, contentType, contentId);
            
            // The two read calls pass CacheControl.NO_CACHE to the repository; the subscribe,
            // remove and inactivate calls take no such argument.
            Response<ApiPushResultModel> response = mApiPushRepository.getSubscription(registerQueryMap, CacheControl.NO_CACHE).execute();
            if (response == null || !response.isSuccessful()) {
                // try to parse error response
                if (response.errorBody() != null) {
                    String bodyStr = response.errorBody().string();
                    // A malformed error body throws JsonParseException to the outer catch, which
                    // logs it and returns null; registerPushToken reaches the same null through
                    // its inner catch.
                    return new Gson().fromJson(bodyStr, ApiPushResultModel.class);
                }
                return null;
            } else {
                return response.body();
            }
            
        }
        catch (IOException | JsonParseException e)
        {
            Log.e(TAG, e.toString());
            return null;
        }
    }
    
    @Override
    public IPushResultModel subscribeSubscription(final String token, final String appName, final String contentType, final String contentId)
    {
        // Subscribes the token to the content using the same query map and error handling as the
        // lookup, but also logs the HTTP message on failure.
        try
        {
            // build parameter map
            HashMap<String, String> registerQueryMap = getSubscriptionQueryMap(token, appName, contentType, contentId);
            
            Response<ApiPushResultModel> response = mApiPushRepository.subscribeSubscription(registerQueryMap).execute();
            if (response == null || !response.isSuccessful()) {
                Log.e(TAG, (response == null) ? "response is null" : response.message());
                // try to parse error response
                if (response.errorBody() != null) {
                    String bodyStr = response.errorBody().string();
                    return new Gson().fromJson(bodyStr, ApiPushResultModel.class);
                }
                return null;
            } else {
                return response.body();
            }
            
        }
        catch (IOException | JsonParseException e)
        {
            Log.e(TAG, e.toString());
            return null;
        }
    }
    
    /**
     * does not spawn a new thread by itself.
     *
     * @param contentId: OPTIONAL, if not wanted pass null!
     */
    @Override
    public IPushResultModel unSubscribeSubscription(final String token, final String appName, final String contentType, final String contentId)
    {
        // Removes the subscription described by the same query map. A decoded error body is
        // returned as the result, so a non-null return does not by itself mean success.
        try
        {
            // build parameter map
            HashMap<String, String> registerQueryMap = getSubscriptionQueryMap(token, appName, contentType, contentId);
            
            Response<ApiPushResultModel> response = mApiPushRepository.removeSubscription(registerQueryMap).execute();
            if (response == null || !response.isSuccessful()) {
                Log.e(TAG, (response == null) ? "response is null" : response.message());
                // try to parse error response
                if (response.errorBody() != null) {
                    String bodyStr = response.errorBody().string();
                    return new Gson().fromJson(bodyStr, ApiPushResultModel.class);
                }
                return null;
            } else {
                return response.body();
            }
            
        }
        catch (IOException | JsonParseException e)
        {
            Log.e(TAG, e.toString());
            return null;
        }
    }
    
    /**
     * does not spawn a new thread by itself.
     *
     * @param contentId: OPTIONAL, if not wanted pass null!
     */
    @Override
    public IPushResultModel inactiveSubscription(final String token, final String appName, final String contentType, final String contentId)
    {
        // Calls the inactivate endpoint with the same query map; request building and failure
        // handling match unSubscribeSubscription.
        try
        {
            // build parameter map
            HashMap<String, String> registerQueryMap = getSubscriptionQueryMap(token, appName, contentType, contentId);
            
            Response<ApiPushResultModel> response = mApiPushRepository.inactivateSubscription(registerQueryMap).execute();
            if (response == null || !response.isSuccessful()) {
                Log.e(TAG, (response == null) ? "response is null" : response.message());
                // try to parse error response
                if (response.errorBody() != null) {
                    String bodyStr = response.errorBody().string();
                    return new Gson().fromJson(bodyStr, ApiPushResultModel.class);
                }
                return null;
            } else {
                return response.body();
            }
            
        }
        catch (IOException | JsonParseException e)
        {
            Log.e(TAG, e.toString());
            return null;
        }
    }
    
    /**
     * Lists every subscription for the token and app. No content type or content id is sent, and
     * withStatus is always the string true.
     */
    @Override
    public IPushResultModel getSubscriptions(String token, String appName)
    {
        try
        {
            // build parameter map
            HashMap<String, String> registerQueryMap = new HashMap<>();
            registerQueryMap.put(PARAM_TOKEN, token);
            registerQueryMap.put(PARAM_APPNAME, appName);
            registerQueryMap.put(PARAM_WITH_STATUS, Boolean.TRUE.toString());
            
            Response<ApiPushResultModel> response = mApiPushRepository.getAllSubscriptions(registerQueryMap, CacheControl.NO_CACHE).execute();
            if (response == null || !response.isSuccessful()) {
                // try to parse error response
                if (response.errorBody() != null) {
                    String bodyStr = response.errorBody().string();
                    return new Gson().fromJson(bodyStr, ApiPushResultModel.class);
                }
                return null;
            } else {
                return response.body();
            }
            
        }
        catch (IOException | JsonParseException e)
        {
            Log.e(TAG, e.toString());
            return null;
        }
    }
    
    /**
     * Fetches sport data with no parameters; on failure the error body is decoded as
     * ApiPushSportData rather than as a push result.
     */
    @Override
    public IPushSportData getSportData()
    {
        try
        {
            Response<ApiPushSportData> response = mApiPushRepository.getSportData().execute();
            if (response == null || !response.isSuccessful()) {
                Log.e(TAG, (response == null) ? "response is null" : response.message());
                // try to parse error response
                if (response.errorBody() != null) {
                    String bodyStr = response.errorBody().string();
                    return new Gson().fromJson(bodyStr, ApiPushSportData.class);
                }
                return null;
            } else {
                return response.body();
            }
            
        }
        catch (IOException | JsonParseException e)
        {
            Log.e(TAG, e.toString());
            return null;
        }
    }
    
    /**
     * Nothing runs until the Single is subscribed. The blocking call then runs on the subscribing
     * thread unless the caller applies a scheduler.
     */
    @Override
    public Single<IWebPushMsg> loadPushContent(final String apiId)
    {
        return Single.create(new SingleOnSubscribe<IWebPushMsg>()
        {
            @Override
            public void subscribe(@NonNull SingleEmitter<IWebPushMsg> emitter) throws Exception
            {
                // apiId must split into exactly two non-empty path segments. For /news/123/ the
                // filter keeps news and 123, which are passed in that order; a/b/c with three
                // segments, or a lone id, emits IllegalArgumentException.
                String[] split = apiId.split("/");
                List<String> list = new ArrayList<String>();
                for (String s : split) {
                    if (s != null && !s.isEmpty()) {
                        list.add(s);
                    }
                }
                if (list.size() == 2) {
                    // An IOException from execute propagates out of subscribe, and Single.create
                    // delivers it to the subscriber through onError.
                    Response<ApiWebPushMsg> response = mApiPushRepository.loadPushContent(list.get(0), list.get(1)).execute();
                    ApiWebPushMsg body = response.body();
                    if (response.isSuccessful() && body != null) {
                        emitter.onSuccess(body);
                    } else {
                        // An unsuccessful status or an empty body is reported as a bare Exception
                        // with no message.
                        emitter.onError(new Exception());
                    }
                } else {
                    emitter.onError(new IllegalArgumentException("invalid apiId"));
                }
            }
        });
    }
    
    /**
     * Shared by the four per-content calls. contentId is put only when it is not null, so passing
     * null leaves the key out of the request entirely.
     */
    private static HashMap<String, String> getSubscriptionQueryMap(final String token, final String appName, final String contentType, final String contentId)
    {
        HashMap<String, String> registerQueryMap = new HashMap<>();
        registerQueryMap.put(PARAM_TOKEN, token);
        registerQueryMap.put(PARAM_APPNAME, appName);
        registerQueryMap.put(PARAM_CONTENTTYPE, contentType);
        if (contentId != null) {
            registerQueryMap.put(PARAM_CONTENTID, contentId);
        }
        return registerQueryMap;
    }
}
