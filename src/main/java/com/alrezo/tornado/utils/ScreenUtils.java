package com.alrezo.tornado.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.view.WindowManager;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.HashMap;
import java.util.Map;
import okhttp3.Call;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen sizes and dp/px conversion.
 */
public class ScreenUtils {

    /**
     * dp to px with the system display density.
     */
    public static Float dp2px(float dp) {
        // Uses the system resources, so any density set on the app's own resources is ignored. The
        // result is a boxed Float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        // The result is rounded to the nearest pixel; for example, 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float pxToDp(float px) {
        // The result is not rounded; for example, 30 px at density 3 gives 10.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Width of the app's display area in px.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the app's display area in px.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Whole screen width in px, system bars included.
     */
    public static int getRealWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    /**
     * Whole screen height in px, system bars included.
     */
    public static int getRealHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    /**
     * {width, height} in px: the whole screen when real is true, else the app's display area.
     */
    public static int[] getScreenSize(Context context, boolean real) {
        DisplayMetrics metrics = real ? getRealMetrics(context) : context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    @SuppressWarnings("deprecation")
    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the app's area is returned, which can be smaller than the real
        // screen.
        if (windowManager == null) {
            return context.getResources().getDisplayMetrics();
        }
        // getRealMetrics fills in the metrics passed to it; it is deprecated, hence the
        // suppression.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /** The status bar's height in px, read from the system resources. */
    public static final int statusBarHeight = getStatusBarHeight(Resources.getSystem());

    /**
     * This runs once, when the class initializes statusBarHeight, so later changes are not seen.
     */
    private static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        // Same lookup, but with the context's resources, so it follows that context's
        // configuration.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getActionBarHeight(Context context) {
        // The size is resolved from the context's theme, and is 0 when the theme defines none.
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = array.getDimensionPixelSize(0, 0);
        // The typed array must be recycled once it has been read.
        array.recycle();
        return height;
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view supplies the window token.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the soft keyboard that the edit text has open. */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void setFullscreen(Activity activity, boolean fullscreen) {
        if (activity == null) return;
        if (fullscreen) {
            // FLAG_FULLSCREEN hides the status bar for this window only.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Reports a like (dian zan) of a viewing window or a course, by its key, to the server. The pages call it once
     * for their first like; the reply is not read.
     */
    public static void dianZanDingChunag(String keyID) {
        Map<String, String> params = new HashMap<>();
        params.put("keyID", keyID);
        // Both callbacks are empty, so a failure is neither retried nor shown.
        NetWorkUtils.post().url(Constants.BASE_URL + "eduDingChuang/dianZan.do").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    /** A number with at most two decimals, e.g. 2.5 for 2.5 and 1.23 for 1.2345. */
    public static String doubleNumber(double value) {
        // DecimalFormat rounds half-even by default and uses the default locale's decimal
        // separator; for example, 0.125 gives 0.12.
        return new java.text.DecimalFormat("0.##").format(value);
    }
}
