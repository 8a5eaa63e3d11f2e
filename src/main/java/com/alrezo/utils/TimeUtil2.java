/*
 * Gives the difference between two date-time strings as day, hour, minute and second text. It also
 * runs a one-second Timer countdown that sends "h:m:s" text to a listener. Set the listener before
 * startCountDown, and call cancleCountDown to stop the timer and drop the listener.
 */
package com.alrezo.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimeUtil2 {

    public GetTimeLisenter getTimeLisenter;

    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss in the default time zone; any parse failure
     * returns the empty string. Example: a 90061000 ms gap gives 1 day, 1 hour, 1 minute and 1
     * second, so "1天1小时1分1秒". If the end is earlier, division truncates toward zero, so every part
     * comes out negative.
     */
    public static String getTimeDifference(String endTime, String nowTime) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date endDate;
        Date nowDate;
        String difference = "";
        try {
            endDate = df.parse(endTime);// 结束时间
            nowDate = df.parse(nowTime);// 当前时间
            // 毫秒ms
            long diff = endDate.getTime() - nowDate.getTime();
            long diffDays = diff / (24 * 60 * 60 * 1000);
            long diffHours = (diff - diffDays * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long diffMinutes = (diff - diffDays * (24 * 60 * 60 * 1000) - diffHours * (60 * 60 * 1000))
                    / (60 * 1000);
            // The millisecond remainder is converted to whole seconds.
            long second = (diff - diffDays * (24 * 60 * 60 * 1000) - diffHours * (60 * 60 * 1000)
                    - diffMinutes * (60 * 1000)) / 1000;
            System.out.println(diffDays + "天" + diffHours + "小时" + diffMinutes + "分" + second + "秒");
            difference = diffDays + "天" + diffHours + "小时" + diffMinutes + "分" + second + "秒";
        } catch (Exception e) {

        }
        return difference;

    }

    private Timer timer;

    public void startCountDown(long midTime) {
        // A non-positive start creates no timer, so a later cancleCountDown does nothing unless an
        // earlier start made one.
        if (midTime > 0) {
            long[] time1 = {midTime / 1000};//秒
            timer = new Timer();
            long[] hh = new long[1];
            long[] mm = new long[1];
            long[] ss = new long[1];
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread, first with no delay, so the first text is one
                    // second below the start: 3661000 gives "1:1:0".
                    time1[0]--;
                    hh[0] = time1[0] / 60 / 60 % 60;
                    mm[0] = time1[0] / 60 % 60;
                    ss[0] = time1[0] % 60;
                    if (getTimeLisenter != null) {
                        getTimeLisenter.getTime(hh[0] + ":" + mm[0] + ":" + ss[0]);
                    }
                }
            }, 0, 1000);
        }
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
