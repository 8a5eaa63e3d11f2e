/*
 * Shows the after-sale detail screen for a rejected request. The title and failure tip are chosen
 * from the after-sale type in a ShouhouDetailBuyerModel that arrives over EventBus. intentThere
 * hands over the order number, and onCreate binds the views, registers on the bus and reads that
 * number back. loadCommonView then places an SHDCommonFragment for the order into
 * rlayout_commom_content. The bus registration is removed in onDestroy.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 平台驳回
 */
public class SHDPlatformRejectActivity extends SHDBaseActivity {

    /**
     * Same key string as used by intentThere; a mismatch would leave orderNo null.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDPlatformRejectActivity.class);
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
    TextView txtLiuyan;
    TextView txtFailTip;
    RelativeLayout rlayoutCommomContent;
    RelativeLayout activityShouHouDetailProcessing;

    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, since the view lookups search this layout.
        setContentView(R.layout.activity_shouhou_detail_platform_reject);
        initViews();

        // Without this registration getData would never be called; the matching unregister in
        // onDestroy keeps the bus from calling a destroyed activity.
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);
        // Null when the extra is missing, in which case loadCommonView adds nothing.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadCommonView() {
        // The fragment is added only for a known order; with a null number the container stays
        // empty.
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
        txtLiuyan = (TextView) findViewById(R.id.txt_liuyan);
        txtFailTip = (TextView) findViewById(R.id.txt_fail_tip);
        rlayoutCommomContent = (RelativeLayout) findViewById(R.id.rlayout_commom_content);
        activityShouHouDetailProcessing = (RelativeLayout) findViewById(R.id.activity_shou_hou_detail_processing);
        titleBack.setOnClickListener(view -> finish());
    }


    /**
     * MAIN thread mode lets this update views directly. A null model is stored but leaves the
     * screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            int shouHouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            // Types 4 and 7 each set their own title and rejection text. Any other type leaves
            // both as the layout defines them.
            if (shouHouType == 4) {
                titleCenter.setText("退款/售后详情");
                txtFailTip.setText("很抱歉您的申请退款不成立，退款已经关闭。如果您对处理结果不满意，请及时联系农卷风官方客服。");
            } else if (shouHouType == 7) {
                titleCenter.setText("退货退款/售后详情");
                txtFailTip.setText("很抱歉您的申请退货退款不成立，退款已经关闭。如果您对处理结果不满意，请及时联系农卷风官方客服。");
            }
            // Set for every non-null model, whatever its type, so the message label appears even
            // when the type matched neither branch.
            txtLiuyan.setText("农卷风留言: ");
        }
    }
}
