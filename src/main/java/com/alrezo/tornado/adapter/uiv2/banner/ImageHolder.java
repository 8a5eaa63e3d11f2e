/*
 * Holds a banner page whose root view is itself the ImageView. The cast fails for any other root.
 */
package com.alrezo.tornado.adapter.uiv2.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
