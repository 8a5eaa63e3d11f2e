/*
 * Shows a seller-side after-sale detail screen for one order number, inflating
 * activity_shdthtkfail_seller, with a way to contact platform support. intentThere stores the
 * order number as an Intent extra. onCreate binds views, registers on the default EventBus,
 * creates the presenter and loading dialog, and reads the number back. loadCommonView then embeds
 * SHDCommonSellerFragment for that order. The contact tap starts a ServiceInfosPresneter request:
 * success opens ServiceChatActivity, and failure shows either a leave-message dialog or a toast.
 * onDestroy reverses the EventBus registration and detaches the presenter.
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

import com.alrezo.MyApplication;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDTHTKFailSellerActivity extends SHDBaseSellerActivity implements ServiceInfosView {
    /**
     * Extra key used by both intentThere and onCreate to pass the order number.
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
    @BindView(R.id.txt_success_tip)
    TextView txtSuccessTip;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.txt_contact_platform)
    TextView txtContactPlatform;
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;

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
        // The numeric user id is concatenated into a String. The reply arrives later through
        // getServiceInfosSuccess or getServiceInfosFail.
        serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.content.userID);
        // Shown once the request starts, and closed by whichever callback answers.
        myLoadingDialog.showDialog();
    }


    /**
     * A null orderNo is passed through unchanged and later makes loadCommonView skip the fragment.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDTHTKFailSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdthtkfail_seller);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        // Hides the title bar's right-hand action on this screen.
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);

        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    @Override
    public void loadCommonView() {
        // With no order number, no fragment goes into rlayout_commom_content.
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            // No Callbacks are set on this fragment, so nothing on this screen receives its
            // sale-state text.
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep this destroyed
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
        // Pairs with the presenter created in onCreate with this activity as its view, ending that
        // attachment as the activity is destroyed.
        serviceInfosPresneter.detachPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this, serviceModel);
    }

    @Override
    public void getServiceInfosFail(String errorMsg) {
        myLoadingDialog.closeDialog();
        // Only errors containing the fixed offline text open the leave-message dialog; anything
        // else is shown as a toast.
        if (errorMsg.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(errorMsg);
        }
    }

    private void handleServiceOfflineDialog() {
        // Declared final so the confirm listener can dismiss this same dialog instance.
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // Starts FeedbackActivity from the application context, then closes the dialog.
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }
}
