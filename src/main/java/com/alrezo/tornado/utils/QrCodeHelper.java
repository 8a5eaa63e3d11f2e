/*
 * Draws a logo into the centre of an existing bitmap in place. The resource overload decodes the
 * logo and delegates to the bitmap overload, which scales it with getScaleLogo before drawing.
 */
package com.alrezo.tornado.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.annotation.DrawableRes;

import com.alrezo.tornado.MyApplication;

public class QrCodeHelper {
    /**
     * 快速在Bitmap上添加一个Logo
     * @param bitmap    需要添加的Bitmap上
     * @param resId     logo资源id
     */
    @Deprecated
    public static void addLogo(Bitmap bitmap, @DrawableRes int resId) {
        Bitmap logo = BitmapFactory.decodeResource(MyApplication.instance.getResources(), resId);
        // decodeResource returns null when the resource cannot be decoded, and the overload below
        // then returns without drawing.
        addLogo(bitmap, logo);
    }


    /**
     * 快速在Bitmap上添加一个Logo
     * @param bitmap  需要添加的Bitmap上
     * @param logo    logo 图标
     */
    @Deprecated
    public static void addLogo(Bitmap bitmap, Bitmap logo) {
        if (bitmap == null || logo == null) {
            return;
        }
        // 获取图片的宽高
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        Bitmap bitMap = getScaleLogo(logo, srcWidth, srcHeight);
        // 开始合成图，logo居中绘制
        int left = (srcWidth - bitMap.getWidth()) / 2;
        int top = (srcHeight - bitMap.getHeight()) / 2;
        int right = bitMap.getWidth() + left;
        int bottom = bitMap.getHeight() + top;
        Rect rect1 = new Rect(left, top, right, bottom);
        Rect rect2 = new Rect(0, 0, bitMap.getWidth(), bitMap.getHeight());
        // Draws straight into the caller's bitmap, which therefore must be mutable.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitMap, rect2, rect1, null);
    }

    /**
     * 等比例缩放logo
     */
    private static Bitmap getScaleLogo(Bitmap logo, int srcWidth, int srcHeight) {
        if (logo == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // 设logo的宽度设置为长宽的六分之一
        float sx = (float) 1 * srcWidth / 6 / logo.getWidth();
        float sy = (float) 1 * srcHeight / 6 / logo.getHeight();
        float s = Math.min(sx, sy);
        matrix.postScale(s, s);
        return Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
    }

}
