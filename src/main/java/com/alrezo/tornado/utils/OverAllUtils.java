/*
 * Static Android view helpers: strike-through or underline flags on a TextView, the default
 * display's size, and sizing a tab indicator to a fraction of screen width.
 */
package com.alrezo.tornado.utils;

import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 *  各种一堆乱七八糟又无法归纳的工具类
 */

public class OverAllUtils {
    /**
     * 原价划横线
     */

    public static void paintZ(TextView tvZHid){
        // setFlags replaces the whole flag set, so other paint flags already on the TextView are
        // cleared.
        tvZHid.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 价格下划线
     */
    public static void paintD(TextView textView){
        // Replaces all flags like paintZ, so calling both leaves only the underline.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * 得到屏幕宽度
     */
    public static int getWidths(Activity activity){
        WindowManager windowManager=activity.getWindowManager();
        Display display=windowManager.getDefaultDisplay();
        return display.getWidth();
    }
    /**
     * 得到屏幕高度
     */
    public static int getHeights(Activity activity){
        WindowManager windowManager=activity.getWindowManager();
        Display display=windowManager.getDefaultDisplay();
        return display.getHeight();
    }

    // 将指示线宽度设为屏幕宽度的 1/num，返回屏幕宽度
    public static int initTabLineWidth(Activity activity, View  linearLayout,int num) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int screenW = displayMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout
                .getLayoutParams();
        // Integer division truncates: a 1080 px screen with num 7 gives 154, and num 0 throws
        // ArithmeticException; the cast above requires the view to sit in a LinearLayout.
        lp.width = (screenW / num);
        linearLayout.setLayoutParams(lp);
        return screenW;
    }

}
