package de.cyvevia.framework.util

import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * True while the system shows the night (dark) theme.
 */
val Resources.isDarkModeOn: Boolean
    get() = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Lower case independent of the device's language, as tracking values need.
 */
fun String.toLowerCase(): String = lowercase(Locale.ROOT)
