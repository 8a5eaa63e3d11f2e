/*
 * Binds each merchant from a search result into a shop row showing the logo, name, address, a
 * shop-type icon, a row of certification badges chosen from the merchant's auth string, and a
 * horizontal strip of goods thumbnails. Each bind rebuilds the badge view and the thumbnail
 * adapter from the current item, so a recycled row does not reuse the previous merchant's nested
 * views. Tapping a thumbnail opens that commodity's detail screen. Tapping the enter button or the
 * row body opens the shop detail screen for the merchant's ID.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.goods.GoodsImgModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.List;

public class ShopListBRVAHAdapter extends BaseQuickAdapter<SearchDataBean.MerchantData, BaseViewHolder> {

    /**
     * Every row inflates item_shop, and the list passed in becomes the adapter's backing data.
     */
    public ShopListBRVAHAdapter(List<SearchDataBean.MerchantData> datas) {
        super(R.layout.item_shop, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDataBean.MerchantData item) {

        // The same drawable serves as placeholder and error image, so while a new logo loads the
        // row shows that drawable rather than the logo left from its previous binding.
        Glide.with(mContext).load(item.getLogoUrl())
                .apply(new RequestOptions().placeholder(R.drawable.nong).error(R.drawable.nong))
                .into((ImageView) helper.getView(R.id.image_view_shop_icon));

        // The type icon is shown only when the merchant's shop type maps to a non-empty icon URL.
        // The requestLayout calls on the logo and the name make the row measure again after its
        // content changed on rebind.
        helper.setText(R.id.text_view_shop_name, item.getShopName())
                .setText(R.id.text_view_address, item.getAddress())
                .setGone(R.id.image_view_shop_type, !TextUtils.isEmpty(ShopTypeModel.getShopTypeModelWith(item.getShopType()).getShopTypeIcon()))
                .getView(R.id.image_view_shop_icon).requestLayout();

        helper.getView(R.id.text_view_shop_name).requestLayout();
        ImageView image_view_shop_type = helper.getView(R.id.image_view_shop_type);
        // The icon loads into a custom ImageViewTarget. Its setResource sets the drawable
        // directly, and its onResourceReady invalidates the view after the default handling so
        // that it redraws once the image arrives.
        Glide.with(image_view_shop_type).load(ShopTypeModel.getShopTypeModelWith(item.getShopType()).getShopTypeIcon()).into(new ImageViewTarget<Drawable>(image_view_shop_type) {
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
        // getAuthList is a string read with contains, so matching is by substring: "1" also
        // matches inside "10" or "18". An empty string clears the badge row, so a recycled row
        // does not keep the previous merchant's badges.
        if (item.getAuthList().length() > 0) {
            // On each bind a fresh auth_layout is inflated into the emptied container, and each
            // code found in the string turns on one badge.
            LinearLayout linearLayoutStarGrade = helper.getView(R.id.linear_layout_star_grade);
            linearLayoutStarGrade.removeAllViews();
            linearLayoutStarGrade.setVisibility(View.VISIBLE);
            View child = LayoutInflater.from(mContext).inflate(R.layout.auth_layout, null);
            linearLayoutStarGrade.addView(child);
            if (item.getAuthList().contains("1")) {
                child.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("2")) {
                child.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("3")) {
                child.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("4")) {
                child.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("5")) {
                child.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("6")) {
                child.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
            if (item.getAuthList().contains("7")) {
                child.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
            }
            // Code 8 turns on six badges at once, which is every badge except the teacher badge.
            if (item.getAuthList().contains("8")) {
                child.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                child.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                child.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                child.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                child.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                child.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
        } else {
            LinearLayout linearLayoutStarGrade = helper.getView(R.id.linear_layout_star_grade);
            linearLayoutStarGrade.removeAllViews();
        }
        // Each bind gives the nested list a new horizontal layout manager and a new adapter over
        // this merchant's goods images, replacing whatever the recycled row held.
        final RecyclerView recycler_view_goods = helper.getView(R.id.recycler_view_goods);
        recycler_view_goods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter adapter = new BaseQuickAdapter<GoodsImgModel, BaseViewHolder>(R.layout.item_image_single, item.getGoodsImgList()) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsImgModel item) {
                // Thumbnails are square, with each side 24% of the screen width. For example, on a
                // 1080-pixel-wide screen, 1080 × 0.24 = 259.2, which truncates to 259 pixels per
                // side.
                ViewGroup.LayoutParams lp = helper.getView(R.id.image_view_goods_icon).getLayoutParams();
                lp.width = (int) (ScreenUtils.getWidth(mContext) * 0.24);
                lp.height = (int) (ScreenUtils.getWidth(mContext) * 0.24);
                helper.getView(R.id.image_view_goods_icon).setLayoutParams(lp);

                Glide.with(mContext).load(item.getGoodsImg()).into((ImageView) helper.getView(R.id.image_view_goods_icon));
                // The inner helper and item shadow the outer ones, so the click opens the detail
                // screen for this thumbnail's commodity key and image, passing empty strings for
                // the last two arguments.
                helper.setOnClickListener(R.id.relative_layout, v -> {
                    Intent intent = CommodityDetailsMergeActivity.newIntent(mContext,
                            item.getCommodityDetailsKeyID(),
                            item.getGoodsImg(),
                            "", "");
                    mContext.startActivity(intent);
                });
            }
        };
        recycler_view_goods.setAdapter(adapter);

        // The enter button and the whole row body share one action, which opens shop details for
        // this merchant's ID.
        helper.setOnClickListener(R.id.text_view_enter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(ShopDetailsMergeActivity.newIntent(mContext, item.getMerchantID()));
            }
        }).setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(ShopDetailsMergeActivity.newIntent(mContext, item.getMerchantID()));
            }
        });
    }

}
