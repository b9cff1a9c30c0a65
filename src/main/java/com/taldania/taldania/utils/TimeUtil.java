package com.taldania.taldania.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time conversions.
 */
public class TimeUtil {

    /** "yyyy-MM-dd HH:mm" to milliseconds; 0 when the text does not parse. */
    public static long getLongFromString(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(dateTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The day of the given time, "yyyy-MM-dd". */
    public static String getDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** The given time as "yyyy-MM-dd HH:mm:ss". */
    public static String getVisitTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** A duration as "HH:mm:ss"; the hours are not wrapped at 24. */
    public static String getTimeFromMillisecond(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
