/*
 * Shows the seller's after-sales detail screen for one order in the failed-refund state. The order
 * number arrives as an intent extra, and loadCommonView builds a shared SHDCommonSellerFragment
 * from it and places it in the common content area. From onCreate until onDestroy the activity is
 * registered on EventBus, so it can receive the buyer-side detail model. Its customer-service
 * callbacks close the loading dialog, then either open the service chat or, when no agent is
 * online, offer a dialog that leads to the feedback screen.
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

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.FengViewModelKt;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDTKFailSellerActivity extends SHDBaseSellerActivity implements ServiceInfosView {

    /**
     * View references are assigned in initViews, so they stay null until onCreate has set the
     * layout and called it.
     */
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    RelativeLayout titleBack;
    LinearLayout rlayoutTitlebar;
    TextView txtSuccessTip;
    RelativeLayout rlayoutCommomContent;
    TextView txtContactPlatform;
    RelativeLayout activityShouHouDetailProcessing;

    /**
     * Set by the getData subscriber whenever a ShouhouDetailBuyerModel is posted on the EventBus
     * while this activity is registered.
     */
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    //订单号
    private String orderNo;

    //跳转参数键
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    private SHDCommonSellerFragment shdCommonSellerFragment;

    //加载框
    private MyLoadingDialog myLoadingDialog;


    //获取客服信息
    private ServiceInfosPresneter serviceInfosPresneter;

    //跳转 传订单号
    public static void intentThere(Context context, String orderNo){
        Intent intent = new Intent(context, SHDTKFailSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches the content view
        // set here.
        setContentView(R.layout.activity_shdfail_seller);
        initViews();
        // This registration is paired with the unregister in onDestroy, and getData only receives
        // events posted while the activity is registered.
        EventBus.getDefault().register(this);

        serviceInfosPresneter = new ServiceInfosPresneter(this);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);



        // This is null if the activity was started without the extra, and in that case
        // loadCommonView adds no fragment.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    //加载公共售后信息
    @Override
    public void loadCommonView(){
        // The guard keeps the fragment from being built without an order, which leaves the content
        // area empty.
        if (orderNo != null){
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content,shdCommonSellerFragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        serviceInfosPresneter.detachPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
    }

    //获取客服的
    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // The dialog is closed on both success and failure, so the loading indicator does not stay
        // up after a reply.
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this,serviceModel);
    }

    //失败
    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // Only a message containing the no-agent-online text opens the leave-a-message dialog, and
        // any other error is shown as a toast.
        if (error.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(error);
        }

    }

    private void handleServiceOfflineDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // Confirming starts the feedback screen and then dismisses the tip dialog.
                startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }


    private void initViews(){
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        txtSuccessTip = findViewById(R.id.txt_success_tip);
        rlayoutCommomContent = findViewById(R.id.rlayout_commom_content);
        txtContactPlatform = findViewById(R.id.txt_contact_platform);
        activityShouHouDetailProcessing = findViewById(R.id.activity_shou_hou_detail_processing);

        titleBack.setOnClickListener(view -> finish());
        // The contact-platform link goes through the shared view model's getServiceIM instead of
        // this activity's presenter.
        txtContactPlatform.setOnClickListener(view -> FengViewModelKt.fengViewModel().getServiceIM());
    }

}
