/*
 * Shows an error message passed in through an intent extra and closes itself when the presenter
 * reports a close. createIntent stores the message under a private key. createPresenter reads it
 * back, falling back to the generic API error string. onCreate then binds that presenter to the
 * inflated layout.
 */
package de.cyvevia.framework.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import de.cyvevia.framework.core.R
import de.cyvevia.framework.core.databinding.ActivityWebPushErrorBinding
import de.cyvevia.framework.presenter.WebPushErrorActivityPresenter
import de.cyvevia.framework.ui.fragments.AAppBarFragment

class WebPushErrorActivity : ABaseActivity<WebPushErrorActivityPresenter>(),
    WebPushErrorActivityPresenter.IViewInteraction {

    override fun attachFragmentToAppBar(fragment: AAppBarFragment?) {
        // not necessary
    }

    override fun createPresenter(): WebPushErrorActivityPresenter {
        // The fallback appears twice: getString's default covers a missing key, and the elvis
        // covers an intent without any extras.
        val messageFromIntent = intent.extras?.getString(EXTRA_MESSAGE, getString(R.string.error_api))
            ?: getString(R.string.error_api)
        return WebPushErrorActivityPresenter(this,messageFromIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebPushErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.presenter = mPresenter
    }

    /**
     * Called by the presenter through IViewInteraction to dismiss the error screen.
     */
    override fun onClose() {
        finish()
    }

    companion object {
        /**
         * This key is shared by createIntent and createPresenter, so only intents built through
         * createIntent deliver a custom message.
         */
        private const val EXTRA_MESSAGE: String = "extra.message"

        /**
         * Create an activity intent to display the error which
         * occurred within the WebPush Activity
         * @param context context
         * @param message error message
         * @return configured intent
         */
        fun createIntent(context: Context, message: String) : Intent {
            return Intent(context, WebPushErrorActivity::class.java)
                .putExtra(EXTRA_MESSAGE, message)
        }
    }




}
