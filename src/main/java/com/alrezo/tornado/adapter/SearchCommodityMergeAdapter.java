/*
 * Shows merged commodity search results as a RecyclerView list, one card per goods entry with
 * image, price range, name, shop address, sales count and a set of status badges. The caller
 * passes a list to setData, and each bound ViewHolder reads its entry from that shared list by
 * position. Binding shows or hides every badge on each bind, because holders are recycled between
 * rows. Tapping a card opens the commodity details screen with the entry's key, image, lowest
 * price and name.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchCommodityMergeAdapter extends RecyclerView.Adapter<SearchCommodityMergeAdapter.ViewHolder> {
    /**
     * Starts empty, so the list shows no rows until setData is called; after that it is the
     * caller's list itself, not a copy.
     */
    private List<SearchDataBean.GoodsData> list = new ArrayList<>();

    private Context mContext;


    public SearchCommodityMergeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_commodity_merge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Stores the given list reference and redraws every row, so later changes the caller makes to
     * that list only show after another notify call.
     */
    public void setData(List<SearchDataBean.GoodsData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView mImg;
        ImageView mImageViewSellOut;
        ImageView mImageViewContainWholesale;
        TextView mName;//商品名称
        ImageView mImageViewOnSale;
        ImageView mImageViewPreSale;
        ImageView mImageViewGroupSale;
        ImageView mImageViewActivitySale;
        ImageView mImageViewVisible;
        TextView mTxtAddress;
        TextView mTxtPrice;//商品价格
        TextView mTxtSaleNum;//销量
        LinearLayout mLlayoutItem;


        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            mImageViewSellOut = itemView.findViewById(R.id.image_view_sell_out);
            mImageViewContainWholesale = itemView.findViewById(R.id.image_view_contain_wholesale);
            mName = itemView.findViewById(R.id.name);
            mImageViewOnSale = itemView.findViewById(R.id.image_view_on_sale);
            mImageViewPreSale = itemView.findViewById(R.id.image_view_pre_sale);
            mImageViewGroupSale = itemView.findViewById(R.id.image_view_group_sale);
            mImageViewActivitySale = itemView.findViewById(R.id.image_view_activity_sale);
            mImageViewVisible = itemView.findViewById(R.id.image_view_visible);
            mTxtAddress = itemView.findViewById(R.id.txt_address);
            mTxtPrice = itemView.findViewById(R.id.txt_price);
            mTxtSaleNum = itemView.findViewById(R.id.txt_sale_num);
            mLlayoutItem = itemView.findViewById(R.id.llayout_item);
        }

        /**
         * Reads the entry at the given position from the adapter's current list and writes all of
         * its fields into this holder's views.
         */
        void onBindView(int position) {
            SearchDataBean.GoodsData content = list.get(position);
            // Loads the goods image with a cross-fade and a center crop; the same drawable is
            // shown while loading and on failure, so the image slot is never left empty.
            Glide.with(mContext)
                    .load(content.goodsImg)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.nong)
                            .error(R.drawable.nong))
                    .into(mImg);
            // Builds the price range from the two prices; for example, a minimum of 3 and a
            // maximum of 8 gives "¥3-¥8".
            mTxtPrice.setText("¥" + content.getMinPrice() + "-¥" + content.getMaxPrice());
            mName.setText(content.getGoodsName());
            // All four sale badges are hidden first, so a recycled holder does not keep badges
            // from the row it showed before.
            mImageViewOnSale.setVisibility(View.GONE);
            mImageViewPreSale.setVisibility(View.GONE);
            mImageViewGroupSale.setVisibility(View.GONE);
            mImageViewActivitySale.setVisibility(View.GONE);
            // The select types are a comma-separated string such as "1,3", which shows the on-sale
            // and group-sale badges; any value other than 1 to 4 is ignored.
            for (String type : content.getSelectTypeList().split(",")) {
                switch (type) {
                    case "1":
                        mImageViewOnSale.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        mImageViewPreSale.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        mImageViewGroupSale.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        mImageViewActivitySale.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Both flags count as set only when they equal 1; any other value hides their badge.
            mImageViewContainWholesale.setVisibility(content.getIsContainsWholesale() == 1 ? View.VISIBLE : View.GONE);
            mImageViewVisible.setVisibility(content.getIsHaveMonitoring() == 1 ? View.VISIBLE : View.GONE);

            // Hidden by default and shown only when the total stock is exactly zero.
            mImageViewSellOut.setVisibility(View.GONE);
            if (content.getStockSum() == 0) {
                mImageViewSellOut.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
                ViewGroup.LayoutParams layoutParams1 = mImageViewSellOut.getLayoutParams();
                // Sizes the sold-out mark to half the image's layout size; for example, a 200 by
                // 160 image gives a 100 by 80 mark.
                layoutParams1.width = layoutParams.width / 2;
                layoutParams1.height = layoutParams.height / 2;
            }

            mTxtAddress.setText(content.getShopAddress());
            mTxtSaleNum.setText(content.getSalesVolume() + "");
            mLlayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the details intent from this entry and starts it from the adapter's
                    // context, so that context must be able to start activities.
                    Intent intent = CommodityDetailsMergeActivity.newIntent(mContext, content.getCommodityDetailsKeyID(), content.getGoodsImg(), content.getMinPrice(), content.getGoodsName());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
