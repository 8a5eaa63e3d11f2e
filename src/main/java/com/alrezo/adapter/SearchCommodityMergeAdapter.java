/*
 * Shows search results as RecyclerView rows with image, name, price range, address, sales count
 * and type badges. Tapping a row opens a detail screen. setData swaps in the list and redraws all
 * rows. onBindViewHolder only passes the position to the holder, whose onBindView reads the item
 * from the adapter's list and sets every view. Because holders are reused, onBindView first hides
 * the four type badges and the sold-out mark, then shows only the ones the current item calls for.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.SearchDataBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品列表
 */
public class SearchCommodityMergeAdapter extends RecyclerView.Adapter<SearchCommodityMergeAdapter.ViewHolder> {
    private List<SearchDataBean.GoodsData> list = new ArrayList<>();
    private Context mContext;

    /**
     * This context loads images and starts the detail activity. Inflation uses the parent's
     * context instead.
     */
    public SearchCommodityMergeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public SearchCommodityMergeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_commodity_merge, parent, false);
        return new SearchCommodityMergeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchCommodityMergeAdapter.ViewHolder holder, int position) {
        holder.onBindView(position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The given list is kept rather than copied, and every row is redrawn.
     */
    public void setData(List<SearchDataBean.GoodsData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        RoundImageView mImg;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.image_view_on_sale)
        ImageView mImageViewOnSale;
        @BindView(R.id.image_view_pre_sale)
        ImageView mImageViewPreSale;
        @BindView(R.id.image_view_group_sale)
        ImageView mImageViewGroupSale;
        @BindView(R.id.image_view_activity_sale)
        ImageView mImageViewActivitySale;
        @BindView(R.id.txt_address)
        TextView mTxtAddress;
        @BindView(R.id.txt_price)
        TextView mTxtPrice;
        @BindView(R.id.txt_sale_num)
        TextView mTxtSaleNum;
        @BindView(R.id.llayout_item)
        LinearLayout mLlayoutItem;
        @BindView(R.id.image_view_sell_out)
        ImageView mImageViewSellOut;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        void onBindView(int position) {
            // content is final so the click listener below can use it. Each rebind replaces the
            // listener with one for the new item.
            final SearchDataBean.GoodsData content = list.get(position);
            Glide.with(mContext).load(content.goodsImg).into(mImg);
            // Prices are shown as a range even when both ends are equal. For example, values 10
            // and 25 print as ¥10-¥25.
            mTxtPrice.setText("¥" + content.getMinPrice() + "-¥" + content.getMaxPrice());
            mName.setText(content.getGoodsName());
            // Resetting every badge first keeps badges from a previously bound item from staying
            // visible on a reused row.
            mImageViewOnSale.setVisibility(View.GONE);
            mImageViewPreSale.setVisibility(View.GONE);
            mImageViewGroupSale.setVisibility(View.GONE);
            mImageViewActivitySale.setVisibility(View.GONE);
            // Codes are split on commas and must match exactly, so "1,3" shows the on-sale and
            // group badges. "1, 3" shows only the on-sale badge. Unknown codes are skipped.
            String[] split = content.getSelectTypeList().split(",");

            for (String s : split) {
                switch (s) {
                    case "1"://默认
                        mImageViewOnSale.setVisibility(View.VISIBLE);
                        break;
                    case "2"://预售
                        mImageViewPreSale.setVisibility(View.VISIBLE);
                        break;
                    case "3"://团购
                        mImageViewGroupSale.setVisibility(View.VISIBLE);
                        break;
                    case "4"://活动
                        mImageViewActivitySale.setVisibility(View.VISIBLE);
                        break;
                }
            }
            mImageViewSellOut.setVisibility(View.GONE);
            // Zero stock shows the sold-out mark at half the image's layout width and height. For
            // example, a 200 by 200 px image gives 100 by 100 px.
            if (content.getStockSum() == 0) {
                mImageViewSellOut.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams mImgLayoutParams = mImg.getLayoutParams();
                ViewGroup.LayoutParams layoutParams = mImageViewSellOut.getLayoutParams();
                layoutParams.width = mImgLayoutParams.width / 2;
                layoutParams.height = mImgLayoutParams.height / 2;
            }
            mTxtAddress.setText(content.address);
            mTxtSaleNum.setText(content.getSalesVolume()+"");

            // The whole row is the tap target. It passes the item's key id, image, minimum price
            // and name to the detail activity's newIntent.
            mLlayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = CommodityDetailsMergeActivity.newIntent(mContext, content.getCommodityDetailsKeyID(), content.getGoodsImg(), content.getMinPrice(), content.getGoodsName());
                    mContext.startActivity(intent);
                }
            });
        }
    }


}
