/*
 * Shows after-sale detail with the title chosen by after-sale type, and offers a reapply button
 * when the order's after-sale state is 66. It reads orderNo from the Intent, hosts an
 * SHDCommonFragment built from it, and receives ShouhouDetailBuyerModel through EventBus. Tapping
 * reapply opens the application screen's modify entry with the stored after-sale info, and a
 * FirstEvent with the matching message closes this screen. Registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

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

import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.ApplicationCSActivity;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退货特别说明：
 * 本界面最重要的参数为orderNo，获取详情就要根据这个参数
 */


public class SHDChexiaoActivity extends SHDBaseActivity {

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
    @BindView(R.id.big_title)
    TextView bigTitle;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;
    @BindView(R.id.btn_apply_again)
    Button btnApplyAgain;
    @BindView(R.id.llayout_apply)
    LinearLayout llayoutApply;

    private MyLoadingDialog myLoadingDialog;  //加载框
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;   //获取到的售后详情
    private SHDCommonFragment commonFragment;  //公共碎片
    private String orderNo;

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    /**
     * Reads the model that getData stored, so it relies on getData having run. It passes the
     * after-sale type, the after-sale info itself and the flag true.
     */
    @OnClick(R.id.btn_apply_again)
    void clickapplyagain() {
        //申请售后
        ApplicationCSActivity.intentThere_modify(this, shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType(), shouhouDetailBuyerModel.getContent().getAfterSaleInfo(), true);
    }

    //跳转到活动
    private static String ORDERNO_KEY = "ORDERNO_KEY"; //订单号

    /**
     * Puts orderNo under ORDERNO_KEY, the key onCreate reads back.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDChexiaoActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    //活动的生命周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_hou_detial_chexiao_jintuikuan);
        ButterKnife.bind(this);
        // Registers both subscriber methods, event and getData, together.
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);   //右侧图标恒定为隐藏

        myLoadingDialog = new MyLoadingDialog(this);

        //取出补全碎片要用的参数
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so neither subscriber is called after destruction.
        EventBus.getDefault().unregister(this);  //解绑定
    }

    /**
     * No thread mode is given, so event runs on whatever thread posted the FirstEvent.
     */
    @org.greenrobot.eventbus.Subscribe
    public void event(FirstEvent event) {
        // Only this exact message text closes the screen; any other FirstEvent is ignored.
        if ((event.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT"))) {
            finish();
        }
    }


    //获取EventBus传值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {

            // Types 4 and 7 each set their own title; for any other type the title text is left
            // unchanged.
            if (shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() == 4) {
                titleCenter.setText("仅退款/售后详情");
            } else if (shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() == 7) {
                titleCenter.setText("退货退款/售后详情");

            } else if (shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType() == 10) {
            }

            // 撤销售后则显示重新申请
            if (shouhouDetailBuyerModel.getContent().getOrderInfo().getShouHouState() == 66) {
                llayoutApply.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public void loadCommonView() {
        //公共部分，接口要用
        if (orderNo != null) {
            // Added only when the Intent carried an orderNo; the fragment is placed in
            // rlayoutCommomContent.
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }

}
