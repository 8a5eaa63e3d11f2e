/*
 * Binds each merged seller order (a MergeShoppingValueModel wrapping one or more
 * OrderListContentDataModel entries) into a RecyclerView row, taking most display fields from the
 * first contained order and totals from the merge itself. convert first builds the image list and
 * a nested horizontal image adapter, then sums item counts, decides whether after-sale labels
 * replace the send button, and resets every state section before showing the ones for the merge
 * state. Presale rows with a single image run an Anticlockwise countdown that is registered in a
 * shared SparseArray, so clearCountdown can later pause all running timers at once.
 */
package com.alrezo.tornado.adapter.sellerOrderList;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.utils.Anticlockwise;
import com.alrezo.tornado.utils.OrderStateConvert;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SellerOrderAdapter extends BaseQuickAdapter<MergeShoppingValueModel, BaseViewHolder> {

    /**
     * Running countdown views keyed by the chronometer view's hashCode; a recycled holder reuses
     * the same view and key, so put replaces its old entry instead of adding a new one.
     */
    private SparseArray<Anticlockwise> mDownTimerSparseArray = new SparseArray<>();

    public SellerOrderAdapter(List<MergeShoppingValueModel> mListData) {
        super(R.layout.seller_adapter_item, mListData);
    }

    /**
     * Called for every bind, including recycled holders, so every section this row might show is
     * explicitly set visible or hidden below rather than assumed from layout defaults.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MergeShoppingValueModel model) {
        // The first order supplies the name, price, address and sale type, so a merge with no
        // orders cannot be bound.
        if (model.getShoppingOrders().size() == 0) return;
        final OrderListContentDataModel item = model.getShoppingOrders().get(0);
        // mergeImg is a comma-separated list, for example "a.jpg,b.jpg" becomes two entries; the
        // ArrayList copy allows the clear and add below.
        List<String> listImage = new ArrayList<>(Arrays.asList(model.getMergeImg().split(",")));
        // an empty mergeImg splits into a single empty entry
        if (listImage.size() == 1 && TextUtils.isEmpty(listImage.get(0))) {
            listImage.clear();
        }
        // With no merge images, falls back to the specification image, or to the goods image when
        // the specification image is empty, so the list always holds exactly one entry here.
        if (listImage.size() == 0) {
            listImage.add(TextUtils.isEmpty(item.getSpecificationImg()) ? item.getGoodsImg() : item.getSpecificationImg());
        }
        //多个图
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_multi_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Nested adapter showing one thumbnail per image URL; its click handler captures the outer
        // item and model, not the image string.
        BaseQuickAdapter<String, BaseViewHolder> stringBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_single, listImage) {
            @Override
            protected void convert(BaseViewHolder helper, String item1) {
                // Glide loads each URL string asynchronously into the row's image view.
                Glide.with(mContext).load(item1).into((ImageView) helper.getView(R.id.image_view_goods_icon));
                helper.setOnClickListener(R.id.image_view_goods_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getSaleType() == 3) {
                            if (item.getState() == 0) {
                                item.getKeyID();
                            } else if (item.getState() == 99 && item.getCompleteState() == -1) {
                                item.getKeyID();
                            } else {
                                item.getGroupBuyDetailsKeyID();
                            }
                        } else {
                            item.getKeyID();
                        }
                       // Whatever the sale type or state, the detail screen is opened with the
                       // merge order number.
                       mContext.startActivity(SellerOrderDetailActivity.newIntent(mContext,model.getMergeOrderNo()));
                    }
                });
            }
        };
        recyclerView.setAdapter(stringBaseViewHolderBaseQuickAdapter);

        //计算总共件数
        int countNUm = 0;
        // Total pieces across all orders in the merge, for example digits 2 and 3 give 5, shown in
        // the summary line.
        for (OrderListContentDataModel pp : model.getShoppingOrders()) {
            countNUm = countNUm + pp.getDigit();
        }

        boolean itemShowAfterSaleBtn = false;
        // Set true as soon as any order has an after-sale flag of 1 and an after-sale state other
        // than 6, 12, 21 or 66; when true the send button is hidden and the after-sale labels are
        // shown.
        for (OrderListContentDataModel b : model.getShoppingOrders()) {
            if (b.getIsAfterMake() == 1 && b.getShouHouState()!=6 && b.getShouHouState()!= 12
                    && b.getShouHouState()!= 21 && b.getShouHouState()!= 66){
                itemShowAfterSaleBtn = true;
                break;
            }
        }

        helper.setText(R.id.txt_good_name, item.getGoodsName())
                .setText(R.id.text_view_specification_info, item.getSpecificationDescribe())
                .setText(R.id.txt_order_numbers, "订单编号：" + model.getMergeOrderNo())
                .setText(R.id.txt_price, "¥" + StringUtils.doubleToString(item.getDiscountPrice()))
                .setText(R.id.txt_digit, "x" + item.getDigit())
                .setText(R.id.text_view_count_number, "共计" + countNUm + "件商品" + (model.getMergeState() == 0 ? "  待付款" : "  合计"))
                .setText(R.id.text_view_count_price, "¥" + StringUtils.doubleToString(model.getMergeRealPrice() + model.getMergeRealFreight()))
                .setText(R.id.text_view_freight, "（含运费 ¥" + StringUtils.doubleToString(model.getMergeRealFreight()) + "）")
                .setText(R.id.txt_shouliang, "" + item.getSalesVolume())
                .setText(R.id.txt_shoucang, "" + item.getShouCang())
                .setText(R.id.txt_kucun, "" + item.getInventory())
                .setText(R.id.txt_name_phone, item.getReceive() + "  " + item.getReceivePhone())
                .setText(R.id.txt_address, item.getReceiveAddress())
                .setGone(R.id.linear_layout_single_info, listImage.size() <= 1)
                .setGone(R.id.linear_layout_countdown, false)
                .setGone(R.id.llayout_address, false)
                .setGone(R.id.linear_layout_un_send_control, false)
                .setGone(R.id.linear_layout_un_receive, false)
                .setGone(R.id.linear_layout_un_evaluate, false)
                .setGone(R.id.linear_layout_finish, false)
                .setGone(R.id.btn_weikuan_state, false)
                .setGone(R.id.btn_sure_send, !itemShowAfterSaleBtn)
                .setGone(R.id.text_view_us_sale_after, itemShowAfterSaleBtn)
                .setGone(R.id.text_view_sale_after, itemShowAfterSaleBtn)
                .setGone(R.id.text_view_ue_sale_after, itemShowAfterSaleBtn)
                .setGone(R.id.text_view_f_sale_after, itemShowAfterSaleBtn)
                .setText(R.id.txt_order_state, OrderStateConvert.convertCompleteSate(item.getCompleteState()))
        ;

        //销售类型图标
        switch (item.getSaleType()) {
            case 1://普通销售
                Glide.with(mContext).load(R.drawable.saletype_salenow).into((ImageView) helper.getView(R.id.txt_sale_type));
                break;
            case 2://预售
                Glide.with(mContext).load(R.drawable.saletype_presale).into((ImageView) helper.getView(R.id.txt_sale_type));
                // The presale balance button and countdown logic run only when the row shows
                // exactly one image.
                if (listImage.size() == 1) {
                    // The balance button shows while the balance is unpaid and the order was not
                    // paid in full; the send button shows once either is paid, so the two are
                    // never both visible.
                    helper.setGone(R.id.btn_weikuan_state, item.getIsPayWeiKuan() == 0 && item.getPayInFullState() != 1)
                            .setGone(R.id.btn_sure_send, item.getIsPayWeiKuan() == 1 || item.getPayInFullState() == 1);
                    // deliveryRemainingTime is treated as an absolute epoch-millisecond deadline;
                    // for example a deadline 90000 ms ahead gives 90000 and initTime(90) below.
                    long endTime = item.getDeliveryRemainingTime() - System.currentTimeMillis(); //计算剩余时间
                    if (endTime <= 0) {
                        helper.setText(R.id.chronometer, "发货时间已到，请提醒买家付款");
                        if (item.getIsPayWeiKuan() == 1 || item.getPayInFullState() == 1) {
                            helper.setText(R.id.chronometer, "发货时间已到，请及时发货");
                        }

                        // When the deadline has already passed, any timer still registered for
                        // this view is paused so a recycled view stops counting.
                        if (mDownTimerSparseArray.get(helper.getView(R.id.chronometer).hashCode()) != null) {
                            mDownTimerSparseArray.get(helper.getView(R.id.chronometer).hashCode()).onPause();
                        }
                    } else {
                        Anticlockwise mChronometer = helper.getView(R.id.chronometer);
                        // The listener is replaced on every bind, so on completion it uses the
                        // current item's payment flags to pick the message and pauses the
                        // registered timer.
                        mChronometer.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                            @Override
                            public void onTimeComplete() {
                                //这里是计时完成的回调
                                helper.setText(R.id.chronometer, "发货时间已到，请提醒买家付款");
                                if (item.getIsPayWeiKuan() == 1 || item.getPayInFullState() == 1) {
                                    helper.setText(R.id.chronometer, "发货时间已到，请及时发货");
                                }
                                if (mDownTimerSparseArray.get(helper.getView(R.id.chronometer).hashCode()) != null) {
                                    mDownTimerSparseArray.get(helper.getView(R.id.chronometer).hashCode()).onPause();
                                }
                            }
                        });
                        //开始计时
                        mChronometer.initTime(endTime / 1000);
                        mChronometer.onResume();
                        // Registers the running timer so clearCountdown can pause it later.
                        mDownTimerSparseArray.put(helper.getView(R.id.chronometer).hashCode(), mChronometer);
                    }
                }
                break;
            case 3://拼购
                Glide.with(mContext).load(R.drawable.saletype_salegroup).into((ImageView) helper.getView(R.id.txt_sale_type));
                break;
            case 4://活动价购
                Glide.with(mContext).load(R.drawable.saletype_saleactivity).into((ImageView) helper.getView(R.id.txt_sale_type));
                break;
        }

        //销售状态 0 待付款  1 待发货  2 待收货  3 待评价 99已完成
        switch (model.getMergeState()) {
            case 0:
                helper.setText(R.id.txt_order_time, "下单时间：" + item.getCreatetime()).setGone(R.id.txt_order_time, true);
                break;
            case 1:
                // Awaiting shipment shows the address and send controls; the countdown block
                // appears only for presale orders.
                helper.setText(R.id.txt_order_time, "付款时间：" + item.getPayDatetime())
                        .setGone(R.id.txt_order_time, true)
                        .setGone(R.id.llayout_address, true)
                        .setGone(R.id.linear_layout_un_send_control, true)
                        .setGone(R.id.linear_layout_countdown, item.getSaleType() == 2)
                ;
                break;
            case 2:
                // Exactly one of the two links shows: no-need-logistics when the tracking number
                // is empty, the logistics link otherwise.
                helper.setText(R.id.txt_order_time, "发货时间: " + item.getFaHuoDatetime())
                        .setGone(R.id.txt_order_time, true)
                        .setGone(R.id.linear_layout_un_receive, true)
                        .setGone(R.id.text_view_no_need_express, TextUtils.isEmpty(item.getWuLiuNo()))
                        .setGone(R.id.txt_wuliu, !TextUtils.isEmpty(item.getWuLiuNo()))
                ;
                break;
            case 3:
                helper.setText(R.id.txt_order_time, "收货时间: " + item.getShouHuoDatetime())
                        .setGone(R.id.txt_order_time, true)
                        .setGone(R.id.linear_layout_un_evaluate, true);
                break;
            case 17:
                helper.setText(R.id.txt_order_time, "付款时间: " + item.getPayDatetime())
                        .setGone(R.id.txt_order_time, true);
                break;
            // Completed orders hide the timestamp and show only the finished section.
            case 99:
                helper.setText(R.id.txt_order_time, "收货时间: " + item.getShouHuoDatetime())
                        .setGone(R.id.txt_order_time, false)
                        .setGone(R.id.linear_layout_finish, true);
                break;
        }
        // addOnClickListener routes these two buttons to the adapter's item-child click listener,
        // so the hosting screen handles sending and balance actions.
        helper.addOnClickListener(R.id.btn_sure_send)
                .addOnClickListener(R.id.btn_weikuan_state)
                .setOnClickListener(R.id.linear_layout_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.getSaleType();
                        if (item.getSaleType() == 3) {
                            if (item.getState() == 0) {
                                item.getKeyID();
                            } else if (item.getState() == 99 && (item.getCompleteState() == -1 || item.getCompleteState() == 16)) {
                                item.getKeyID();
                            }else {
                                item.getGroupBuyDetailsKeyID();
                            }
                        } else {
                            item.getKeyID();
                        }
                       mContext.startActivity(SellerOrderDetailActivity.newIntent(mContext,model.getMergeOrderNo()));
                    }
                })
                .setOnClickListener(R.id.txt_copy_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies receiver name, phone and address as one plain-text clip; the
                        // toast is shown only when the clipboard service was obtained.
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("njf clipboard", "收货人：" + item.getReceive() + "\n电话号码：" + item.getReceivePhone() + "\n收货地址：" + item.getReceiveAddress());
                        // 将ClipData内容放到系统剪贴板里。
                        if (cm != null) {
                            cm.setPrimaryClip(mClipData);
                            ToastUtil.showToast("复制成功");
                        }
                    }
                })
                .setOnClickListener(R.id.text_view_no_need_express, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //无需物流原因
                        new MaterialDialog.Builder(mContext)
                                .title("无需物流原因")
                                .content(TextUtils.isEmpty(item.getNoNeedLogisticsReason()) ? "无需物流" : item.getNoNeedLogisticsReason())
                                .positiveText("确定")
                                .show();
                    }
                })
                .setOnClickListener(R.id.txt_wuliu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the logistics tracking screen with the first order's carrier name,
                        // carrier type, tracking number and order number.
                        LookLogisticsActivity.intentThere(mContext, item.getWuLiuTypeName(), item.getWuLiuType(), item.getWuLiuNo(), item.getOrderNo());
                    }
                })
                .setOnClickListener(R.id.text_view_us_sale_after, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       mContext.startActivity(SellerOrderDetailActivity.newIntent(mContext,model.getMergeOrderNo()));
                    }
                })
                .setOnClickListener(R.id.text_view_sale_after, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       mContext.startActivity(SellerOrderDetailActivity.newIntent(mContext,model.getMergeOrderNo()));
                    }
                })
                .setOnClickListener(R.id.text_view_ue_sale_after, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       mContext.startActivity(SellerOrderDetailActivity.newIntent(mContext,model.getMergeOrderNo()));
                    }
                })
                .setOnClickListener(R.id.text_view_f_sale_after, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       mContext.startActivity(SellerOrderDetailActivity.newIntent(mContext,model.getMergeOrderNo()));
                    }
                })
        ;

    }
    /**
     * Pauses every countdown registered during binding; entries stay in the map, so a later bind
     * of the same view replaces them.
     */
    public void clearCountdown() {
        if (mDownTimerSparseArray != null) {
            for (int index = 0; index < mDownTimerSparseArray.size(); index++) {
                Anticlockwise chronometer = mDownTimerSparseArray.get(mDownTimerSparseArray.keyAt(index));
                // Null entries are skipped so one missing timer does not stop the loop.
                if (chronometer != null) {
                    chronometer.onPause();
                }
            }
        }
    }

}
