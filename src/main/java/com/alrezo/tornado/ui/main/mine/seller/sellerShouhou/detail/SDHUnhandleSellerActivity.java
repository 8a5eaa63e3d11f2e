/*
 * Shows a seller the detail of an after-sale request that is not yet handled, with a fixed title
 * and only the back button active. The order number arrives through intentThere, and
 * loadCommonView adds the shared detail fragment for it. Unlike the other detail screens, it
 * subscribes to no events and runs no timer.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.ActivitySdhunhandleSellerBinding;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.view.MyLoadingDialog;

public class SDHUnhandleSellerActivity extends SHDBaseSellerActivity {

    private ActivitySdhunhandleSellerBinding mBinding;

    private static String ORDERNO_KEY = "ORDERNO_KEY";
    private SHDCommonSellerFragment shdCommonSellerFragment;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private String orderNo;
    private MyLoadingDialog myLoadingDialog;


    /**
     * Puts the order number under ORDERNO_KEY, which onCreate reads back.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SDHUnhandleSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySdhunhandleSellerBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mBinding.title.titleRight.setVisibility(View.GONE);
        mBinding.title.titleCenter.setText("退款/售后详情");
        myLoadingDialog = new MyLoadingDialog(this);
        // If the extra is missing, orderNo stays null and loadCommonView adds nothing.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);


        mBinding.title.titleBack.setOnClickListener(v -> finish());


    }


    @Override
    public void loadCommonView() {
        // The shared fragment goes into rlayout_commom_content, so the layout must contain that
        // id.
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }
}
