/*
 * List item presenter for a button that opens its url in whatever activity handles a view intent,
 * then tells the callback. The base class gets the more-charts layout and the binding variable id
 * from it.
 */
package de.cyvevia.framework.presenter.models

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil

import de.cyvevia.framework.audioplayer.BR
import de.cyvevia.framework.audioplayer.R

class MoreChartsItemPresenter(val url: String, private val moreChartsCallback: IMoreChartsCallback) : APlayerContentItemPresenter() {

    override fun getLayoutId(): Int {
        return R.layout.item_more_charts
    }

    override fun getItemId(): Int {
        return BR.item
    }

    fun onGoToTrackListClicked(context: Context) {
        // If the url is empty or fails the URL check, there is no intent and no callback, so a
        // click does nothing.
        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            moreChartsCallback.onMoreChartsClicked()
        }
    }

    interface IMoreChartsCallback {
        fun onMoreChartsClicked()
    }
}
