/*
 * Fills a RecyclerView with seller orders that are not yet paid, one row per entry in the list
 * handed in through notifyDataChange. onCreateViewHolder inflates the row and binds its views into
 * MyViewHolder. onBindViewHolder then sets the sale-type badge, the buttons, an optional countdown
 * and the order's text and image from the entry at that position. Taps on the row, the reject
 * button and the accept button go to the UnpayClickLisenter registered by setUnpayClickLisenter,
 * together with the row position.
 */
package com.alrezo.adapter.sellerOrderList;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.Anticlockwise;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class SellerOrderAdapter_UnPay extends RecyclerView.Adapter<SellerOrderAdapter_UnPay.MyViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    /**
     * Set through setUnpayClickLisenter and called directly from the click handlers, so it needs
     * to be registered before a row is tapped.
     */
    private UnpayClickLisenter unpayClickLisenter;

    /**
     * Keeps the given list object itself, not a copy, and redraws every row; later edits to that
     * list show up on the next rebind.
     */
    public void notifyDataChange(List<OrderListContentDataModel> dataList) {
        this.dataList = dataList;
        SellerOrderAdapter_UnPay.this.notifyDataSetChanged();
    }

    @Override
    public SellerOrderAdapter_UnPay.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the Glide calls in onBindViewHolder. RecyclerView creates a holder before it
        // binds one, so this is set by the time any bind runs.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_unpay1_item, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final SellerOrderAdapter_UnPay.MyViewHolder holder, final int position) {

        // The listeners are replaced on every bind and capture this bind's position, so a recycled
        // holder reports the row it now shows.
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpayClickLisenter.clickItem(position);
            }
        });

        holder.txtRejectOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpayClickLisenter.clickRejectOrder(position);
            }
        });

        holder.txtAcceptOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpayClickLisenter.clickAcceptOrder(position);
            }
        });


        // Hidden first, so a sale type that matches none of the branches below does not keep a
        // countdown left over from the holder's earlier row.
        holder.mLinearLayoutCountdown.setVisibility(View.GONE);

        // Sale types 1, 3 and 4 differ only in their badge drawable: no countdown and no accept or
        // reject button. Only type 2 (badge saletype_presale) can show the timer and the buttons.
        if (dataList.get(position).getSaleType()==1)
        {
            holder.mLinearLayoutCountdown.setVisibility(View.GONE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
            holder.txtAcceptOrder.setVisibility(View.GONE);
            holder.txtRejectOrder.setVisibility(View.GONE);
        }
        else if (dataList.get(position).getSaleType()==2)
        {
            if (dataList.get(position).getState() != 0 && dataList.get(position).getState() != 1) {//除待付定金和待付尾款都不显示定时
                holder.mLinearLayoutCountdown.setVisibility(View.GONE);
            } else {
                holder.mLinearLayoutCountdown.setVisibility(View.VISIBLE);
                // The remaining time is divided by 1000 with truncation before initTime. For
                // example, 90500 becomes 90, and anything from -999 to 999 becomes 0.
                long time = dataList.get(position).getDeliveryRemainingTime();

                // When the timer completes, the countdown text is replaced by the expiry message.
                holder.chronometer.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        holder.chronometer.setText("未付定金，订单失效");
                    }
                });
                holder.chronometer.initTime(time / 1000);
                holder.chronometer.onResume();

                // A zero or negative remaining time overwrites the text right after the timer is
                // started, so an order that has already expired shows the expiry message at once.
                if (time <= 0) {
                    holder.chronometer.setText("未付定金，订单失效");
                }
            }

            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
            // With isAcceptYuShou 0, the accept button is enabled and green and the reject button
            // is shown. With 1, the accept button is grey and disabled with a different label, and
            // the reject button is hidden.
            if (dataList.get(position).getIsAcceptYuShou()==0)
            {
                holder.txtAcceptOrder.setVisibility(View.VISIBLE);
                holder.txtAcceptOrder.setText("确认订单");
                holder.txtAcceptOrder.setBackgroundResource(R.drawable.btn_green_circle_4);
                holder.txtAcceptOrder.setEnabled(true);
                holder.txtRejectOrder.setVisibility(View.VISIBLE);
            }
            else if (dataList.get(position).getIsAcceptYuShou()==1)
            {
                holder.txtAcceptOrder.setVisibility(View.VISIBLE);
                holder.txtAcceptOrder.setText("待付定金");
                holder.txtAcceptOrder.setBackgroundResource(R.drawable.btn_grey_circle_4);
                holder.txtAcceptOrder.setEnabled(false);
                holder.txtRejectOrder.setVisibility(View.GONE);
            }
        }
        else if (dataList.get(position).getSaleType()==3)
        {
            holder.mLinearLayoutCountdown.setVisibility(View.GONE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
            holder.txtAcceptOrder.setVisibility(View.GONE);
            holder.txtRejectOrder.setVisibility(View.GONE);
        }
        else if (dataList.get(position).getSaleType()==4)
        {
            holder.mLinearLayoutCountdown.setVisibility(View.GONE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
            holder.txtAcceptOrder.setVisibility(View.GONE);
            holder.txtRejectOrder.setVisibility(View.GONE);
        }

        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + dataList.get(position).getOrderNo());
        holder.txtDigit.setText("x" + dataList.get(position).getDigit());
        holder.txtPrice.setText(StringUtils.doubletostring(dataList.get(position).getDiscountPrice(),2));
        // Concatenating with an empty string turns each count into text, since a bare int passed
        // to setText would be read as a string resource id.
        holder.txtShouliang.setText("" + dataList.get(position).getSalesVolume());
        holder.txtShoucang.setText("" + dataList.get(position).getShouCang());
        holder.txtKucun.setText("" + dataList.get(position).getInventory());

        // The specification image is preferred; the goods image is used when the specification
        // image is null or empty.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationImg()))
        {
            Glide.with(context).load(dataList.get(position).getSpecificationImg()).into(holder.iviewLogo);
        }
        else
        {
            Glide.with(context).load(dataList.get(position).getGoodsImg()).into(holder.iviewLogo);
        }

        // With no description the text view is cleared, so a recycled row never shows an
        // earlier order's description.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe()))
        {
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        }
        else
        {
            holder.mTextViewSpecificationInfo.setText("");
        }


        holder.txtOrderTime.setText("下单时间: " + dataList.get(position).getCreatetime());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list last given to notifyDataChange.
        return dataList.size();
    }

    public void setUnpayClickLisenter(UnpayClickLisenter unpayClickLisenter) {
        this.unpayClickLisenter = unpayClickLisenter;
    }

    /**
     * Each callback receives the adapter position the row had when it was last bound.
     */
    public interface UnpayClickLisenter {
        void clickItem(int position);

        void clickRejectOrder(int position);

        void clickAcceptOrder(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_sale_type)
        ImageView txtSaleType;
        @BindView(R.id.iview_logo)
        RoundImageView iviewLogo;
        @BindView(R.id.txt_good_name)
        TextView txtGoodName;
        @BindView(R.id.txt_order_numbers)
        TextView txtOrderNumbers;
        @BindView(R.id.txt_order_time)
        TextView txtOrderTime;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.layout_jump_To_Detail)
        LinearLayout layoutJumpToDetail;
        @BindView(R.id.linear_layout_countdown)
        LinearLayout mLinearLayoutCountdown;
        @BindView(com.gxz.R.id.chronometer)
        Anticlockwise chronometer;
        @BindView(R.id.txt_digit)
        TextView txtDigit;
        @BindView(R.id.txt_shouliang)
        TextView txtShouliang;
        @BindView(R.id.txt_shoucang)
        TextView txtShoucang;
        @BindView(R.id.txt_kucun)
        TextView txtKucun;
        @BindView(R.id.txt_reject_order)
        TextView txtRejectOrder;
        @BindView(R.id.txt_accept_order)
        TextView txtAcceptOrder;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;

        private CountDownTimer countDownTimer;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
