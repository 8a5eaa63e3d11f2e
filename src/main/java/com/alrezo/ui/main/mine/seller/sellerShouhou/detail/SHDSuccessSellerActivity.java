/*
 * Seller-side after-sale detail screen for an approved refund, which also lets the seller contact
 * customer service. It takes an order number from the intent, attaches SHDCommonSellerFragment for
 * it, and fills its views from a ShouhouDetailBuyerModel posted on the default EventBus. Tapping
 * the contact-platform text asks ServiceInfosPresneter for service info for the logged-in user and
 * shows a loading dialog. The presenter answers through the ServiceInfosView callbacks, which
 * close the dialog and then either open ServiceChatActivity or, when no agent is online, offer the
 * feedback screen. The presenter is built in onCreate and detached in onDestroy.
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
* @Title: SHDSuccessSellerActivity.java
* @Description: {商家端 同意 退款/售后 详情}
*/

public class SHDSuccessSellerActivity extends SHDBaseSellerActivity implements ServiceInfosView {

    /**
     * Intent extra key used by both intentThere and onCreate.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    private String orderNo;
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
    @BindView(R.id.txt_success_tip)
    TextView txtSuccessTip;
    @BindView(R.id.txt_return_money)
    TextView txtReturnMoney;
    @BindView(R.id.llayout_money_towhere_tip)
    LinearLayout llayoutMoneyTowhereTip;
    @BindView(R.id.txt_money_towhere_tip)
    TextView txtMoneyTowhereTip;
    @BindView(R.id.txt_contact_platform)
    TextView txtContactPlatform;

    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDSuccessSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    private SHDCommonSellerFragment shdCommonSellerFragment;

    private MyLoadingDialog myLoadingDialog;
    private ServiceInfosPresneter serviceInfosPresneter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdsuccess_seller);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Built with this activity as its view, which is why the two callbacks below exist. It
        // must exist before any tap can reach clickcontact_platform.
        serviceInfosPresneter =new ServiceInfosPresneter(this);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Counterpart to the creation in onCreate; the presenter is always non-null by this point.
        serviceInfosPresneter.detachPresenter();
    }

    @Override
    public void loadCommonView() {
        // A missing order number leaves the content container empty.
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rlayout_commom_content, shdCommonSellerFragment)
                    .commit();
        }
    }

    @OnClick({R.id.title_back})
    void clickback() {
        finish();
    }
    @OnClick({R.id.txt_contact_platform})
    void clickcontact_platform() {
        // The user id is read from the static LauncherActivity.userBean, so that bean must be
        // filled before this tap; concatenation turns the id into a string.
        serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
        // The loading dialog stays up until one of the two service callbacks closes it.
        myLoadingDialog.showDialog();
    }

    private int shouhouType;

    /**
     * In after-sale state 31, only the success tip and the visibility of the contact and
     * money-destination rows change; title and amount keep their layout values. In every other
     * state, the type picks the title and tip, and the refund amount and payout account are filled
     * in. Content, order info and after-sale info are assumed present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {

        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;

        if (shouhouDetailBuyerModel != null) {

            // 售后状态 31: 等待平台打款
            if(shouhouDetailBuyerModel.getContent().getOrderInfo().getShouHouState()==31){

                txtSuccessTip.setText("退货成功(等待平台打款)");
                txtContactPlatform.setVisibility(View.VISIBLE);
                llayoutMoneyTowhereTip.setVisibility(View.GONE);

            }else {
                shouhouType =  shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
                if(shouhouType ==4){//退款
                    titleCenter.setText("退款/售后详情");
                    txtSuccessTip.setText("退款成功");

                }else if(shouhouType ==7){//退货退款
                    titleCenter.setText("退货退款/售后详情");
                    txtSuccessTip.setText("退货退款成功");
                }
                // The refund amount goes through Float.valueOf and is printed with two decimals,
                // so a refund of 12.5 shows as ¥12.50.
                txtReturnMoney.setText("¥"+ String.format("%.2f", Float.valueOf((shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getRefundMoney())))  );
                // The payout account shown is the order's pay type name, wrapped in a fixed prefix
                // and suffix.
                txtMoneyTowhereTip.setText("已退到"+shouhouDetailBuyerModel.getContent().getOrderInfo().getPayTypeName()+"账户");


            }


        }

    }

    /**
     * "获取客服信息" 成功
     */
    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // Closed on success as well as failure, so the dialog does not remain over the chat
        // screen.
        myLoadingDialog.closeDialog();

        ServiceChatActivity.intentThere(this, serviceModel);
    }

    /**
     * "获取客服信息" 失败
     */
    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // The no-agent case is recognised by that phrase appearing anywhere in the error message.
        // Any other error text is simply shown as a toast.
        if (error.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(error);
        }
    }

    private void handleServiceOfflineDialog() {

        // Offers to leave a message instead; only a confirm handler is attached here, and it opens
        // FeedbackActivity and then dismisses the tip.
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // The application context only names the target component; the launch itself goes
                // through this activity's startActivity.
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }
}
