/*
 * Shows the seller's failed after-sale screen for one order through view binding. intentThere
 * passes the order number as an extra that onCreate reads, and loadCommonView adds a
 * SHDCommonSellerFragment whose callback writes the sale-state text into the binding. Model events
 * from EventBus are only stored. The contact button asks ServiceInfosPresneter for service info
 * with the current user id, and the ServiceInfosView callbacks then open a chat, show a dialog
 * leading to FeedbackActivity, or toast the error.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.databinding.ActivityShdthtkfailBinding;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDTHTKFailActivity extends SHDBaseSellerActivity implements ServiceInfosView {

    /**
     * Same extra key used by intentThere to write the order number and by onCreate to read it.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    private SHDCommonSellerFragment shdCommonSellerFragment;
    private MyLoadingDialog myLoadingDialog;
    private ServiceInfosPresneter serviceInfosPresneter;
    private String orderNo;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private ActivityShdthtkfailBinding mBinding;

    /**
     * Adds the fragment only when orderNo is non-null; its callback needs mBinding, which onCreate
     * inflates first.
     */
    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            shdCommonSellerFragment.setCallbacks(new SHDCommonSellerFragment.Callbacks() {
                @Override
                public void setSaleSateString(String saleSateString) {
                    // Lets the fragment push its sale-state text into this screen's own header
                    // view.
                    mBinding.textViewSaleState.setText(saleSateString);
                }
            });
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDTHTKFailActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    /**
     * Keeps the latest posted model, null included, without touching any view; main-thread
     * delivery comes from ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before any listener or fragment callback reads mBinding.
        mBinding = ActivityShdthtkfailBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        // Registration lasts until onDestroy unregisters it, so the bus never holds this activity
        // after it is destroyed.
        EventBus.getDefault().register(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        mBinding.title.titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);

        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
        mBinding.title.titleBack.setOnClickListener(view -> clickback());
        // Both click handlers are wired here because this screen has no separate view lookup step.
        mBinding.txtContactPlatform.setOnClickListener(view -> clickcontact_platform());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        serviceInfosPresneter.detachPresenter();
    }


    /**
     * Appending an empty string turns the user id into text for the presenter; the answer comes
     * back through getServiceInfosSuccess or getServiceInfosFail.
     */
    void clickcontact_platform() {
        // 联系平台
        serviceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
    }

    void clickback() {
        finish();
    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // Closes the loading dialog before switching to the chat screen with the returned
        // ServiceModel.
        myLoadingDialog.closeDialog();

        ServiceChatActivity.intentThere(this, serviceModel);
    }

    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // Only the fixed message substring opens the dialog; any other error text becomes a toast.
        if (error.contains("没有客服在线")) {
            handleServiceOfflineDialog(); // 处理客服离线时的对话框显示逻辑
        } else {
            ToastUtil.showToast(error);
        }
    }

    private void handleServiceOfflineDialog() {
        // sureClick starts FeedbackActivity and then dismisses this same captured dialog instance.
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }
}
