/*
 * Adapter for a RecyclerView that lists a buyer's unpaid orders, one row per
 * OrderListContentDataModel. notifyDataChange swaps in a new list and redraws. onCreateViewHolder
 * inflates a row and records the parent's context. onBindViewHolder fills texts and images, picks
 * which payment buttons to show from the sale type and the seller's acceptance, and for presale
 * rows runs a countdown from the listener's refresh time. Every click hands the bound position to
 * ClickLisenter, which must be set before any presale row is bound because the countdown calls it
 * without a null check.
 */
package com.alrezo.adapter;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.Anticlockwise;
import com.alrezo.utils.LLog;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BuyerOrderUnpayAdapter extends RecyclerView.Adapter<BuyerOrderUnpayAdapter.MyViewHolder> {
    /**
     * Captured from the parent in onCreateViewHolder and then used by Glide and by the dialog; it
     * is null until the first holder is created.
     */
    private Context context;
    /**
     * Starts empty, so the list shows no rows until notifyDataChange supplies data.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    /**
     * Optional for click forwarding, which checks for null, but required by presale rows, which
     * read the refresh time from it.
     */
    private ClickLisenter clickLisenter;

    public BuyerOrderUnpayAdapter() {
    }

    @Override
    public BuyerOrderUnpayAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View imView;
        imView = LayoutInflater.from(context).inflate(R.layout.adapter_unpay_item, parent, false);
        return new MyViewHolder(imView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The price field first gets the order total; only presale rows overwrite it below with
        // the advance amount.
        LLog.d("onBindViewHolder", position + "");
        //商品金额
        holder.cmdPrice.setText(StringUtils.doubletostring(datasList.get(position).getTotalMoney(), 2));
        //saleType 1 现售2 预售 3团购 4活动

        if (datasList.get(position).getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (datasList.get(position).getSaleType() == 2) {
            // For presale the shown price is the advance share, total × YuShouYuFuKuan / 100; for
            // example, a total of 200.0 at 30 gives 60.0 before formatting with two as the decimal
            // argument.
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
            //预售支付预付款金额
            holder.cmdPrice.setText(StringUtils.doubletostring(
                    datasList.get(position).getTotalMoney() * datasList.get(position).getYuShouYuFuKuan() / 100.0, 2
            ));
        } else if (datasList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (datasList.get(position).getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }
        Glide.with(context).load(datasList.get(position).getShopLogo()).into(holder.iviewShopIcon);
        holder.txtShopName.setText(datasList.get(position).getShopName());

        // The specification image is preferred, and the goods image is used only when the
        // specification image is null or empty.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationImg())) {
            Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGoodIcon);
        } else {
            Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.iviewGoodIcon);
        }

        // When the description is empty the text is cleared, so a recycled holder does not show the
        // specification of another order.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }

        holder.txtGoodName.setText(datasList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号:" + datasList.get(position).getOrderNo() + "");
        holder.txtUnitPrice.setText(StringUtils.doubletostring(datasList.get(position).getDiscountPrice(), 2));
        // Digit feeds both the per-line quantity "x3" and the summary count in the next line.
        holder.txtGoodDigit.setText("x" + datasList.get(position).getDigit());
        holder.cmdNumbers.setText("共" + datasList.get(position).getDigit() + "件商品  合计");


        // Default state text; the presale branch replaces it once the deposit deadline has passed.
        holder.txtOrderState.setText("待付款");
        //saleType 1 现售 2 预售 3团购 4活动
        if (datasList.get(position).getSaleType() == 2) {
            //预售订单隐藏全款付款按钮，显示倒计时
            holder.txtPayMoney.setVisibility(View.GONE);
            // The countdown row is shown only for presale, and the else branch hides it again,
            // because holders are reused across rows.
            holder.mLinearLayoutCountdown.setVisibility(View.VISIBLE);

            //isAcceptYuShou 卖家是否接受预售,0:还未接受,1:已接受
            if (datasList.get(position).getIsAcceptYuShou() == 1) {//商家已接受
                // Accepted presale: the wait-for-confirmation button is hidden and the full
                // presale payment is offered, and the deposit button appears only when the advance
                // percentage is not 100.
                holder.txtWaitSureOrder.setVisibility(View.GONE);
                holder.txtPayPreSaleFull.setVisibility(View.VISIBLE);
                //是否全款预售
                if (datasList.get(position).getYuShouYuFuKuan() == 100) {
                    holder.txtPayDeposit.setVisibility(View.GONE);
                } else {
                    holder.txtPayDeposit.setVisibility(View.VISIBLE);
                }
            } else if (datasList.get(position).getIsAcceptYuShou() == 0) {
                // Not yet accepted: only the wait-for-confirmation button stays, so neither
                // payment can be started.
                holder.txtWaitSureOrder.setVisibility(View.VISIBLE);
                holder.txtPayDeposit.setVisibility(View.GONE);
                holder.txtPayPreSaleFull.setVisibility(View.GONE);
            }


            /**
             * 固定刷新时间 重新计算倒计时
             */
            long time1 = new Date().getTime() - clickLisenter.onGetRefreshDate();
            // Remaining time is the server value minus the milliseconds since the list was
            // refreshed; for example, 600000 at refresh with 90000 elapsed leaves 510000.
            long time = datasList.get(position).getDeliveryRemainingTime() - time1;
            // An expired deadline marks the order invalid and hides both presale payment buttons
            // without starting the countdown.
            if (time <= 0) {
                holder.txtOrderState.setText("逾期未付定金");
                holder.chronometer.setText("未付定金，订单失效");
                holder.txtPayDeposit.setVisibility(View.GONE);
                holder.txtPayPreSaleFull.setVisibility(View.GONE);
                holder.chronometer.invalidate();
            } else {
                //倒计时结束后标记订单失效
                holder.chronometer.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        holder.txtOrderState.setText("逾期未付定金");
                        holder.chronometer.setText("未付定金，订单失效");
                        holder.txtPayDeposit.setVisibility(View.GONE);
                        holder.txtPayPreSaleFull.setVisibility(View.GONE);
                    }
                });
                // The completion listener set just above replaces the one left by any earlier bind
                // of this holder, so it acts only on this row's views. The remaining milliseconds
                // are passed in seconds, so 510000 becomes 510.
                holder.chronometer.initTime(time / 1000);
                holder.chronometer.onResume();
                holder.chronometer.invalidate();
            }
        } else {
            // Non-presale rows reset every presale-only control to its hidden state and show the
            // plain pay button, because a recycled holder may still carry a presale row's state.
            holder.txtOrderState.setText("待付款");
            holder.txtWaitSureOrder.setVisibility(View.GONE);
            holder.txtPayDeposit.setVisibility(View.GONE);
            holder.txtPayPreSaleFull.setVisibility(View.GONE);
            holder.mLinearLayoutCountdown.setVisibility(View.GONE);
            holder.txtPayMoney.setVisibility(View.VISIBLE);
        }

        //等待卖家确认订单点击事件
        holder.txtWaitSureOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explains that the seller must confirm a presale order before it can be paid; the
                // dialog closes on its single button.
                new MaterialDialog.Builder(context)
                        .autoDismiss(true)
                        .content("预售商品需卖家确认订单后才可付款")
                        .positiveText("明白")
                        .show();
            }
        });


        //点击事件绑定
        holder.llayoutShopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler reports the position captured when this row was last bound, not a
                // position looked up when the click happens.
                if (clickLisenter != null) {
                    clickLisenter.clickShop(position);
                }
            }
        });
        holder.llayoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLisenter != null) {
                    clickLisenter.clickItem(position);
                }
            }
        });
        holder.txtCancleOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLisenter != null) {
                    clickLisenter.clickCancleOrder(position);
                }
            }
        });
        //付全款
        holder.txtPayMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLisenter != null) {
                    clickLisenter.clickPayInfull(position);
                }
            }
        });
        //付订金
        holder.txtPayDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLisenter != null) {
                    clickLisenter.clickPaySubscription(position);
                }
            }
        });
        //预售订单付款
        holder.txtPayPreSaleFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.onPayPreSaleFull(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows whichever list notifyDataChange last supplied.
        return datasList.size();
    }


    /**
     * Field views are filled by ButterKnife.bind in the constructor; the fields are
     * package-private so the binding class in this package can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * This id comes from com.gxz.R, whereas the other ids come from the adapter's own R.
         */
        @BindView(com.gxz.R.id.chronometer)
        Anticlockwise chronometer;
        @BindView(R.id.iview_shop_icon)
        ImageView iviewShopIcon;
        @BindView(R.id.txt_shop_name)
        TextView txtShopName;
        @BindView(R.id.llayout_shop_item)
        LinearLayout llayoutShopItem;
        @BindView(R.id.linear_layout_countdown)
        LinearLayout mLinearLayoutCountdown;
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
        @BindView(R.id.txt_good_digit)
        TextView txtGoodDigit;
        @BindView(R.id.cmd_numbers)
        TextView cmdNumbers;
        @BindView(R.id.cmd_price)
        TextView cmdPrice;
        @BindView(R.id.cmd_postage)
        TextView cmdPostage;
        @BindView(R.id.txt_wait_sure_order)
        TextView txtWaitSureOrder;
        @BindView(R.id.txt_cancle_order)
        TextView txtCancleOrder;
        @BindView(R.id.txt_pay_money)
        TextView txtPayMoney;
        @BindView(R.id.txt_pay_deposit)
        TextView txtPayDeposit;
        @BindView(R.id.txt_pay_pre_sale_full)
        TextView txtPayPreSaleFull;
        @BindView(R.id.txt_order_state)
        TextView txtOrderState;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before the holder is bound to data, because every field stays null until
            // the lookups here succeed.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws every row, so later
     * edits to that list appear on the next redraw.
     */
    public void notifyDataChange(List<OrderListContentDataModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    /**
     * Position callbacks receive the adapter position of the clicked row; onGetRefreshDate must
     * return epoch milliseconds, since it is subtracted from new Date().getTime().
     */
    public interface ClickLisenter {
        void clickShop(int position);

        void clickItem(int position);

        void clickCancleOrder(int position);

        /**
         * Triggered by the full-payment button, which is visible only on non-presale rows.
         */
        void clickPayInfull(int position);

        /**
         * Triggered by the deposit button of an accepted presale order whose advance percentage is
         * below 100.
         */
        void clickPaySubscription(int position);

        //获取列表刷新时间
        long onGetRefreshDate();

        //预售订单付款
        void onPayPreSaleFull(int position);
    }
}
