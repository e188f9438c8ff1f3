package de.cyvevia.framework.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.injection.MVPInjector
import de.cyvevia.framework.core.R
import de.cyvevia.framework.enums.DeepLinkType
import de.cyvevia.framework.models.push.IWebPushMsg
import de.cyvevia.framework.modules.IDataModule
import de.cyvevia.framework.modules.ISharingModule
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

private const val TAG = "SharingPushHelper"

/**
 * Opens what an intent links to: a received push (its content is loaded from the push api), a
 * shared link of the app (its document is looked up by the sharing api) or a web page.
 * The callbacks run on the main thread; the returned source emits one line saying what was done.
 *
 * @param intent          the intent the app was opened with
 * @param context         a context for the modules and strings
 * @param openWebView     opens a url in the web view overlay
 * @param openErrorScreen shows a message on the push error screen
 * @param openPushContent opens the loaded content of a push
 * @param dataModule      the data module holding the push and sharing logics; null takes the app's
 */
fun handleDeepLinking(intent: Intent?, context: Context,
                      openWebView: (String) -> Unit,
                      openErrorScreen: (String) -> Unit,
                      openPushContent: (IWebPushMsg) -> Unit,
                      dataModule: IDataModule?): Observable<String> {
    val data = dataModule ?: DataModuleInjectDelegate(context).dataModule
    val deepLink = readDeepLink(intent, SharingModuleInjectDelegate(context).sharingModule)
            ?: return Observable.just("no deep link in intent")
    val defaultError = context.getString(R.string.push_sharing_default_error)
    val linkData = deepLink.second

    return when (deepLink.first) {
        DeepLinkType.WEB_VIEW -> Observable.fromCallable {
            openWebView(linkData)
            "opened web link $linkData"
        }
        DeepLinkType.SHARING -> {
            val sharingLogic = data?.getSharingLogic()
            if (sharingLogic == null) {
                Observable.fromCallable {
                    openErrorScreen(defaultError)
                    "no sharing logic for $linkData"
                }
            } else {
                sharingLogic.getWebShareModelObservable(linkData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { model ->
                            val htmlUrl = model.htmlUrl
                            if (htmlUrl.isNullOrEmpty()) {
                                openErrorScreen(defaultError)
                                "shared document $linkData has no page"
                            } else {
                                openWebView(htmlUrl)
                                "opened shared document $linkData"
                            }
                        }
                        .onErrorReturn { error ->
                            openErrorScreen(defaultError)
                            "could not load shared document $linkData: ${error.message}"
                        }
                        .toObservable()
            }
        }
        DeepLinkType.PUSH_NOTIFICATION -> {
            val pushMessage = DeepLinkHelper.getPushMessage(intent?.extras)
            val pushLogic = data?.getPushLogic()
            when {
                linkData.startsWith("http") -> Observable.fromCallable {
                    openWebView(linkData)
                    "opened push link $linkData"
                }
                pushLogic == null -> Observable.fromCallable {
                    openErrorScreen(if (pushMessage.isNullOrEmpty()) defaultError else pushMessage)
                    "no push logic for $linkData"
                }
                else -> pushLogic.loadPushContent(linkData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { pushMsg ->
                            openPushContent(pushMsg)
                            "opened push content $linkData"
                        }
                        .onErrorReturn { error ->
                            openErrorScreen(if (pushMessage.isNullOrEmpty()) defaultError else pushMessage)
                            "could not load push content $linkData: ${error.message}"
                        }
                        .toObservable()
            }
        }
    }
}

/**
 * The deep link of an intent: the link in its data (a shared link of the app or a web page),
 * else the one DeepLinkHelper keeps in its extras.
 */
private fun readDeepLink(intent: Intent?, sharingModule: ISharingModule?): android.util.Pair<DeepLinkType, String>? {
    if (intent == null) {
        return null
    }
    val uri: Uri? = intent.data
    if (uri != null && (uri.scheme == "http" || uri.scheme == "https")) {
        val link = uri.toString()
        val shareBase = try {
            sharingModule?.getBaseUrlForNativeSharing()
        } catch (e: RuntimeException) {
            Log.e(TAG, "no sharing base url", e)
            null
        }
        val sophoraId = uri.lastPathSegment
        return if (!shareBase.isNullOrEmpty() && link.startsWith(shareBase) && !sophoraId.isNullOrEmpty()) {
            android.util.Pair(DeepLinkType.SHARING, sophoraId)
        } else {
            android.util.Pair(DeepLinkType.WEB_VIEW, link)
        }
    }
    return DeepLinkHelper.readDeepLinkExtra(intent.extras, true)
}

/**
 * Takes the app's data module; stays null when it is not registered.
 */
private class DataModuleInjectDelegate(context: Context) {
    @MVPInject
    var dataModule: IDataModule? = null

    init {
        try {
            MVPInjector.inject(context.applicationContext, this)
        } catch (e: RuntimeException) {
            Log.e(TAG, "error while inject", e)
        }
    }
}

/**
 * Takes the app's sharing module; stays null when it is not registered.
 */
private class SharingModuleInjectDelegate(context: Context) {
    @MVPInject
    var sharingModule: ISharingModule? = null

    init {
        try {
            MVPInjector.inject(context.applicationContext, this)
        } catch (e: RuntimeException) {
            Log.e(TAG, "error while inject", e)
        }
    }
}
