package com.alrezo.utils;

import java.util.Timer;
import java.util.TimerTask;

public class TimeUtil {

    public GetTimeLisenter getTimeLisenter;

    /**
     * Formats milliseconds as "DD天HH:MM:SS" with zero padding. 90061000 ms gives "01天01:01:01".
     * Anything below one second is dropped.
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
        // This is false only for negative input. Negative input also leaves days, hours and
        // minutes at 0.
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

    private Timer timer;

    public void startCountDown(long midTime) {
        // Single-element arrays let the anonymous TimerTask change these counters, since captured
        // locals must be effectively final.
        long[] time1 = {midTime / 1000};//秒
        timer = new Timer();
        long[] hh = new long[1];
        long[] mm = new long[1];
        long[] ss = new long[1];
        // The first tick runs at once and subtracts one second before anything is shown. So 5000
        // ms shows 4, 3, 2, 1, 0, and then goes negative, because nothing stops the timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time1[0]--;
                // Hours wrap at 60 through % 60, and days are never shown. The numbers are not
                // zero-padded.
                hh[0] = time1[0] / 60 / 60 % 60;
                mm[0] = time1[0] / 60 % 60;
                ss[0] = time1[0] % 60;
                if (getTimeLisenter != null) {
                    // This runs on the Timer thread, not the UI thread.
                    getTimeLisenter.getTime("剩余:" + hh[0] + ":" + mm[0] + ":" + ss[0]);
                }
            }
        }, 0, 1000);
    }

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
