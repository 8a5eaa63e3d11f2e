/*
 * Binds agency orders into RecyclerView rows: setList replaces the list and redraws every row, and
 * each holder fills its row from the entry at its position. A row shows the product image, and the
 * product name with its specification in colour. It also shows the shop, and the pay price and
 * estimated revenue with a large whole part and a small currency sign and decimals. Then come an
 * optional ratio, the buyer, the creation time and one status label chosen from the order's valid
 * flag and state. Tapping the card opens the product details screen for that order's product.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.report;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.AgencyOrderModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.ZhengfangxingImageView;

import java.util.List;

public class AgencyOrderAdapter extends RecyclerView.Adapter<AgencyOrderAdapter.ViewHolder> {
    /**
     * Null until setList is called; a null list yields zero rows.
     */
    private List<AgencyOrderModel.ContentBean> mList;
    private Context mContext;


    public AgencyOrderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_agency_order_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBindView(position);
    }


    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Holds the looked-up views of one order row. Holders are recycled across positions, so
     * onBindView resets everything it may have shown before.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewShopName;
        TextView mTextViewPayoff;
        TextView mTextViewReceived;
        TextView mTextViewSettlement;
        TextView mTextViewFrozen;
        TextView mTextViewFailure;
        TextView mTextViewGoodsName;
        ZhengfangxingImageView mImageView;
        TextView mTextViewPayPrice;
        TextView mTextViewCommission;
        TextView mTextViewPercent;
        LinearLayout mLinearLayoutPercent;
        TextView mTextViewBuyer;
        RoundImageView mImageViewBuyer;
        TextView mTextViewCreateTime;
        TextView mTextViewSettlementTime;
        CardView mCardView;
        LinearLayout mLinearLayoutItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextViewShopName = itemView.findViewById(R.id.text_view_shop_name);
            mTextViewPayoff = itemView.findViewById(R.id.text_view_payoff);
            mTextViewReceived = itemView.findViewById(R.id.text_view_received);
            mTextViewSettlement = itemView.findViewById(R.id.text_view_settlement);
            mTextViewFrozen = itemView.findViewById(R.id.text_view_frozen);
            mTextViewFailure = itemView.findViewById(R.id.text_view_failure);
            mTextViewGoodsName = itemView.findViewById(R.id.text_view_goods_name);
            mImageView = itemView.findViewById(R.id.image_view);
            mTextViewPayPrice = itemView.findViewById(R.id.text_view_pay_price);
            mTextViewCommission = itemView.findViewById(R.id.text_view_commission);
            mTextViewPercent = itemView.findViewById(R.id.text_view_percent);
            mLinearLayoutPercent = itemView.findViewById(R.id.linear_layout_percent);
            mTextViewBuyer = itemView.findViewById(R.id.text_view_buyer);
            mImageViewBuyer = itemView.findViewById(R.id.image_view_buyer);
            mTextViewCreateTime = itemView.findViewById(R.id.text_view_create_time);
            mTextViewSettlementTime = itemView.findViewById(R.id.text_view_settlement_time);
            mCardView = itemView.findViewById(R.id.card_view);
            mLinearLayoutItem = itemView.findViewById(R.id.linear_layout_item);
        }

        public void onBindView(int position) {
            // Every status label, the settlement time and the ratio row start hidden, because
            // recycled holders keep the visibility set for an earlier order. Without this reset, a
            // row could show two status labels.
            mTextViewPayoff.setVisibility(View.GONE);
            mTextViewReceived.setVisibility(View.GONE);
            mTextViewSettlement.setVisibility(View.GONE);
            mTextViewFrozen.setVisibility(View.GONE);
            mTextViewFailure.setVisibility(View.GONE);
            mTextViewSettlementTime.setVisibility(View.GONE);
            mLinearLayoutPercent.setVisibility(View.GONE);
            final AgencyOrderModel.ContentBean contentBean = mList.get(position);
            Glide.with(mContext).load(contentBean.getSpecificationImg()).into(mImageView);
            // An empty specification adds nothing, but the space after the name is always added.
            String content = contentBean.getGoodsName() + " " + (TextUtils.isEmpty(contentBean.getSpecificationDescribe()) ? "" : contentBean.getSpecificationDescribe());
            SpannableString spannableString = new SpannableString(content);
            // The orange span starts after the name and its space, so only the specification is
            // coloured. For name Tea and specification 500g, the content is Tea 500g and the span
            // covers 4 to 8. With no specification the span starts at the end and colours nothing.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA500")), contentBean.getGoodsName().length() + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextViewGoodsName.setText(spannableString);
            mTextViewShopName.setText(contentBean.getShopName());
            {
                RelativeSizeSpan sizeSpanBefore = new RelativeSizeSpan(0.8f);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
                RelativeSizeSpan sizeSpanAfter = new RelativeSizeSpan(0.8f);
                // The currency sign is drawn at 0.8 size, the part up to the last dot at 1.4, and
                // the dot with the decimals at 0.8. If the formatted amount is 12.50, money is
                // ¥12.50, the dot is at index 3, and the spans cover 0 to 1, 1 to 3 and 3 to 6.
                String money = "¥" + StringUtils.doubleToString(contentBean.getPayPrice(), 2);
                SpannableString spannableString1 = new SpannableString(money);
                spannableString1.setSpan(sizeSpanBefore, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(sizeSpan, 1, money.lastIndexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(sizeSpanAfter, money.lastIndexOf("."), money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTextViewPayPrice.setText(spannableString1);
            }
            {
                // Same sizing as the pay price block, applied to the estimated revenue amount.
                RelativeSizeSpan sizeSpanBefore = new RelativeSizeSpan(0.8f);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
                RelativeSizeSpan sizeSpanAfter = new RelativeSizeSpan(0.8f);
                String money = "¥" + StringUtils.doubleToString(contentBean.getEstimatedRevenueAmount(), 2);
                SpannableString spannableString1 = new SpannableString(money);
                spannableString1.setSpan(sizeSpanBefore, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(sizeSpan, 1, money.lastIndexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(sizeSpanAfter, money.lastIndexOf("."), money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTextViewCommission.setText(spannableString1);
            }
            if (!TextUtils.isEmpty(contentBean.getRatio())) {
                mLinearLayoutPercent.setVisibility(View.VISIBLE);
                mTextViewPercent.setText(contentBean.getRatio());
            } else {
                mLinearLayoutPercent.setVisibility(View.GONE);
            }
            // The buyer's name is set for every order; the picture only when the buyer has one.
            mTextViewBuyer.setText(contentBean.getUserName());
            // Hiding the image view for an empty address also keeps a recycled row from showing
            // another buyer's picture.
            if (!TextUtils.isEmpty(contentBean.getUserImage())) {
                mImageViewBuyer.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(contentBean.getUserImage()).into(mImageViewBuyer);
            } else {
                mImageViewBuyer.setVisibility(View.GONE);
            }
            mTextViewCreateTime.setText(contentBean.getCreateTime() + " 创建");
            // An order whose valid flag is 0 shows only the failure label and ignores its state.
            // Otherwise, states 1 to 4 each show one label, and any other state shows none.
            if (contentBean.getAgencyValid() == 0) {//订单无效
                mTextViewFailure.setVisibility(View.VISIBLE);
            } else {
                switch (contentBean.getAgencyState()) {
                    case 1:
                        mTextViewPayoff.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mTextViewReceived.setVisibility(View.VISIBLE);
                        break;
                    // Only state 3 also shows the settlement time, built from the order's time
                    // plus a fixed label.
                    case 3:
                        mTextViewSettlement.setVisibility(View.VISIBLE);
                        mTextViewSettlementTime.setText(contentBean.getTime() + " 结算");
                        mTextViewSettlementTime.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        mTextViewFrozen.setVisibility(View.VISIBLE);
                        break;
                    default:
                }
            }
            // A new listener is set on each bind and captures this row's order, so a recycled card
            // opens the product of the order it currently shows.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, contentBean.getCommodityDetailsKeyID(), contentBean.getSpecificationImg(), "", contentBean.getGoodsName()));

                }
            });
        }

    }

    /**
     * Replaces the list by reference and redraws every row; passing null shows no rows.
     */
    public void setList(List<AgencyOrderModel.ContentBean> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
