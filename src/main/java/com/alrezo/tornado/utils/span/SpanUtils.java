package com.alrezo.tornado.utils.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;

/**
 * Helpers for spans drawn as images.
 */
public class SpanUtils {

    /**
     * A chip with the text: textColor on a rounded backgroundColor box, textSize in sp, padding in
     * px around the text, corner radius in px and a transparent gap of marginRight px after it.
     * Null for empty text.
     */
    public static Bitmap createBitmap(Context context, String text, int textColor, int backgroundColor, float textSize,
                                      int paddingHorizontal, int paddingVertical, int radius, int marginRight) {
        if (TextUtils.isEmpty(text)) return null;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // textSize is in sp, so it is turned into px with the display metrics; e.g. 12 sp at a
        // font scale of 2 gives 24 px.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
        paint.setColor(textColor);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int textWidth = (int) Math.ceil(paint.measureText(text));
        // Ascent is negative, so descent - ascent is the full glyph height; rounded up so no pixel
        // row is cut off.
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        int boxWidth = textWidth + paddingHorizontal * 2;
        int boxHeight = textHeight + paddingVertical * 2;
        // The margin widens only the bitmap, not the box, leaving a transparent strip to the right
        // of the chip.
        Bitmap bitmap = Bitmap.createBitmap(boxWidth + marginRight, boxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(0, 0, boxWidth, boxHeight), radius, radius, background);
        // The baseline goes -ascent below the top padding, so the tallest glyph starts exactly at
        // paddingVertical.
        canvas.drawText(text, paddingHorizontal, paddingVertical - metrics.ascent, paint);
        return bitmap;
    }
}
