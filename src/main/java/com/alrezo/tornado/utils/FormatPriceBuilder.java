/*
 * Builds a styled price CharSequence with Spanny. It joins an optional currency sign, the integer
 * part, the decimal part from the last dot onward, and an optional trailing suffix. Each piece
 * gets its own relative size and typeface. The setters return the builder so they can be chained
 * before build.
 */
package com.alrezo.tornado.utils;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.res.ResourcesCompat;

import com.binaryfork.spanny.Spanny;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.span.TypefaceSpan;

/**
 * 价格格式化构建器 设置货币类型稍微小一点 设置小数点后数字和单位稍微小一点
 */
public class FormatPriceBuilder {
    private double price;
    private boolean hasYuan = true;
    private boolean hasUp = true;
    private boolean tinyDigi = true;
    private boolean tinyYuan = true;
    private Typeface typeface;
    /**
     * Scales only the currency sign, and only when tinyYuan is set; the suffix always uses 0.6.
     */
    private float mRelativeSize = 0.6f;

    public FormatPriceBuilder() {
    }

    public FormatPriceBuilder(double price) {
        this.price = price;
    }

    public FormatPriceBuilder setPrice(double price) {
        this.price = price;
        return this;
    }

    public FormatPriceBuilder setHasYuan(boolean hasYuan) {
        this.hasYuan = hasYuan;
        return this;
    }

    public FormatPriceBuilder setHasUp(boolean hasUp) {
        this.hasUp = hasUp;
        return this;
    }

    public FormatPriceBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public FormatPriceBuilder setRelativeSize(float relativeSize) {
        this.mRelativeSize = relativeSize;
        return this;
    }

    public FormatPriceBuilder setTinyDigi(boolean tinyDigi) {
        this.tinyDigi = tinyDigi;
        return this;
    }

    public FormatPriceBuilder setTinyYuan(boolean tinyYuan) {
        this.tinyYuan = tinyYuan;
        return this;
    }

    public CharSequence build() {
        String monetaryStr = StringUtils.doubleToString(price);

        if (typeface == null) {
            // Loaded on the first build and kept on the builder for later builds.
            typeface = ResourcesCompat.getFont(MyApplication.instance, R.font.rubik);
        }

        String currency = hasYuan ? "¥" : "";
        // The sign is scaled by mRelativeSize when tinyYuan is on, and left at full size
        // otherwise.
        float currencySize = tinyYuan ? mRelativeSize : 1f;

        // The string is split at its last dot, so it must contain one, or substring gets -1 and
        // throws. If doubleToString gives "12.5", then "12" is drawn at full size and ".5" at 0.7
        // when tinyDigi is set.
        return new Spanny(currency, new RelativeSizeSpan(currencySize), new TypefaceSpan("monospace"))
                .append(monetaryStr
                                .substring(0, monetaryStr
                                        .lastIndexOf("."))
                        ,
                        new RelativeSizeSpan(1f),
                        new TypefaceSpan(typeface))
                .append(
                        monetaryStr
                                .substring(monetaryStr
                                        .lastIndexOf(".")),
                        new RelativeSizeSpan(tinyDigi ? 0.7f : 1f),
                        new TypefaceSpan(typeface))
                .append(
                        hasUp ? "起" : "",
                        new RelativeSizeSpan(0.6f));
    }
}
