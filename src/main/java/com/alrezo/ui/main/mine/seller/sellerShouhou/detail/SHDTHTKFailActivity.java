/*
 * Shows a seller-side after-sale detail screen for one order number and lets the user reach
 * platform support from it. intentThere puts the order number into the launching Intent under
 * ORDERNO_KEY, and onCreate reads it back. loadCommonView then embeds SHDCommonSellerFragment for
 * that order, whose callback writes the sale-state text into mTextViewSaleState. Tapping the
 * contact view asks ServiceInfosPresneter for service info while a loading dialog shows; the reply
 * comes through getServiceInfosSuccess or getServiceInfosFail, and each closes the dialog first.
 * The activity also registers on the default EventBus and stores the latest posted
 * ShouhouDetailBuyerModel.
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

public class SHDTHTKFailActivity extends SHDBaseSellerActivity implements ServiceInfosView {
    /**
     * Intent extra key shared by intentThere and onCreate; both must use it for the order number
     * to arrive.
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
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.txt_contact_platform)
    TextView txtContactPlatform;
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;
    @BindView(R.id.text_view_sale_state)
    TextView mTextViewSaleState;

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
        // The user id is turned into a String by concatenation before it is sent. The answer comes
        // back later through the ServiceInfosView callbacks.
        serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.content.userID);
        // Closed again by whichever presenter callback answers.
        myLoadingDialog.showDialog();
    }


    /**
     * Starts this screen for the given order. A null orderNo is passed through, and loadCommonView
     * then adds no fragment.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDTHTKFailActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdthtkfail);
        ButterKnife.bind(this);
        // Registration lets getData receive posted ShouhouDetailBuyerModel events.
        EventBus.getDefault().register(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        // Hides the right-hand title bar action on this screen.
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);

        // loadCommonView uses this value to choose the order the embedded fragment shows.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    @Override
    public void loadCommonView() {
        // With no order number, nothing is added to rlayout_commom_content.
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            shdCommonSellerFragment.setCallbacks(new SHDCommonSellerFragment.Callbacks() {
                @Override
                public void setSaleSateString(String saleSateString) {
                    mTextViewSaleState.setText(saleSateString);
                }
            });
            // The fragment is added rather than replaced, so each call puts another instance into
            // rlayout_commom_content.
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    /**
     * Runs on the main thread and overwrites the stored model with the most recently posted one.
     */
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
        // An error message containing the same offline text that the tip dialog repeats opens the
        // leave-a-message dialog; any other error is shown as a toast.
        if (errorMsg.contains("没有客服在线")){
            handleServiceOfflineDialog();
        }else {
            ToastUtil.showToast(errorMsg);
        }
    }

    private void handleServiceOfflineDialog() {
        // Declared final so the confirm listener can dismiss this same dialog instance.
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示","没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(),"mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // Builds the FeedbackActivity Intent from the application context, starts it, then
                // dismisses the dialog.
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }
}
