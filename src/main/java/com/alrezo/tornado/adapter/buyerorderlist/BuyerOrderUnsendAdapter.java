/*
 * Binds a buyer's orders that are waiting to ship into RecyclerView rows, one order per row, and
 * runs a per-row countdown for presale orders (sale type 2). The list comes in through
 * notifyDataChange, and onCreateViewHolder stores the parent's Context for Glide image loads.
 * onBindViewHolder fills every view from the order at that position, picks the state text and
 * which action buttons show, and reports taps to the ClickLisenter set through setClickLisenter.
 * Countdown timers are kept in mDownTimerSparseArray, keyed by the countdown view's hashCode, so
 * each bind cancels that view's previous timer and clearCountdown cancels every stored one.
 */
package com.alrezo.tornado.adapter.buyerorderlist;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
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
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BuyerOrderUnsendAdapter extends RecyclerView.Adapter<BuyerOrderUnsendAdapter.MyViewHolder> {

    /**
     * Holds the list given to notifyDataChange as it is; it starts empty, so getItemCount returns
     * 0 before any data arrives.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder; onBindViewHolder passes it to Glide, and the
     * countdown's onTick skips its update while it is null.
     */
    private Context context;
    /**
     * May stay null; every click handler checks it before calling it.
     */
    private ClickLisenter clickLisenter;

    /**
     * 管理所有商品的定时器
     */
    private SparseArray<CountDownTimer> mDownTimerSparseArray = new SparseArray<>();
    private static final String TAG = BuyerOrderUnsendAdapter.class.getSimpleName();


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the bind step needs a Context and is given none; the last parent
        // to create a holder sets the value.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_unsend_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // 订单总价=总商品价+配送费
        holder.cmdPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getTotalMoney() + datasList.get(position).getMergeFreightPrice(), 2));
        // Example: freight 10 on goods money 99.5 puts 109.5 into the total above and 10 into this
        // note; both ask doubleToString for 2 decimal places.
        holder.mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(datasList.get(position).getMergeFreightPrice(), 2) + "）");
        // Freight of zero or less hides the freight note.
        holder.mTextViewFreight.setVisibility(datasList.get(position).getMergeFreightPrice() > 0 ? View.VISIBLE : View.GONE);


        // Each sale type from 1 to 4 picks its own badge background; any other value sets none
        // here, so the badge keeps the background the view last had.
        if (datasList.get(position).getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (datasList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (datasList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (datasList.get(position).getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }

        // Both images load through Glide into this row's views, using the Context stored at
        // creation.
        Glide.with(context).load(datasList.get(position).getShopLogo()).into(holder.iviewShopIcon);
        holder.txtShopName.setText(datasList.get(position).getShopName());

        Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGoodIcon);

        // An empty specification clears the text left by a recycled row.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }

        holder.txtGoodName.setText(datasList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号:" + datasList.get(position).getOrderNo());
        holder.txtUnitPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getDiscountPrice(), 2));
        // The same digit count feeds both the quantity mark and the summary line.
        holder.txtGoodDigit.setText("x" + datasList.get(position).getDigit());
        holder.cmdNumbers.setText("共" + datasList.get(position).getDigit() + "件商品" + "  合计");

        holder.txtPayTime.setText("付款时间: " + datasList.get(position).getPayDatetime());


        // Buy-again starts visible for every order; only the presale branch can hide it again.
        holder.txtBuyAgin.setVisibility(View.VISIBLE);
        // Presale orders first hide all three action buttons, then show only the ones the payment
        // state allows.
        if (datasList.get(position).getSaleType() == 2) {// 预售
            holder.txtPayWeikuan.setVisibility(View.GONE);
            holder.txtCuifahuo.setVisibility(View.GONE);
            holder.txtBuyAgin.setVisibility(View.GONE);


            // A full payment or a paid balance counts as ready to ship; an unpaid balance (0)
            // shows the pay-balance button instead.
            if (datasList.get(position).getPayInFullState() == 1 || datasList.get(position).getIsPayWeiKuan() == 1) {// 全款或已付尾款
                holder.txtPayWeikuan.setVisibility(View.GONE);
                holder.txtOrderState.setText("待发货");
                holder.txtBuyAgin.setVisibility(View.VISIBLE);
            } else if (datasList.get(position).getIsPayWeiKuan() == 0) {// 要付尾款
                holder.txtPayWeikuan.setVisibility(View.VISIBLE);
                holder.txtOrderState.setText("待付尾款");
                holder.txtBuyAgin.setVisibility(View.GONE);
            }

            // 预售倒计时
            holder.mLinearLayoutCountdown.setVisibility(View.VISIBLE);
            // getDeliveryRemainingTime is used as an absolute deadline in epoch milliseconds. A
            // deadline 90,000 ms after now gives remainingTime 90,000, which is a 90-second
            // countdown.
            long remainingTime = datasList.get(position).getDeliveryRemainingTime() - System.currentTimeMillis();
            // Cancels the timer that this countdown view's previous bind left, whether that bind
            // was for this order or another one, before a new timer may start.
            if (mDownTimerSparseArray.get(holder.mTextViewCountdown.hashCode()) != null) {
                mDownTimerSparseArray.get(holder.mTextViewCountdown.hashCode()).cancel();
            }


            // A deadline that has already passed needs no timer: paid orders show a zero countdown
            // and the urge-shipping button, and unpaid ones are marked overdue and invalid.
            if (remainingTime <= 0) {
                if (datasList.get(position).getPayInFullState() == 1 || datasList.get(position).getIsPayWeiKuan() == 1) {
                    holder.txtCuifahuo.setVisibility(View.VISIBLE);
                    holder.mTextViewCountdown.setText(TimeUtil.changeMillisToHourFormat(0));
                } else {
                    holder.txtCuifahuo.setVisibility(View.GONE);
                    holder.txtOrderState.setText("逾期未付尾款");
                    holder.mTextViewCountdown.setText("未付尾款，订单失效");
                }
            } else {
                // The timer is created on every bind. Its callbacks capture this holder and the
                // order bound to it, and the next bind of this view cancels the timer.
                final OrderListContentDataModel boundOrder = datasList.get(position);
                // Ticks once a second for remainingTime milliseconds; start() runs it right away.
                holder.mCountDownTimer = new CountDownTimer(remainingTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Skips the update when no Context has been stored.
                        if (context == null) {
                            return;
                        }
                        holder.mTextViewCountdown.setText(TimeUtil.changeMillisToHourFormat(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        cancel();

                        // The end state below matches the expired branch above, so a row whose
                        // timer runs out looks the same as a row bound after the deadline.
                        if (boundOrder.getPayInFullState() == 1 || boundOrder.getIsPayWeiKuan() == 1) {
                            holder.txtCuifahuo.setVisibility(View.VISIBLE);
                            holder.mTextViewCountdown.setText(TimeUtil.changeMillisToHourFormat(0));
                        } else {
                            holder.txtCuifahuo.setVisibility(View.GONE);
                            holder.txtOrderState.setText("逾期未付尾款");
                            holder.mTextViewCountdown.setText("未付尾款，订单失效");
                        }
                    }
                }.start();
                // Replaces any earlier entry for this view, so the array holds at most one timer
                // per countdown view; holder.mCountDownTimer refers to the same timer.
                mDownTimerSparseArray.put(holder.mTextViewCountdown.hashCode(), holder.mCountDownTimer);
            }
        } else {// 非预售
            // 复用的holder可能还带着之前预售商品的倒计时
            if (mDownTimerSparseArray.get(holder.mTextViewCountdown.hashCode()) != null) {
                mDownTimerSparseArray.get(holder.mTextViewCountdown.hashCode()).cancel();
            }
            // Sale type 3 gets its own ready-to-ship text; every other non-presale type uses the
            // plain one.
            if (datasList.get(position).getSaleType() == 3) {// 拼单
                holder.txtOrderState.setText("拼单成功,待发货");
            } else {
                holder.txtOrderState.setText("待发货");
            }
            holder.txtPayWeikuan.setVisibility(View.GONE);
            // Hiding the countdown row and showing the urge button undo what a presale bind may
            // have left on a recycled view.
            holder.mLinearLayoutCountdown.setVisibility(View.GONE);
            holder.txtCuifahuo.setVisibility(View.VISIBLE);
        }

        // Reset first, so a recycled row shows the after-sale label only when this order
        // qualifies.
        holder.mTextViewSaleAfter.setVisibility(View.GONE);
        // Runs after the sale-type branch, so the visibility it sets overrides the one set there.
        // An order with the after-sale flag at 1 and an after-sale state outside 6, 12, 21 and 66
        // loses the urge button and shows the state text from ShouhouTypeUtil instead.
        if (datasList.get(position).getIsAfterMake() == 1 && datasList.get(position).getShouHouState() != 6 && datasList.get(position).getShouHouState() != 12 && datasList.get(position).getShouHouState() != 21 && datasList.get(position).getShouHouState() != 66) {
            holder.txtCuifahuo.setVisibility(View.GONE);
            holder.mTextViewSaleAfter.setVisibility(View.VISIBLE);
            holder.mTextViewSaleAfter.setText(ShouhouTypeUtil.getShouhouState(datasList.get(position).getShouHouState()));
        }


        // Each bind replaces the row's listeners, and each listener reports the position captured
        // at this bind to ClickLisenter.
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
        holder.mTextViewSaleAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickSaleAfter(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row; a null list would make getItemCount
     * throw NullPointerException.
     */
    public void notifyDataChange(List<OrderListContentDataModel> data) {
        datasList = data;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }


    /**
     * Looks up every row view once at creation, so binds only set content, visibility and
     * listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewShopIcon;
        TextView txtShopName;
        LinearLayout llayoutShopItem;
        TextView txtOrderState;
        RoundImageView iviewGoodIcon;
        TextView txtGoodName, txtSaleType;
        TextView mTextViewSpecificationInfo;
        TextView txtOrderNumbers;
        TextView txtPayTime;
        TextView txtUnitPrice;
        TextView txtGoodDigit;
        TextView mTextViewCountdown;
        LinearLayout mLinearLayoutCountdown;


        LinearLayout llayoutJumpToDetail;
        TextView cmdNumbers;
        TextView cmdPrice;
        TextView mTextViewFreight;
        TextView txtPayWeikuan;
        TextView txtBuyAgin;
        TextView txtCuifahuo;
        TextView mTextViewSaleAfter;

        /**
         * Holds the latest timer started for this holder; cancelling goes through the adapter's
         * array, which holds the same object.
         */
        public CountDownTimer mCountDownTimer;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewShopIcon = (ImageView) itemView.findViewById(R.id.iview_shop_icon);
            txtShopName = (TextView) itemView.findViewById(R.id.txt_shop_name);
            llayoutShopItem = (LinearLayout) itemView.findViewById(R.id.llayout_shop_item);
            txtOrderState = (TextView) itemView.findViewById(R.id.txt_order_state);
            iviewGoodIcon = (RoundImageView) itemView.findViewById(R.id.iview_good_icon);
            txtGoodName = (TextView) itemView.findViewById(R.id.txt_good_name);
            txtSaleType = (TextView) itemView.findViewById(R.id.txt_sale_type);
            mTextViewSpecificationInfo = itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNumbers = (TextView) itemView.findViewById(R.id.txt_order_numbers);
            txtPayTime = (TextView) itemView.findViewById(R.id.txt_pay_time);
            txtUnitPrice = (TextView) itemView.findViewById(R.id.txt_unit_price);
            txtGoodDigit = (TextView) itemView.findViewById(R.id.txt_good_digit);
            mTextViewCountdown = itemView.findViewById(R.id.text_view_countdown);
            mLinearLayoutCountdown = itemView.findViewById(R.id.linear_layout_countdown);
            llayoutJumpToDetail = (LinearLayout) itemView.findViewById(R.id.llayout_jump_to_detail);
            cmdNumbers = (TextView) itemView.findViewById(R.id.cmd_numbers);
            cmdPrice = (TextView) itemView.findViewById(R.id.cmd_price);
            mTextViewFreight = itemView.findViewById(R.id.text_view_freight);
            txtBuyAgin = (TextView) itemView.findViewById(R.id.txt_buy_agin);
            mTextViewSaleAfter = itemView.findViewById(R.id.text_view_sale_after);
            txtPayWeikuan = (TextView) itemView.findViewById(R.id.txt_pay_weikuan);
            txtCuifahuo = (TextView) itemView.findViewById(R.id.txt_cuifahuo);
        }
    }


    /**
     * Receives taps from a row, each with the adapter position the row had when it was last bound.
     */
    public interface ClickLisenter {
        void clickShop(int position);

        void clickItem(int position);

        void clickCuifahuo(int position);

        void clickFuweikuan(int position);

        void clickBuyAgain(int position);

        void clickSaleAfter(int position);
    }

    /**
     * 清除所有倒计时
     */
    public void clearCountdown() {
        if (mDownTimerSparseArray != null) {
            LLog.d(TAG, "clearCountdown " + mDownTimerSparseArray.size());
            // Cancels every stored timer without emptying the array; entries are replaced as views
            // are bound again.
            for (int i = 0; i < mDownTimerSparseArray.size(); i++) {
                CountDownTimer downTimer = mDownTimerSparseArray.get(mDownTimerSparseArray.keyAt(i));
                if (downTimer != null) {
                    downTimer.cancel();
                }
            }
        }
    }

}
