/*
 * Shows search-result merchants as banner pages. Each page has a logo, name, address, shop-type
 * icon, a row of certification badges, and up to three goods thumbnails. Bind first resets the
 * badge row, thumbnail loads and thumbnail click listeners that a recycled holder may still carry,
 * then fills them from the item. Thumbnail clicks open commodity details for that goods entry. The
 * enter text and the whole row open the merchant's shop details.
 */
package com.alrezo.tornado.adapter.uiv2.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.goods.GoodsImgModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.ZhengfangxingRelativeLayout2;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ShopListAdapter extends BannerAdapter<SearchDataBean.MerchantData, ShopListAdapter.ViewHolder> {
    private Context mContext;

    public ShopListAdapter(List<SearchDataBean.MerchantData> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用layoutInflater的inflate方法
    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_shop, parent, false);
        // Kept for Glide loads and for starting activities from the click handlers set in
        // onBindView.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "InflateParams", "IntentReset"})
    @Override
    public void onBindView(ViewHolder holder, SearchDataBean.MerchantData item, int position, int size) {
        Glide.with(mContext).load(item.getLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.nong).error(R.drawable.nong)).into(holder.mImageViewShopIcon);

        holder.mTextViewShopName.setText(item.getShopName());
        holder.mTextViewAddress.setText(item.getAddress());

        // An empty icon for the shop's type hides the image view. The same lookup then supplies
        // the URL to load.
        holder.mImageViewShopType.setVisibility(TextUtils.isEmpty(ShopTypeModel.getShopTypeModelWith(item.getShopType()).getShopTypeIcon()) ? View.GONE : View.VISIBLE);
        // This target sets the drawable itself and invalidates the view once the resource is
        // ready, so the new icon is redrawn.
        Glide.with(holder.mImageViewShopType).load(ShopTypeModel.getShopTypeModelWith(item.getShopType()).getShopTypeIcon()).into(new ImageViewTarget<Drawable>(holder.mImageViewShopType) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                view.setImageDrawable(resource);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                view.invalidate();
            }
        });
        holder.mImageViewShopIcon.requestLayout();
        holder.mTextViewShopName.requestLayout();
        // Badges are rebuilt from scratch each bind; an empty auth list clears the badge row.
        if (item.getAuthList().length() > 0) {
            holder.mLinearLayoutStarGrade.removeAllViews();
            holder.mLinearLayoutStarGrade.setVisibility(View.VISIBLE);
            // The badge layout is inflated without a parent and then added to the row. Its own
            // layout params are therefore not applied from a parent.
            View view = LayoutInflater.from(MyApplication.instance).inflate(R.layout.auth_layout, null);
            holder.mLinearLayoutStarGrade.addView(view);

            if (item.getAuthList().contains("1")) {
                view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("2")) {
                view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("3")) {
                view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("4")) {
                view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("5")) {
                view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("6")) {
                view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("7")) {
                view.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
            }

            if (item.getAuthList().contains("8")) {
                view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
        } else {
            holder.mLinearLayoutStarGrade.removeAllViews();
        }
        // Each thumbnail gets a new load request first, which replaces any request still on the
        // reused view.
        Glide.with(mContext).load("").into(holder.mImageViewOne);
        Glide.with(mContext).load("").into(holder.mImageViewTwo);
        Glide.with(mContext).load("").into(holder.mImageViewThree);
        // Clears listeners from an earlier shop so an empty slot does not open that shop's goods.
        holder.mImageViewOne.setOnClickListener(null);
        holder.mImageViewTwo.setOnClickListener(null);
        holder.mImageViewThree.setOnClickListener(null);
        // Goods images fill the slots in order, so index 0, 1 and 2 go to slots one, two and
        // three, and anything past index 2 is ignored. For example, two goods fill slots one and
        // two, and the third slot keeps its reset state. Each filled slot's frame is made visible.
        if (item.getGoodsImgList() != null) {
            if (item.getGoodsImgList().size() > 0) {
                GoodsImgModel goodsImgModel = item.getGoodsImgList().get(0);
                Glide.with(mContext).load(goodsImgModel.getGoodsImg()).into(holder.mImageViewOne);
                holder.mImageViewOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens commodity details with the entry's key ID and image URL, passing
                        // empty strings for the last two arguments.
                        Intent shopListIntent = CommodityDetailsMergeActivity.newIntent(mContext, goodsImgModel.getCommodityDetailsKeyID(), goodsImgModel.getGoodsImg(), "", "");
                        mContext.startActivity(shopListIntent);
                    }
                });
                holder.mZfx1.setVisibility(View.VISIBLE);
            }
            if (item.getGoodsImgList().size() > 1) {
                GoodsImgModel goodsImgModel = item.getGoodsImgList().get(1);
                Glide.with(mContext).load(item.getGoodsImgList().get(1).getGoodsImg()).into(holder.mImageViewTwo);
                holder.mImageViewTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent shopListIntent = CommodityDetailsMergeActivity.newIntent(mContext, goodsImgModel.getCommodityDetailsKeyID(), goodsImgModel.getGoodsImg(), "", "");
                        mContext.startActivity(shopListIntent);
                    }
                });
                holder.mZfx2.setVisibility(View.VISIBLE);
            }
            if (item.getGoodsImgList().size() > 2) {
                GoodsImgModel goodsImgModel = item.getGoodsImgList().get(2);
                Glide.with(mContext).load(item.getGoodsImgList().get(2).getGoodsImg()).into(holder.mImageViewThree);
                holder.mImageViewThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent shopListIntent = CommodityDetailsMergeActivity.newIntent(mContext, goodsImgModel.getCommodityDetailsKeyID(), goodsImgModel.getGoodsImg(), "", "");
                        mContext.startActivity(shopListIntent);
                    }
                });
                holder.mZfx3.setVisibility(View.VISIBLE);
            }
        }

        holder.mTextViewEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens shop details for this merchant's ID.
                mContext.startActivity(ShopDetailsMergeActivity.newIntent(mContext, item.getMerchantID()));
            }
        });

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row opens the same shop details as the enter text.
                mContext.startActivity(ShopDetailsMergeActivity.newIntent(mContext, item.getMerchantID()));
            }
        });
    }

    /**
     * Fields are package-private and filled from the item view by id. The three thumbnail views
     * and the three frames around them are addressed by slot number.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageViewShopIcon, mImageViewShopType;
        TextView mTextViewShopName, mTextViewAddress, mTextViewEnter;
        RoundImageView mImageViewOne, mImageViewTwo, mImageViewThree;
        ZhengfangxingRelativeLayout2 mZfx1, mZfx2, mZfx3;
        LinearLayout mLinearLayoutStarGrade, mLinearLayout;

        ViewHolder(View view) {
            super(view);
            mImageViewShopIcon = itemView.findViewById(R.id.image_view_shop_icon);
            mTextViewShopName = itemView.findViewById(R.id.text_view_shop_name);
            mImageViewShopType = itemView.findViewById(R.id.image_view_shop_type);
            mLinearLayoutStarGrade = itemView.findViewById(R.id.linear_layout_star_grade);
            mTextViewAddress = itemView.findViewById(R.id.text_view_address);
            mTextViewEnter = itemView.findViewById(R.id.text_view_enter);
            mImageViewOne = itemView.findViewById(R.id.image_view_one);
            mZfx1 = itemView.findViewById(R.id.zfx1);
            mImageViewTwo = itemView.findViewById(R.id.image_view_two);
            mZfx2 = itemView.findViewById(R.id.zfx2);
            mImageViewThree = itemView.findViewById(R.id.image_view_three);
            mZfx3 = itemView.findViewById(R.id.zfx3);
            mLinearLayout = itemView.findViewById(R.id.linear_layout);
        }
    }
}
