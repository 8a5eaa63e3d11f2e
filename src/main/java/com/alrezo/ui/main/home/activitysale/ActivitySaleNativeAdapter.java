/*
 * Shows a vertical list of banners, one image per ContentBean. Each image is sized to the screen
 * width and opens the goods detail screen when tapped. The owning fragment hands over the list
 * through setList, which stores that same list object and redraws every row. Each ViewHolder reads
 * its row from that shared list when it is bound, so the caller's later changes appear on the next
 * notify.
 */
package com.alrezo.ui.main.home.activitysale;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.utils.ScreenUtils;

import java.util.List;

public class ActivitySaleNativeAdapter extends RecyclerView.Adapter<ActivitySaleNativeAdapter.ViewHolder> {

    private final int[] mScreenSize;
    private Context mContext;
    /**
     * Held by reference, not copied; null means zero rows.
     */
    private List<GroupListModel.ContentBean> mList;

    public ActivitySaleNativeAdapter(Context context) {
        mContext = context;
        mScreenSize = ScreenUtils.getScreenSize(mContext, false); // 获取屏幕尺寸，单位是px
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_sale_native_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setList(List<GroupListModel.ContentBean> list) {
        mList = list;
        // Full redraw with no per-item change tracking, so any change to the shared list is picked
        // up.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindView(int position) {
            final GroupListModel.ContentBean contentBean = mList.get(position);
            // The ad image wins over the goods image. With both set, activityAdImg is loaded; with
            // only goodsImg set, that one is loaded; with neither, the URL stays empty and nothing
            // loads.
            String imageUrl = "";
            if (!TextUtils.isEmpty(contentBean.getGoodsImg())) {
                imageUrl = contentBean.getGoodsImg();
            }
            if (!TextUtils.isEmpty(contentBean.getActivityAdImg())) {
                imageUrl = contentBean.getActivityAdImg();
            }
            // Cancels any request left on this recycled view and clears its image before a new
            // load starts, so a late result for an earlier row cannot land here.
            Glide.with(mContext).clear(mImageView);
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(mContext)
                        .load(imageUrl)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.njf_text))
                        .into(new DrawableImageViewTarget(mImageView) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // 加载成功后内部调用 这里的 drawable 已经是处理好的drawable
                                // 取出 drawable 的原宽高
                                int originWidth = resource.getIntrinsicWidth();
                                int originHeight = resource.getIntrinsicHeight();
                                // 以宽度为基准，求出按比例的高度
                                int targetHeight = ScreenUtils.getWidth(mContext) * originHeight / originWidth;
                                ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                                // 更新高度
                                layoutParams.height = targetHeight;
                                // Width is fixed to the screen width so it matches the height
                                // computed above.
                                layoutParams.width = ScreenUtils.getWidth(mContext);
                                // 设置图片
                                mImageView.setImageDrawable(resource);
                            }
                        });
                // The listener is attached only when an image URL exists. It passes the goods
                // image even when the banner shows the ad image, and minPrice becomes a string by
                // concatenation.
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到商品详情
                        mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext,
                                contentBean.getCommodityDetailsKeyID(),
                                contentBean.getGoodsImg(),
                                contentBean.getMinPrice() + "",
                                contentBean.getGoodsName()));
                    }
                });
            }
        }
    }
}
