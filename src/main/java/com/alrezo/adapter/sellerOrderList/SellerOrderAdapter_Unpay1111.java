/*
 * Displays a seller's orders in a RecyclerView, one row per OrderListContentDataModel, choosing
 * badges, buttons and time labels from each order's sale type and state. notifyDataChange swaps in
 * a new list and redraws it. onBindViewHolder fills a row, wires its four buttons to the listener
 * from setClickLisenter, and starts a once-per-second countdown for presale orders in state 0 or
 * 1. Each running timer is kept both on its holder and in countDownMap under the order's keyID.
 * Rebinding either the holder or the order cancels the older timer, and cancelAllTimers or
 * cancelSingleTimer can stop timers from outside.
 */
package com.alrezo.adapter.sellerOrderList;

import android.content.Context;
import android.os.CountDownTimer;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 未付款的adapter
 */

public class SellerOrderAdapter_Unpay1111 extends RecyclerView.Adapter<SellerOrderAdapter_Unpay1111.MyViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used by Glide during binding, so it is set
     * before any row is bound.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before the first notifyDataChange. After that it is
     * the caller's list object itself.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    /**
     * Called from the row click handlers without a null check, so it must be set through
     * setClickLisenter before rows can be tapped.
     */
    private SellerOrderAdapterClickLisenter sellerOrderAdapterClickLisenter;

    /**
     * Running countdowns keyed by order keyID. Binding an order cancels and removes its old entry
     * before adding a new one, so at most one timer per keyID stays in the map.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_unpay_item, null);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each handler captures the position passed to this call and reports it to the listener.
        holder.txtChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sellerOrderAdapterClickLisenter.clickChange(position);
            }
        });
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sellerOrderAdapterClickLisenter.clickItem(position);
            }
        });
        holder.txtRejectOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sellerOrderAdapterClickLisenter.clickRejectOrder(position);
            }
        });
        holder.txtAcceptOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sellerOrderAdapterClickLisenter.clickAcceptOrder(position);
            }
        });


        // A recycled holder may still carry a timer from the order it showed before. Cancelling it
        // stops that timer's onTick from writing into this row's txtTime.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }

        // Sale types 1, 3 and 4 hide the time line and both accept and reject buttons, and differ
        // only in badge drawable. Type 2 is the only one with a timer and active buttons. Any
        // other sale type leaves these views as the holder last had them.
        if (dataList.get(position).getSaleType() == 1) {//现售


            holder.txtTime.setVisibility(View.GONE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
            holder.txtAcceptOrder.setVisibility(View.INVISIBLE);
            holder.txtRejectOrder.setVisibility(View.INVISIBLE);

        } else if (dataList.get(position).getSaleType() == 2) {//预售

            //显示剩余交货时间
            //若该预售为待付款 or 付定金，则显示交货时间,意味着该预售只有是未付款or付定金状态下才显示时间
            if (dataList.get(position).getState() == 0 || dataList.get(position).getState() == 1) {
                holder.txtTime.setVisibility(View.VISIBLE);
                long time = dataList.get(position).getDeliveryRemainingTime();
                // Cancels the timer stored for this keyID, which covers the same order having been
                // bound to a different holder whose timer would otherwise keep running.
                if (countDownMap.get(dataList.get(position).getKeyID()) != null) {
                    countDownMap.get(dataList.get(position).getKeyID()).cancel();
                    countDownMap.remove(dataList.get(position).getKeyID());
                    LLog.d("removeeee", "" + position);
                }
                // Example: a remaining time of 90000 ms ticks once a second, each tick showing the
                // remainder through TimeUtil.getCountTimeByLong. After 90 s, onFinish shows the
                // expired-deposit text. A value of 0 or less shows that text at once and starts no
                // timer.
                if (time > 0) {
                    // The timer writes to the holder it was created for, which is why it is
                    // cancelled when that holder is rebound.
                    holder.countDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            holder.txtTime.setText("剩余交期时间：" + TimeUtil.getCountTimeByLong(millisUntilFinished));

                        }

                        @Override
                        public void onFinish() {
                            holder.txtTime.setText("未付定金，订单失效");

                        }
                    }.start();
                    // Registered under keyID so cancelAllTimers and cancelSingleTimer(keyID) can
                    // reach it.
                    countDownMap.put(dataList.get(position).getKeyID(), holder.countDownTimer);

                } else {
                    holder.txtTime.setText("未付定金，订单失效");


                }
            } else {
                // Presale orders in any other state hide the time line and get no timer, so
                // holder.countDownTimer stays null from the reset above.
                holder.txtTime.setVisibility(View.GONE);
            }
            //交货时间结束---

            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);

            //未接单时显示接单、拒单按钮；已接单时接单按钮置灰显示“待付定金”，不显示拒单按钮
            if (dataList.get(position).getIsAcceptYuShou() == 0) {//未接单状态，则接单显示否则接单禁用
                holder.txtAcceptOrder.setVisibility(View.VISIBLE);
                holder.txtAcceptOrder.setText("确认订单");
                holder.txtAcceptOrder.setBackgroundResource(R.drawable.btn_green_circle_4);
                holder.txtAcceptOrder.setEnabled(true);
                holder.txtRejectOrder.setVisibility(View.VISIBLE);

            } else if (dataList.get(position).getIsAcceptYuShou() == 1) {//已接单状态
                holder.txtAcceptOrder.setVisibility(View.VISIBLE);
                holder.txtAcceptOrder.setText("待付定金");
                holder.txtAcceptOrder.setBackgroundResource(R.drawable.btn_grey_circle_4);
                holder.txtAcceptOrder.setEnabled(false);
                holder.txtRejectOrder.setVisibility(View.INVISIBLE);

            }


        } else if (dataList.get(position).getSaleType() == 3) {//拼团售
            holder.txtTime.setVisibility(View.GONE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
            holder.txtAcceptOrder.setVisibility(View.INVISIBLE);
            holder.txtRejectOrder.setVisibility(View.INVISIBLE);

        } else if (dataList.get(position).getSaleType() == 4) {//活动售
            holder.txtTime.setVisibility(View.GONE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
            holder.txtAcceptOrder.setVisibility(View.INVISIBLE);
            holder.txtRejectOrder.setVisibility(View.INVISIBLE);
        }


        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + dataList.get(position).getOrderNo());


        // Example: a digit of 3 shows as "x3".
        holder.txtDigit.setText("x" + dataList.get(position).getDigit());

        holder.txtPrice.setText(StringUtils.doubleToString(dataList.get(position).getDiscountPrice(), 2));
        // The empty-string prefix passes a String to setText. setText(int) would instead treat the
        // number as a string resource id.
        holder.txtShouliang.setText("" + dataList.get(position).getSalesVolume());
        holder.txtShoucang.setText("" + dataList.get(position).getShouCang());
        holder.txtKucun.setText("" + dataList.get(position).getInventory());

        //优先显示规格图片，没有则显示商品图片
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationImg())) {
            Glide.with(context)
                    .load(dataList.get(position).getSpecificationImg())
                    .into(holder.iviewLogo);
        } else {
            Glide.with(context)
                    .load(dataList.get(position).getGoodsImg())
                    .into(holder.iviewLogo);
        }

        // The specification text is set when it is non-empty and cleared otherwise, so a
        // reused holder does not show the previous order's specification.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }


        // Integer.parseInt on these literals yields 0, 2 and 17. Only state 2 shows the logistics
        // button. Every state not listed, including 1, falls to the received-time label in front
        // of getCreatetime.
        if (dataList.get(position).getState() == Integer.parseInt("0")) {//待付款
            holder.txtChange.setVisibility(View.GONE);
            holder.txtOrderTime.setText("下单时间: " + dataList.get(position).getCreatetime());
        } else if (dataList.get(position).getState() == Integer.parseInt("2")) {//已发货,待收货
            holder.txtChange.setVisibility(View.VISIBLE);
            holder.txtChange.setText("查看物流");
            holder.txtOrderTime.setText("发货时间: " + dataList.get(position).getCreatetime());
        } else if (dataList.get(position).getState() == Integer.parseInt("17")) {//付定金，待付尾款
            holder.txtChange.setVisibility(View.GONE);
            holder.txtOrderTime.setText("下单时间: " + dataList.get(position).getCreatetime());

        } else {//已收货
            holder.txtChange.setVisibility(View.GONE);
            holder.txtOrderTime.setText("收货时间: " + dataList.get(position).getCreatetime());
        }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    //退出或返回订单主界面时取消信息读秒
    public void cancelAllTimers() {
        // Cancels each timer by walking the map by index with keyAt. The map is not emptied, and
        // holders keep their own references to the timers.
        if (countDownMap != null) {
            LLog.d("countDownMapbbb", countDownMap + "---" + countDownMap.size());
            int length = countDownMap.size();
            for (int i = 0; i < length; i++) {
                CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
                if (cdt != null)
                    cdt.cancel();
            }
        }
    }

    public void cancelSingleTimer(int key) {
        // Cancels the timer registered for one order's keyID. An unknown key finds null and does
        // nothing.
        if (countDownMap != null) {
            CountDownTimer cdt = countDownMap.get(key);
            if (cdt != null)
                cdt.cancel();
        }
    }

    /**
     * 当接口数据请求成功后，刷新数据
     */
    public void notifyDataChange(List<OrderListContentDataModel> list) {
        // Replaces the list by reference and redraws every row. Each rebind cancels and restarts
        // the timers of presale rows in state 0 or 1.
        this.dataList = list;
        notifyDataSetChanged();

    }

    /**
     * RecycleView的ViewHolder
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
        @BindView(R.id.txt_order_time)
        TextView txtOrderTime;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.layout_jump_To_Detail)
        LinearLayout layoutJumpToDetail;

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
        @BindView(R.id.txt_change)
        TextView txtChange;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;
        /**
         * This is the last timer started for this holder; it is cancelled when the holder is
         * rebound, and otherwise through countDownMap.
         */
        private CountDownTimer countDownTimer;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // SellerOrderAdapter_Unpay1111$MyViewHolder_ViewBinding, which throws if any listed id
            // is missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickLisenter(SellerOrderAdapterClickLisenter sellerOrderAdapterClickLisenter) {
        this.sellerOrderAdapterClickLisenter = sellerOrderAdapterClickLisenter;
    }

    /**
     * Each callback receives the position that the tapped row had when it was last bound.
     */
    public interface SellerOrderAdapterClickLisenter {

        void clickItem(int position);

        void clickChange(int position);

        void clickRejectOrder(int position);

        void clickAcceptOrder(int position);

        void clickContact(int position);

    }


}
