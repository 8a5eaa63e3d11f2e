package com.alrezo.tornado.utils.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * A Glide target whose callers only handle the loaded resource; clearing needs no work because
 * they keep no reference to it.
 */
public abstract class MyCustomTarget<T> extends CustomTarget<T> {
    /**
     * Subclasses still implement onResourceReady; only clearing is filled in here.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
