/*
 * Builds small styled labels and price text for display. The sale-type helpers map a code from 0
 * to 4 to a background shape, a Chinese label and a text style picked by size (0 is smaller, 1 is
 * normal). setSaleTypeStyle applies these to an existing TextView. The bitmap helpers style a
 * fresh TextView on the application context, set the icon font, and render it through
 * UIUtils.convertViewToDrawable into a Bitmap. Other helpers preload remote images into Glide's
 * disk cache, split a price into sized spans, and wrap URLImageParser drawables in ImageSpans.
 */
package com.alrezo.tornado.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.span.URLImageParser;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.pieceedittext.UIUtils;

import java.util.List;

public class FengUtils {

    /**
     * Labels by code: 0 全部 (all), 1 现售 (on sale), 2 预售 (presale), 3 团购 (group buy), 4 活动
     * (activity). A saleType outside 0 to 4 leaves background and text unchanged, and a size other
     * than 0 or 1 leaves the text appearance unchanged.
     */
    public static void setSaleTypeStyle(TextView view, int saleType, int size) {
        switch (saleType) {
            case 0:
                view.setBackgroundResource(R.drawable.sale_type_none_stroke_shape);
                view.setText("全部");
                break;
            case 1:
                view.setBackgroundResource(R.drawable.sale_type_onsale_stroke_shape);
                view.setText("现售");
                break;
            case 2:
                view.setBackgroundResource(R.drawable.sale_type_presale_stroke_shape);
                view.setText("预售");
                break;
            case 3:
                view.setBackgroundResource(R.drawable.sale_type_group_stroke_shape);
                view.setText("团购");
                break;
            case 4:
                view.setBackgroundResource(R.drawable.sale_type_activity_stroke_shape);
                view.setText("活动");
                break;
        }
        // The style depends on both inputs; for example, saleType 2 with size 1 gets
        // sale_type_pre_sale_style_normal, and the same type with size 0 gets the smaller variant.
        switch (size) {
            case 0:
                if (saleType == 0) {
                    view.setTextAppearance(view.getContext(), R.style.sale_type_none_style_smaller);
                } else if (saleType == 1) {
                    view.setTextAppearance(view.getContext(), R.style.sale_type_on_sale_style_smaller);
                } else if (saleType == 2) {
                    view.setTextAppearance(view.getContext(), R.style.sale_type_pre_sale_style_smaller);
                } else if (saleType == 3) {
                    view.setTextAppearance(view.getContext(), R.style.sale_type_group_sale_style_smaller);
                } else if (saleType == 4) {
                    view.setTextAppearance(view.getContext(), R.style.sale_type_activity_sale_style_smaller);
                }
                break;
            case 1:
                if (saleType == 0) {
                    view.setTextAppearance(view.getContext(), R.style.sale_type_none_style_normal);
                } else if (saleType == 1) {
                    view.setTextAppearance(view.getContext(), R.style.sale_type_on_sale_style_normal);
                } else if (saleType == 2) {
                    view.setTextAppearance(view.getContext(), R.style.sale_type_pre_sale_style_normal);
                } else if (saleType == 3) {
                    view.setTextAppearance(view.getContext(), R.style.sale_type_group_sale_style_normal);
                } else if (saleType == 4) {
                    view.setTextAppearance(view.getContext(), R.style.sale_type_activity_sale_style_normal);
                }
                break;
        }
    }

    /**
     * Same mapping as setSaleTypeStyle, plus padding, drawn into a bitmap instead of an existing
     * view. For saleType 0, type0Yes decides whether the "全部" label and its border appear; when it
     * is false, background 0 removes any background and the text is null.
     */
    public static Bitmap getSaleTypeBitmap(int saleType, int size, boolean type0Yes) {

        // The view is created on the application context, so no activity theme applies; only the
        // resources and styles set below shape it.
        TextView textView = new TextView(MyApplication.instance);

        switch (saleType) {
            case 0:
                textView.setBackgroundResource(type0Yes ? R.drawable.sale_type_none_stroke_shape : 0);
                textView.setText(type0Yes ? "全部" : null);
                break;
            case 1:
                textView.setBackgroundResource(R.drawable.sale_type_onsale_stroke_shape);
                textView.setText("现售");
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.sale_type_presale_stroke_shape);
                textView.setText("预售");
                break;
            case 3:
                textView.setBackgroundResource(R.drawable.sale_type_group_stroke_shape);
                textView.setText("团购");
                break;
            case 4:
                textView.setBackgroundResource(R.drawable.sale_type_activity_stroke_shape);
                textView.setText("活动");
                break;
        }


