/*
 * Shows ad images in a banner carousel, with each page's aspect ratio taken from its ad.
 * onCreateHolder inflates whatever layout id is current at that moment. onBindView loads the ad
 * image with Glide and then rewrites the image view's dimension ratio in its parent
 * ConstraintLayout. Any layout passed to setLayoutId must contain both looked-up view ids.
 */
package com.alrezo.tornado.adapter.uiv2.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class AdImageAdapter extends BannerAdapter<AdInfosContentModel, AdImageAdapter.MyViewHolder> {

    /**
     * Read only when a holder is created, so changing it after pages exist affects only pages
     * inflated later.
     */
    private int layoutId = R.layout.banner_image_home;

    public AdImageAdapter(List<AdInfosContentModel> mDatas) {
        super(mDatas);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, layoutId);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindView(MyViewHolder holder, AdInfosContentModel data, int position, int size) {
        Glide.with(holder.itemView).load(data.getAdvImg()).into(holder.imageView);

        // The ratio is rebuilt on every bind by cloning the layout's current constraints, changing
        // only the ratio, and applying them back. For example, ratios 16 and 9 give "16:9".
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(holder.constraintLayout);
        constraintSet.setDimensionRatio(holder.imageView.getId(), data.getHorizontalRatio() + ":" + data.getVerticalRatio());
        constraintSet.applyTo(holder.constraintLayout);
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout constraintLayout;
        public ImageView imageView;

        public MyViewHolder(@NonNull View view) {
            super(view);
            constraintLayout = view.findViewById(R.id.constraint_layout);
            imageView = view.findViewById(R.id.image_view_banner);
        }
    }
}
