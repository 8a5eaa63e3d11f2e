/*
 * Buyer after-sale detail screen for the platform-intervention state. A caller opens it through
 * intentThere with an order number, and onCreate inflates the layout, binds the views, registers
 * on the default EventBus and reads the number back from the Intent. loadCommonView then adds an
 * SHDCommonFragment for that order into the shared content container. getData stores whichever
 * ShouhouDetailBuyerModel the bus delivers. The bus registration made in onCreate is undone in
 * onDestroy, so events reach the activity only during that span.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.presenter.CancleShouhouPresenter;
import com.alrezo.tornado.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买家售后的详情页
 * 平台介入的页面
 */
public class SHDPlatformComingActivity extends SHDBaseActivity {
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
    @BindView(R.id.big_title)
    TextView bigTitle;
    @BindView(R.id.llayout_jintuikuan_tuihuo)
    LinearLayout llayoutJintuikuanTuihuo;
    @BindView(R.id.llayout_huanhuo)
    LinearLayout llayoutHuanhuo;

    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;

    @BindView(R.id.activity_shou_hou_detial_success_jintuikuan)
    RelativeLayout activityShouHouDetialSuccessJintuikuan;


    /**
     * Used both when intentThere writes the order number and when onCreate reads it, so the two
     * sides always agree on the key.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    private String orderNo;

    private SHDCommonFragment commonFragment;
    private CancleShouhouPresenter cancleShouhouPresenter;
    //EventBus 推送的数据
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;


    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    /**
     * Static launcher that hides the extra key from callers; a null orderNo is stored as-is and
     * later makes loadCommonView add no fragment.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDPlatformComingActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without that call the default bus would keep
        // referencing the destroyed activity.
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("退款/售后详情");
        // Null when the activity was started without the extra, for example by an Intent not built
        // through intentThere.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void loadCommonView() {
        // With no order number no fragment is created and the content container stays empty.
        if (orderNo != null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }

    /**
     * Delivered on the main thread; each post replaces the model stored by the previous one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;

    }


}
