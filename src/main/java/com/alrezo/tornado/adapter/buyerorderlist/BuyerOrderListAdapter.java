/*
 * Binds each merged buyer order (a MergeShoppingValueModel holding one or more sub-orders) into
 * one list row. Shop, goods, price and logistics details come from the first sub-order, while item
 * count, evaluation label and after-sale visibility are folded over all sub-orders. The merge
 * state picks which button panel and time label the row shows. Pre-sale rows with one image may
 * start a per-row CountDownTimer; each timer is recorded both on the holder and in a sparse array
 * keyed by the countdown view's hash, so a rebind or clearCountdown can cancel it. Clicks either
 * open activities here or are registered with the adapter's child-click mechanism.
 */
package com.alrezo.tornado.adapter.buyerorderlist;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.evaluate.EvaluateActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.ComputeDoubleUtil;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.OrderStateConvert;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 买家订单列表
 */
public class BuyerOrderListAdapter extends BaseQuickAdapter<MergeShoppingValueModel, BuyerOrderListAdapter.BuyerViewHolder> {

    /**
     * Maps the identity hash of a row's countdown TextView to the last timer started for it;
     * entries are overwritten on rebind, and clearCountdown walks them.
     */
    private SparseArray<CountDownTimer> mDownTimerSparseArray = new SparseArray<>();

    /**
     * Every row inflates item_buyer_order; the list passed in becomes the adapter's data.
     */
    public BuyerOrderListAdapter(List<MergeShoppingValueModel> data) {
        super(R.layout.item_buyer_order, data);
    }

