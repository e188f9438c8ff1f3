/*
 * Supplies the app configuration and caches it in memory. A forced update downloads it
 * synchronously from the dev or regular URL resource, chosen by the settings module, then cleans
 * the result and stores it in the database. In every refresh the cached value is then re-read from
 * the database, and the startup mini-player default is pushed into settings. The injected fields
 * must be set before getConfig is called.
 */
package de.cyvevia.framework.logic

import android.content.Context
import android.text.TextUtils
import android.util.Log
import de.renvivex.mvplib.annotations.MVPInject
import de.cyvevia.framework.core.R
import de.cyvevia.framework.models.IConfig
import de.cyvevia.framework.modules.ASettingsModule
import de.cyvevia.framework.networking.IApiConfigRepository
import de.cyvevia.framework.networking.model.ApiConfig
import de.cyvevia.framework.persistence.IDbConfigRepository
import java.io.IOException

class ConfigLogic(val context: Context) : IConfigLogic
{

    @MVPInject
    private lateinit var mDbConfigRepository: IDbConfigRepository
    @MVPInject
    private lateinit var mSettingsModule: ASettingsModule
    private var mConfig: IConfig? = null

    @MVPInject
    private lateinit var mApiConfigRepository: IApiConfigRepository

    // With forceUpdate false, the first call only reads the database; later calls return the cache
    // until a forced update.
    override fun getConfig(forceUpdate: Boolean): IConfig?
    {
        if (mConfig == null || forceUpdate)
        {
            var config: ApiConfig? = null
            if (forceUpdate)
            {
                // The dev toggle is read on each forced update, so switching it takes effect on
                // the next forced refresh.
                val urlRes: Int = if (mSettingsModule.isDevConfigEnable()) R.string.appconfig_url_dev else R.string.appconfig_url
                val url: String = context.getString(urlRes)

                if (!TextUtils.isEmpty(url))
                {
                    try
                    {
                        // execute() blocks the calling thread; a non-successful response yields a
                        // null body, so the database is left unchanged, as it is when an
                        // IOException is logged.
                        config = mApiConfigRepository.loadConfig(url).execute().body()
                    }
                    catch (e: IOException)
                    {
                        Log.e(TAG, "Error while loading config from api", e)
                    }
                }
            }

            if (config != null)
            {
                config.removeInvalidObjects()
                mDbConfigRepository.writeConfig(context, config)
            }

            // The cache always comes from the database, so after a failed download the previously
            // stored config is used, and null remains if none was ever stored.
            mConfig = mDbConfigRepository.restoreConfig(context)
            mConfig?.let {
                mSettingsModule.setShowMiniAudioPlayerOnStartDefault(it.showPlayerOnStartup())
            }
        }
        return mConfig
    }

    companion object
    {
        private val TAG: String = ConfigLogic::class.java.simpleName
    }
}
