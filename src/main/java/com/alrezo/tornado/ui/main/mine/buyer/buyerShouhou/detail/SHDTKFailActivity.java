/*
 * Shows the detail screen for a buyer's after-sale order and lets the buyer reach customer
 * service. The screen takes an order number from its Intent and fills its content area with the
 * seller-side SHDCommonSellerFragment for that order. It also keeps the latest
 * ShouhouDetailBuyerModel posted on EventBus, so it must stay registered between onCreate and
 * onDestroy. The contact button asks ServiceInfosPresneter for service info for the current user.
 * On success a chat screen opens. On failure the screen shows either a leave-a-message dialog or a
 * toast.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.databinding.ActivityShdtkfailBinding;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDBaseSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDCommonSellerFragment;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款失败页面
 */
public class SHDTKFailActivity extends SHDBaseSellerActivity implements ServiceInfosView{
    private MyLoadingDialog myLoadingDialog;
    private ActivityShdtkfailBinding mBinding;
    /**
     * Intent extra key that intentThere writes and onCreate reads, so both must use this same
     * field.
     */
    private static String ORDERNO_KEY="ORDERNO_KEY";
    private String orderNo;
    /**
     * Filled only by getData when a matching event arrives; it stays null until then.
     */
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private SHDCommonSellerFragment shdCommonSellerFragment;//复用卖家售后的服务商品展示功能
    private ServiceInfosPresneter serviceInfosPresneter;//联系平台

    /**
     * 页面跳转入口
     */
    public static void intentThere(Context context,String orderNo){
        // Only the order number travels in the Intent; the detail model arrives later through
        // EventBus.
        Intent intent=new Intent(context,SHDTKFailActivity.class);
        intent.putExtra(ORDERNO_KEY,orderNo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityShdtkfailBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        // Registered here so getData receives the after-sale detail model posted on the bus;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        serviceInfosPresneter=new ServiceInfosPresneter(this);

        mBinding.title.titleRight.setVisibility(View.GONE);//隐藏标题栏右侧按钮
        myLoadingDialog = new MyLoadingDialog(this);
        // If the screen was started without the extra, orderNo stays null and loadCommonView adds
        // no fragment.
        orderNo=getIntent().getStringExtra(ORDERNO_KEY);
        mBinding.title.titleBack.setOnClickListener(v -> {
            finish();
        });
        // The numeric user ID is joined with an empty string to make the String the presenter
        // expects; the reply comes back through getServiceInfosSuccess or getServiceInfosFail.
        mBinding.txtContactPlatform.setOnClickListener(v ->
                serviceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID()+""));//联系平台
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check keeps unregister from being called on a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void loadCommonView() {//复用卖家售后的服务商品展示功能
        if (orderNo!=null){
            // The fragment goes into the rlayout_commom_content container, so the layout inflated
            // in onCreate must contain that id.
            shdCommonSellerFragment=new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rlayout_commom_content,shdCommonSellerFragment)
                    .commit();
        }

    }

    /**
     * Delivered on the main thread, so the field is written on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel){
        this.shouhouDetailBuyerModel=shouhouDetailBuyerModel;
    }

    private void handleServiceOfflineDialog() {
        // Built fresh on each failure; only the confirm callback is set here, and it opens the
        // feedback screen before closing the dialog.
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("\u6e29\u99a8\u63d0\u793a", "\u6ca1\u6709\u5ba2\u670d\u5728\u7ebf\uff0c\u662f\u5426\u7559\u8a00\uff1f");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // The feedback screen is started from the application object rather than from this
                // activity.
                startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });

    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this,serviceModel);

    }

    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // The choice is made by a substring match on the presenter's error text, so any error
        // containing this phrase opens the dialog and every other message is shown as a toast.
        if (error.contains("\u6ca1\u6709\u5ba2\u670d\u5728\u7ebf")) {//无客服在线时提示留言
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(error);
        }

    }
}
