/*
 * Displays an after-sale detail screen whose header is filled from a ShouhouDetailBuyerModel
 * delivered over EventBus. intentThere starts it with an order number in the intent. onCreate
 * inflates the layout, binds the views, registers on the default bus and reads that number back.
 * loadCommonView places an SHDCommonFragment for the order into rlayout_commom_content, while
 * getData sets the refund amount, title and success tip according to the after-sale type. The
 * registration made in onCreate is removed in onDestroy.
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
 * 平台同意后的售后详情（仅退款、退货退款、换货）
 */
public class SHDPlatformAgreeActivity extends SHDBaseActivity {

    /**
     * Extra name written by intentThere and read back in onCreate; both must use the same string
     * or the order number comes back null.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    /**
     * Entry point for other screens: the order number travels as a string extra, so passing null
     * leads to no fragment being added later in loadCommonView.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDPlatformAgreeActivity.class);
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
    TextView txtSuccessTip;
    TextView txtReturnMoney;
    LinearLayout llayoutJintuikuanTuihuotuikuan;
    LinearLayout llayoutHuanhuo;
    RelativeLayout rlayoutCommomContent;
    RelativeLayout activityShouHouDetailProcessing;

    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because findViewById searches the layout set here and would
        // return null otherwise.
        setContentView(R.layout.activity_shouhou_detail_agree);
        initViews();

        // Registration lets getData receive posted ShouhouDetailBuyerModel events; it is undone in
        // onDestroy so the bus stops calling a destroyed activity.
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);
        // Null when the extra is absent, which makes loadCommonView skip the fragment.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadCommonView() {
        // Without an order number nothing is added and the rlayout_commom_content container stays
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
        goodsImageView = (ImageView) findViewById(R.id.goodsImageView);
        txtSuccessTip = (TextView) findViewById(R.id.txt_success_tip);
        txtReturnMoney = (TextView) findViewById(R.id.txt_return_money);
        llayoutJintuikuanTuihuotuikuan = (LinearLayout) findViewById(R.id.llayout_jintuikuan_tuihuotuikuan);
        llayoutHuanhuo = (LinearLayout) findViewById(R.id.llayout_huanhuo);
        rlayoutCommomContent = (RelativeLayout) findViewById(R.id.rlayout_commom_content);
        activityShouHouDetailProcessing = (RelativeLayout) findViewById(R.id.activity_shou_hou_detail_processing);
        titleBack.setOnClickListener(view -> finish());
    }


    /**
     * MAIN thread mode makes EventBus invoke this on the UI thread, so views can be changed
     * directly. The model is stored even when null, but only a non-null model updates the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            // The amount is appended to the yuan sign by string concatenation, so it shows in
            // whatever string form getRefundMoney returns.
            txtReturnMoney.setText("¥" + shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getRefundMoney());
            // Types 4 and 7 reveal the same panel and differ only in title and tip text. Type 10
            // reveals a separate panel and leaves title and tip as the layout defines them. Any
            // other value changes nothing beyond the amount.
            int shouHouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            if (shouHouType == 4) { // 仅退款
                llayoutJintuikuanTuihuotuikuan.setVisibility(View.VISIBLE);
                titleCenter.setText("退款/售后详情");
                txtSuccessTip.setText("仅退款成功");
            } else if (shouHouType == 7) {
                llayoutJintuikuanTuihuotuikuan.setVisibility(View.VISIBLE);
                titleCenter.setText("退货退款/售后详情");
                txtSuccessTip.setText("退货退款成功");
            } else if (shouHouType == 10) { // 换货
                llayoutHuanhuo.setVisibility(View.VISIBLE);
            }
        }
    }
}
