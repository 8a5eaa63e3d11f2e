package com.alrezo.tornado.utils;

import android.content.Context;
import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {
    private static final long DEBOUNCE_MILLIS = 800;

    /**
     * Disables the view for a moment after a click, so a quick second tap does nothing.
     */
    public static void debounce(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), DEBOUNCE_MILLIS);
    }

    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
