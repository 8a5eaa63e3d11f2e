package com.alrezo.tornado.utils.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the text in the given typeface (e.g. an icon font).
 */
public class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    /** A font family by name, e.g. "monospace". */
    public TypefaceSpan(String family) {
        // Resolves the family to a Typeface once, when the span is built.
        this(Typeface.create(family, Typeface.NORMAL));
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Measuring with the same typeface keeps widths and line height in step with what is
        // drawn.
        tp.setTypeface(typeface);
    }
}
