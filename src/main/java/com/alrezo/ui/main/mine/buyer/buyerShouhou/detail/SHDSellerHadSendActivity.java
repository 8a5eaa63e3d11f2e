/*
 * Shows the after-sale detail for a request that is finished or where the seller has shipped, and
 * lets the buyer open the parcel's tracking page. It takes an order number through intentThere and
 * embeds SHDCommonFragment for it in loadCommonView. The loaded ShouhouDetailBuyerModel arrives
 * over EventBus in getData, which picks the visible sections and stores the seller's courier code
 * and number.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDBaseActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDCommonFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卖家已经发货啦  追踪货物位置
 */
@Deprecated
public class SHDSellerHadSendActivity extends SHDBaseActivity {
    /**
     * Extra key holding the order number; intentThere writes it and onCreate reads it.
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
    @BindView(R.id.llayout_had_send)
    LinearLayout llayoutHadSend;
    @BindView(R.id.llayout_finish)
    LinearLayout llayoutFinish;
    @BindView(R.id.rlayout_wuliu_detail)
    RelativeLayout rlayoutWuliuDetail;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.btn_shouhuo)
    Button btnShouhuo;
    @BindView(R.id.llayout_shouhuo)
    LinearLayout llayoutShouhuo;

    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private SHDCommonFragment commonFragment;
    private String orderNo;

    private int shouHouState;// 4 售后完成  20 已发货
    /**
     * The seller's parcel: its courier code and number, taken from the loaded detail in getData.
     */
    private String wuliuType = "", wuliuNo = "";

    private MyLoadingDialog myLoadingDialog;


    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    @OnClick(R.id.rlayout_wuliu_detail)
    void clickwuliu() {
        //物流详情
        if (shouhouDetailBuyerModel != null) {
            // Tracking opens only after getData has stored a detail, so wuliuType and wuliuNo are
            // no longer their empty defaults. The first argument is passed as an empty string.
            LookLogisticsActivity.intentThere(SHDSellerHadSendActivity.this, "", wuliuType, wuliuNo, orderNo);
        }
    }

    @OnClick(R.id.btn_shouhuo)
    void clickshouhuo() {
    }


    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDSellerHadSendActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdseller_had_send);
        ButterKnife.bind(this);
        // Registration lets getData receive the detail; onDestroy unregisters.
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("退款/售后详情");
        myLoadingDialog = new MyLoadingDialog(this);

        // A missing extra leaves orderNo null, and loadCommonView then adds no fragment.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {

            shouHouState = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getState();
            wuliuType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getMerchantKuaiDiCom();
            wuliuNo = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getMerchantKuaiDiNu();
            // Any other state changes no visibility and leaves the layout's defaults; sections are
            // only ever made visible here, never hidden.
            if (shouHouState == 4) {
                //已完成
                llayoutFinish.setVisibility(View.VISIBLE);
            } else if (shouHouState == 20) {
                //卖家已发货
                llayoutHadSend.setVisibility(View.VISIBLE);
                // The receive button's section appears only with state 20.
                llayoutShouhuo.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void loadCommonView() {
        // The fragment goes into rlayout_commom_content and is built from the order number alone.
        if (orderNo != null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rlayout_commom_content, commonFragment)
                    .commit();
        }
    }
}
