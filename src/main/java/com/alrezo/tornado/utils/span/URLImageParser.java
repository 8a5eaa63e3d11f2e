package com.alrezo.tornado.utils.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image from the network for a span in a TextView: the drawable returned at once is
 * empty and gets the picture (square of imageSize px, optionally round with a border) when it
 * arrives; then the TextView is redrawn.
 */
public class URLImageParser implements Html.ImageGetter {
    private final Context context;
    private final TextView textView;
    private int imageSize;
    private boolean round;
    private boolean border;
    private int borderColor;
    private int borderWidth;

    public URLImageParser(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public URLImageParser setImageSize(int imageSize) {
        this.imageSize = imageSize;
        return this;
    }

    public URLImageParser setRound(boolean round) {
        this.round = round;
        return this;
    }

    public URLImageParser setBorder(boolean border) {
        this.border = border;
        return this;
    }

    public URLImageParser setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public URLImageParser setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        // Without an explicit size the image is a square as tall as the text size in px.
        int size = imageSize > 0 ? imageSize : (int) textView.getTextSize();
        // Bounds are set before returning, so the layout reserves the square while the load still
        // runs.
        urlDrawable.setBounds(0, 0, size, size);
        // The application context ties the request to the application's lifecycle, not to a
        // screen; the target asks Glide for size x size.
        Glide.with(context.getApplicationContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>(size, size) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Drawable drawable = new BitmapDrawable(context.getResources(), shape(resource, size));
                drawable.setBounds(0, 0, size, size);
                urlDrawable.drawable = drawable;
                // Setting the same text again makes the TextView lay out its spans anew and draw
                // the now-filled drawable.
                textView.setText(textView.getText());
                textView.invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    private Bitmap shape(Bitmap source, int size) {
        // Neither round nor bordered: the picture is only scaled to the square.
        if (!round && !border) return Bitmap.createScaledBitmap(source, size, size, true);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, size, size);
        float corner = round ? size / 2f : 0f;
        // The shape is drawn first as a mask; SRC_IN then keeps the picture only where the mask is
        // opaque. Corner 0 gives a plain square.
        canvas.drawRoundRect(rect, corner, corner, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(Bitmap.createScaledBitmap(source, size, size, true), 0, 0, paint);
        if (border && borderWidth > 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setColor(borderColor);
            stroke.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so insetting by half the width keeps the border
            // inside the bitmap; e.g. width 4 gives inset 2, and the corner shrinks by the same 2.
            float inset = borderWidth / 2f;
            RectF strokeRect = new RectF(inset, inset, size - inset, size - inset);
            canvas.drawRoundRect(strokeRect, Math.max(0, corner - inset), Math.max(0, corner - inset), stroke);
        }
        return output;
    }

    /**
     * Returned at once and drawn empty until onResourceReady sets drawable.
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
