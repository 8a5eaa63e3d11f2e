/*
 * Draws its text over a filled rounded rectangle in one colour, with the text in a second colour.
 */
package com.alrezo.tornado.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 带圆角背景的本本
 */
public class RoundBackGroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;

    public RoundBackGroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Reserves 60 px beyond the text: a 20 px left inset, a rectangle reaching 20 px past the
        // text, and a 20 px gap after; 100 px of text takes 160 px, with a 140 px rectangle.
        return (int) paint.measureText(charSequence, start, end) + 60;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The paint's colour is saved and restored at the end, so text drawn after this span keeps
        // its own colour.
        int color = paint.getColor();
        paint.setColor(bgColor);

        // The rectangle is inset 2 px from the line's top and bottom, with 15 px corner radii.
        canvas.drawRoundRect(new RectF(x, top + 2, (int) paint.measureText(charSequence, start, end) + 40 + x, bottom - 2),
                15, 15, paint);
        paint.setColor(textColor);
        canvas.drawText(charSequence, start, end, x + 20, y, paint);
        paint.setColor(color);
    }
}
