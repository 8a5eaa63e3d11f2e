/*
 * Hosts a seller after-sale detail screen for one order, whose number comes in through the launch
 * intent and is used to build the shared detail fragment. Tapping the contact-platform text asks
 * ServiceInfosPresneter for service info and shows a loading dialog. The result arrives through
 * getServiceInfosSuccess or getServiceInfosFail. Each of those callbacks closes the dialog, then
 * opens a chat screen, offers a leave-a-message dialog, or shows the error. While the activity
 * exists, it stays registered on EventBus and keeps the latest ShouhouDetailBuyerModel posted
 * there.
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

/**
 * Description:退货自动退款 || 退款 提交处理结果失败详情
 */
public class SHDTKFailSellerActivity extends SHDBaseSellerActivity implements ServiceInfosView {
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

    private SHDCommonSellerFragment shdCommonSellerFragment;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private String orderNo;
    private ServiceInfosPresneter serviceInfosPresneter;
    private MyLoadingDialog myLoadingDialog;

    /**
     * The same key is used by intentThere to put the order number and by onCreate to read it back,
     * so both must keep using it.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    @OnClick(R.id.title_back)
    void clickback() {
        //退出
        finish();
    }


    /**
     * The request is asynchronous, and the loading dialog shown here is closed by whichever
     * callback answers. The user ID is read from the static LauncherActivity.userBean, so that
     * user must already be loaded, and the empty-string prefix turns the number into a String.
     */
    @OnClick(R.id.txt_contact_platform)
    void clickcontact_platform(){
        //联系平台
        serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.content.userID);
        myLoadingDialog.showDialog();
    }

    /**
     * A null orderNo is passed through unchanged, and loadCommonView then adds no fragment.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDTKFailSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdfail_seller);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        serviceInfosPresneter = new ServiceInfosPresneter(this);

        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);

        // This is null when the extra is missing, and loadCommonView checks for that.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            // The fragment is added to the rlayout_commom_content container, so that view must
            // exist in activity_shdfail_seller.
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the register call in onCreate and releases the presenter's link to this
        // view.
        EventBus.getDefault().unregister(this);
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
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // The branch is chosen by a substring match on the server's error text. Any other message,
        // for example a network error, is only toasted.
        if (error.contains("没有客服在线")){
            handleServiceOfflineDialog();
        }else{
            ToastUtil.showToast(error);
        }
    }



    private void handleServiceOfflineDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(),"mTipDialogFragment");
        // Only the confirm action is handled. It opens FeedbackActivity and then dismisses the
        // dialog.
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }
}
