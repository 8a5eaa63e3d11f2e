package com.alrezo.tornado.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alrezo.tornado.MyApplication;

/**
 * Shows or hides the soft keyboard for a view.
 */
public class ImeUtils {

    public static void showIme(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideIme(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Whether a view of the app is served by the soft keyboard now. */
    public static boolean isInputMethodShown() {
        InputMethodManager imm = (InputMethodManager) MyApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.isActive();
    }
}
