/*
 * Shows the after-sale detail for a withdrawn case and lets the buyer file the application again.
 * As in the other detail screens, SHDCommonFragment is added for the intent's order number, loads
 * the detail and posts the model. getData receives that model, sets the title from the after-sale
 * type and shows the reapply section when the order's after-sale state is 66. The reapply button
 * opens ApplicationCSActivity in modify mode. A FirstEvent carrying the success message closes
 * this screen.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.ApplicationCSActivity;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDChexiaoActivity extends SHDBaseActivity  {

    /**
     * Extra key used by intentThere and onCreate for the order number.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    public static void intentThere(Context context,String orderNo){
        Intent intent = new Intent(context,SHDChexiaoActivity.class);
        intent.putExtra(ORDERNO_KEY,orderNo);
        context.startActivity(intent);
    }

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    ImageView goodsImageView;
    TextView bigTitle;
    RelativeLayout rlayoutCommomContent;
    Button btnApplyAgain;
    LinearLayout llayoutApply;
    RelativeLayout activityShouHouDetailProcessing;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    private SHDCommonFragment commonFragment;
    private MyLoadingDialog myLoadingDialog;
    private String orderNo;

    /**
     * Dereferences the stored model without a null check, so a model must already have arrived
     * through getData. It passes the after-sale type, the after-sale info and true to the
     * application screen.
     */
    void clickapplyagain(){
        ApplicationCSActivity.intentThere_modify(SHDChexiaoActivity.this
                ,shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType()
                ,shouhouDetailBuyerModel.getContent().getAfterSaleInfo(),true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_hou_detial_chexiao_jintuikuan);
        initViews();
        // Registering after initViews means getData always finds bound views.
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        // If the intent lacks the order number, loadCommonView adds no fragment and getData never
        // runs.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Without a thread mode EventBus uses POSTING, so this runs on the poster's thread. On the
     * application-success message the screen finishes.
     */
    @Subscribe public void event(FirstEvent firstEvent){
        if(firstEvent.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")){
            finish();
        }
    }
    /**
     * Runs on the UI thread with the model posted by SHDCommonFragment and keeps it for
     * clickapplyagain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel){
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if(shouhouDetailBuyerModel !=null){
            // Only types 4 and 7 set a title here; other types keep the title from the layout.
            if(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() ==4) {
                titleCenter.setText("仅退款/售后详情");
            }else if(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() ==7){
                titleCenter.setText("退货退款/售后详情"); //退货退款
            }else if(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() ==10){
            }
            // The reapply section is only ever made visible here, never hidden again, so a later
            // model with another state leaves it showing.
            if(shouhouDetailBuyerModel.getContent().getOrderInfo().getShouHouState() ==66){
                llayoutApply.setVisibility(View.VISIBLE); //重新申请
            }
        }
    }


    /**
     * Adds the shared detail fragment for this order when an order number was passed.
     */
    @Override
    public void loadCommonView() {
        if(orderNo !=null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content,commonFragment).commit();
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
        btnApplyAgain = (Button) findViewById(R.id.btn_apply_again);
        llayoutApply = (LinearLayout) findViewById(R.id.llayout_apply);
        activityShouHouDetailProcessing = (RelativeLayout) findViewById(R.id.activity_shou_hou_detail_processing);

        titleBack.setOnClickListener(v -> finish());
        btnApplyAgain.setOnClickListener(v -> clickapplyagain());

    }
}
