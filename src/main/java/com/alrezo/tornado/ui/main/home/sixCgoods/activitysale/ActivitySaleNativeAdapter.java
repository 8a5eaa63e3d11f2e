/*
 * RecyclerView adapter that shows one full-width image per GroupListModel.ContentBean and opens
 * the commodity details screen when the image is tapped. The fragment passes its list in through
 * setList, and getItemCount and each ViewHolder read that same list. Glide loads each image, and
 * when it arrives the row's height is recalculated from the image's aspect ratio so that it fills
 * the screen width without distortion.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.activitysale;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.List;

public class ActivitySaleNativeAdapter extends RecyclerView.Adapter<ActivitySaleNativeAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Held by reference, not copied: the fragment appends later pages to this same list object
     * before calling setList again.
     */
    private List<GroupListModel.ContentBean> mList;

    private final int[] mScreenSize;


    public ActivitySaleNativeAdapter(Context context) {
        mContext = context;
        mScreenSize = ScreenUtils.getScreenSize(mContext, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_sale_native_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        // No list set yet, or a failed first page passed null, gives an empty list instead of a
        // NullPointerException.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Replaces the backing list and redraws every row; callers must call this again after changing
     * the list so the view catches up.
     */
    public void setList(List<GroupListModel.ContentBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image_view);
        }

        public void onBindView(final int position) {
            // Chooses the image URL with the ad image winning: goodsImg is taken first, then
            // overwritten by activityAdImg when that is non-empty, so an item with both shows the
            // ad image.
            GroupListModel.ContentBean item = mList.get(position);
            String url = "";
            if (!TextUtils.isEmpty(item.getGoodsImg())) {
                url = item.getGoodsImg();
            }
            if (!TextUtils.isEmpty(item.getActivityAdImg())) {
                url = item.getActivityAdImg();
            }
            // Clearing the target cancels any pending load and removes the image a recycled holder
            // was still showing from an earlier row.
            if (TextUtils.isEmpty(url)) {
                Glide.with(mContext).clear(mImageView);
                return;
            }
            // Cross-fades in over a placeholder and caches both source and transformed data on
            // disk.
            Glide.with(mContext).load(url)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.njf_text)
                    )
                    .into(new DrawableImageViewTarget(mImageView) {

                        // Sizes the row to keep the image's aspect ratio at full screen width,
                        // multiplying before dividing so integer division loses less; for example
                        // a 750x375 image on a 1080px-wide screen gives 1080 * 375 / 750 = 540px
                        // height.
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            final int resourceWidth = resource.getIntrinsicWidth();
                            final int resourceHeight = resource.getIntrinsicHeight();
                            final int maxWidth = ScreenUtils.getWidth(mContext);
                            final int mHeight = maxWidth * resourceHeight / resourceWidth;
                            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                            layoutParams.height = mHeight;
                            layoutParams.width = ScreenUtils.getWidth(mContext);
                            mImageView.setImageDrawable(resource);
                        }
                    });

            // Opens details using the goods image rather than the ad image, and the minimum price
            // turned into a string by concatenation.
            mImageView.setOnClickListener(v -> {
                mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, item.getCommodityDetailsKeyID(),
                        item.getGoodsImg(), "" + item.getMinPrice(), item.getGoodsName()));
                    }
            );
        }
    }

}
