/*
 * Shows ad images in a banner using a fixed layout. Each page loads its ad's image URL into the
 * layout's banner image view with Glide. The page's size and shape come entirely from the layout.
 */
package com.alrezo.tornado.adapter.uiv2.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class AdModelAdapter extends BannerAdapter<AdInfosContentModel, AdModelAdapter.MyViewHolder> {
    public AdModelAdapter(List<AdInfosContentModel> mDatas) {
        super(mDatas);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.banner_image);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindView(MyViewHolder holder, AdInfosContentModel data, int position, int size) {
        // The request is tied to the item view, so Glide drops it when that view goes away.
        // Rebinding replaces the earlier request on the same image view.
        Glide.with(holder.itemView).load(data.getAdvImg()).into(holder.imageView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public MyViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view_banner);
        }
    }

}
