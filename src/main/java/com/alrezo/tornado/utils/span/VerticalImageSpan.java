package com.alrezo.tornado.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span centred on the line's text instead of sitting on the baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            // The centre of the text, relative to the baseline, lies halfway between ascent and
            // descent.
            int center = pfm.ascent + fontHeight / 2;
            // The line is widened around that centre to fit the taller of image and text; e.g.
            // image 60 px with font 40 px gives 30 px on each side.
            fm.ascent = fm.top = center - Math.max(height, fontHeight) / 2;
            fm.descent = fm.bottom = center + Math.max(height, fontHeight) / 2;
        }
        // The span is as wide as the drawable's right bound.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The image's top goes half its height above the text's centre, so both share one middle
        // line.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
