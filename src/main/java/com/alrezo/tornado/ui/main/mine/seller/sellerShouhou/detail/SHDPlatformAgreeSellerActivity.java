/*
 * Shows a seller-side after-sale detail screen for one order number. intentThere starts it with
 * the number as an extra, and onCreate binds the views and registers with EventBus. loadCommonView
 * puts an SHDCommonSellerFragment for that number into the common content container. Each
 * ShouhouDetailBuyerModel posted on the bus sets the title and success tip from its after-sale
 * type.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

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
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDPlatformAgreeSellerActivity extends SHDBaseSellerActivity {
    /**
     * The same key is written by intentThere and read in onCreate, so the two must stay in step.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView titleCenter;
    RelativeLayout titleBack;
    ImageView goodsImageView;
    TextView txtSuccessTip;
    TextView txtReturnMoney;
    Button btnMoneyDirection;
    RelativeLayout rlayoutCommomContent;
    RelativeLayout activityShouHouDetailProcessing;
    LinearLayout llayoutJintuikuanTuihuotuikuan;
    LinearLayout llayoutHuanhuo;
    private String orderNo;
    private int shouhouType;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private SHDCommonSellerFragment shdCommonSellerFragment;
    public static void intentThere(Context context, String orderNo){
        Intent intent=new Intent(context, SHDPlatformAgreeSellerActivity.class);
        intent.putExtra(ORDERNO_KEY,orderNo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdplatform_agree_seller);
        initViews();
        // Registration comes after initViews, so an event delivered here always finds titleCenter
        // and txtSuccessTip already bound.
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);

        // This is null when the activity is started without the extra, and then loadCommonView
        // adds no fragment.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from calling getData on a destroyed activity and from
        // holding a reference to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadCommonView() {
        //common logic view
        if(orderNo!=null){
            shdCommonSellerFragment=new SHDCommonSellerFragment(orderNo);
            // The fragment is added, not replaced, so every call puts one more fragment into
            // rlayout_commom_content.
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content,shdCommonSellerFragment).commit();
        }
    }

    /**
     * Main thread mode lets the handler set TextView text directly, whatever thread posted the
     * model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel1){
        shouhouDetailBuyerModel=shouhouDetailBuyerModel1;
        // A null event still overwrites the stored model with null before returning.
        if(shouhouDetailBuyerModel==null){
            return;
        }
        // The call chain assumes content and after-sale info are present; a null there throws
        // NullPointerException.
        shouhouType=shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
        // Only types 4 and 7 change the texts; any other type leaves the title and tip as the
        // layout set them.
        if(shouhouType==4){
            titleCenter.setText("退款/售后详情");  //仅退款
            txtSuccessTip.setText("仅退款成功");
        }else if(shouhouType==7){
            titleCenter.setText("退货退款/售后详情");
            txtSuccessTip.setText("退货退款成功");
        }

    }

    /**
     * Must run after setContentView, otherwise each findViewById returns null.
     */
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
        btnMoneyDirection = (Button) findViewById(R.id.btn_money_direction);
        activityShouHouDetailProcessing = (RelativeLayout) findViewById(R.id.activity_shou_hou_detail_processing);

    }



}
