/*
 * Formats millisecond durations as countdown or media text, and second-based timestamps as
 * chat-style times. It also runs a per-instance one-second countdown that pushes text to a
 * listener. The static formatters share no state. The countdown shares the timer and listener
 * fields: set the listener, call startCountDown, and call cancleCountDown to stop the timer and
 * drop the listener.
 */
package com.alrezo.tornado.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TimeUtil {

    public GetTimeLisenter getTimeLisenter;

    /**
     * Truncates to whole seconds, then takes days, hours and minutes off by successive division,
     * padding each part to two digits; days are always shown. Example: 90061000 ms gives 90061 s,
     * then 1 day leaves 3661, 1 hour leaves 61, and 1 minute leaves 1, so "01天01:01:01".
     */
    public static String getCountTimeByLong(long times) {
        int totalTime = (int) (times / 1000);//秒
        int days = 0, hours = 0, minutes = 0, seconds = 0;
        if (86400 <= totalTime) {
            days = totalTime / 86400;
            totalTime = totalTime - 86400 * days;
        }
        if (3600 <= totalTime) {
            hours = totalTime / 3600;
            totalTime = totalTime - 3600 * hours;
        }
        if (60 <= totalTime) {
            minutes = totalTime / 60;
            totalTime = totalTime - 60 * minutes;
        }
        // A negative input fails every check here, so all four parts stay zero and the text is
        // "00天00:00:00".
        if (0 <= totalTime) {
            seconds = totalTime;
        }

        StringBuilder sb = new StringBuilder();
        if (days < 10) {
            sb.append("0").append(days).append("天");
        } else {
            sb.append(days).append("天");
        }
        if (hours < 10) {
            sb.append("0").append(hours).append(":");
        } else {
            sb.append(hours).append(":");
        }
        if (minutes < 10) {
            sb.append("0").append(minutes).append(":");
        } else {
            sb.append(minutes).append(":");
        }
        if (seconds < 10) {
            sb.append("0").append(seconds);
        } else {
            sb.append(seconds);
        }
        return sb.toString();
    }

    /**
     * Countdown text: "D天HH:MM:SS", or "HH:MM:SS" below one day.
     */
    public static String changeMillisToDayFormat(long millis) {
        // Negative input is clamped to zero, and the day part is dropped when it is zero. Example:
        // 90061000 gives "1天01:01:01", and 3661000 gives "01:01:01".
        long totalSeconds = Math.max(0, millis / 1000);
        long days = totalSeconds / 86400;
        String hms = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                totalSeconds % 86400 / 3600, totalSeconds % 3600 / 60, totalSeconds % 60);
        return days > 0 ? days + "天" + hms : hms;
    }

    /**
     * Countdown text in whole hours: "HH:MM:SS" (hours may exceed 24).
     */
    public static String changeMillisToHourFormat(long millis) {
        // Hours are not wrapped at 24, so 90061000 gives "25:01:01".
        long totalSeconds = Math.max(0, millis / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60);
    }

    /**
     * Countdown text with tenths of a second: "HH:MM:SS.T".
     */
    public static String changeMillisToMilliFormat(long millis) {
        long positive = Math.max(0, millis);
        // The tenths digit comes from the sub-second remainder: 1234 ms gives "00:00:01.2".
        return changeMillisToHourFormat(positive) + "." + (positive % 1000 / 100);
    }

    /**
     * Media duration: "MM:SS", or "H:MM:SS" from one hour on.
     */
    public static String changeMillisDHMS(long millis) {
        // 3661000 gives "1:01:01", and 61000 gives "01:01".
        long totalSeconds = Math.max(0, millis / 1000);
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, totalSeconds % 3600 / 60, totalSeconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * Message time for a timestamp in seconds: "HH:mm" today, "昨天 HH:mm" yesterday, the date
     * and time before that.
     */
    public static String getChatTimeStr(long timeStamp) {
        // Seconds are scaled to milliseconds, and days are compared by calendar day in the default
        // time zone.
        Date date = new Date(timeStamp * 1000);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar today = Calendar.getInstance();
        if (sameDay(then, today)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        // Moves the "today" calendar back one day to test for yesterday. Because sameDay also
        // compares the year, this works across a new year.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, today)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Same text as {@link #getChatTimeStr(long)}, for a timestamp in seconds.
     */
    public static String getTimeStr(long timeStamp) {
        return getChatTimeStr(timeStamp);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private Timer timer;

    /**
     * The counters live in one-element arrays so the anonymous TimerTask can change captured
     * locals. The task runs on the Timer's background thread. With a zero delay, the first run
     * decrements at once, so the first text is already one second below the start. Parts are not
     * padded: 3661000 gives "剩余:1:1:0" first.
     */
    public void startCountDown(long midTime) {
        long[] time1 = {midTime / 1000};//秒
        timer = new Timer();
        long[] hh = new long[1];
        long[] mm = new long[1];
        long[] ss = new long[1];
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time1[0]--;
                hh[0] = time1[0] / 60 / 60 % 60;
                mm[0] = time1[0] / 60 % 60;
                ss[0] = time1[0] % 60;
                if (getTimeLisenter != null) {
                    getTimeLisenter.getTime("剩余:" + hh[0] + ":" + mm[0] + ":" + ss[0]);
                }
            }
        }, 0, 1000);
    }

    /**
     * Does nothing unless startCountDown has created a timer. Clearing the listener stops any
     * further text even if a run is in flight.
     */
    public void cancleCountDown() {
        if (timer != null) {
            timer.cancel();
            getTimeLisenter = null;
        }
    }

    public void setGetTimeLisenter(GetTimeLisenter getTimeLisenter) {
        this.getTimeLisenter = getTimeLisenter;
    }

    public interface GetTimeLisenter {
        public void getTime(String time);
    }

}
