/*
 * Sizes an ImageView to the largest rectangle with the drawable's aspect ratio that fits the
 * screen. It sets the size through RelativeLayout parameters.
 */
package com.alrezo.tornado.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageViewUtil {

    public static void matchAll(Context context, ImageView iv) {
        int width;
        int height;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        Drawable drawable = iv.getDrawable();
        int imgWidth = drawable.getIntrinsicWidth();
        int imgHight = drawable.getIntrinsicHeight();
        // The side that would overflow keeps the screen size, and the other side is scaled. For
        // example, a 1080x1920 screen with a 1000x1000 image gives height 1000 / (1000/1080) =
        // 1080, so the result is 1080x1080.
        if((float) width/height > (float) imgWidth / imgHight){
            width = (int) (imgWidth * ((float) height / imgHight));
        }else if((float) width/height < (float) imgWidth / imgHight){
            height = (int) (imgHight / ((float) imgWidth / width));
        }
        // These parameters expect the view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        iv.setLayoutParams(params);
    }
}
