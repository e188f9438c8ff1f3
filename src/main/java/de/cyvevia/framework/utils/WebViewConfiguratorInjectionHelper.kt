/*
 * Registers a DefaultWebViewConfigurator as a singleton on the application. The creator ignores
 * its context and returns the instance passed in, or a new default one when none is given.
 */
package de.cyvevia.framework.utils

import android.content.Context
import de.renvivex.mvplib.injection.MVPApplication
import de.renvivex.mvplib.injection.MVPInstanceCreator

class WebViewConfiguratorInjectionHelper {

    companion object {

        fun addSingletons(application: MVPApplication, configurator: DefaultWebViewConfigurator = DefaultWebViewConfigurator()) {

            application.addSingleton(DefaultWebViewConfigurator::class.java, object: MVPInstanceCreator<DefaultWebViewConfigurator> {
                override fun create(ctx: Context): DefaultWebViewConfigurator = configurator
            })
        }
    }

}