    /**
     * Runs on every bind of a recycled holder, so every visibility and text set here overrides
     * what the previous order left on these views. In this helper's setGone, true shows the view
     * and false hides it.
     */
    @Override
    protected void convert(final BuyerViewHolder helper, final MergeShoppingValueModel model) {
        // Stops the timer of the order this holder showed before, so its ticks cannot overwrite
        // the new order's countdown text.
        if (helper.mCountDownTimer != null) {
            helper.mCountDownTimer.cancel();
        }
        // Returns before anything is bound, because everything below reads sub-order 0 and would
        // throw on an empty list.
        if (model.getShoppingOrders().size() == 0) {//过滤掉空单
            return;
        }
        // The first sub-order stands for the whole merged order in the header, goods line,
        // sale-type badge and click targets.
        final OrderListContentDataModel item = model.getShoppingOrders().get(0);
        Glide.with(mContext).load(item.getShopLogo()).into((ImageView) helper.getView(R.id.image_view_shop_icon));
        // The merged image string is split on commas into a mutable list, one thumbnail per entry;
        // its size also decides single versus multi layout and the pre-sale branch.
        List<String> goods_images = new ArrayList<>(Arrays.asList(model.getMergeImg().split(",")));
        if (goods_images.size() == 0) {
            goods_images.add(TextUtils.isEmpty(item.getSpecificationImg()) ? item.getGoodsImg() : item.getSpecificationImg());
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_multi_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Nested adapter for the horizontal thumbnail strip; each image click opens the detail of
        // the outer merged order, not of a single item.
        BaseQuickAdapter<String, BaseViewHolder> goodsIconAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_single, goods_images) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.image_view_goods_icon));
                helper.setOnClickListener(R.id.image_view_goods_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(BuyerOrderDetailActivity.newIntent(mContext, model.getMergeOrderNo()));
                    }
                });
            }
        };
        recyclerView.setAdapter(goodsIconAdapter);
        // Sums getDigit over all sub-orders, e.g. quantities 2 and 3 give "共5件商品".
        int countNumber = 0;
        for (OrderListContentDataModel orderListContentDataModel : model.getShoppingOrders()) {//计算合计商品数量
            countNumber += orderListContentDataModel.getDigit();
        }
        // The first sub-order whose complete state is 91 or 90 decides the result and stops the
        // loop; if none has either, the result is 94. For states [94, 90, 91] the loop sees 94,
        // then stops at 90. The value picks the evaluate button text at the end of the chain
        // below.
        int allEvaluate = 91;//全部评价状态
        for (OrderListContentDataModel orderListContentDataModel : model.getShoppingOrders()) {//计算是否全部已评时，是否已追评
            if (orderListContentDataModel.getCompleteState() == 91) {
                allEvaluate = 91;
                break;
            } else if (orderListContentDataModel.getCompleteState() == 90) {
                allEvaluate = 90;
                break;
            } else {
                allEvaluate = 94;
            }
        }

        // True as soon as any sub-order has isAfterMake 1 and an after-sale state outside 6, 12,
        // 21 and 66; false only if no sub-order passes. Example: states [6, 3] with isAfterMake 1
        // gives false for the first and true for the second.
        boolean allAfterSale = true;//是否全部可以售后，true代表可以售后
        for (OrderListContentDataModel orderListContentDataModel : model.getShoppingOrders()) {
            if (orderListContentDataModel.getIsAfterMake() == 1
                    && orderListContentDataModel.getShouHouState() != 6
                    && orderListContentDataModel.getShouHouState() != 12
                    && orderListContentDataModel.getShouHouState() != 21
                    && orderListContentDataModel.getShouHouState() != 66
                    ) {
                allAfterSale = true;
                break;
            } else {
                allAfterSale = false;
            }
        }
        // Sets the defaults for an ordinary order: the total is mergeRealPrice plus
        // mergeRealFreight, the generic pay button is shown, the pre-sale buttons and countdown
        // are hidden, and only the panel matching mergeState 0, 17, 1, 2, 3 or 99 stays visible.
        // Any other state shows none of them. The shipping panel shows after-sale or urge, the
        // receive panel shows logistics or its no-logistics reason depending on whether a tracking
        // number exists, and the evaluate text maps 94, 91 and 90 to view, evaluate and append.
        helper.setText(R.id.text_view_shop_name, item.getShopName())//店铺名称
                .setText(R.id.text_view_order_state, OrderStateConvert.convertOrderState(model.getMergeState()))//订单状态
                .setText(R.id.text_view_goods_name, item.getGoodsName())//商品名称
                .setText(R.id.text_view_specification_name, item.getSpecificationDescribe())//规格描述
                .setText(R.id.text_view_order_number, "订单号:" + model.getMergeOrderNo())//订单号
                .setText(R.id.text_view_unit_price, "¥" + StringUtils.doubleToString(item.getDiscountPrice()))//单价
                .setText(R.id.text_view_goods_digit, "x" + item.getDigit())//数量
                .setText(R.id.text_view_count_number, item.getState() == 0 ? ("共" + countNumber + "件商品  待付款") : ("共" + countNumber + "件商品  合计"))//共几件商品
                .setText(R.id.text_view_count_price, "¥" + StringUtils.doubleToString(model.getMergeRealPrice() + model.getMergeRealFreight()))//合计
                .setText(R.id.text_view_freight, "（含运费 ¥" + StringUtils.doubleToString(model.getMergeRealFreight(), 2) + "）")//运费
                .setGone(R.id.linear_layout_single_info, goods_images.size() <= 1)
                .setGone(R.id.text_view_up_pay_money, true)
                .setGone(R.id.text_view_up_pay_pre_sale_full, false)
                .setGone(R.id.text_view_up_pay_deposit, false)
                .setGone(R.id.linear_layout_countdown, false)
                .setGone(R.id.linear_layout_un_pay, model.getMergeState() == 0)
                .setGone(R.id.linear_layout_un_group, model.getMergeState() == 17)
                .setGone(R.id.linear_layout_un_send, model.getMergeState() == 1)
                .setGone(R.id.linear_layout_un_receive, model.getMergeState() == 2)
                .setGone(R.id.linear_layout_evaluate, model.getMergeState() == 3)
                .setGone(R.id.linear_layout_finish, model.getMergeState() == 99)
                .setGone(R.id.text_view_us_sale_after, allAfterSale)//售后按钮
                .setGone(R.id.text_view_us_urge, !allAfterSale)//催发货按钮
                .setGone(R.id.text_view_ur_check_no_need_logistics, TextUtils.isEmpty(item.getWuLiuNo()))////无需物流原因按钮
                .setGone(R.id.text_view_ur_check_logistics, !TextUtils.isEmpty(item.getWuLiuNo()))//查看物流按钮显示隐藏
                .setGone(R.id.text_view_ur_sale_after, allAfterSale)//售后按钮
                .setGone(R.id.text_view_ur_shouhou, !allAfterSale)//不可售后
                .setText(R.id.text_view_e_evaluate, allEvaluate == 94 ? "查看评价" : (allEvaluate == 91 ? "立即评价" : "追加评价"))
                .setGone(R.id.text_view_e_sale_after, allAfterSale)
                .setGone(R.id.text_view_f_evaluate_again, (item.getCompleteState() == 90) && (item.getCompleteState() != 94) && !allAfterSale)
                .setGone(R.id.text_view_f_sale_after, allAfterSale)
                .getView(R.id.text_view_shop_name).requestLayout();
        // Loads a badge image for sale types 1 to 4; any other value loads no badge in this bind.
        // Only type 2 changes the row further.
        switch (item.getSaleType()) {
            case 1:
                Glide.with(mContext).load(R.drawable.saletype_salenow).into((ImageView) helper.getView(R.id.text_view_sale_type));
                break;
            case 2:
                Glide.with(mContext).load(R.drawable.saletype_presale).into((ImageView) helper.getView(R.id.text_view_sale_type));
                // Pre-sale pricing is rewritten only when the merged image list has exactly one
                // entry, so multi-item rows keep the ordinary totals set above.
                if (goods_images.size() == 1) {//只有一个子商品时
                    // State 0 means unpaid. A yuShouYuFuKuan of 100 means full payment is awaited;
                    // otherwise the shown price is totalMoney minus realPrice plus freight. For
                    // example, 100 − 30 + 10 gives ¥80.
                    if (item.getState() == 0) {//付定金，待付款
                        if (item.getYuShouYuFuKuan() == 100) {//全款待付款
                            helper.setText(R.id.text_view_count_number, "共" + item.getDigit() + "件商品  待付全款");
                        } else {
                            helper.setText(R.id.text_view_count_number, "共" + item.getDigit() + "件商品  待付订金")
                                    .setText(R.id.text_view_count_price, "¥" + StringUtils.doubleToString(ComputeDoubleUtil.add(ComputeDoubleUtil.sub(item.getTotalMoney(), item.getRealPrice()), model.getMergeRealFreight()))
                                    );
                        }
                    }
                    // Swaps the generic pay button for the full pre-sale pay button. The deposit
                    // button is added unless yuShouYuFuKuan is 100.
                    helper.setGone(R.id.text_view_up_pay_money, false)
                            .setGone(R.id.text_view_up_pay_pre_sale_full, true)
                            .setGone(R.id.text_view_up_pay_deposit, (item.getYuShouYuFuKuan() != 100));
                    // For a paid pre-sale item with neither full payment nor tail paid, the text
                    // shows what was already paid and the total becomes totalMoney minus
                    // realPrice. Once either flag is 1, the row falls back to the merged total and
                    // the normal state label, and the countdown panel is shown in all paid cases.
                    if (item.getState() == 1) {//已付款
                        helper.setText(R.id.text_view_freight, (item.getYuShouYuFuKuan() < 100 && item.getIsPayWeiKuan() == 0 && item.getPayInFullState() == 0) ?
                                "已付：¥" + StringUtils.doubleToString(item.getRealPrice() + item.getMergeFreightPrice())+"（含运费 ¥" + StringUtils.doubleToString(model.getMergeRealFreight(), 2) + "）"
                                :("（含运费 ¥" + StringUtils.doubleToString(model.getMergeRealFreight(), 2) + "）"))
                                .setGone(R.id.text_view_us_pay_tail, (item.getPayInFullState() == 0 && item.getIsPayWeiKuan() == 0))
                                .setText(R.id.text_view_count_number, (item.getPayInFullState() == 1 || item.getIsPayWeiKuan() == 1) ? ("共" + item.getDigit() + "件商品  合计") : ("共" + item.getDigit() + "件商品  待付尾款"))
                                .setText(R.id.text_view_order_state, item.getPayInFullState() == 1 ? "已付全款" : (item.getIsPayWeiKuan() == 0 ? "待付尾款" : OrderStateConvert.convertOrderState(model.getMergeState())))
                                .setText(R.id.text_view_count_price, "¥" + StringUtils.doubleToString((item.getPayInFullState() == 1 || item.getIsPayWeiKuan() == 1) ? (model.getMergeRealPrice() + model.getMergeRealFreight()) : (ComputeDoubleUtil.sub(item.getTotalMoney(), item.getRealPrice()))))
                                .setGone(R.id.linear_layout_countdown, true);
                        // Stays 0 if a date fails to parse, which sends the row to the expired
                        // branch below.
                        long remainTime = 0;//剩余时间
                        try {
                            // Delivery mode 1 counts down to the pre-sale delivery date. Otherwise
                            // the deadline is the pay time plus getDuration days. For example, 3
                            // days adds 3 × 86,400,000 = 259,200,000 ms, and the 24L literal makes
                            // the product at least long.
                            if (item.getDeliveryMode() == 1) {//预售下单发货日期
                                remainTime = DateUtils.stringToDate(item.getYuShouJiaoQiDate()).getTime() - System.currentTimeMillis();
                            } else {
                                remainTime = DateUtils.stringToDate(item.getPayDatetime()).getTime() + item.getDuration() * 24L * 60 * 60 * 1000 - System.currentTimeMillis();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        /** 解决倒计时重复出现问题 */
                        if (mDownTimerSparseArray.get(helper.getView(R.id.text_view_countdown).hashCode()) != null) {
                            // Cancels the timer last registered for this same countdown view. A
                            // recycled holder keeps its views, so the key repeats.
                            mDownTimerSparseArray.get(helper.getView(R.id.text_view_countdown).hashCode()).cancel();
                        }
                        // Time remaining: the urge button is hidden and the countdown text
                        // refreshes every 1000 ms until the deadline.
                        if (remainTime > 0) {
                            helper.setGone(R.id.text_view_us_urge, false);
                            helper.mCountDownTimer = new CountDownTimer(remainTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Skips the update once the adapter's context is gone, so a
                                    // late tick touches no views.
                                    if (mContext == null) {
                                        return;
                                    }
                                    helper.setText(R.id.text_view_countdown, TimeUtil.changeMillisToHourFormat(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    // On expiry the row switches to the same final labels as the
                                    // already-expired branch below. When neither the full payment
                                    // nor the tail is paid, the order state reads "逾期未付尾款" and the
                                    // countdown reads "等待支付尾款"; when either is paid, the state is
                                    // hidden, urge is shown, and the countdown reads "等待卖家发货".
                                    cancel();
                                    helper.setGone(R.id.text_view_us_urge, item.getPayInFullState() == 1 || item.getIsPayWeiKuan() == 1)
                                            .setText(R.id.text_view_order_state, "逾期未付尾款")
                                            .setGone(R.id.text_view_order_state, !(item.getPayInFullState() == 1 || item.getIsPayWeiKuan() == 1))
                                            .setGone(R.id.text_view_countdown_title, false)
                                            .setText(R.id.text_view_countdown, !(item.getPayInFullState() == 1 || item.getIsPayWeiKuan() == 1) ? "等待支付尾款" : "等待卖家发货");
                                }
                            }.start();
                            // Registers the new timer under the view's hash, so the next bind of
                            // this view or clearCountdown can stop it.
                            mDownTimerSparseArray.put(helper.getView(R.id.text_view_countdown).hashCode(), helper.mCountDownTimer);
                        } else {
                            // The deadline has already passed or the date could not be parsed, so
                            // no timer is started and the row gets the expired labels at once.
                            helper.setGone(R.id.text_view_us_urge, item.getPayInFullState() == 1 || item.getIsPayWeiKuan() == 1)
                                    .setText(R.id.text_view_order_state, "逾期未付尾款")
                                    .setGone(R.id.text_view_order_state, !(item.getPayInFullState() == 1 || item.getIsPayWeiKuan() == 1))
                                    .setGone(R.id.text_view_countdown_title, false)
                                    .setText(R.id.text_view_countdown, !(item.getPayInFullState() == 1 || item.getIsPayWeiKuan() == 1) ? "等待支付尾款" : "等待卖家发货");
                        }
                    }
                }
                break;
            case 3:
                Glide.with(mContext).load(R.drawable.saletype_salegroup).into((ImageView) helper.getView(R.id.text_view_sale_type));
                break;
            case 4:
                Glide.with(mContext).load(R.drawable.saletype_saleactivity).into((ImageView) helper.getView(R.id.text_view_sale_type));
                break;
        }
        // These button ids get no handler here; their clicks go to the adapter's child-click
        // listener with the row position. The buttons below instead open screens directly, using
        // the first sub-order or the merged order number.
        helper.addOnClickListener(R.id.text_view_up_cancle_order)//取消订单
                .addOnClickListener(R.id.text_view_us_urge)//催发货
                .addOnClickListener(R.id.text_view_ur_shouhou)//申请售后
                .addOnClickListener(R.id.text_view_e_more)
                .addOnClickListener(R.id.text_view_f_more)
                .addOnClickListener(R.id.text_view_up_pay_money)//去付款
                .addOnClickListener(R.id.text_view_up_pay_deposit)//付订金
                .addOnClickListener(R.id.text_view_up_pay_pre_sale_full)//全款预售
                .addOnClickListener(R.id.text_view_us_pay_tail)//付尾款
                .setOnClickListener(R.id.linear_layout_item, new View.OnClickListener() {//跳转订单详情
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(BuyerOrderDetailActivity.newIntent(mContext, model.getMergeOrderNo()));
                    }
                })
                .setOnClickListener(R.id.linear_layout_shop, new View.OnClickListener() {//跳转店铺
                    @Override
                    public void onClick(View v) {
                        // Opens the shop by the first sub-order's merchant id.
                        ShopDetailsMergeActivity.intentThere(mContext, item.getMerchantID());
                    }
                }).setOnClickListener(R.id.text_view_ug_connect_seller, new View.OnClickListener() {//联系商家
                    @Override
                    public void onClick(View v) {
                        // Passes the first sub-order to the contact helper.
                        JumpToContactUtil.buyerOrderJumpToContact(mContext, item);
                    }
                }).setGone(R.id.text_view_us_buy_agin, model.getShoppingOrders().size() == 1).setOnClickListener(R.id.text_view_us_buy_agin, new View.OnClickListener() {//再购一件
                    @Override
                    public void onClick(View v) {
                        // Buy-again is shown only for single-sub-order merges, so the first
                        // sub-order's goods id is the only product in the order.
                        mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, item.getGoodsID(), 0));
                    }
                })
                .setOnClickListener(R.id.text_view_us_sale_after, new View.OnClickListener() {//售后
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(BuyerOrderDetailActivity.newIntent(mContext, model.getMergeOrderNo()));
                    }
                })
                .setOnClickListener(R.id.text_view_ur_check_logistics, new View.OnClickListener() {//查看物流
                    @Override
                    public void onClick(View v) {
                        // Opens tracking with the first sub-order's courier name, type, tracking
                        // number and order number. The button is shown only when a tracking number
                        // exists.
                        LookLogisticsActivity.intentThere(mContext, item.getWuLiuTypeName(), item.getWuLiuType(), item.getWuLiuNo(), item.getOrderNo());
                    }
                })
                .setOnClickListener(R.id.text_view_ur_check_no_need_logistics, new View.OnClickListener() {//无需物流
                    @Override
                    public void onClick(View v) {
                        // Shows the seller's reason, or "无需物流" when the reason is empty.
                        new MaterialDialog.Builder(mContext)
                                .title("无需物流原因")
                                .content(TextUtils.isEmpty(item.getNoNeedLogisticsReason()) ? "无需物流" : item.getNoNeedLogisticsReason())
                                .positiveText("明白")
                                .show();
                    }
                })
                .setOnClickListener(R.id.text_view_ur_sale_after, new View.OnClickListener() {//售后
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(BuyerOrderDetailActivity.newIntent(mContext, model.getMergeOrderNo()));
                    }
                })
                .setGone(R.id.text_view_e_buy_again, model.getShoppingOrders().size() == 1).setOnClickListener(R.id.text_view_e_buy_again, new View.OnClickListener() {//再购一件
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, item.getGoodsID(), 0));
                    }
                })
                .setOnClickListener(R.id.text_view_e_evaluate, new View.OnClickListener() {//立即评价//查看评价
                    @Override
                    public void onClick(View v) {
                        // Opens evaluation with the whole merged model in mode 1; the append
                        // button further down uses mode 2 on the same model.
                        mContext.startActivity(EvaluateActivity.newIntent(mContext, model, 1));
                    }
                })
                .setOnClickListener(R.id.text_view_e_sale_after, new View.OnClickListener() {//申请售后
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(BuyerOrderDetailActivity.newIntent(mContext, model.getMergeOrderNo()));
                    }
                })
                .setOnClickListener(R.id.text_view_f_evaluate_again, new View.OnClickListener() {//追加评价
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(EvaluateActivity.newIntent(mContext, model, 2));
                    }
                })
                .setOnClickListener(R.id.text_view_f_sale_after, new View.OnClickListener() {//申请售后
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(BuyerOrderDetailActivity.newIntent(mContext, model.getMergeOrderNo()));
                    }
                })
                .setGone(R.id.text_view_buy_again, model.getShoppingOrders().size() == 1).setOnClickListener(R.id.text_view_buy_again, new View.OnClickListener() {//再购一件
            @Override
            public void onClick(View v) {
                mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, item.getGoodsID(), 0));
            }
        });
        // Picks the time label shown for the merge state, taken from the first sub-order. State 99
        // also replaces the state text with the first sub-order's completion state, overriding the
        // earlier merge-state label.
        switch (model.getMergeState()) {
            case 0:
                helper.setText(R.id.text_view_order_time, "下单时间" + item.getCreatetime());
                break;
            case 1:
                helper.setText(R.id.text_view_order_time, "付款时间: " + item.getPayDatetime());
                break;
            case 17:
                helper.setText(R.id.text_view_order_time, "付款时间: " + item.getPayDatetime());
                break;
            case 2:
                helper.setText(R.id.text_view_order_time, "发货时间: " + item.getFaHuoDatetime());
                break;
            case 3:
                helper.setText(R.id.text_view_order_time, "收货时间: " + item.getShouHuoDatetime());
                break;
            case 99:
                helper.setText(R.id.text_view_order_time, "成交时间: " + item.getCompleteDateTime())
                        .setText(R.id.text_view_order_state, OrderStateConvert.convertCompleteSate(item.getCompleteState()));
                break;
        }
    }


    /**
     * Holds the most recent timer started for this row; the next bind of this holder cancels it.
     * The adapter's sparse array tracks the timers for clearCountdown.
     */
    public class BuyerViewHolder extends BaseViewHolder {

        /**
         * Stays null until a pre-sale countdown starts on this holder; convert cancels it at the
         * start of the next bind.
         */
        public CountDownTimer mCountDownTimer;//倒计时

        public BuyerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 清除倒计时
     */
    public void clearCountdown() {
        // Cancels every recorded timer, for use when the list's rows stop being shown. The entries
        // stay in the array, and cancelling a timer that is already stopped has no effect.
        if (mDownTimerSparseArray != null) {
            for (int i = 0; i < mDownTimerSparseArray.size(); i++) {
                CountDownTimer countDownTimer = mDownTimerSparseArray.get(mDownTimerSparseArray.keyAt(i));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
    }

}
