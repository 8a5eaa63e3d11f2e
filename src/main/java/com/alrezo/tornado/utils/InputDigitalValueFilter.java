package com.alrezo.tornado.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Restricts typed numbers to a number of decimal places and an optional value range, on top of the
 * digit and sign rules.
 */
public class InputDigitalValueFilter extends DigitsKeyListener {

    private static final String TAG = "InputDigitalValueFilter";
    private int digits = 2;
    private Double mMin, mMax;

    public InputDigitalValueFilter(boolean sign, boolean decimal) {
        super(sign, decimal);
        // Integer-only input allows zero fraction digits.
        setDigits(decimal ? 2 : 0);
    }

    public InputDigitalValueFilter setDigits(int digits){
        this.digits = digits;
        return this;
    }

    /**
     * The order of the two arguments does not matter; they are sorted.
     */
    public InputDigitalValueFilter setRange(double min, double max) {
        mMin = Math.min(min, max);
        mMax = Math.max(min, max);
        return this;
    }

    public InputDigitalValueFilter setMin(Double min) {
        mMin = min;
        return this;
    }

    public InputDigitalValueFilter setMax(Double max) {
        mMax = max;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            start = 0;
            end = out.length();
            source = out;
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        // A leading dot becomes "0.", so the field never begins with ".".
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        // When the field is exactly "0", anything but a dot is rejected, which prevents leading
        // zeros like "05".
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }

        int dlen = dest.length();

        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i + 1) + len > digits)
                        ? ""
                        : new SpannableStringBuilder(source, start, end);
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, the dot is in the source
                // check if the amount of digits is right
                int v = (end-(i+1)) + (dlen-dend);
                if (v > digits) {
                    return "";
                }
                break;
            }
        }


        if (mMin != null || mMax != null) {
            try {
                // The range check uses the text as it will look after this edit.
                double input = Double.parseDouble(dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end) + dest.subSequence(dend, dlen));
                if (mMin != null && input < mMin) {
                    // Below the minimum, typing "0" at the start inserts the minimum itself.
                    // Otherwise the input is kept, which lets a smaller prefix keep growing.
                    return digits > 0 && source.toString().equals("0") && dstart == 0 ? mMin + ""
                            : new SpannableStringBuilder(source, start, end);
                }
                if (mMax != null && input > mMax) {
                    return "";
                }
            } catch (Exception e){
                e.printStackTrace();
                return "";
            }
        }

        // accept the (possibly replaced) input
        return new SpannableStringBuilder(source, start, end);
    }
}
