/*
 * Carries a message and a view callback whose one action is closing the screen.
 */
package de.cyvevia.framework.presenter

import de.renvivex.mvplib.presenter.MVPPresenter

class WebPushErrorActivityPresenter(
    val view: IViewInteraction,
    val message: String
) : MVPPresenter() {

    interface IViewInteraction {
        fun onClose()
    }
}
