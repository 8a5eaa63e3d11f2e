/*
 * Shows an after-sale detail screen with a fixed title, with the shared SHDCommonFragment as its
 * body. intentThere passes the order number in the intent. onCreate inflates activity_platform,
 * binds the views, hides the right title button, sets the title and reads the number back, and
 * loadCommonView then adds the fragment for that order. getData is called by EventBus on the main
 * thread, between registration in onCreate and unregistration in onDestroy, and only keeps the
 * latest model without touching any view.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.CancleShouhouPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDPlatformComingActivity extends SHDBaseActivity {

    /**
     * Extra name that intentThere writes and onCreate reads; the two must match or orderNo ends up
     * null.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    /**
     * A null orderNo passed here arrives as null in onCreate and suppresses the fragment.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDPlatformComingActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    private String orderNo;

    private SHDCommonFragment commonFragment;

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    ImageView goodsImageView;
    TextView bigTitle;
    LinearLayout llayoutJintuikuanTuihuo;
    LinearLayout llayoutHuanhuo;
    RelativeLayout rlayoutCommomContent;
    RelativeLayout activityShouHouDetialSuccessJintuikuan;

    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initViews so the findViewById lookups find views in this layout.
        setContentView(R.layout.activity_platform);
        initViews();

        // Paired with unregister in onDestroy; while registered, each posted
        // ShouhouDetailBuyerModel reaches getData.
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);
        // The title is set once here and is not changed by incoming data, unlike the agree and
        // reject screens.
        titleCenter.setText("退款/售后详情");
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadCommonView() {
        // Only a non-null order number produces the fragment; otherwise the content container
        // stays empty.
        if (orderNo != null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        goodsImageView = (ImageView) findViewById(R.id.goodsImageView);
        bigTitle = (TextView) findViewById(R.id.big_title);
        llayoutJintuikuanTuihuo = (LinearLayout) findViewById(R.id.llayout_jintuikuan_tuihuo);
        llayoutHuanhuo = (LinearLayout) findViewById(R.id.llayout_huanhuo);
        rlayoutCommomContent = (RelativeLayout) findViewById(R.id.rlayout_commom_content);
        activityShouHouDetialSuccessJintuikuan = (RelativeLayout) findViewById(R.id.activity_shou_hou_detial_success_jintuikuan);
        titleBack.setOnClickListener(view -> finish());
    }

    private CancleShouhouPresenter cancleShouhouPresenter;

    /**
     * Runs on the UI thread because of MAIN thread mode. Each event overwrites the stored model,
     * including with null, and nothing on screen is redrawn from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
    }
}
