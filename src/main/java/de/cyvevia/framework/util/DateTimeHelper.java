/*
 * Parses date strings with one pattern and reformats them with another, using SimpleDateFormat in
 * the default locale; the public constants are the patterns for the various inputs. Parse failures
 * are logged and returned as null instead of thrown.
 */
package de.cyvevia.framework.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeHelper
{
    private final static String TAG = DateTimeHelper.class.getSimpleName();
    public static final String ARTICLE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String POD_CAST_ITEM_DATE_FORMAT = "dd.MM.yyyy";
    public static final String MEDIA_TRACK_INFO_START_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * This pattern has no offset, so the value is read in the formatter's default time zone.
     */
    public static final String MEDIA_BROAD_CAST_START_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private DateTimeHelper()
    {

    }

    public static String getFormattedDate(String rawDate, String pattern, String targetFormat)
    {
        String formattedDateString = null;
        // A null from parseDate, including for unparseable input, passes straight through as a
        // null result.
        Date formattedDate = parseDate(rawDate, pattern);
        if (formattedDate != null)
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    targetFormat,
                    Locale.getDefault());
            formattedDateString = simpleDateFormat.format(formattedDate);
        }
        return formattedDateString;
    }

    public static Date parseDate(String rawDate, String pattern)
    {
        Date formattedDate = null;
        try
        {
            // A new formatter is made per call because SimpleDateFormat keeps mutable state. The
            // default locale affects month and day names.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            // parse reads from the start of the string and ignores any trailing text after a
            // match.
            formattedDate = simpleDateFormat.parse(rawDate);
        }
        catch(ParseException ex)
        {
            Log.e(TAG, "error while converting date " + rawDate, ex);
        }
        return formattedDate;
    }
}
