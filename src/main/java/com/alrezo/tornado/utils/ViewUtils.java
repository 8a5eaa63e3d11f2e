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
        // Any setEnabled(false) the caller makes during these 800 ms is undone when the delay
        // ends.
        view.postDelayed(() -> view.setEnabled(true), DEBOUNCE_MILLIS);
    }

    public static int dip2px(Context context, double dp) {
        // Adding 0.5 rounds to nearest before the cast truncates: 10 dp at density 2.75 is 27.5 +
        // 0.5, giving 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /** Flies a small label with the given text from a view to a point on screen (the cart), then removes it. */
    public static void addTvAnim(View from, int[] to, Context context, android.view.ViewGroup root, String text) {
        if (from == null || to == null || root == null) return;
        final android.widget.TextView label = new android.widget.TextView(context);
        label.setText(text);
        label.setTextColor(android.graphics.Color.WHITE);
        label.setBackgroundColor(0xFFE53935);
        int[] start = new int[2];
        int[] rootAt = new int[2];
        from.getLocationInWindow(start);
        root.getLocationInWindow(rootAt);
        root.addView(label, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // Window coordinates are made relative to root, because setX and setY place the label in
        // root's own space.
        label.setX(start[0] - rootAt[0]);
        label.setY(start[1] - rootAt[1]);
        // The target point is read as window coordinates, like the start point.
        label.animate().x(to[0] - rootAt[0]).y(to[1] - rootAt[1]).setDuration(500)
                .withEndAction(() -> root.removeView(label)).start();
    }
}
