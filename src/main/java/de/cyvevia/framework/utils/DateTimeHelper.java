package de.cyvevia.framework.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeHelper {

    private DateTimeHelper() {
    }

    /**
     * Helper method to take a date string in an easy readable format
     *
     * @param isoDateString date string e.g. "2020-08-24T14:50:00.000Z"
     * @param dateFormatToParse e.g. "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
     * @param desiredStringFormat e.g. "dd.MM.yyyy | HH:mm"
     * @return desired date string
     * */

    public static String buildDisplayDateString(final String isoDateString, final String dateFormatToParse, final String desiredStringFormat) {
        String result = null;

        if (!TextUtils.isEmpty(isoDateString)) {
            final SimpleDateFormat parser = new SimpleDateFormat(dateFormatToParse, Locale.getDefault());
            Date date = null;
            try {
                date = parser.parse(isoDateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null) {
                SimpleDateFormat formatter = new SimpleDateFormat(desiredStringFormat, Locale.getDefault());
                result = formatter.format(date);
            }
        }
        return result;
    }
}
