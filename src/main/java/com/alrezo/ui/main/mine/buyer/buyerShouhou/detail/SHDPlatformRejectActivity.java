/*
 * Buyer after-sale detail screen shown when the platform rejected the request. It is opened
 * through intentThere with an order number, and onCreate binds the views, registers on the default
 * EventBus and reads the number. loadCommonView mounts an SHDCommonFragment for that order.
 * getData fills in the page-specific text: it picks the title and failure tip from the after-sale
 * type in the delivered model, then sets the message label. Bus registration lasts from onCreate
 * to onDestroy.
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
import com.alrezo.tornado.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买家售后的详情页
 * 平台介入失败的页面
 */
public class SHDPlatformRejectActivity extends SHDBaseActivity {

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
    @BindView(R.id.txt_fail_tip)
    TextView txtFailTip;

    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;

    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;


    /**
     * Must match between intentThere and onCreate, otherwise orderNo reads back as null.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    private String orderNo;

    private SHDCommonFragment commonFragment;
    //EventBus 推送的数据
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;


    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDPlatformRejectActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title is set here; titleCenter keeps the layout's text until getData receives a
        // model.
        setContentView(R.layout.activity_shouhou_detail_platform_reject);
        ButterKnife.bind(this);
        // Registered after binding, so a main-thread getData always finds titleCenter and
        // txtFailTip assigned.
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void loadCommonView() {
        // A missing order number skips the fragment, leaving the content container empty.
        if (orderNo != null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;

        // A null model is stored but leaves the views unchanged; a non-null one also needs
        // getContent() and getAfterSaleInfo() to return non-null values.
        if (shouhouDetailBuyerModel != null) {

            // For example, type 4 sets the refund title and refund-only tip, and type 7 sets the
            // return-and-refund versions. Any other value, such as 5, leaves both views as they
            // were.
            int shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            //4: 退款 7：退货退款
            if (shouhouType == 4) {
                titleCenter.setText("退款/售后详情");
                txtFailTip.setText("很抱歉您的申请退款不成立，退款已经关闭。如果您对处理结果不满意，请及时联系禾田汇官方客服。");
            } else if (shouhouType == 7) {
                titleCenter.setText("退货退款/售后详情");
                txtFailTip.setText("很抱歉您的申请退货退款不成立，退款已经关闭。如果您对处理结果不满意，请及时联系禾田汇官方客服。");
            }

            // Set for every non-null model whatever its type, including types that changed neither
            // the title nor the tip.
            txtLiuyan.setText("禾田汇留言: ");

        }
    }
}
