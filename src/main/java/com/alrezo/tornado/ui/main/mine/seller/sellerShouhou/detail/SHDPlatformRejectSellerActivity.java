/*
 * Shows a seller-side after-sale detail screen for one order number. An SHDCommonSellerFragment
 * fills the shared content area, and each ShouhouDetailBuyerModel received over EventBus sets the
 * title from the after-sale type and fills a fixed message label. The activity stays registered
 * with the bus from onCreate until onDestroy.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDPlatformRejectSellerActivity extends SHDBaseSellerActivity {
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView titleCenter;
    RelativeLayout titleBack;
    TextView txtLiuyan;
    RelativeLayout rlayoutCommomContent;
    RelativeLayout activityShouHouDetailProcessing;

    private String orderNo;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private SHDCommonSellerFragment commonFragment;
    public static void intentThere(Context context, String orderNo){
        Intent intent=new Intent(context, SHDPlatformRejectSellerActivity.class);
        intent.putExtra(ORDERNO_KEY,orderNo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdplatform_reject_seller);
        initViews();
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);

        // Read after registration; it is null if the starter omitted the extra, which makes
        // loadCommonView skip the fragment.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadCommonView() {
        //common logic view
        if(orderNo!=null){
            commonFragment =new SHDCommonSellerFragment(orderNo);
            // Each call adds another fragment to the container instead of replacing an existing
            // one.
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel1){
        shouhouDetailBuyerModel=shouhouDetailBuyerModel1;
        if(shouhouDetailBuyerModel==null){
            return;
        }
        // Here the type is a local, because nothing outside this handler uses it.
        int shouhouType=shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
        // Types other than 4 and 7 leave the title from the layout.
        if(shouhouType==4){
            titleCenter.setText("退款/售后详情");  //仅退款
        }else if(shouhouType==7){
            titleCenter.setText("退货退款/售后详情");
        }
        // The label is set to the same fixed text for every type and is not taken from the model.
        txtLiuyan.setText("禾苗网留言: ");

    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtLiuyan = (TextView) findViewById(R.id.txt_liuyan);
        rlayoutCommomContent = (RelativeLayout) findViewById(R.id.rlayout_commom_content);
        activityShouHouDetailProcessing = (RelativeLayout) findViewById(R.id.activity_shou_hou_detail_processing);

        // The back area only finishes the activity; there is no other click handling on this
        // screen.
        titleBack.setOnClickListener(v->finish());
    }



}
