/*
 * Shows a list of agency order records in a RecyclerView, one card per record. The owner creates
 * the adapter with a context and passes records through setList, which replaces the list and
 * redraws every row; until then the list counts as empty. Each ViewHolder binds its views with
 * ButterKnife. In onBindView it reads the record at its position from the adapter's shared list
 * and fills in the image, names, formatted prices, ratio and dates. It then shows one status label
 * and makes the card open a goods detail screen.
 */
package com.alrezo.ui.main.mine.buyer.agency.report;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.AgencyOrderModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.ZhengfangxingImageView;

import java.util.List;

public class AgencyOrderAdapter extends RecyclerView.Adapter<AgencyOrderAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied. A null list counts as zero rows.
     */
    private List<AgencyOrderModel.ContentBean> mList;

    public AgencyOrderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_agency_order_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the whole data set, so every visible row is rebound even if only one record
     * changed.
     */
    public void setList(List<AgencyOrderModel.ContentBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ZhengfangxingImageView mImageView;
        @BindView(R.id.text_view_goods_name)
        TextView mTextViewGoodsName;
        @BindView(R.id.text_view_shop_name)
        TextView mTextViewShopName;
        @BindView(R.id.text_view_payoff)
        TextView mTextViewPayoff;
        @BindView(R.id.text_view_received)
        TextView mTextViewReceived;
        @BindView(R.id.text_view_settlement)
        TextView mTextViewSettlement;
        @BindView(R.id.text_view_frozen)
        TextView mTextViewFrozen;
        @BindView(R.id.text_view_failure)
        TextView mTextViewFailure;
        @BindView(R.id.text_view_pay_price)
        TextView mTextViewPayPrice;
        @BindView(R.id.text_view_commission)
        TextView mTextViewCommission;
        @BindView(R.id.text_view_create_time)
        TextView mTextViewCreateTime;
        @BindView(R.id.text_view_settlement_time)
        TextView mTextViewSettlementTime;
        @BindView(R.id.card_view)
        CardView mCardView;
        @BindView(R.id.linear_layout_item)
        LinearLayout mLinearLayoutItem;
        @BindView(R.id.text_view_percent)
        TextView mTextViewPercent;
        @BindView(R.id.linear_layout_percent)
        LinearLayout mLinearLayoutPercent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are reused for other positions, so every optional view is hidden first and shown
         * again only where this record calls for it. Without this step, labels from an earlier
         * record would stay visible.
         */
        public void onBindView(final int position) {
            mTextViewPayoff.setVisibility(View.GONE);
            mTextViewReceived.setVisibility(View.GONE);
            mTextViewSettlement.setVisibility(View.GONE);
            mTextViewFrozen.setVisibility(View.GONE);
            mTextViewFailure.setVisibility(View.GONE);
            mTextViewSettlementTime.setVisibility(View.GONE);
            mLinearLayoutPercent.setVisibility(View.GONE);

            final AgencyOrderModel.ContentBean contentBean = mList.get(position);
            Glide.with(mContext).load(contentBean.getSpecificationImg()).into(mImageView);
            mTextViewGoodsName.setText(contentBean.getGoodsName());
            mTextViewShopName.setText(contentBean.getShopName());

            // The same three span objects are set on both price strings below: a smaller currency
            // sign, a larger whole part and a smaller decimal part.
            RelativeSizeSpan sizeSpan01 = new RelativeSizeSpan(0.8f);
            RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(1.4f);
            RelativeSizeSpan sizeSpan03 = new RelativeSizeSpan(0.8f);

            String payPrice = "¥"+StringUtils.doubletostring(contentBean.getPayPrice(), 2);
            SpannableString sStr01 = new SpannableString(payPrice);
            sStr01.setSpan(sizeSpan01, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Span ranges follow the last dot. With a formatted value of 12.50, the text ¥12.50
            // gets 0.8x on index 0, 1.4x on indices 1 to 2, and 0.8x on .50 from index 3 to 6.
            sStr01.setSpan(sizeSpan02, 1, payPrice.lastIndexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sStr01.setSpan(sizeSpan03, payPrice.lastIndexOf("."), payPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextViewPayPrice.setText(sStr01);

            String commissionPrice = "¥" + StringUtils.doubletostring(contentBean.getEstimatedRevenueAmount(), 2);
            SpannableString sStr02 = new SpannableString(commissionPrice);
            sStr02.setSpan(sizeSpan01, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sStr02.setSpan(sizeSpan02, 1, commissionPrice.lastIndexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sStr02.setSpan(sizeSpan03, commissionPrice.lastIndexOf("."), commissionPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextViewCommission.setText(sStr02);

            // An empty or null ratio hides the whole percent row rather than showing blank text.
            if (!TextUtils.isEmpty(contentBean.getRatio())) {
                mLinearLayoutPercent.setVisibility(View.VISIBLE);
                mTextViewPercent.setText(contentBean.getRatio());
            } else
                mLinearLayoutPercent.setVisibility(View.GONE);

            // Appends a fixed suffix to the creation time text exactly as the record gives it.
            mTextViewCreateTime.setText(contentBean.getCreateTime() + " 创建");

            // An agencyValid of 0 overrides the state: only the failure label shows, whatever
            // agencyState holds.
            if (contentBean.getAgencyValid() == 0){
                // 失效状态
                mTextViewFailure.setVisibility(View.VISIBLE);
            }else{
                // States 1 to 4 each reveal one label. Any other value leaves all status labels
                // hidden.
                switch (contentBean.getAgencyState()) {
                    case 1:
                        mTextViewPayoff.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mTextViewReceived.setVisibility(View.VISIBLE);
                        break;
                    case 3:  // 已结算
                        mTextViewSettlement.setVisibility(View.VISIBLE);
                        // Only the settled state shows a settlement time, built from the record's
                        // time plus a fixed suffix.
                        mTextViewSettlementTime.setText(contentBean.getTime() + " 结算");
                        mTextViewSettlementTime.setVisibility(View.VISIBLE);
                        break;
                    case 4:  // 冻结中
                        mTextViewFrozen.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Each bind sets a new listener that replaces the previous one and captures this
            // record, so a click opens the record bound last to this row.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the record's key id, image and goods name, with an empty string as
                    // the third argument. mContext must be able to start an activity.
                    mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, contentBean.getCommodityDetailsKeyID(),
                            contentBean.getSpecificationImg(), "",contentBean.getGoodsName()));
                }
            });
        }
    }

}
