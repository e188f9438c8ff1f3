/*
 * Handles the contact screen's three actions: opening the app's store page, mailing the editors
 * and mailing app support. When the presenter is created it injects a data module through a nested
 * delegate and caches the contact part of the config. The mail handlers read that cache and fall
 * back to string resources when it or its addresses are null. Both mail handlers go through
 * launchEmail, which wraps an ACTION_SEND intent in a chooser limited to apps that handle mailto
 * links, and every handler does nothing when getContext() returns null.
 */
package de.cyvevia.framework.presenter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast
import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.injection.MVPInjector
import de.cyvevia.framework.core.R
import de.cyvevia.framework.models.IConfigContact
import de.cyvevia.framework.modules.IDataModule
import de.cyvevia.framework.util.INavigationHandler
import java.util.Stack

class ContactPresenter(navigationListener: INavigationHandler) : BaseFragmentPresenter(navigationListener) {
    /**
     * Holds the injected field apart from the presenter; dataModule is lateinit, so reading it
     * before inject runs throws UninitializedPropertyAccessException.
     */
    private class InjectionDelegate {

        @MVPInject
        lateinit var dataModule: IDataModule

        fun inject(context: Context) {
            MVPInjector.inject(context, this)
        }
    }

    private val injectionDelegate = InjectionDelegate()

    /**
     * Stays null until onPresenterCreated finds both a context and a config; while null, the mail
     * handlers use the resource addresses.
     */
    protected var configContact: IConfigContact? = null;

    companion object {
        private val TAG = ContactPresenter::class.java.getName()

        /**
         * Builds "versionName (versionCode)", for example "2.1.0 (45)"; returns an empty string
         * when the context is null or the package lookup fails.
         */
        private fun getAppVersionName(context: Context?): String {
            if (context != null) {
                try {
                    val info = context.packageManager.getPackageInfo(context.packageName, 0)
                    return String.format("%1\$s (%2\$s)", info.versionName, info.versionCode)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e(TAG, "error getting app info", e)
                }
            }

            return ""
        }

        /**
         * Upper-cases only the first character, so "samsung" becomes "Samsung"; a null or empty
         * manufacturer gives an empty string.
         */
        private fun getManufacturer(): String {
            var manufacturer: String = Build.MANUFACTURER ?: ""
            if (manufacturer.length > 0) {
                val first = manufacturer.get(0).toString().toUpperCase()
                val rest = manufacturer.substring(1)
                manufacturer = first + rest
            }
            return manufacturer
        }
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        getContext()?.let {
            injectionDelegate.inject(it)
            // Injection on the line above must come first; a null config leaves configContact
            // null.
            var config = injectionDelegate.dataModule.configLogic.getConfig(false)
            configContact = config?.configContact
        }
    }

    fun onAppRateClicked(view: View) {
        getContext()?.let {
            launchMarket(it)
        }
    }

    fun onEditorsEmailClick(view: View) {
        getContext()?.let {
            val configContact = configContact

            val contactMail = configContact?.mailContent ?: it.getString(R.string.contact_to_editors_mail_address)
            val contactSubject = it.getString(R.string.contact_content_subject)
            launchEmail(it, contactMail, contactSubject, "")
        }
    }

    fun onAppSupportClicked(view: View) {
        getContext()?.let {
            // Puts the support text, then label and value pairs for app version, OS release and
            // device, each on its own line, into the mail body.
            val extraText = it.getString(R.string.app_support_mail_text)
                .plus("\n")
                .plus(it.getString(R.string.info_version))
                .plus("\n")
                .plus(getAppVersionName(it))
                .plus("\n")
                .plus(it.getString(R.string.info_os))
                .plus("\n")
                .plus(Build.VERSION.RELEASE)
                .plus("\n")
                .plus(it.getString(R.string.info_device))
                .plus("\n")
                .plus(getManufacturer() + " - " + Build.MODEL)

            val configContact = configContact

            val contactMail = configContact?.mailSupport ?: it.getString(R.string.app_support_mail_address)
            val contactSubject = it.getString(R.string.contact_content_subject)
            launchEmail(it, contactMail, contactSubject, extraText)
        }
    }

    private fun launchMarket(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.can_find_app, Toast.LENGTH_LONG).show()
        }
    }

    private fun launchEmail(context: Context, emailAddress: String, emailSubject: String, extraText: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.setType("message/rfc822")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, extraText)
        context.startActivity(createEmailOnlyChooserIntent(context, emailIntent, "Send Email", emailAddress))
    }

    private fun createEmailOnlyChooserIntent(context: Context, source: Intent,
                                             chooserTitle: CharSequence, emailAddress: String): Intent {
        var i: Intent = Intent();
        i.setAction(Intent.ACTION_SENDTO)

        i.data = Uri.fromParts("mailto", emailAddress, null);

        // Lists apps that accept a mailto link for this address, so apps that take ACTION_SEND but
        // not mail are left out.
        var activities = context.packageManager.queryIntentActivities(i, 0)

        var stack = Stack<Intent>()
        for (ri in activities) {
            // Copies the ACTION_SEND intent so each target keeps the recipient, subject and body
            // extras but is pinned to one package.
            var target = Intent(source)
            target.setPackage(ri.activityInfo.packageName)
            stack.add(target)
        }

        if (stack.isEmpty().not()) {
            // The first target becomes the chooser's main intent and the rest are passed as
            // initial intents; with three mail apps, one is the main target and two are extras.
            // removeAt(0) takes the bottom of the stack, not the top.
            var chooserIntent = Intent.createChooser(stack.removeAt(0), chooserTitle)
            chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS, stack.toArray(Array<Parcelable>(0, { i -> Intent() })))
            return chooserIntent
        }

        // With no mail app found, falls back to a chooser over the unrestricted ACTION_SEND
        // intent.
        return Intent.createChooser(source, chooserTitle)
    }
}
