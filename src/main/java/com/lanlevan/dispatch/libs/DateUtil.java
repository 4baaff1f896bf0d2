/*
 * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default locale,
 * building a new formatter on each call.
 */
package com.lanlevan.dispatch.libs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getTimeText(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
