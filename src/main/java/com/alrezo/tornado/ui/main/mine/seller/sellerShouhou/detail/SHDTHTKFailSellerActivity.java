/*
 * Shows the seller's failed after-sale screen for one order using views looked up by id.
 * intentThere passes the order number as an extra read back in onCreate, and loadCommonView adds a
 * SHDCommonSellerFragment built from it. EventBus model events are stored but not displayed. The
 * contact entry asks the shared view model for the service IM, while the ServiceInfosView
 * callbacks open a chat on success or, on failure, a dialog leading to FeedbackActivity or a
 * toast.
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

public class SHDTHTKFailSellerActivity extends SHDBaseSellerActivity implements ServiceInfosView {

    /**
     * Extra key written by intentThere and read by onCreate to recover the order number.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";


    ImageView imgTitleRight;
    TextView txtSuccessTip;
    RelativeLayout rlayoutCommomContent;
    TextView txtContactPlatform;
    RelativeLayout titleBack;
    RelativeLayout titleRight;
    TextView titleCenter;
    LinearLayout rlayoutTitlebar;
    RelativeLayout activityShouHouDetailProcessing;

    private SHDCommonSellerFragment shdCommonSellerFragment;
    private MyLoadingDialog myLoadingDialog;
    private ServiceInfosPresneter serviceInfosPresneter;
    private String orderNo;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    /**
     * With a null orderNo no fragment is added, so the shared content area stays empty.
     */
    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    /**
     * Callers must pass the order number here, since the screen reads it only from this extra.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDTHTKFailSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    /**
     * Only remembers the latest model, null included; it is delivered on the main thread while the
     * activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdthtkfail_seller);
        // Views are looked up before registering and creating the presenter, so titleRight is
        // non-null when hidden below.
        initViews();
        EventBus.getDefault().register(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);

        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);

        // loadCommonView relies on this number being read before it builds the fragment.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and detaching here stop both bus events and presenter callbacks from
        // reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        serviceInfosPresneter.detachPresenter();

    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // Closes the loading dialog first, then opens the chat with the returned ServiceModel.
        myLoadingDialog.closeDialog();

        ServiceChatActivity.intentThere(this, serviceModel);
    }

    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // A substring match on the failure text picks the dialog; all other errors are shown as
        // toasts.
        if (error.contains("没有客服在线")) {
            handleServiceOfflineDialog(); // 处理客服离线时的对话框显示逻辑
        } else {
            ToastUtil.showToast(error);
        }
    }

    private void handleServiceOfflineDialog() {
        // The dialog is shown first and then given its listener; sureClick starts FeedbackActivity
        // and dismisses the captured instance.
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
    /**
     * Binds the title bar, tip text, content container and contact entry by id from
     * activity_shdthtkfail_seller.
     */
    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        txtSuccessTip = findViewById(R.id.txt_success_tip);
        rlayoutCommomContent = findViewById(R.id.rlayout_commom_content);
        txtContactPlatform = findViewById(R.id.txt_contact_platform);
        activityShouHouDetailProcessing = findViewById(R.id.activity_shou_hou_detail_processing);

        // Back finishes directly; the contact entry calls the shared view model's getServiceIM
        // instead of the presenter, so the presenter callbacks above are not triggered by this
        // click.
        titleBack.setOnClickListener(view -> finish());
        // 联系平台
        txtContactPlatform.setOnClickListener(view -> FengViewModelKt.fengViewModel().getServiceIM());
    }
}
