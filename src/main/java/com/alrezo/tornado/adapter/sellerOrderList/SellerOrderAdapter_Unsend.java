/*
 * Binds a list of OrderListContentDataModel orders into RecyclerView rows that show goods, totals,
 * buyer contact and address, plus a send button whose label and action depend on each order's
 * isAfterMake flag and shouHouState. Callers pass a list to notifyDataChange, and RecyclerView
 * then calls onCreateViewHolder, which stores the parent Context, and onBindViewHolder, which
 * fills a MyViewHolder from the order at that index. Presale rows (saleType 2) also run a
 * countdown on an Anticlockwise view, which every bind stops first. Taps go to the
 * UnsendClickLisenter given to setUnsendClickLisenter, except a send tap on a row that passes the
 * isAfterMake check, which calls JumpToShouhouDetailUtil.JumpToSellerSHD instead.
 */
package com.alrezo.tornado.adapter.sellerOrderList;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.utils.Anticlockwise;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SellerOrderAdapter_Unsend extends RecyclerView.Adapter<SellerOrderAdapter_Unsend.MyViewHolder>
{
    /**
     * Set in onCreateViewHolder and read by Glide and JumpToShouhouDetailUtil during binding and
     * clicks, so it depends on RecyclerView creating a holder before it binds one.
     */
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 until notifyDataChange supplies real data.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    /**
     * Must be set before any row is tapped, because each click handler calls it without a null
     * check and would throw NullPointerException.
     */
    private UnsendClickLisenter unsendClickLisenter;

    /**
     * Each callback receives the adapter position the row was bound at, which the caller can use
     * to index its own copy of the list.
     */
    public interface UnsendClickLisenter{
        void Send_OrderClick(int postion);
        void copyAddressClick(int postion);
        void cuifuweikuanClick(int position);
        void ItemClick(int position);
    }

    public void setUnsendClickLisenter(UnsendClickLisenter unsendClickLisenter)
    {
        this.unsendClickLisenter =unsendClickLisenter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every holder comes from the same RecyclerView, so overwriting the field on each creation
        // keeps the same parent context.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_unsend_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        // A recycled holder may still show and run the countdown from a presale row, so it is
        // stopped and hidden first, and shown again only for saleType 2.
        holder.chronometer.onPause();
        holder.mLinearLayoutCountdown.setVisibility(View.GONE);
        //判断是否是预售订单（saleType=2即为预售订单）
        if (dataList.get(position).getSaleType() == 2){
                //判断是否已经付尾款，并作相应的显示处理
                if (dataList.get(position).getIsPayWeiKuan() == 0){
                    holder.btnWeikuanState.setVisibility(View.VISIBLE);
                    holder.btnWeikuanState.setText("催付尾款");
                    holder.btnSureSend.setVisibility(View.GONE);
                }else if(dataList.get(position).getIsPayWeiKuan() == 1){
                    holder.btnWeikuanState.setVisibility(View.GONE);
                    holder.btnWeikuanState.setText("已付尾款");
                    holder.btnSureSend.setVisibility(View.VISIBLE);
                }
                // Checked after the balance branch so that full payment overrides it: with
                // isPayWeiKuan 0 and payInFullState 1 the reminder button ends up hidden and the
                // send button shown.
                if (dataList.get(position).getPayInFullState() == 1){
                    holder.btnWeikuanState.setVisibility(View.GONE);
                    holder.btnSureSend.setVisibility(View.VISIBLE);
                }
                //设置发货时间
                holder.mLinearLayoutCountdown.setVisibility(View.VISIBLE);
                // getDeliveryRemainingTime is treated as an absolute epoch time in milliseconds,
                // not a duration. For example, a deadline 90,500 ms after now gives 90,500 here.
                long countdownMillisecond =  dataList.get(position).getDeliveryRemainingTime()- System.currentTimeMillis();
                // Zero or negative means the deadline has passed, so static text is shown and the
                // countdown is not restarted, having been paused at the top of the bind.
                if (countdownMillisecond <= 0){
                    holder.chronometer.setText("发货时间已到，请提醒买家付款");
                    // The text first falls back to the remind-buyer message, then switches to the
                    // ship-now message if either the balance or the full amount has been paid.
                    if (dataList.get(position).getIsPayWeiKuan() == 1 || dataList.get(position).getPayInFullState() == 1){
                        holder.chronometer.setText("发货时间已到，请及时发货");
                    }
                }else{
                    // The listener is set before initTime and onResume so it is in place when the
                    // countdown ends. It repeats the expired-deadline text choice from the branch
                    // above.
                    holder.chronometer.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                        @Override
                        public void onTimeComplete() {
                            holder.chronometer.setText("发货时间已到，请提醒买家付款");
                            if (dataList.get(position).getIsPayWeiKuan() == 1 || dataList.get(position).getPayInFullState() == 1){
                                holder.chronometer.setText("发货时间已到，请及时发货");
                            }
                        }
                    });
                    // Integer division truncates to whole seconds, so 90,500 ms becomes 90 and any
                    // remainder under one second is dropped.
                    holder.chronometer.initTime(countdownMillisecond/1000);
                    holder.chronometer.onResume();
                }
                holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        }else if (dataList.get(position).getSaleType() == 1){
            holder.btnWeikuanState.setVisibility(View.GONE);
            holder.btnSureSend.setVisibility(View.VISIBLE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        }else if (dataList.get(position).getSaleType() == 3){
            holder.btnWeikuanState.setVisibility(View.GONE);
            holder.btnSureSend.setVisibility(View.VISIBLE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        }else if (dataList.get(position).getSaleType() == 4){
            holder.btnWeikuanState.setVisibility(View.GONE);
            holder.btnSureSend.setVisibility(View.VISIBLE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }
        holder.mTextViewCountNumber.setText("共计"+dataList.get(position).getDigit()+"件商品  合计");
        // The displayed total is goods money plus merged freight. For example, 99.5 and 10 are
        // summed to 109.5 before StringUtils.doubleToString is given 2 as its second argument.
        holder.mTextViewCountPrice.setText("¥"+ StringUtils.doubleToString(dataList.get(position).getTotalMoney() + dataList.get(position).getMergeFreightPrice(),2));
        holder.mTextViewFreight.setText("（含运费 ¥"+ StringUtils.doubleToString(dataList.get(position).getMergeFreightPrice(),2) +"）");
        // Freight of zero or less hides the freight note, so free-shipping rows show only the
        // total.
        holder.mTextViewFreight.setVisibility(dataList.get(position).getMergeFreightPrice()>0 ? View.VISIBLE : View.GONE);
        holder.btnSureSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This test must stay identical to the one that sets the button label at the
                // bottom of the bind. Otherwise a row could show the ship label but open the
                // JumpToSellerSHD path, or the reverse.
                if (dataList.get(position).getIsAfterMake() == 1 && dataList.get(position).getShouHouState() != 6 && dataList.get(position).getShouHouState() != 12 && dataList.get(position).getShouHouState() != 21 && dataList.get(position).getShouHouState() != 66) {
                    // A fresh JumpToShouhouDetailUtil is built on each tap from the context stored
                    // at holder creation, receiving the row's shouHouState and order number.
                    new JumpToShouhouDetailUtil(context).JumpToSellerSHD(dataList.get(position).getShouHouState(), dataList.get(position).getOrderNo());
                } else {
                    unsendClickLisenter.Send_OrderClick(position);
                }
            }
        });
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unsendClickLisenter.ItemClick(position);
            }
        });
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
        holder.txtPrice.setText("¥"+ StringUtils.doubleToString(dataList.get(position).getDiscountPrice(),2));
        holder.txtShouliang.setText(dataList.get(position).getSalesVolume()+"");
        holder.txtShoucang.setText(dataList.get(position).getShouCang()+"");
        holder.txtKucun.setText(dataList.get(position).getInventory()+"");
        // Glide is given the row's specification image on every bind, so a recycled holder's
        // ImageView is pointed at the new row's image.
        Glide.with(context).load(dataList.get(position).getSpecificationImg()).into(holder.iviewLogo);
        // When the description is empty the text is cleared, so a recycled holder does not keep
        // the previous row's specification text.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe()))
        {
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        }
        else
        {
            holder.mTextViewSpecificationInfo.setText("");
        }
        holder.txtNamePhone.setText(dataList.get(position).getReceive()+"  "+dataList.get(position).getReceivePhone());
        holder.txtAddress.setText(dataList.get(position).getReceiveAddress());
        // When isAfterMake is 1 and shouHouState is none of 6, 12, 21 or 66, the label comes from
        // ShouhouTypeUtil for that state. Otherwise the button shows the fixed ship label and
        // tapping it calls Send_OrderClick.
        if (dataList.get(position).getIsAfterMake() == 1 && dataList.get(position).getShouHouState() != 6 && dataList.get(position).getShouHouState() != 12 && dataList.get(position).getShouHouState() != 21 && dataList.get(position).getShouHouState() != 66){
            holder.btnSureSend.setText(ShouhouTypeUtil.getShouhouState(dataList.get(position).getShouHouState()));
        }else{
            holder.btnSureSend.setText("发货");
        }
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear on
     * the next rebind. A null list would make getItemCount throw.
     */
    public void notifyDataChange(List<OrderListContentDataModel> dataList)
    {
        this.dataList = dataList;
        // Rebinds every visible row, which also resets each row's countdown through the pause at
        // the start of onBindViewHolder.
        notifyDataSetChanged();
    }


    /**
     * Looks up every child view once when the holder is created, so binding only sets values and
     * does not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        RoundImageView iviewLogo;
        TextView txtGoodName;
        ImageView txtSaleType;
        TextView mTextViewSpecificationInfo;
        TextView txtOrderNumbers;
        TextView txtPayTime;
        TextView txtPrice;
        TextView txtDigit;
        /**
         * Reused across rows of different sale types, which is why each bind pauses it before
         * deciding whether this row needs a countdown.
         */
        Anticlockwise chronometer;
        LinearLayout mLinearLayoutCountdown;
        LinearLayout layoutJumpToDetail;
        TextView mTextViewCountNumber;
        TextView mTextViewCountPrice;
        TextView mTextViewFreight;
        TextView txtShouliang;
        TextView txtShoucang;
        TextView txtKucun;
        TextView txtNamePhone;
        TextView txtAddress;
        TextView txtCopyAddress;
        LinearLayout llayoutAddress;
        TextView btnWeikuanState;
        TextView btnSureSend;

        /**
         * The casts rely on the selleradapter_unsend_item layout declaring each id with a matching
         * view type. A missing id leaves the field null and fails when the bind first touches it.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            iviewLogo = (RoundImageView) itemView.findViewById(R.id.iview_logo);
            txtGoodName = (TextView) itemView.findViewById(R.id.txt_good_name);
            txtSaleType = (ImageView) itemView.findViewById(R.id.txt_sale_type);
            mTextViewSpecificationInfo = (TextView) itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNumbers = (TextView) itemView.findViewById(R.id.txt_order_numbers);
            txtPayTime = (TextView) itemView.findViewById(R.id.txt_pay_time);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtDigit = (TextView) itemView.findViewById(R.id.txt_digit);
            chronometer = (Anticlockwise) itemView.findViewById(R.id.chronometer);
            mLinearLayoutCountdown = (LinearLayout) itemView.findViewById(R.id.linear_layout_countdown);
            layoutJumpToDetail = (LinearLayout) itemView.findViewById(R.id.layout_jump_To_Detail);
            mTextViewCountNumber = (TextView) itemView.findViewById(R.id.text_view_count_number);
            mTextViewCountPrice = (TextView) itemView.findViewById(R.id.text_view_count_price);
            mTextViewFreight = (TextView) itemView.findViewById(R.id.text_view_freight);
            txtShouliang = (TextView) itemView.findViewById(R.id.txt_shouliang);
            txtShoucang = (TextView) itemView.findViewById(R.id.txt_shoucang);
            txtKucun = (TextView) itemView.findViewById(R.id.txt_kucun);
            txtNamePhone = (TextView) itemView.findViewById(R.id.txt_name_phone);
            txtAddress = (TextView) itemView.findViewById(R.id.txt_address);
            txtCopyAddress = (TextView) itemView.findViewById(R.id.txt_copy_address);
            llayoutAddress = (LinearLayout) itemView.findViewById(R.id.llayout_address);
            btnWeikuanState = (TextView) itemView.findViewById(R.id.btn_weikuan_state);
            btnSureSend = (TextView) itemView.findViewById(R.id.btn_sure_send);
        }
    }

}
