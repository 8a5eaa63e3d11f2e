/*
 * Shows an after-sale detail screen for one order. It reads the order number from its launch
 * intent and sets up the title bar. When asked through loadCommonView, it puts an
 * SHDCommonFragment for that order into the common content area. The two action buttons reuse the
 * ShouhouDetailBuyerModel that the fragment holds, copying it into this activity on first click.
 * They pass it on to the modify screen or the platform request screen, and neither click opens a
 * screen while no model is available.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.ApplicationCSActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.ApplyPlatformInActivity;

public class SDHUnhandleActivity extends SHDBaseActivity {
    /**
     * Extra key shared by intentThere and onCreate; both must use the same value or orderNo
     * arrives as null.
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
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.txt_modify_apply) //修改申请
            TextView txtModifyApply;
    @BindView(R.id.txt_apply_platform) //申请平台
            TextView txtApplyPlatform;
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;

    private String orderNo;
    private SHDCommonFragment commonFragment;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    /**
     * Copies the fragment's model on first use, then opens ApplicationCSActivity in modify mode
     * with the after-sale type and info taken from that model.
     */
    @OnClick(R.id.txt_modify_apply)
    void clickmodify_apply() {
        if (shouhouDetailBuyerModel == null) {
            shouhouDetailBuyerModel = commonFragment.shouhouDetailBuyerModel;
        }
        if (shouhouDetailBuyerModel != null) {
            ApplicationCSActivity.intentThere_modify(this,
                    shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType(),
                    shouhouDetailBuyerModel.getContent().getAfterSaleInfo(), true);
        }
    }

    /**
     * Like the modify action, this falls back to the model held by the common fragment; if neither
     * has loaded yet the click does nothing.
     */
    @OnClick(R.id.txt_apply_platform)
    void clickapply() {
        if (shouhouDetailBuyerModel == null && commonFragment != null) {
            shouhouDetailBuyerModel = commonFragment.shouhouDetailBuyerModel;
        }
        if (shouhouDetailBuyerModel != null) {
            ApplyPlatformInActivity.intentThere(this, shouhouDetailBuyerModel);
        }
    }

    /**
     * Starts this screen for one order; the order number is the only extra, and onCreate reads it
     * back under ORDERNO_KEY.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SDHUnhandleActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdhunhandle);
        ButterKnife.bind(this);

        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
        titleCenter.setText("退款/售后详情");
        titleRight.setVisibility(View.GONE);
    }

    /**
     * Skips the fragment when the intent carried no order number, which leaves commonFragment null
     * for the click handlers.
     */
    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }
}
