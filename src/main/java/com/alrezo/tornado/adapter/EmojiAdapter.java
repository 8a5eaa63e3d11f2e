package com.alrezo.tornado.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alrezo.tornado.model.bean.EmojiBean;
import com.alrezo.tornado.ui.base.BaseAdapter;

/**
 * Grid cell of an emoji page: the emoji's image (its imgID drawable).
 */
public class EmojiAdapter extends BaseAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(parent.getContext());
            // 8dp in pixels: at density 3 this is 24px.
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            imageView.setPadding(pad, pad, pad, pad);
            imageView.setAdjustViewBounds(true);
        }
        // Items must be EmojiBean. imgID is a drawable resource id and is set on each bind,
        // recycled views included.
        imageView.setImageResource(((EmojiBean) getItem(position)).imgID);
        return imageView;
    }
}
