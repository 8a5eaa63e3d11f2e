/*
 * Shows the seller's after-sale detail screen for a request the platform has agreed to. Callers
 * open it with intentThere, which puts the order number into the Intent. onCreate binds the views,
 * registers with EventBus and reads that order number back. loadCommonView puts a
 * SHDCommonSellerFragment for that order into rlayout_commom_content. getData receives a
 * ShouhouDetailBuyerModel from the bus and sets the title and success tip from the after-sale
 * type. Registering in onCreate and unregistering in onDestroy limits getData to the period
 * between those two calls.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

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

import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDPlatformAgreeSellerActivity extends SHDBaseSellerActivity {

    /**
     * The same key is used by intentThere to write the order number and by onCreate to read it.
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
    @BindView(R.id.goodsImageView)
    ImageView goodsImageView;
    @BindView(R.id.txt_success_tip)
    TextView txtSuccessTip;
    @BindView(R.id.txt_return_money)
    TextView txtReturnMoney;
    @BindView(R.id.llayout_jintuikuan_tuihuotuikuan)
    LinearLayout llayoutJintuikuanTuihuotuikuan;
    @BindView(R.id.llayout_huanhuo)
    LinearLayout llayoutHuanhuo;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.btn_money_direction)
    Button btnMoneyDirection;
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;


    private SHDCommonSellerFragment shdCommonSellerFragment;
    private String orderNo;

    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private int shouhouType; //7--退货退款  4--仅退款
    /**
     * If orderNo is null, onCreate stores null and loadCommonView then adds no fragment.
     */
    public static void intentThere(Context context,String orderNo){
        Intent intent = new Intent(context,SHDPlatformAgreeSellerActivity.class);
        intent.putExtra(ORDERNO_KEY,orderNo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdplatform_agree_seller);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind so that the view fields are already set when
        // getData writes to them.
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);

        // Read after the views are set up; loadCommonView needs this value before it can add the
        // fragment.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void loadCommonView() {
        // Without an order number there is nothing to load, so the content area stays empty.
        if (orderNo!=null){
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content,shdCommonSellerFragment).commit();
        }
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, which the setText calls below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel !=null){
            // The type is stored even when it matches neither branch; for example, 5 changes
            // neither text, 4 sets the refund-only title and tip, and 7 sets the return-and-refund
            // title and tip.
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            if (shouhouType == 4) {
                titleCenter.setText("退款/售后详情");
                txtSuccessTip.setText("仅退款成功");
            } else if (shouhouType == 7) {
                titleCenter.setText("退货退款/售后详情");
                txtSuccessTip.setText("退货退款成功");
            }
        }
    }
}
