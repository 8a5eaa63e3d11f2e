/*
 * Shows a seller the after-sale details for one order with no agree or reject actions: a back
 * button, a fixed title and the detail content delegated to SHDCommonSellerFragment. intentThere
 * passes the order number as an extra, onCreate reads it, and loadCommonView adds the fragment
 * only when that number is present.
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
import com.alrezo.view.MyLoadingDialog;

public class SDHUnhandleSellerActivity extends SHDBaseSellerActivity {
    /**
     * Same key value as in SDHProcessingSellerActivity but a separate field, so intentThere and
     * onCreate here must use this one.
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
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;


    private SHDCommonSellerFragment shdCommonSellerFragment;
    private String orderNo;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    private MyLoadingDialog myLoadingDialog;


    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }


    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SDHUnhandleSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdhunhandle_seller);
        ButterKnife.bind(this);
        titleRight.setVisibility(View.GONE);
        // The title is set once here, not from a posted model as on the processing screen.
        titleCenter.setText("退款/售后详情");
        myLoadingDialog = new MyLoadingDialog(this);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }


    @Override
    public void loadCommonView() {
        // A missing extra leaves the content area empty rather than creating a fragment without an
        // order number.
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }


}
