/*
 * Shows unsent seller orders as rows of a RecyclerView and forwards taps on each row to a
 * listener. The owner supplies rows through notifyDataChange and a callback object through
 * setUnsendClickLisenter. onCreateViewHolder inflates a row and lets MyViewHolder bind its views
 * with ButterKnife, and onBindViewHolder then fills one row from the OrderListContentDataModel at
 * its position. Sale type picks the badge image and which action buttons show, and only presale
 * rows (type 2) get a countdown and a final-payment state button.
 */
package com.alrezo.adapter.sellerOrderList;

import android.content.Context;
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

public class SellerOrderAdapter_Unsend extends RecyclerView.Adapter<SellerOrderAdapter_Unsend.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before notifyDataChange; after that call it is the
     * caller's own list object, not a copy.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and reused by onBindViewHolder for Glide, so
     * binding relies on a holder having been created first, which RecyclerView does before binding
     * any holder.
     */
    private Context context;
    /**
     * Receives every tap; the click handlers call it without a null check, so
     * setUnsendClickLisenter must be called before any row can be tapped.
     */
    private UnsendClickLisenter unsendClickLisenter;
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_unsend_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Stopped and hidden first because holders are recycled; only a sale type 2 row in state 0
        // or 1 makes the countdown visible and running again.
        holder.chronometer.onPause();
        holder.mLinearLayoutCountdown.setVisibility(View.GONE);
        // Sale type 2 is the only branch with a countdown and a final-payment button; types 1, 3
        // and 4 differ only in the badge image.
        if (dataList.get(position).getSaleType() == 2) {
            if (dataList.get(position).getState() == 0 || dataList.get(position).getState() == 1) {
                holder.mLinearLayoutCountdown.setVisibility(View.VISIBLE);
                // Zero or negative means the deadline has passed, so the expiry text is shown at
                // once and the timer is not started.
                long overtime = dataList.get(position).getDeliveryRemainingTime();
                if (overtime <= 0) {
                    holder.chronometer.setText("未付尾款，订单失效");
                } else {
                    // Replaces any listener left from an earlier bind of this holder, and writes
                    // the same expiry text once the timer reports completion.
                    holder.chronometer.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                        @Override
                        public void onTimeComplete() {
                            holder.chronometer.setText("未付尾款，订单失效");
                        }
                    });
                    // Integer division by 1000 before initTime: for example, 90500 becomes 90, and
                    // any value from 1 to 999 becomes 0.
                    holder.chronometer.initTime(overtime/1000);
                    holder.chronometer.onResume();
                }
            } else {
                holder.mLinearLayoutCountdown.setVisibility(View.GONE);
            }
            // A value of 0 shows the state button on the red background and hides the send button;
            // a value of 1 switches it to the grey background with the other text and shows the
            // send button.
            if (dataList.get(position).getIsPayWeiKuan() == 0) {
                holder.btnWeikuanState.setVisibility(View.VISIBLE);
                holder.btnWeikuanState.setText("催付尾款");
                holder.btnWeikuanState.setBackgroundResource(R.drawable.select_red);
                holder.btnSureSend.setVisibility(View.GONE);
            } else if (dataList.get(position).getIsPayWeiKuan() == 1) {
                holder.btnWeikuanState.setVisibility(View.VISIBLE);
                holder.btnWeikuanState.setText("已付尾款");
                holder.btnWeikuanState.setBackgroundResource(R.drawable.btn_grey_circle_4);
                holder.btnSureSend.setVisibility(View.VISIBLE);
            }
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (dataList.get(position).getSaleType() == 1) {
            holder.btnWeikuanState.setVisibility(View.GONE);
            holder.btnSureSend.setVisibility(View.VISIBLE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (dataList.get(position).getSaleType() == 3) {
            holder.btnWeikuanState.setVisibility(View.GONE);
            holder.btnSureSend.setVisibility(View.VISIBLE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (dataList.get(position).getSaleType() == 4) {
            holder.btnWeikuanState.setVisibility(View.GONE);
            holder.btnSureSend.setVisibility(View.VISIBLE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }
        // Each handler captures the position passed to this bind, so a tap reports that value even
        // if the list has changed without the row being bound again.
        holder.btnSureSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unsendClickLisenter.Send_OrderClick(position);
            }
        });
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unsendClickLisenter.ItemClick(position);
            }
        });
        // A tap on the state button goes to cuifuweikuanClick whatever its text, including in the
        // already-paid case.
        holder.btnWeikuanState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unsendClickLisenter.cuifuweikuanClick(position);
            }
        });
        holder.txtCopyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unsendClickLisenter.copyAddressClick(position);
            }
        });
        holder.txtPayTime.setText("付款时间: "+dataList.get(position).getPayDatetime());
        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: "+dataList.get(position).getOrderNo());
        holder.txtDigit.setText("x"+dataList.get(position).getDigit());
        holder.txtPrice.setText(StringUtils.doubletostring(dataList.get(position).getDiscountPrice(), 2));
        // Concatenating with an empty string turns the value into text; if the value is an int,
        // passing it straight to setText would be read as a string resource id.
        holder.txtShouliang.setText("" + dataList.get(position).getSalesVolume());
        holder.txtShoucang.setText("" + dataList.get(position).getShouCang());
        holder.txtKucun.setText("" + dataList.get(position).getInventory());

        // A non-empty specification image is used first; otherwise the goods image is loaded, and
        // Glide replaces any image left from a recycled row.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationImg())) {
            Glide.with(context).load(dataList.get(position).getSpecificationImg()).into(holder.iviewLogo);
        } else {
            Glide.with(context).load(dataList.get(position).getGoodsImg()).into(holder.iviewLogo);
        }
        // When the description is empty the view is cleared, so a recycled holder does not keep
        // the previous row's text.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }

        // The receiver's name and phone share one view, separated by two spaces.
        holder.txtNamePhone.setText(dataList.get(position).getReceive()+"  "+dataList.get(position).getReceivePhone());
        holder.txtAddress.setText(dataList.get(position).getReceiveAddress());
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list, so a caller that changes the list must notify
        // the adapter before the next layout.
        return dataList.size();
    }

    public SellerOrderAdapter_Unsend() {

    }
    /**
     * Stores the given list itself and redraws every row; a null argument would make the next
     * getItemCount throw.
     */
    public void  notifyDataChange(List<OrderListContentDataModel> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; its fields are
     * package-visible so the binding class can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_sale_type)
        ImageView txtSaleType;
        @BindView(R.id.iview_logo)
        RoundImageView iviewLogo;
        @BindView(R.id.txt_good_name)
        TextView txtGoodName;
        @BindView(R.id.txt_order_numbers)
        TextView txtOrderNumbers;
        @BindView(R.id.txt_pay_time)
        TextView txtPayTime;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(com.gxz.R.id.chronometer)
        Anticlockwise chronometer;
        @BindView(R.id.layout_jump_To_Detail)
        LinearLayout layoutJumpToDetail;
        @BindView(R.id.linear_layout_countdown)
        LinearLayout mLinearLayoutCountdown;
        @BindView(R.id.txt_digit)
        TextView txtDigit;
        @BindView(R.id.txt_shouliang)
        TextView txtShouliang;
        @BindView(R.id.txt_shoucang)
        TextView txtShoucang;
        @BindView(R.id.txt_kucun)
        TextView txtKucun;
        @BindView(R.id.txt_name_phone)
        TextView txtNamePhone;
        @BindView(R.id.txt_address)
        TextView txtAddress;
        @BindView(R.id.txt_copy_address)
        TextView txtCopyAddress;
        @BindView(R.id.llayout_address)
        LinearLayout llayoutAddress;
        @BindView(R.id.btn_weikuan_state)
        TextView btnWeikuanState;
        @BindView(R.id.btn_sure_send)
        TextView btnSureSend;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;

        /**
         * ButterKnife.bind fills the annotated fields through the binding class, and the Unbinder
         * it returns is discarded.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface UnsendClickLisenter {
        public void ItemClick(int position);
        public void Send_OrderClick(int position);
        public void copyAddressClick(int position);
        public void cuifuweikuanClick(int position);
    }

    /**
     * Can be set or replaced at any time; the handlers read this field at tap time, so a
     * replacement also takes effect for rows already bound.
     */
    public void setUnsendClickLisenter(UnsendClickLisenter unsendClickLisenter) {
        this.unsendClickLisenter = unsendClickLisenter;
    }

}
