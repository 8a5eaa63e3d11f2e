/*
 * Shows ad images in a banner with a fixed monitor-style layout. Each page loads its ad's image
 * with Glide. Corners are rounded once, when the holder is created, and bind only swaps the image.
 * Unlike the home banner adapter, it keeps the layout's own proportions and does not touch the
 * aspect ratio.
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

public class AdImageMonitorAdapter extends BannerAdapter<AdInfosContentModel, AdImageMonitorAdapter.MyViewHolder> {

    public AdImageMonitorAdapter(List<AdInfosContentModel> mDatas) {
        super(mDatas);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.banner_image_monitor);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindView(MyViewHolder holder, AdInfosContentModel data, int position, int size) {
        Glide.with(holder.itemView).load(data.getAdvImg()).into(holder.imageView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public MyViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view_banner);
            // Rounding is applied at creation, so recycled holders keep the 8dp corners without
            // redoing it on each bind.
            BannerUtils.setBannerRound(imageView, BannerUtils.dp2px(8f));
        }
    }
}
