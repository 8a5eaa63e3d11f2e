/*
 * Seller-side after-sale detail screen for a request the seller refused. Besides attaching
 * SHDCommonSellerFragment for the intent's order number, it shows the seller's message and a
 * countdown to the request's automatic cancellation. Data arrives as a ShouhouDetailBuyerModel on
 * the default EventBus. getData then starts a CountDownTimer that rewrites the countdown text each
 * second and switches to an overdue notice when time runs out. onDestroy both unregisters from the
 * bus and cancels that timer.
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
 * @Title: SHDRejectSellerActivity.java
 * @Description: {商家端 拒绝 退款/售后 详情}
 */

public class SHDRejectSellerActivity extends SHDBaseSellerActivity {

    /**
     * Intent extra key shared by intentThere and onCreate.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    private String orderNo;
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
    @BindView(R.id.txt_liuyan)
    TextView txtLiuyan;
    /**
     * Message row; it is made visible only when the merchant description is non-empty, otherwise
     * it keeps its layout visibility.
     */
    @BindView(R.id.llayout_liuyan)
    LinearLayout llayoutLiuyan;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;
    @BindView(R.id.txt_unhandle_time)
    TextView txtUnhandleTime;

    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    private MyLoadingDialog myLoadingDialog;

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDRejectSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    private SHDCommonSellerFragment shdCommonSellerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdreject_seller);
        // Must come after setContentView, since binding searches the window's decor view.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The timer exists only after getData has run, so it can still be null here. Cancelling
        // stops onTick and onFinish from writing to views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public void loadCommonView() {
        // With no order number the content container stays empty.
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rlayout_commom_content, shdCommonSellerFragment)
                    .commit();
        }
    }

    @OnClick({R.id.title_back})
    void clickback() {
        finish();
    }

    /**
     * Holds the timer most recently started by getData so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    private int shouhouType;

    /**
     * Main-thread delivery matters twice here: the handler writes views, and CountDownTimer posts
     * its callbacks through a Handler on the thread that creates it. Content and after-sale info
     * are assumed present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {

        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;

        if (shouhouDetailBuyerModel != null) {

            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            // Type 4 or 7 chooses the title; other types leave the layout title unchanged.
            if (shouhouType == 4) {//退款
                titleCenter.setText("退款/售后详情");

            } else if (shouhouType == 7) {//退货退款
                titleCenter.setText("退货退款/售后详情");
            }

            String strLiuyan = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getMerchantDesc();
            if (strLiuyan != null && !strLiuyan.isEmpty()) {
                llayoutLiuyan.setVisibility(View.VISIBLE);
                txtLiuyan.setText(strLiuyan);
            }

            // A one-element array serves as a mutable local. The anonymous timer can capture only
            // effectively final variables, yet onTick must replace the string on each tick.
            SpannableString[] spannableString = new SpannableString[1];
            // Placeholder shown until the first tick; it carries no colour span.
            spannableString[0] = new SpannableString("超过00天00时00分则此次申请自动取消，买家可以在有效期确认收货后15天再申请");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));
            txtUnhandleTime.setText(spannableString[0]);

            // unprocessedTime is treated as epoch milliseconds, so subtracting the current time
            // gives the time left. For example, a deadline 90000 ms ahead gives a 90-second
            // countdown ticking every 1000 ms. A null or non-numeric value makes parseLong throw.
            long time = Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime());
            time = time - System.currentTimeMillis();

            // If time is zero or negative the deadline has passed, and CountDownTimer calls
            // onFinish at once, showing the overdue text.
            countDownTimer = new CountDownTimer(time, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                    spannableString[0] = null;
                    spannableString[0] = new SpannableString("超过" + TimeUtil.getCountTimeByLong(millisUntilFinished) + "则此次申请自动取消，买家可以在有效期确认收货后15天再申请");
                    // Colours characters 2 through 12 red, starting right after the two-character
                    // prefix. The range is fixed, whatever length the formatted time string has.
                    spannableString[0].setSpan(colorSpan, 2, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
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
