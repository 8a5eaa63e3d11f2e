package com.alrezo.tornado.adapter.uiv2.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner adapter that shows one image per page, loaded from its URL and cropped to fill the page.
 */
public class NetworkImageAdapter extends BannerAdapter<String, ImageHolder> {

    public NetworkImageAdapter(List<String> urls) {
        super(urls);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String url, int position, int size) {
        Glide.with(holder.itemView).load(url).into(holder.imageView);
    }
}
