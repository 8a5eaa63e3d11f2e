/*
 * Shows the after-sale detail for the case where the buyer has already sent goods back. The page
 * also runs a countdown toward the merchant's processing deadline and offers logistics lookup and
 * platform intervention. The detail is loaded by SHDCommonFragment, which this activity adds in
 * loadCommonView using the order number from the intent. The fragment posts the resulting
 * ShouhouDetailBuyerModel on EventBus, and getData receives it. getData fills the return-address
 * fields and stores the state, courier company and tracking number that the click handlers read.
 * It also starts the deadline countdown. Registration in onCreate and cancellation in onDestroy
 * bracket the event subscription and the timer.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.ApplyPlatformInActivity;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买家已发货的退款/售后界面
 */
public class SHDBuyerHadSendActivity extends SHDBaseActivity {
    /**
     * Extra key shared by intentThere and onCreate for passing the order number.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";



    /**
     * Starts this screen for one order; without a non-null orderNo the shared fragment is never
     * added and no detail ever arrives.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDBuyerHadSendActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }






    /**
     * Last model delivered by getData; it stays null until the fragment's request succeeds, and
     * the click handlers check it before acting.
     */
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private SHDCommonFragment commonFragment;
    private String orderNo;
    private int shouhouType;
    private MyLoadingDialog myLoadingDialog;
    private CountDownTimer countDownTimer;

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    ImageView goodsImageView;
    TextView txtShouhouTip; //服务提示
    TextView txtUnhandleTip;
    TextView txtTuihuoAddress; //退货地址
    TextView txtReceiver;//接收人
    TextView txtPhoneNum;//电话
    TextView txtLiuyan;//留言
    TextView txtNoHandleTip;//未处理提示
    RelativeLayout rlayoutWuliuDetail;//物流详情
    RelativeLayout rlayoutCommomContent;
    TextView txtApplyJieru;

    /**
     * Starts at 100, so until getData stores the server state a tap on the intervention label
     * always takes the dialog branch of clickjieru.
     */
    private int shouhouState = 100;
    /**
     * Courier company and tracking number stay empty strings until getData copies them from the
     * after-sale info.
     */
    private String wuliuType = "";
    private String wuliuNo = "";

    /**
     * Opens the logistics page with the stored courier company, tracking number and order number;
     * it does nothing before a model has arrived.
     */
    void clickwuliu(){
        if(shouhouDetailBuyerModel !=null){
            LookLogisticsActivity.intentThere(this,"",wuliuType,wuliuNo,orderNo);
        }
    }

    /**
     * Only state 26 opens the platform intervention form with the whole model. Every other state
     * shows a dialog stating the rule instead, including the initial 100 before data loads.
     */
    void clickjieru(){
        if(shouhouState == 26){
            ApplyPlatformInActivity.intentThere(SHDBuyerHadSendActivity.this,shouhouDetailBuyerModel);
        }else {
            new MaterialDialog.Builder(this)
                    .content("当商家逾期未处理才能申请农卷风介入")
                    .positiveText("确定")
                    .show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdbuyer_had_send);
        // Views are bound before registering, so a delivered model always finds them. The
        // subscription is not sticky, so only models posted after registration reach getData.
        initViews();
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("退款/售后详情");
        myLoadingDialog = new MyLoadingDialog(this);
        // loadCommonView adds the fragment only when this is non-null.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling the timer stop event and tick callbacks from writing into
        // the views of a destroyed activity.
        EventBus.getDefault().unregister(this);
        if(countDownTimer !=null) {
            countDownTimer.cancel();
        }
    }

    /**
     * MAIN thread mode delivers the fragment's post on the UI thread, so this method may update
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel){
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if(shouhouDetailBuyerModel !=null){
            shouhouState = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getState();
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            wuliuType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUserKuaiDiCom();
            wuliuNo = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUserKuaiDiNu();
            txtTuihuoAddress.setText("退货地址: "+shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getWithaddress());
            txtReceiver.setText("收货人: "+shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getReceive());
            txtPhoneNum.setText("联系电话: "+shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getReceivephone());
            txtLiuyan.setText("商家留言: "+shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getMerchantDesc());
            // A one-element array lets the anonymous timer replace the span text, because a
            // captured local must be effectively final.
            final SpannableString[] spannableString = {new SpannableString("")};
            // 设置颜色为红色   flags 表示如何应用这种颜色
            final ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));
            // The remaining time is the deadline in epoch milliseconds minus now, and the string
            // must parse as a long. For example, a deadline 90,000 ms ahead gives about 90
            // one-second ticks. A value at or below zero makes start() call onFinish at once.
            long l = Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime()) - System.currentTimeMillis();
            countDownTimer = new CountDownTimer(l, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    spannableString[0] = null;
                    spannableString[0] = new SpannableString("超过"+ TimeUtil.getCountTimeByLong(millisUntilFinished)+"可申请农卷风介入");
                    // The span covers indexes 2 to 12, starting right after the two-character
                    // prefix. setSpan throws if the text is shorter than 13 characters, so the
                    // countdown text must be at least 11 characters long.
                    spannableString[0].setSpan(colorSpan, 2, 13, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    txtNoHandleTip.setText(spannableString[0]);
                }

                @Override
                public void onFinish() {
                    // When the countdown runs out, the tip switches to the overdue text and the
                    // second tip becomes visible.
                    txtNoHandleTip.setText("逾期未处理");
                    txtUnhandleTip.setVisibility(View.VISIBLE);
                }
            };
            countDownTimer.start();
            // State 26 shows the overdue text at once and colours the intervention label with
            // word_color; state 18 colours it gray, and any other state keeps the layout's colour.
            if(shouhouState ==26){
                txtApplyJieru.setTextColor(getResources().getColor(R.color.word_color));
                txtNoHandleTip.setText("逾期未处理");
                txtUnhandleTip.setVisibility(View.VISIBLE);
            }else if(shouhouState == 18){
                txtApplyJieru.setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * Adds the shared fragment for this order; that fragment's request is what eventually triggers
     * getData.
     */
    @Override
    public void loadCommonView() {
        if(orderNo !=null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content,commonFragment).commit();
        }
    }

    /**
     * Binds the layout views and wires the back, logistics and intervention clicks.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        goodsImageView = (ImageView) findViewById(R.id.goodsImageView);
        txtShouhouTip = (TextView) findViewById(R.id.txt_shouhou_tip);
        txtUnhandleTip = (TextView) findViewById(R.id.txt_unhandle_tip);
        txtTuihuoAddress = (TextView) findViewById(R.id.txt_tuihuo_address);
        txtReceiver = (TextView) findViewById(R.id.txt_receiver);
        txtPhoneNum = (TextView) findViewById(R.id.txt_phone_num);
        txtLiuyan = (TextView) findViewById(R.id.txt_liuyan);
        txtNoHandleTip = (TextView) findViewById(R.id.txt_no_handle_tip);
        rlayoutWuliuDetail = (RelativeLayout) findViewById(R.id.rlayout_wuliu_detail);
        rlayoutCommomContent = (RelativeLayout) findViewById(R.id.rlayout_commom_content);
        txtApplyJieru = (TextView) findViewById(R.id.txt_apply_jieru);

        titleBack.setOnClickListener(v -> finish());
        rlayoutWuliuDetail.setOnClickListener(v -> clickwuliu());
        txtApplyJieru.setOnClickListener(v -> clickjieru());

    }
}