        switch (size) {
            case 0:
                if (saleType == 0) {
                    textView.setTextAppearance(textView.getContext(), R.style.sale_type_none_style_smaller);
                } else if (saleType == 1) {
                    textView.setTextAppearance(textView.getContext(), R.style.sale_type_on_sale_style_smaller);
                } else if (saleType == 2) {
                    textView.setTextAppearance(textView.getContext(), R.style.sale_type_pre_sale_style_smaller);
                } else if (saleType == 3) {
                    textView.setTextAppearance(textView.getContext(), R.style.sale_type_group_sale_style_smaller);
                } else if (saleType == 4) {
                    textView.setTextAppearance(textView.getContext(), R.style.sale_type_activity_sale_style_smaller);
                }
                // Horizontal padding is 4dp for size 0 and 16dp for size 1; any other size keeps
                // the TextView's default padding.
                int smallerPadding = ScreenUtils.dpToPx(textView.getContext(), 4);
                textView.setPadding(smallerPadding, 0, smallerPadding, 0);

                break;
            case 1:
                if (saleType == 0) {
                    textView.setTextAppearance(textView.getContext(), R.style.sale_type_none_style_normal);
                } else if (saleType == 1) {
                    textView.setTextAppearance(textView.getContext(), R.style.sale_type_on_sale_style_normal);
                } else if (saleType == 2) {
                    textView.setTextAppearance(textView.getContext(), R.style.sale_type_pre_sale_style_normal);
                } else if (saleType == 3) {
                    textView.setTextAppearance(textView.getContext(), R.style.sale_type_group_sale_style_normal);
                } else if (saleType == 4) {
                    textView.setTextAppearance(textView.getContext(), R.style.sale_type_activity_sale_style_normal);
                }
                int normalPadding = ScreenUtils.dpToPx(textView.getContext(), 16);
                textView.setPadding(normalPadding, 0, normalPadding, 0);
                break;
        }
        // Runs after the size switch, so for a hidden type-0 label it replaces the 4dp or 16dp
        // padding with 1px per side.
        if (saleType == 0 && !type0Yes) {
            textView.setPadding(1, 0, 1, 0);
        }
        // The typeface is set after setTextAppearance, so a style that sets its own typeface
        // cannot replace the icon font.
        textView.setTypeface(Woff2HelperKt.getFontIconfont(textView.getContext()));
        // The cast is needed for getBitmap; a Drawable of any other type would throw
        // ClassCastException here.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) UIUtils.convertViewToDrawable(textView);
        return bitmapDrawable.getBitmap();
    }

    /**
     * 含批发字样
     *
     * @return Bitmap
     */
    public static Bitmap getStrokeBitmap(String label) {
        // A null or empty label falls back to "含批发" (includes wholesale); the label is always a
        // single line with 3dp side padding on a green 2dp stroke shape.
        TextView textView = new TextView(MyApplication.instance);
        textView.setTextAppearance(textView.getContext(), R.style.wholesale_type_style_smaller);
        textView.setBackgroundResource(R.drawable.shape_stroke2dp_green);
        // Called after setTextAppearance so themecolor wins over any colour the style sets.
        textView.setTextColor(MyApplication.instance.getResources().getColor(R.color.themecolor));
        int smallerPadding = ScreenUtils.dpToPx(textView.getContext(), 3);
        textView.setPadding(smallerPadding, 0, smallerPadding, 0);
        textView.setText(TextUtils.isEmpty(label) ? "含批发" : label);
        textView.setSingleLine(true);
        textView.setTypeface(Woff2HelperKt.getFontIconfont(textView.getContext()));
        BitmapDrawable bitmapDrawable = (BitmapDrawable) UIUtils.convertViewToDrawable(textView);
        return bitmapDrawable.getBitmap();
    }

    /**
     * size is in dip, textColor is a resolved colour int rather than a resource id, and bgRes is a
     * drawable resource id, with 0 meaning no background.
     */
    public static Bitmap getTextViewBitmap(String text, float size, int textColor, int bgRes) {
        TextView textView = new TextView(MyApplication.instance);
        textView.setBackgroundResource(bgRes);
        textView.setTextColor(textColor);
        int smallerPadding = ScreenUtils.dpToPx(textView.getContext(), 3);
        textView.setPadding(smallerPadding, 0, smallerPadding, 0);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        textView.setSingleLine(true);
        textView.setTypeface(Woff2HelperKt.getFontIconfont(textView.getContext()));
        BitmapDrawable bitmapDrawable = (BitmapDrawable) UIUtils.convertViewToDrawable(textView);
        return bitmapDrawable.getBitmap();
    }

    /**
     * 将网络图片asyn加载，存到cache里。
     *
     * @param url 字符串数组，即网络图片的url链接
     */
    public static void preLoadNetworkImage(String... url) {
        // Each URL is a separate Glide request that only fetches and caches, with nothing shown.
        // DiskCacheStrategy.RESOURCE keeps the decoded resource on disk rather than the original
        // download. A null varargs array throws NullPointerException in the for-each.
        for (String s : url) {
            Glide.with(MyApplication.instance)
                    .load(s)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .preload();
        }

    }

    /**
     * Same preload as the varargs overload, for callers that already hold a List.
     */
    public static void preLoadNetworkImage(List<String> url) {
        for (String s : url) {
            Glide.with(MyApplication.instance)
                    .load(s)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .preload();
        }
    }

    @Deprecated
    public static Spanny getPriceSpanny(String price) {
        // Uses dotTiny true and boldP false.
        return getPriceSpanny(price, true);
    }

    @Deprecated
    public static Spanny getPriceSpanny(String dotStr, boolean dotTiny) {
        return getPriceSpanny(dotStr, dotTiny, false);
    }

    /**
     * price must contain a '.'; with none, lastIndexOf returns -1 and substring throws. For "12.50"
     * the parts are "¥" at 0.6x, "12" at 1.0x and ".50" at 0.7x when dotTiny is set.
     */
    @Deprecated
    public static Spanny getPriceSpanny(String price, boolean dotTiny, boolean boldP) {
        // ts scales only the "¥" sign; the fractional part has its own factor, 0.7 when dotTiny is
        // set, and boldP affects only the two number parts.
        float ts = dotTiny ? 0.6f : 1.0f;
        return new Spanny("¥", new RelativeSizeSpan(ts), new StyleSpan(Typeface.NORMAL))
                .append(price.substring(0, price.lastIndexOf(".")), new RelativeSizeSpan(1.0f), new StyleSpan(boldP ? Typeface.BOLD : Typeface.NORMAL))
                .append(price.substring(price.lastIndexOf(".")), new RelativeSizeSpan(dotTiny ? 0.7f : 1.0f), new StyleSpan(boldP ? Typeface.BOLD : Typeface.NORMAL));
    }

    public static ImageSpan getNetworkImageSpan(Context ctx, TextView textView, String url) {
        Drawable drawable = new URLImageParser(ctx, textView).getDrawable(url);
        // ImageSpan.ALIGN_CENTER exists only from API 29 (Q), so older versions fall back to
        // baseline alignment.
        return new ImageSpan(drawable, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ImageSpan.ALIGN_CENTER : ImageSpan.ALIGN_BASELINE);
    }

    public static ImageSpan getNetworkImageSpan(Context ctx, TextView textView, String url, int widthAndHeight, boolean round, boolean stroke, int strokeColor, int strokeWidth) {
        // The parser is configured through chained setters before getDrawable; widthAndHeight is
        // one value used for both sides, and the border settings go with stroke.
        URLImageParser mParser1 = new URLImageParser(ctx, textView).setImageSize(widthAndHeight).setRound(round).setBorder(stroke).setBorderColor(strokeColor).setBorderWidth(strokeWidth);
        Drawable drawable = mParser1.getDrawable(url);
        return new ImageSpan(drawable, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ImageSpan.ALIGN_CENTER : ImageSpan.ALIGN_BASELINE);
    }

    public static Bitmap getStrokeNongAvatar(int dp) {
        // The dp argument is converted to pixels once and used for both width and height, giving a
        // square view.
        int size = ScreenUtils.dp2px(dp).intValue();
        RoundImageView imageView = new RoundImageView(MyApplication.instance);
        imageView.setImageResource(R.drawable.nong);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // The layout params set the square size on the RoundImageView, with setType(1) applied,
        // before the view is rendered to a Bitmap through the same convertViewToDrawable path as
        // the label helpers.
        imageView.setType(1);
        BitmapDrawable drawable = (BitmapDrawable) UIUtils.convertViewToDrawable(imageView);
        return drawable.getBitmap();
    }
}
