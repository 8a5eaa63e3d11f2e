/*
 * Reports whether a click came within 500 ms of the previous one, using a single timestamp shared
 * by the whole process.
 */
package com.alrezo.tornado.utils.debouncingclick;

public class DebouncingClickUtils {

    private final static int SPACE_TIME = 500;
    private static long sLastClickTime = 0;

    /**
     * 判断是否快速点击，500ms内视为快速点击
     *
     * @return 是快速点击返回true, 不是快速点击返回false
     */
    public static synchronized boolean isBouncingClick() {
        long currentTime = System.currentTimeMillis();
        // The timestamp moves on every call, even for a rejected click. Taps every 400 ms are
        // therefore all bouncing, because each is compared with the tap just before it. The first
        // call, against 0, is never bouncing.
        boolean isBouncingClick = (currentTime - sLastClickTime <= SPACE_TIME);
        sLastClickTime = currentTime;
        return isBouncingClick;
    }
}
