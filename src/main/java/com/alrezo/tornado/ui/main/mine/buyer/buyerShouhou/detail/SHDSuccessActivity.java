/*
 * Shows the buyer's after-sale detail screen for a completed case. It reads an order number from
 * the launching intent and adds a shared detail fragment for that order to the content area. When
 * a ShouhouDetailBuyerModel arrives over EventBus, it fills in the refund amount and the outcome
 * text. The contact-platform link asks ServiceInfosPresneter for support-agent details using the
 * current user's ID. The presenter answers through getServiceInfosSuccess or getServiceInfosFail,
 * which close the loading dialog and then either open the chat or, when no agent is online, offer
 * a feedback form.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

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

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.MoneyDirectionActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDSuccessActivity extends SHDBaseActivity implements ServiceInfosView {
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
    @BindView(R.id.txt_success_tip)
    TextView txtSuccessTip;
    @BindView(R.id.txt_return_money)
    TextView txtReturnMoney;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.btn_money_direction)
    Button btnMoneyDirection;
    @BindView(R.id.activity_shou_hou_detial_success_jintuikuan)
    RelativeLayout activityShouHouDetialSuccessJintuikuan;
    @BindView(R.id.llayout_tuikuan_tuihuotuikuan)
    LinearLayout llayoutTuikuanTuihuotuikuan;
    @BindView(R.id.llayout_huanhuo)
    LinearLayout llayoutHuanhuo;
    @BindView(R.id.txt_money_towhere_tip)
    TextView txtMoneyTowhereTip;
    @BindView(R.id.txt_contact_platform)
    TextView txtContactPlatform;
    /**
     * Extra key shared by intentThere and initview; the order number only arrives if both use this
     * same key.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    /**
     * Null until initview reads the extra, and stays null if the launcher passed none, in which
     * case loadCommonView adds no fragment.
     */
    private String orderNo;
    private SHDCommonFragment commonFragment;
    /**
     * Latest model delivered to getData; it may be null.
     */
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    /*接口部分*/
    private ServiceInfosPresneter serviceInfosPresneter;
    /**
     * Shown when a service-info request starts and closed in both presenter callbacks.
     */
    private MyLoadingDialog myLoadingDialog;

    /*点击事件部分*/
    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    @OnClick(R.id.btn_money_direction)
    void clickmoney_direction() {
        MoneyDirectionActivity.intentThere(this);
    }

    @OnClick(R.id.txt_contact_platform)
    void clickcontact_platform() {
        // The user ID becomes a string by concatenation with an empty string.
        // LauncherActivity.userBean must already hold a user, or this chain of getters fails
        // before any request is sent.
        serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
        myLoadingDialog.showDialog();
    }

    /**
     * Entry point for other screens: it puts the order number under ORDERNO_KEY so that initview
     * can read it back.
     */
    public static void intentThere(Context context, String orderNO) {
        Intent intent = new Intent(context, SHDSuccessActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNO);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_hou_detial_success_jintuikuan);
        ButterKnife.bind(this);
        // Registered for the activity's lifetime so that main-thread model events reach getData;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        initview();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with the presenter created in initview.
        serviceInfosPresneter.detachPresenter();

    }

    /**
     * Adds a new SHDCommonFragment for orderNo into rlayout_commom_content. Each call with a
     * non-null order number adds another fragment instance, and a call made before initview has
     * read the extra adds nothing.
     */
    @Override
    public void loadCommonView() {
        //公共部分
        if (orderNo != null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }

    private void initview() {

        serviceInfosPresneter = new ServiceInfosPresneter(this);
        myLoadingDialog = new MyLoadingDialog(this);

        titleRight.setVisibility(View.GONE);
        titleCenter.setText("退款/售后详情");
        // Null if the intent carries no ORDERNO_KEY extra.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);


    }

    /*实现接收消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        // Stored even when null, so the field always matches the latest event.
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            // The amount is shown as the currency sign followed by the model's value, e.g. a value
            // of 99.00 displays as ¥99.00.
            txtReturnMoney.setText("¥" + shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getRefundMoney());
            // State 31 takes priority over the after-sale type. It sets the
            // return-success/awaiting-payment text and reveals the contact-platform link, and it
            // skips the type panels and the destination-account line.
            if (shouhouDetailBuyerModel.getContent().getOrderInfo().getShouHouState() == 31) {
                txtSuccessTip.setText("退货成功(等待平台打款)");
                txtContactPlatform.setVisibility(View.VISIBLE);
            } else {
                // Types 4 and 7 produce the same text and panel. Type 10 shows the exchange panel
                // and hides the money-direction button. Any other type leaves the tip text and
                // panels as the layout defines them.
                int shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
                if (shouhouType == 4) {
                    //退款
                    txtSuccessTip.setText("退款成功");
                    llayoutTuikuanTuihuotuikuan.setVisibility(View.VISIBLE);
                } else if (shouhouType == 7) {
                    //退款退货
                    txtSuccessTip.setText("退款成功");
                    llayoutTuikuanTuihuotuikuan.setVisibility(View.VISIBLE);
                } else if (shouhouType == 10) {
                    //换货
                    txtSuccessTip.setText("换货成功");
                    llayoutHuanhuo.setVisibility(View.VISIBLE);
                    btnMoneyDirection.setVisibility(View.GONE);
                }
                // Runs for every state other than 31, including exchanges, and names the order's
                // payment type as the destination account.
                txtMoneyTowhereTip.setText("已退至" + shouhouDetailBuyerModel.getContent().getOrderInfo().getPayTypeName() + "账户");
            }
        }
    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // Closes the dialog opened by clickcontact_platform, then opens the chat with the returned
        // agent details.
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this, serviceModel);
    }

    @Override
    public void getServiceInfosFail(String message) {
        myLoadingDialog.closeDialog();
        // A no-agent-online reply is detected by a substring match on the message, so message must
        // be non-null. Any other failure text is shown as a toast.
        if (message.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(message);
        }

    }

    private void handleServiceOfflineDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        // The listener is attached after show. Confirm opens FeedbackActivity, built with the
        // application context and started from this activity, and then dismisses the dialog. No
        // other button handler is set here.
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                SHDSuccessActivity.this.startActivity(new Intent(MyApplication.applicationContext,
                        FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }
}
