/*
 * Shows the after-sale detail once the seller has agreed to a return and refund. Views are bound
 * by hand in initViews after the layout is set, and the activity registers with EventBus. A posted
 * ShouhouDetailBuyerModel fills in the return address, receiver, phone and seller message, and for
 * type 7 it runs a countdown to the buyer's deadline. onDestroy unregisters and cancels that
 * timer.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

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

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDAgreeSellerActivity extends SHDBaseSellerActivity {


    private static String ORDERNO_KEY = "ORDERNO_KEY";
    private SHDCommonSellerFragment shdCommonSellerFragment;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private String orderNo;
    private int shouhouType;
    private MyLoadingDialog myLoadingDialog;

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    ImageView goodsImageView;
    TextView txtShouhouTip;
    TextView txtTuihuoAddress;
    TextView txtReceiver;
    TextView txtPhoneNum;
    TextView txtLiuyan;
    TextView txtUnhandleTime;
    RelativeLayout rlayoutCommomContent;
    private CountDownTimer countDownTimer;

    /**
     * The order number is stored under ORDERNO_KEY and read back in onCreate.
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
        // Must follow setContentView, or findViewById finds nothing. It must also come before
        // titleRight is used.
        initViews();
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);

        myLoadingDialog = new MyLoadingDialog(this);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);


        titleBack.setOnClickListener(v -> finish());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling the timer keep events and ticks from reaching the views
        // after destruction.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void loadCommonView() {
        // With no order number, no shared fragment is added.
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    /**
     * Runs on the main thread because it updates views and creates the timer. The title and
     * address fields are filled for any non-null model, whatever its type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();

            titleCenter.setText("退货退款/售后详情");
            txtTuihuoAddress.setText("退货地址: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getWithaddress());
            txtReceiver.setText("收货人: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getReceive());
            txtPhoneNum.setText("联系电话: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getReceivephone());
            txtLiuyan.setText("商家留言: " + shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getMerchantDesc());

            // Only type 7 gets a countdown; for other types txtUnhandleTime keeps its layout text.
            if (shouhouType == 7) {
                SpannableString[] spannableString = new SpannableString[]{new SpannableString("")};
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));
                // Clears the label until the timer's first tick writes the countdown.
                txtUnhandleTime.setText(spannableString[0]);

                // 距离截止时间的剩余毫秒数
                long millisUntilFinished = Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime()) - System.currentTimeMillis();
                // Ticks once a second with the time left. If the deadline has already passed, the
                // remaining value is zero or negative and onFinish shows the overdue text.
                countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        spannableString[0] = null;
                        spannableString[0] = new SpannableString("买家将在" + TimeUtil.getCountTimeByLong(millisUntilFinished) + "内退货并填写退货信息，若逾期未发货，此次退款申请关闭，在申请有效期（确认收货后15天）内买家可以再次提交申请退款");
                        // Colours characters 4 to 14, which start right after the four-character
                        // prefix "买家将在" and cover the formatted time.
                        spannableString[0].setSpan(colorSpan, 4, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        txtUnhandleTime.setText(spannableString[0]);
                    }

                    @Override
                    public void onFinish() {
                        txtUnhandleTime.setText("逾期未处理");
                    }
                }.start();

            }

        }
    }


    /**
     * Each cast must match the view type declared in activity_shdagree_seller; a mismatch throws
     * ClassCastException when the activity is created.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        goodsImageView = (ImageView) findViewById(R.id.goodsImageView);
        txtShouhouTip = (TextView) findViewById(R.id.txt_shouhou_tip);
        txtTuihuoAddress = (TextView) findViewById(R.id.txt_tuihuo_address);
        txtReceiver = (TextView) findViewById(R.id.txt_receiver);
        txtPhoneNum = (TextView) findViewById(R.id.txt_phone_num);
        txtLiuyan = (TextView) findViewById(R.id.txt_liuyan);
        txtUnhandleTime = (TextView) findViewById(R.id.txt_unhandle_time);
        rlayoutCommomContent = (RelativeLayout) findViewById(R.id.rlayout_commom_content);
    }
}
