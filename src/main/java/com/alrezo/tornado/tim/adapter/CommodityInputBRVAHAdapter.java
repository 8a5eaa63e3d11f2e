/*
 * Binds commodity cards for a chat screen's commodity list: each card shows a horizontal image
 * strip, the name, a price line and sale-type badges. The display mode chosen at construction
 * decides the price text and which detail-screen intent a card tap starts. The send button passes
 * the row's model to the optional Callbacks registered through setCallbacks. CommodityInputModel
 * is the row data, and binding reads it only through its getters.
 */
package com.alrezo.tornado.tim.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommodityInputBRVAHAdapter extends BaseQuickAdapter<CommodityInputBRVAHAdapter.CommodityInputModel, BaseViewHolder> {

    /**
     * Display mode fixed for the adapter's life. convert handles 1 to 4; any other value keeps the
     * default price text and sets no card tap handler.
     */
    private final int mType;
    /**
     * Optional; while it is null, taps on the send button do nothing.
     */
    private Callbacks mCallbacks;

    public CommodityInputBRVAHAdapter(int type) {
        super(R.layout.chat_commodity_view);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommodityInputModel item) {
        RecyclerView multiInfoView = helper.getView(R.id.recycler_view_multi_info);
        LinearLayout singleInfoView = helper.getView(R.id.linear_layout_goods_info);
        // The strip is built from a one-element list that holds the model's single image URL,
        // which goes to Glide as it is, even if null.
        List<String> images = new ArrayList<>(Collections.singleton(item.getImageUrl()));
        if (images.size() > 1) {
            singleInfoView.setVisibility(View.GONE);
        } else {
            singleInfoView.setVisibility(View.VISIBLE);
        }
        // A fresh layout manager and inner adapter are attached on every bind, so a recycled row
        // does not keep the previous item's images.
        multiInfoView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        multiInfoView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chat_image_single, images) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.image_view_goods_icon));
            }
        });

        // setGone with true shows a view and with false hides it. The default price line is a yuan
        // sign, the minimum price from StringUtils.doubleToString with precision 2, and the suffix
        // 起 ("from"); modes 3 and 4 overwrite it below. Sale types are matched as substrings of
        // saleTypeList, which must be non-null, so "1,3" shows the on-sale and group-sale badges.
        // The send button is always shown.
        helper.setText(R.id.text_view_commodity_name, item.getCommodityName())
                .setText(R.id.text_view_price, "¥" + StringUtils.doubleToString(item.getMinPrice(), 2) + "起")
                .setGone(R.id.image_view_on_sale, item.getSaleTypeList().contains("1"))
                .setGone(R.id.image_view_pre_sale, item.getSaleTypeList().contains("2"))
                .setGone(R.id.image_view_group_sale, item.getSaleTypeList().contains("3"))
                .setGone(R.id.image_view_activity_sale, item.getSaleTypeList().contains("4"))
                .setGone(R.id.text_view_send_commodity, true);

        // 发送商品
        helper.getView(R.id.text_view_send_commodity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item captured here is the model that was bound to this row when the listener
                // was attached.
                if (mCallbacks != null) {
                    mCallbacks.onSendCommodity(item);
                }
            }
        });


        // Modes 1, 2 and 3 open the same detail screen with id, image URL, price text and name,
        // where "" + minPrice gives Java's double text, e.g. 12.5 becomes "12.5". Mode 3 also
        // blanks the price. Mode 4 drops the 起 suffix and calls newIntent with image URL, price,
        // name and id in that order.
        switch (mType) {
            case 1:
                helper.getView(R.id.linear_layout_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext,item.getCommodityId(), item.getImageUrl(), ""+item.getMinPrice(), item.getCommodityName()));
                    }
                });
                break;
            case 2:
                helper.getView(R.id.linear_layout_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext,item.getCommodityId(), item.getImageUrl(), ""+item.getMinPrice(), item.getCommodityName()));
                    }
                });
                break;
            case 3:
                helper.setText(R.id.text_view_price, "");
                helper.getView(R.id.linear_layout_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext,item.getCommodityId(), item.getImageUrl(), ""+item.getMinPrice(), item.getCommodityName()));
                    }
                });
                break;
            case 4:
                // Mode 4 shows the yuan sign and formatted price only, without the trailing 起.
                helper.setText(R.id.text_view_price, "¥" + StringUtils.doubleToString(item.getMinPrice(), 2));
                helper.getView(R.id.linear_layout_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, item.getImageUrl(), ""+item.getMinPrice(), item.getCommodityName(), item.getCommodityId()));
                    }
                });
                break;
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Mutable holder for one card. Its own type field is not read by convert, which switches on
     * the adapter's mType instead.
     */
    public static class CommodityInputModel {
        private int type;
        private int commodityId;
        private String imageUrl;
        private String commodityName;
        private double minPrice;
        private String saleTypeList;

        public CommodityInputModel(int type, int commodityId, String imageUrl, String commodityName, double minPrice, String saleTypeList) {
            this.type = type;
            this.commodityId = commodityId;
            this.imageUrl = imageUrl;
            this.commodityName = commodityName;
            this.minPrice = minPrice;
            this.saleTypeList = saleTypeList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public String getSaleTypeList() {
            return saleTypeList;
        }

        public void setSaleTypeList(String saleTypeList) {
            this.saleTypeList = saleTypeList;
        }
    }

    /**
     * Implemented by the host screen to react to the send button; it receives the same model
     * instance that was bound to the tapped row.
     */
    public interface Callbacks {
        void onSendCommodity(CommodityInputModel commodity);
    }

}
