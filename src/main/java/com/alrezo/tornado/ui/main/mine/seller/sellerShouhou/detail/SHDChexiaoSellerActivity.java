/*
 * Shows the seller a read-only detail screen for an after-sale request that the buyer has
 * withdrawn. SHDCommonSellerFragment, added in loadCommonView, loads the detail and posts it on
 * EventBus; getData receives it and only picks the title from the after-sale type.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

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
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDChexiaoSellerActivity extends SHDBaseSellerActivity {
    /**
     * Extra key that intentThere writes and onCreate reads back as the order number.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView bigTitle;
    ImageView goodsImageView;
    RelativeLayout rlayoutCommomContent;
    private int shouhouType;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private SHDCommonSellerFragment shdCommonSellerFragment;
    private String orderNo;
    private MyLoadingDialog myLoadingDialog;

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDChexiaoSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdchexiao_seller);
        initViews();
        // Registering lets getData receive the model that the fragment posts; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);

        // If this is null, loadCommonView adds no fragment and the title stays at its layout
        // default.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The fragment loads the detail by order number and sends it back to getData through EventBus.
     */
    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    /**
     * Type 4 gives the refund-only title and type 7 the return-and-refund title; any other type
     * keeps the current title text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel data) {
        this.shouhouDetailBuyerModel = data;
        if (shouhouDetailBuyerModel != null) {
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            if (shouhouType == 4) {
                titleCenter.setText("退款/售后详情");
            } else if (shouhouType == 7) {
                titleCenter.setText("退货退款/售后详情");
            }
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
        rlayoutCommomContent = (RelativeLayout) findViewById(R.id.rlayout_commom_content);
        titleBack.setOnClickListener(view -> finish());
    }

}
