/*
 * Small Android helpers: speaking a count of seconds as a localized duration, reading the platform
 * status bar height, and changing only a view's top padding.
 */
package de.cyvevia.framework.utils

import android.content.res.Resources
import android.view.View
import org.joda.time.Duration
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormat
import org.joda.time.format.PeriodFormatter
import java.util.Locale

@JvmOverloads
fun Int.formatSecondsForAccessibility(periodFormatter: PeriodFormatter = PeriodFormat.getDefault().withLocale(Locale.getDefault())): String {

    // Without milliseconds the period keeps whole units, so 90 seconds prints as 1 minute and 30
    // seconds.
    val type = PeriodType.standard().withMillisRemoved()
    return periodFormatter.print(Duration.standardSeconds(toLong()).toPeriod(type))
}

fun Resources.getStatusBarHeight(): Int {

    val identifier = getIdentifier("status_bar_height", "dimen", "android")

    // getIdentifier returns 0 when the resource is missing, so the height falls back to 0.
    return if (identifier > 0) {
        getDimensionPixelSize(identifier)
    } else 0
}

fun View.updatePaddingTop(padding: Int) {
    setPadding(paddingLeft, padding, paddingRight, paddingBottom)
}
