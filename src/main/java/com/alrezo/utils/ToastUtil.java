/*
 * Shows success toasts and error toasts through the Toasty library with the application instance.
 * The last success toast is kept in a static field and cancelled before a new one is shown, so
 * rapid calls replace it instead of queueing. Error toasts are not tracked, and showToastDebug
 * does nothing.
 */
package com.alrezo.utils;

import android.widget.Toast;

import com.alrezo.MyApplication;

import es.dmoral.toasty.Toasty;

public class ToastUtil {
    static private Toast toast = null;

    static public void showToast(CharSequence content) {
        if (null == toast) {
            toast = Toasty.success(MyApplication.getInstance(), content, Toast.LENGTH_SHORT, false);
        } else {
            toast.cancel();
            toast = Toasty.success(MyApplication.getInstance(), content, Toast.LENGTH_SHORT, false);
        }
        toast.show();
    }

    static public void showToastError(CharSequence content) {
        Toasty.error(MyApplication.getInstance(), content, Toast.LENGTH_SHORT).show();
    }

    static public void showToastDebug(CharSequence content) {
    }
}
