/*
 * Fills a RecyclerView with one row per OrderListContentDataModel, showing shop, goods, price,
 * quantity and an order-state text that depends on sale type and payment flags. Sale type 2 rows
 * also run a countdown on an Anticlockwise view. Its start value is the order's remaining time,
 * minus the milliseconds since the timestamp the ClickLisenter returns. Taps on parts of a row are
 * passed to the listener with the bound position. notifyDataChange swaps in a new list and redraws
 * every row. setClickLisenter must be called before any sale type 2 row binds, because its
 * timestamp feeds the countdown.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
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
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.Anticlockwise;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BuyerOrderUnsendAdapter extends RecyclerView.Adapter<BuyerOrderUnsendAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until notifyDataChange supplies a list.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();

    private ClickLisenter clickLisenter;
    /**
     * Captured from the parent in onCreateViewHolder and later used as the Glide context in
     * onBindViewHolder.
     */
    private Context context;
    private SparseArray<CountDownTimer> countDownMap;

    public BuyerOrderUnsendAdapter() {
        countDownMap = new SparseArray<>();
    }

    @Override
    public BuyerOrderUnsendAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout params resolve.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_unsend_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BuyerOrderUnsendAdapter.MyViewHolder holder, final int position) {
        // Sets the full total first; only sale type 2 overwrites it below.
        holder.cmdPrice.setText(StringUtils.doubletostring(datasList.get(position).getTotalMoney(), 2));
        if (datasList.get(position).getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (datasList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
            // For sale type 2 the shown price is the total scaled by getYuShouYuFuKuan as a
            // percentage. For example, a total of 200.0 with 30 gives 200.0 * 30 / 100.0 = 60.0,
            // which is passed to doubletostring with 2.
            holder.cmdPrice.setText(StringUtils.doubletostring(datasList.get(position).getTotalMoney() * datasList.get(position).getYuShouYuFuKuan() / 100.0, 2));
        } else if (datasList.get(position).getSaleType() == 3) {//拼团
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (datasList.get(position).getSaleType() == 4) {//活动
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }
        Glide.with(context).load(datasList.get(position).getShopLogo()).into(holder.iviewShopIcon);
        holder.txtShopName.setText(datasList.get(position).getShopName());
        // The specification image is used when it is non-empty; otherwise the row falls back to
        // the goods image.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationImg())) { //匹配规格图片判断
            Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGoodIcon);
        } else {
            Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.iviewGoodIcon);
        }

        // With no description the view is cleared, so a recycled row cannot show another
        // order's specification.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }
        holder.txtGoodName.setText(datasList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号:" + datasList.get(position).getOrderNo());
        holder.txtUnitPrice.setText(StringUtils.doubletostring(datasList.get(position).getDiscountPrice(), 2));
        holder.txtGoodDigit.setText("x" + datasList.get(position).getDigit());
        holder.cmdNumbers.setText("共" + datasList.get(position).getDigit() + "件商品  合计");
        holder.txtPayTime.setText("付款时间: " + datasList.get(position).getPayDatetime());
        // A recycled holder may still be counting down for its earlier order; stop that count.
        holder.chronometer.onPause();
        if (datasList.get(position).getSaleType() == 2) {
            //采购完成状态
            if (datasList.get(position).getPayInFullState() == 1 ||
                    datasList.get(position).getIsPayWeiKuan() == 1) {
                holder.txtPayWeikuan.setVisibility(View.GONE);
                holder.txtCuifahuo.setVisibility(View.VISIBLE);
                holder.txtOrderState.setText("待发货");
            } else if (datasList.get(position).getIsPayWeiKuan() == 0) {
                holder.txtPayWeikuan.setVisibility(View.VISIBLE);
                holder.txtCuifahuo.setVisibility(View.GONE);
                holder.txtOrderState.setText("待付尾款");
                //可能存在订单已经到时间的情况
            }
            holder.mLinearLayoutCountdown.setVisibility(View.VISIBLE);
            // getDeliveryRemainingTime is taken as the remaining time at the moment the listener's
            // timestamp was taken. The time elapsed since then is subtracted. For example,
            // 3,600,000 remaining with a timestamp 600,000 ms old gives time = 3,000,000.
            long currentDate = new Date().getTime();
            long refreshDate = clickLisenter.onGetRefreshDate();
            long gap = currentDate - refreshDate;
            final long time = datasList.get(position).getDeliveryRemainingTime() - gap;
            // Overdue at bind time: an unpaid order shows the expiry text directly, a paid one
            // hides the countdown, and the countdown is not started.
            if (time <= 0) {
                if (datasList.get(position).getPayInFullState() == 1 ||
                        datasList.get(position).getIsPayWeiKuan() == 1) {
                    holder.mLinearLayoutCountdown.setVisibility(View.GONE);
                } else {
                    holder.txtOrderState.setText("逾期未付尾款");
                    holder.chronometer.setText("未付尾款，订单失效");
                    holder.txtPayWeikuan.setVisibility(View.GONE);
                }
            } else {
                // Handles the running countdown reaching zero the same way. The listener
                // is replaced on every bind, so a reused chronometer reports only for its current
                // order.
                final OrderListContentDataModel order = datasList.get(position);
                holder.chronometer.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        if (order.getPayInFullState() == 1 || order.getIsPayWeiKuan() == 1) {
                            holder.mLinearLayoutCountdown.setVisibility(View.GONE);
                        } else {
                            holder.txtOrderState.setText("逾期未付尾款");
                            holder.chronometer.setText("未付尾款，订单失效");
                            holder.txtPayWeikuan.setVisibility(View.GONE);
                        }
                    }
                });
                // Converts milliseconds to whole seconds by truncation, so 3,000,000 becomes 3000
                // and 999 becomes 0. The time is set before onResume starts the count.
                holder.chronometer.initTime(time / 1000);
                holder.chronometer.onResume();
            }
        } else {
            // Rows of every type other than 2 never count down. Group orders (type 3) get their
            // own state text, and all of them show only the urge button.
            if (datasList.get(position).getSaleType() == 3) {
                holder.txtOrderState.setText("拼单成功,待发货");
            } else {
                holder.txtOrderState.setText("待发货");
            }
            holder.txtPayWeikuan.setVisibility(View.GONE);
            holder.mLinearLayoutCountdown.setVisibility(View.GONE);
            holder.txtCuifahuo.setVisibility(View.VISIBLE);
        }

        // Every click listener is set again on each bind and captures that bind's position. The
        // null check means taps do nothing until setClickLisenter has been called.
        holder.llayoutShopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickShop(position);
                }
            }
        });

        holder.llayoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickItem(position);
                }
            }
        });

        holder.txtCuifahuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickCuifahuo(position);
                }
            }
        });

        holder.txtPayWeikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickFuweikuan(position);
                }
            }
        });

        holder.txtBuyAgin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickBuyAgain(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
     * to that list are seen at the next bind. notifyDataSetChanged then redraws all rows.
     */
    public void notifyDataChange(List<OrderListContentDataModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();

    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are usable only after
     * construction; adapter code reads them only in onBindViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.gxz.R.id.chronometer)
        Anticlockwise chronometer;
        @BindView(R.id.iview_shop_icon)
        ImageView iviewShopIcon;
        @BindView(R.id.txt_shop_name)
        TextView txtShopName;
        @BindView(R.id.llayout_shop_item)
        LinearLayout llayoutShopItem;
        @BindView(R.id.txt_sale_type)
        TextView txtSaleType;
        @BindView(R.id.iview_good_icon)
        RoundImageView iviewGoodIcon;
        @BindView(R.id.txt_good_name)
        TextView txtGoodName;
        @BindView(R.id.txt_order_numbers)
        TextView txtOrderNumbers;
        @BindView(R.id.txt_unit_price)
        TextView txtUnitPrice;
        @BindView(R.id.llayout_jump_to_detail)
        LinearLayout llayoutJumpToDetail;
        @BindView(R.id.linear_layout_countdown)
        LinearLayout mLinearLayoutCountdown;
        @BindView(R.id.txt_good_digit)
        TextView txtGoodDigit;
        @BindView(R.id.cmd_numbers)
        TextView cmdNumbers;
        @BindView(R.id.cmd_price)
        TextView cmdPrice;
        @BindView(R.id.cmd_postage)
        TextView cmdPostage;
        @BindView(R.id.txt_pay_weikuan)
        TextView txtPayWeikuan;
        @BindView(R.id.txt_cuifahuo)
        TextView txtCuifahuo;
        @BindView(R.id.txt_buy_agin)
        TextView txtBuyAgin;
        @BindView(R.id.txt_order_state)
        TextView txtOrderState;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo; //商品规格
        @BindView(R.id.txt_pay_time)
        TextView txtPayTime; //付款时间

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    /**
     * The five click callbacks receive the adapter position captured at bind time.
     * onGetRefreshDate must return a millisecond timestamp comparable with new Date().getTime(),
     * because the countdown subtracts it from the current time.
     */
    public interface ClickLisenter {

        void clickShop(int pos);

        void clickItem(int pos);

        void clickCuifahuo(int pos);

        void clickFuweikuan(int pos);

        void clickBuyAgain(int pos);

        long onGetRefreshDate();
    }
}
