/*
 * Shows the seller's side of the after-sale detail for one order. The order number comes in
 * through the intent and is handed to a SHDCommonSellerFragment placed in rlayout_commom_content,
 * which loads the detail. When that load succeeds the fragment posts the model on EventBus, and
 * getData picks it up to set the title. The registration made in onCreate is removed in onDestroy.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDChexiaoSellerActivity extends SHDBaseSellerActivity {
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    @BindView(R.id.big_title)
    TextView bigTitle;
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
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    private String orderNo;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private SHDCommonSellerFragment shdCommonSellerFragment;
    private int shouhouType;

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    private MyLoadingDialog myLoadingDialog;

    /**
     * Starts this screen for the given order number; if the number is null, loadCommonView adds no
     * fragment.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDChexiaoSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdchexiao_seller);
        ButterKnife.bind(this);
        // While registered, getData receives every ShouhouDetailBuyerModel that is posted,
        // including the one the fragment posts after loading.
        EventBus.getDefault().register(this);
        // Hides the right-hand slot of the title bar for this screen.
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(SHDChexiaoSellerActivity.this);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so EventBus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadCommonView() {
        // With no order number no fragment is added, so the content area stays empty and no detail
        // is requested.
        if (orderNo != null) {
            // The constructor also keeps orderNo in the fragment's arguments, so a
            // system-recreated fragment reads it back in onCreate.
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    /**
     * Runs on the main thread, since it writes to titleCenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            // A shouHouType of 4 gives the refund-only title and 7 the return-and-refund title;
            // any other value, such as 10, leaves the title as it was.
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            if (shouhouType == 4) { //仅退款
                titleCenter.setText("退款/售后详情");
            } else if (shouhouType == 7) { //退货退款
                titleCenter.setText("退货退款/售后详情");
            }
        }
    }

}
