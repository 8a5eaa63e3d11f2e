package com.alrezo.tornado.utils;

import android.widget.Toast;

import com.alrezo.tornado.MyApplication;

public class ToastUtil {
    /**
     * Only the last toast made by showToast is held, and it is cancelled before the next one is
     * made.
     */
    static private Toast toast = null;

    /**
     * Cancelling the previous toast means repeated calls show only the newest message.
     */
    static public void showToast(CharSequence content) {
        showToast(content, Toast.LENGTH_SHORT, -1);
    }

    static public void show(CharSequence content) {
        showToast(content);
    }

    /**
     * A gravity of -1 keeps the system position.
     */
    static public void showToast(CharSequence content, int duration, int gravity) {
        if (null != toast) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.instance, content, duration);
        // Any gravity other than -1 is applied with zero x and y offsets.
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    /**
     * Error toasts are not tracked, so they can queue up.
     */
    static public void showToastError(CharSequence content) {
        Toast.makeText(MyApplication.instance, content, Toast.LENGTH_SHORT).show();
    }

    static public void showToastDebug(CharSequence content) {
    }

    /**
     * For actions whose feature is not available yet.
     */
    static public void showToastToDo() {
        showToast("功能开发中");
    }
}
