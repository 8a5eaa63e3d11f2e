/*
 * Shows the seller's view of an after-sale request the merchant has agreed to. It fills the title,
 * return address, receiver, phone and merchant message from a ShouhouDetailBuyerModel received
 * over EventBus. onCreate binds the views, registers with EventBus and reads the order number from
 * the launching intent. loadCommonView then hosts the shared order-info fragment for that number.
 * When the model's after-sale type is 7, a CountDownTimer shows the time left before the buyer's
 * deadline in red, and onDestroy unregisters from EventBus and cancels that timer.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.TimeUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家已同意退货
 * 多了一个商家留言
 */

public class SHDAgreeSellerActivity extends SHDBaseSellerActivity {

    /**
     * Extra key used by both intentThere and onCreate; both must use the same string, or orderNo
     * arrives null.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.goodsImageView)
    ImageView goodsImageView;
    @BindView(R.id.txt_shouhou_tip)
    TextView txtShouhouTip;
    @BindView(R.id.txt_tuihuo_address)
    TextView txtTuihuoAddress;
    @BindView(R.id.txt_receiver)
    TextView txtReceiver;
    @BindView(R.id.txt_phone_num)
    TextView txtPhoneNum;
    @BindView(R.id.txt_liuyan)
    TextView txtLiuyan;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.txt_unhandle_time)
    TextView txtUnhandleTime;
    private String orderNo;
    private SHDCommonSellerFragment shdCommonSellerFragment;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private int shouhouType;
    private MyLoadingDialog myLoadingDialog;
    private CountDownTimer countDownTimer;

    @OnClick(R.id.title_back)
    void clickback() {
        this.finish();
    }

    /**
     * Entry point for this screen: the caller passes the order number, which onCreate reads back;
     * a null orderNo means loadCommonView adds no fragment.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDAgreeSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdagree_seller);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so getData only receives models while the
        // activity exists.
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);

        myLoadingDialog = new MyLoadingDialog(this);

        // Null if the intent carried no such extra; loadCommonView checks for that.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void loadCommonView() {
        // Without an order number no fragment is added and the content container stays empty.
        if (orderNo != null) {
            //添加订单信息fragment
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    /**
     * Delivered on the main thread, so views can be set directly; a null model is stored but
     * leaves every view unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;

        if (shouhouDetailBuyerModel != null) {
            // getContent, getAfterSaleInfo and getMerchantAddressInfo are dereferenced without
            // checks, so the model must carry all three.
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            titleCenter.setText("退货退款/售后详情");

            txtTuihuoAddress.setText("退货地址: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getWithaddress());
            txtReceiver.setText("收货人: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getReceive());
            txtPhoneNum.setText("联系电话: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getReceivephone());

            txtLiuyan.setText("商家留言: "+shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getMerchantDesc());

            //商家同意了退货
            if (shouhouType == 7) {
                // One-element array so the anonymous timer can swap in a new string while the
                // local reference stays effectively final.
                SpannableString[] spannableString = new SpannableString[]{new SpannableString("")};

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));
                // Shows empty text until the first tick arrives.
                txtUnhandleTime.setText(spannableString[0]);

                // unprocessedTime must be a decimal millisecond count, or parseLong throws
                // NumberFormatException; subtracting the current time gives the remaining
                // duration, e.g. a deadline 90000 ms ahead gives a 90-second countdown ticking
                // every 1000 ms, while a deadline already past gives a non-positive duration and
                // the timer goes straight to onFinish.
                long time = Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime());
                long currentTime = System.currentTimeMillis();

                time = time - currentTime;

                countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        spannableString[0] = null;
                        // Rebuilt on every tick because the remaining time is part of the text;
                        // the span set next colours characters 4 to 14, starting just after the
                        // four-character prefix 买家将在.
                        spannableString[0] = new SpannableString("买家将在" + TimeUtil.getCountTimeByLong(millisUntilFinished) + "内退货并填写退货信息，若逾期未发货，此次退款申请关闭，在申请有效期（确认收货后15天）内买家可以再次提交申请退款");
                        //让倒计时显示一个醒目的颜色
                        spannableString[0].setSpan(colorSpan, 4, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        txtUnhandleTime.setText(spannableString[0]);

                    }

                    @Override
                    public void onFinish() {
                        // Replaces the countdown once time runs out; nothing else on this screen
                        // changes.
                        txtUnhandleTime.setText("逾期未处理");
                    }
                }.start();
            }
        }
    }
}
