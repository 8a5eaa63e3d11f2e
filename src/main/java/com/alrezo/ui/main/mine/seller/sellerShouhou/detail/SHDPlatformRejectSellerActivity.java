/*
 * Seller-side after-sale detail screen for a request the platform turned down. It reads an order
 * number from the launching intent. Its loadCommonView override attaches SHDCommonSellerFragment
 * for that order. The title bar is filled once a ShouhouDetailBuyerModel arrives over the default
 * EventBus. The activity registers with the bus in onCreate and unregisters in onDestroy, so it
 * gets models only between those two calls.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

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
* @Title: SHDPlatformRejectSellerActivity.java
* @Description: {商家端 平台拒绝 退款/售后 详情}
*/

public class SHDPlatformRejectSellerActivity extends SHDBaseSellerActivity {

    /**
     * Intent extra key written by intentThere and read in onCreate; both sides must use this same
     * key, or orderNo stays null.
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
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;

    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    /**
     * Starts this screen for one order; if orderNo is null, loadCommonView later adds no fragment.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDPlatformRejectSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    private SHDCommonSellerFragment commonFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdplatform_reject_seller);
        // Binding looks views up in the window's decor view, so it must follow setContentView or
        // the required-view lookups throw.
        ButterKnife.bind(this);
        // Balanced by the unregister in onDestroy; EventBus refuses a second register of the same
        // subscriber, so this must run once per instance.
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
        // Without an order number nothing is added to the content container.
        if (orderNo != null) {
            commonFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rlayout_commom_content, commonFragment)
                    .commit();
        }
    }

    @OnClick({R.id.title_back})
    void clickback() {
        finish();
    }

    /**
     * Delivered on the main thread, so it may write to views directly. It assumes content and
     * after-sale info are present. Type 4 or 7 chooses the title; any other type keeps the title
     * from the layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {

        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;

        if (shouhouDetailBuyerModel != null) {

            int shouhouType =  shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            if(shouhouType ==4){//退款
                titleCenter.setText("退款/售后详情");

            }else if(shouhouType ==7){//退货退款
                titleCenter.setText("退货退款/售后详情");
            }

            // The message label gets only this fixed prefix; no text from the model is appended to
            // it.
            txtLiuyan.setText("农卷风留言: ");





        }

    }
}
