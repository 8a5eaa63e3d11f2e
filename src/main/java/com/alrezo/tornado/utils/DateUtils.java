package com.alrezo.tornado.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the server's formats ("yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd").
 */
public class DateUtils {
    private static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_YMD = "yyyy-MM-dd";

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTime(Date date) {
        return getTime(date, FORMAT_FULL);
    }

    public static String getTime(Date date, String pattern) {
        // A new SimpleDateFormat on every call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String getYMD(Date date) {
        return getTime(date, FORMAT_YMD);
    }

    /**
     * Today as "yyyyMMdd", e.g. for the daily part of request signatures.
     */
    public static String initYMD() {
        return getTime(new Date(), "yyyyMMdd");
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd" when the text has no time; throws when neither
     * fits, as its callers expect.
     */
    public static Date stringToDate(String text) throws ParseException {
        Date date = stringToDate(text, FORMAT_FULL);
        // Order matters: parse ignores trailing text, so the day pattern would also accept a full
        // text and drop its time.
        if (date == null) date = stringToDate(text, FORMAT_YMD);
        if (date == null) throw new ParseException("Unparseable date: " + text, 0);
        return date;
    }

    public static Date stringToDate(String text, String pattern) {
        // Null text gives null, so the two-pattern version then throws.
        if (text == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date stringYMD2Date(String text) {
        return stringToDate(text, FORMAT_YMD);
    }

    /**
     * Calendar days from date1 to date2 (negative when date2 is earlier).
     */
    public static int differentDays(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Clearing the times of day makes 23:59 to 00:01 the next day count as 1 day.
        zeroTime(c1);
        zeroTime(c2);
        // Rounding absorbs the 23- or 25-hour days at daylight-saving changes.
        return (int) Math.round((c2.getTimeInMillis() - c1.getTimeInMillis()) / 86400000.0);
    }

    private static void zeroTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Formats a time in milliseconds, given as text, with pattern.
     */
    public static String timeT(String millis, String pattern) {
        // Throws NumberFormatException when the text is not a whole number.
        return getTime(new Date(Long.parseLong(millis)), pattern);
    }

    /** Formats a time in milliseconds, given as text, as a chat row's date and time. */
    public static String timeT(String millis) {
        return timeT(millis, "yyyy-MM-dd HH:mm");
    }
}
