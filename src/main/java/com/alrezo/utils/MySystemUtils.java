package com.alrezo.utils;

import android.content.Context;

import com.alrezo.tornado.utils.Foreground;

/** Whether the app has an activity in front, as the activity callbacks that Foreground keeps tell. */
public class MySystemUtils {

    public static boolean isForeground(Context context) {
        return Foreground.get().isForeground();
    }
}
