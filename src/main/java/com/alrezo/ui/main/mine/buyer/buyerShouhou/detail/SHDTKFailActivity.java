/*
 * Shows an after-sale detail screen opened with an order number in the launching intent. It builds
 * on the seller-side base activity and adds the seller common fragment to display the order.
 * getData only stores each ShouhouDetailBuyerModel posted over EventBus and changes no view. The
 * contact-platform link requests agent details from ServiceInfosPresneter. The reply comes back
 * through getServiceInfosSuccess or getServiceInfosFail, which close the loading dialog and then
 * open either the chat or a prompt to leave a message.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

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

import com.alrezo.MyApplication;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDBaseSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDCommonSellerFragment;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDTKFailActivity extends SHDBaseSellerActivity implements ServiceInfosView {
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
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;
    @BindView(R.id.txt_contact_platform)
    TextView txtContactPlatform;
    /**
     * Must match the key used by intentThere and initview for the order number to reach this
     * screen.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    /**
     * Stays null without the extra, and loadCommonView then skips the fragment.
     */
    private String orderNo;
    private SHDCommonSellerFragment shdCommonSellerFragment;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    private ServiceInfosPresneter serviceInfosPresneter;
    private MyLoadingDialog myLoadingDialog;

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    @OnClick(R.id.txt_contact_platform)
    void clickcontact_platform() {
        // Reads the user ID through public fields rather than getters; LauncherActivity.userBean
        // and its content must be non-null. The loading dialog stays up until one of the presenter
        // callbacks closes it.
        serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
        myLoadingDialog.showDialog();
    }

    /**
     * Entry point for other screens: it stores the order number under ORDERNO_KEY and starts this
     * activity.
     */
    public static void intentThere(Context context, String orderNO) {
        Intent intent = new Intent(context, SHDTKFailActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNO);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdtkfail);
        ButterKnife.bind(this);
        // Registered so getData receives model events on the main thread until onDestroy.
        EventBus.getDefault().register(this);

        initview();

    }

    @Override
    protected void onDestroy() {
        // The registration check lets onDestroy run without throwing even if registration never
        // happened; unregistering happens before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Each call with a non-null orderNo adds a fresh SHDCommonSellerFragment into
     * rlayout_commom_content.
     */
    @Override
    public void loadCommonView() {
        //公共部分
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    private void initview() {
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        // initview reads the extra here, so loadCommonView only has an order number to work with
        // after initview has run.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    /*实现接收消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        // Only keeps the latest model, including null; no view is updated from it.
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;

    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // Closes the loading dialog, then opens the chat screen with the returned agent details.
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this, serviceModel);
    }

    @Override
    public void getServiceInfosFail(String message) {
        myLoadingDialog.closeDialog();
        // Matches the no-agent-online message as a substring, so message must be non-null. Any
        // other failure message is shown as a toast.
        if (message.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(message);
        }

    }

    private void handleServiceOfflineDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        // Confirm starts FeedbackActivity from this activity and dismisses the dialog; no handler
        // for any other button is set.
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                SHDTKFailActivity.this.startActivity(new Intent(MyApplication.applicationContext,
                        FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }
}
