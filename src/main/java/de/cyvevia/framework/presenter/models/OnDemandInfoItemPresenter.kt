/*
 * Holds the text of an on-demand info list item as observable strings for data binding, plus a
 * layout variant number. Each field wraps the matching nullable constructor argument once, at
 * creation. The layout and binding variable ids go to the base presenter.
 */
package de.cyvevia.framework.presenter.models

import de.renvivex.mvplib.util.ObservableString
import de.cyvevia.framework.audioplayer.BR
import de.cyvevia.framework.audioplayer.R

/**
 * variant is stored as given; PlayerContentPresenterHelper reads it from an integer resource.
 */
class OnDemandInfoItemPresenter(val variant: Int,
                                topLine: String?,
                                audioTitle: String?,
                                detailText: String?,
                                broadcastChannel: String?,
                                broadcastDate: String?,
                                broadcastDuration: String?) : APlayerContentItemPresenter() {

    val topLine: ObservableString = ObservableString(topLine)
    val audioTitle: ObservableString = ObservableString(audioTitle)
    val detailText: ObservableString = ObservableString(detailText)
    val broadcastChannel: ObservableString = ObservableString(broadcastChannel)
    val broadcastDate: ObservableString = ObservableString(broadcastDate)
    val broadcastDuration: ObservableString = ObservableString(broadcastDuration)

    override fun getLayoutId(): Int {
        return R.layout.item_on_demand_info
    }

    override fun getItemId(): Int {
        return BR.item
    }
}
