/*
 * Resizes a Bitmap or a Drawable to a target width and height, where either target may be null and
 * is then derived from the source aspect ratio. The Bitmap overload scales through a Matrix with
 * filtering, while the Drawable overload renders straight to a bitmap of the target size.
 */
package com.alrezo.tornado.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

public class BitmapUtil {

    public static Bitmap imageScale(Bitmap bitmap, Integer dst_w, Integer dst_h) {
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();
        if (dst_w == null && dst_h == null) {
            // With neither target given, the same Bitmap instance is returned, not a copy.
            return bitmap;
        }
        float scale_w = 1;
        float scale_h = 1;
        float w_vs_h_scale = (src_w * 1f) / src_h;
        // Example: a 200x100 source gives ratio 2.0, so dst_w 50 with null dst_h yields dst_h
        // (int)(0.5*50) = 25.
        if (dst_h == null) dst_h = (int) (1f / w_vs_h_scale * dst_w);
        if (dst_w == null) dst_w = (int) (w_vs_h_scale * dst_h);
        scale_w = dst_w / (float) src_w;
        scale_h = dst_h / (float) src_h;
        Matrix matrix = new Matrix();
        // 图片缩放
        matrix.postScale(scale_w, scale_h);
        // 伸缩图片
        // 从0,0开始取源图片的src_w,src_h像素;在matrix矩阵中按照设置的大小进行缩放;启用滤波
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true);
        return bitmap2;
    }

    public static Bitmap imageScale(Drawable bitmap, Integer dst_w, Integer dst_h) {
        int src_w = bitmap.getIntrinsicWidth();
        int src_h = bitmap.getIntrinsicHeight();
        if (dst_w == null && dst_h == null) {
            // With no targets, the Drawable is rendered at its intrinsic size.
            return DrawableKt.toBitmap(bitmap, src_w, src_h, null);
        }
        float w_vs_h_scale = (src_w * 1f) / src_h;
        if (dst_h == null) dst_h = (int) (1f / w_vs_h_scale * dst_w);
        if (dst_w == null) dst_w = (int) (w_vs_h_scale * dst_h);
        Bitmap bitmap2 = DrawableKt.toBitmap(bitmap, dst_w, dst_h, null);
        return bitmap2;
    }
}
