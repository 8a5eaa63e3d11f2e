// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served): sets the status bar color and icon darkness of an
// activity's window when init() is called, and pushes a title bar below the status bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class ImmersionBar {
    private final Activity activity;
    private int statusBarColorRes;
    private boolean fitsSystemWindows;
    private boolean darkFont;
    private boolean keyboardEnable;
    private boolean navigationBarEnable = true;
    private String tag;
    private int navigationBarColorRes;
    private View titleBarMarginTop;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /**
     * statusAlpha is ignored in this stub; the library uses it to dim the status bar where dark
     * icons aren't supported.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColorRes = colorRes;
        return this;
    }

    /** The view is moved down by the status bar's height when init() runs. */
    public ImmersionBar titleBarMarginTop(View view) {
        titleBarMarginTop = view;
        return this;
    }

    /** Forgets the settings made so far. */
    public ImmersionBar reset() {
        statusBarColorRes = 0;
        navigationBarColorRes = 0;
        fitsSystemWindows = false;
        darkFont = false;
        titleBarMarginTop = null;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        keyboardEnable = enable;
        if (enable) activity.getWindow().setSoftInputMode(keyboardMode);
        return this;
    }

    /** Names this configuration (the library keeps tagged ones to return to); the stand-in only holds the name. */
    public ImmersionBar addTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        navigationBarEnable = enable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (statusBarColorRes != 0) window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        if (navigationBarEnable && navigationBarColorRes != 0) window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        if (titleBarMarginTop != null && titleBarMarginTop.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) titleBarMarginTop.getLayoutParams();
            params.topMargin += getStatusBarHeight(activity);
            titleBarMarginTop.setLayoutParams(params);
        }
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof android.view.ViewGroup && ((android.view.ViewGroup) content).getChildCount() > 0) {
            ((android.view.ViewGroup) content).getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(darkFont);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Does nothing in this stub; the library releases the state it keeps for the activity.
     */
    public void destroy() {
    }
}
