/*
 * Formats a millisecond duration as a clock string: "m:ss" under an hour and "hh:mm:ss" from one
 * hour up. For example, 3723000 ms is 3723 s, which is 62 minutes and 3 seconds and gives
 * "01:02:03", while 125000 ms gives "2:05".
 */
package de.cyvevia.framework.utils;

import java.util.concurrent.TimeUnit;

public class UnitConverter {

    private static final long MINUTES_OF_HOUR = TimeUnit.HOURS.toMinutes(1);
    private static final int BASE = 10;

    /**
     * avoid instantiation.
     */
    private UnitConverter() {
    }

    public static String milliToMinutes(final long millis) {
        // Negative input is clamped to zero, so it formats as "0:00". The conversion truncates
        // toward zero, so 1999 ms counts as 1 s.
        final long allValidSeconds = Math.max(0, TimeUnit.MILLISECONDS.toSeconds(millis));
        final long allValidMinutes = Math.max(0, TimeUnit.SECONDS.toMinutes(allValidSeconds));
        final int seconds = (int) (allValidSeconds - TimeUnit.MINUTES.toSeconds(allValidMinutes));
        final StringBuilder builder = new StringBuilder(seconds < BASE ? "0" : "").append(seconds);
        final String minuteString;
        final String hourString;
        if (allValidMinutes >= MINUTES_OF_HOUR) {
            final long hour = allValidMinutes / MINUTES_OF_HOUR;
            final long minutes = allValidMinutes % MINUTES_OF_HOUR;
            hourString = new StringBuilder(hour < BASE ? "0" : "").append(hour).append(":").toString();
            minuteString = new StringBuilder(minutes < BASE ? "0" : "").append(minutes).toString();
        } else {
            // Under an hour the minutes are not padded, so 5 minutes prints as "5", not "05".
            minuteString = String.valueOf(allValidMinutes);
            hourString = "";
        }
        return hourString + minuteString + ":" + builder.toString();
    }
}
