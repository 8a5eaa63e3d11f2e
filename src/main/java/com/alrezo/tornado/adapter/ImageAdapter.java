/*
 * Shows a list of image URL strings in which the special item "img" marks an add-picture cell
 * instead of a photo. Each inflated row gets a ViewHolder that is stored as its tag and read back
 * on reuse. The delete icon is hidden for adapters built with isCanEdit false.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseAdapter;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Defaults to true, so the one-argument constructor keeps the delete icon visible.
     */
    private boolean isCanEdit = true;

    public ImageAdapter(Context context) {
        this.mContext = context;
    }

    public ImageAdapter(Context context, boolean isCanEdit) {
        this.mContext = context;
        this.isCanEdit = isCanEdit;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_image, null);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Items must be non-null Strings, because the cast and the equals call below run on every
        // item.
        String imgUrl = (String) getItem(i);

        // The add cell sets a background and clears any earlier Glide image; a photo cell
        // drops that background again.
        if (imgUrl.equals("img")) {
            Glide.with(mContext).load((String) null)
                    .into(holder.img);
            holder.img.setBackgroundResource(R.drawable.select_img_bag);
        } else {
            holder.img.setBackgroundResource(0);
            Glide.with(mContext).load(imgUrl)
                    .into(holder.img);
        }

        return view;
    }

    public class ViewHolder {

        private ImageView img;
        private ImageView editImg;

        public ViewHolder(View view) {
            img = (ImageView) view.findViewById(R.id.item_img);
            editImg = (ImageView) view.findViewById(R.id.img_delete);
            // Checked only when a holder is created. The holder is an inner class, so it reads the
            // adapter's flag.
            if (!isCanEdit) {
                editImg.setVisibility(View.GONE);
            }
            view.setTag(this);
        }
    }

}
