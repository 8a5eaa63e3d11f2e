/*
 * Small Android view helpers: text decoration on a TextView, the raw screen size, and sizing a tab
 * indicator line to one slot of the screen width.
 */
package com.alrezo.utils;

import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OverAllUtils {

    public static void paintZ(TextView tv) {
        // setFlags replaces the paint's whole flag set with this one flag, so any flags set on
        // this paint before are dropped. paintD works the same way with underline.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void paintD(TextView tv) {
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }



    //    获取屏幕宽度
    @SuppressWarnings("deprecation")
    public static int getWidths(Activity context) {
        WindowManager wm = context.getWindowManager();
        return wm.getDefaultDisplay().getWidth();
    }

    //    获取屏幕高度
    @SuppressWarnings("deprecation")
    public static int getHeights(Activity context) {
        WindowManager wm = context.getWindowManager();
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 初始化横线长度
     */
    public static int initTabLineWidth(Activity context, View lineView, int grayViewSize) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int screenW = displayMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lineView
                .getLayoutParams();
        // Uses integer division: a 1080-pixel screen with grayViewSize 3 gives a 360-pixel line. A
        // grayViewSize of 0 throws ArithmeticException, and the cast above throws unless the
        // line's layout params are LinearLayout params.
        lp.width = screenW / grayViewSize;
        lineView.setLayoutParams(lp);
        // Returns the full screen width, not the line width.
        return screenW;
    }


}
