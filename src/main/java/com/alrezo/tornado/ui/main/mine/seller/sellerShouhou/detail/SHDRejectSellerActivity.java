/*
 * Shows a seller-side after-sale detail screen for one order number. It combines an
 * SHDCommonSellerFragment, a title chosen from the after-sale type, an optional merchant message,
 * and a live countdown to the unprocessed-time deadline. Each ShouhouDetailBuyerModel received
 * over EventBus redraws these parts and starts a CountDownTimer that rewrites the deadline text
 * once per second. The timer is cancelled in onDestroy.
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

public class SHDRejectSellerActivity extends SHDBaseSellerActivity {
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView titleCenter;
    RelativeLayout titleBack;
    TextView txtLiuyan;
    LinearLayout llayoutLiuyan;
    TextView txtUnhandleTime;
    RelativeLayout rlayoutCommomContent;
    RelativeLayout activityShouHouDetailProcessing;

    private String orderNo;
    private int shouhouType;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private SHDCommonSellerFragment shdCommonSellerFragment;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Set by getData and cancelled in onDestroy, so ticks stop updating txtUnhandleTime once the
     * activity is destroyed.
     */
    private CountDownTimer countDownTimer;
    public static void intentThere(Context context, String orderNo){
        Intent intent=new Intent(context, SHDRejectSellerActivity.class);
        intent.putExtra(ORDERNO_KEY,orderNo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdreject_seller);
        initViews();
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog=new MyLoadingDialog(this);

        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The timer is null if no model event ever arrived, hence the check.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void loadCommonView() {
        //common logic view
        if(orderNo!=null){
            shdCommonSellerFragment=new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content,shdCommonSellerFragment).commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel1){
        shouhouDetailBuyerModel=shouhouDetailBuyerModel1;
        if(shouhouDetailBuyerModel==null){
            return;
        }
        shouhouType=shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
        if(shouhouType==4){
            titleCenter.setText("退款/售后详情");  //仅退款
        }else if(shouhouType==7){
            titleCenter.setText("退货退款/售后详情");
        }

        String liuyanDatas=shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getMerchantDesc();
        // The message row is only shown for a non-null, non-empty merchant description; otherwise
        // it keeps its layout visibility.
        if(liuyanDatas!=null&&!liuyanDatas.isEmpty()){
            llayoutLiuyan.setVisibility(View.VISIBLE);
            txtLiuyan.setText(liuyanDatas);
        }

        // A one-element final array lets the anonymous timer reassign the displayed string, which
        // a plain local could not.
        final SpannableString[] spanner = {new SpannableString("超过00天00时00分则此次申请自动取消，" +
                "买家可以在有效期确认收货后15天再申请")};
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));
        // The placeholder text is shown without colour until the first tick replaces it.
        txtUnhandleTime.setText(spanner[0]);
        /***countDownTime*/
        long canclChushiTime=Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime())-System.currentTimeMillis();
        // Ticks come about every 1000 ms; on Android a remaining time of zero or less calls
        // onFinish straight away.
        countDownTimer=new CountDownTimer(canclChushiTime,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                spanner[0] =null;
                spanner[0] =new SpannableString("超过"+TimeUtil.getCountTimeByLong(millisUntilFinished)+
                        "则此次申请自动取消，买家可以在有效期确认收货后15天再申请");
                // The one span object colours characters 2 up to 13, starting right after the
                // two-character prefix, so the countdown text is the part shown in red.
                spanner[0].setSpan(span,2,13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                txtUnhandleTime.setText(spanner[0]);
            }

            @Override
            public void onFinish() {
                // At the deadline the countdown text is replaced by a fixed overdue message.
                txtUnhandleTime.setText("逾期未处理");
            }
        };
        countDownTimer.start();

    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtLiuyan = (TextView) findViewById(R.id.txt_liuyan);
        llayoutLiuyan = (LinearLayout) findViewById(R.id.llayout_liuyan);
        txtUnhandleTime = (TextView) findViewById(R.id.txt_unhandle_time);
        rlayoutCommomContent = (RelativeLayout) findViewById(R.id.rlayout_commom_content);
        activityShouHouDetailProcessing = (RelativeLayout) findViewById(R.id.activity_shou_hou_detail_processing);

        titleBack.setOnClickListener(v->finish());
    }



}
