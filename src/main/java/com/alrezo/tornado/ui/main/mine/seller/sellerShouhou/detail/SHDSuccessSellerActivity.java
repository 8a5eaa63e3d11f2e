/*
 * Shows the seller's after-sale success screen for one order. intentThere puts the order number
 * into the launch intent; onCreate binds the views, registers on the default EventBus and reads
 * that number back; loadCommonView then adds a SHDCommonSellerFragment built from it. When a
 * ShouhouDetailBuyerModel event arrives on the main thread, getData fills the tip, title and
 * refunded amount, or for order state 31 shows the contact-platform entry instead. The
 * ServiceInfosView callbacks open a service chat on success, or on failure show a dialog leading
 * to FeedbackActivity or a toast.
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

public class SHDSuccessSellerActivity extends SHDBaseSellerActivity implements ServiceInfosView {

    /**
     * Intent extra key shared by intentThere, which writes the order number, and onCreate, which
     * reads it back.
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
    TextView txtReturnMoney;
    TextView txtMoneyTowhereTip;
    LinearLayout llayoutMoneyTowhereTip;
    private SHDCommonSellerFragment shdCommonSellerFragment;
    private MyLoadingDialog myLoadingDialog;
    private ServiceInfosPresneter serviceInfosPresneter;
    private String orderNo;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private int shouhouType;

    /**
     * Adds the shared detail fragment into rlayout_commom_content only when orderNo is non-null;
     * with a null number nothing is added and the container stays empty.
     */
    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    /**
     * Entry point for other screens: the order number travels only through the intent extra, so
     * callers must use this rather than a bare intent to get the fragment loaded.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDSuccessSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it may touch views directly; events
     * arrive only between register in onCreate and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        // A null event still overwrites the stored model before returning, so a later null clears
        // the previous one.
        if (shouhouDetailBuyerModel == null) {
            return;
        } else {
            // State 31 takes priority over the after-sale type: the money tip row is hidden, the
            // contact entry is shown, and the title, amount and shouhouType are left untouched by
            // the early return.
            if (shouhouDetailBuyerModel.getContent().getOrderInfo().getShouHouState() == 31) {
                txtSuccessTip.setText("退货成功(等待平台打款)");
                txtContactPlatform.setVisibility(View.VISIBLE);
                llayoutMoneyTowhereTip.setVisibility(View.GONE);
                return;
            }

            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            // Only types 4 and 7 change the title and tip; any other type keeps whatever text the
            // layout already had, while the amount and pay-type lines below are still filled.
            if (shouhouType == 4) {
                titleCenter.setText("退款/售后详情");
                txtSuccessTip.setText("退款成功");
            } else if (shouhouType == 7) {
                titleCenter.setText("退货退款/售后详情");
                txtSuccessTip.setText("退货退款成功");
            }


            // Formats the refund to two decimals with the default locale, e.g. 12.5 becomes
            // "¥12.50" where the locale uses a dot separator.
            txtReturnMoney.setText("¥" + String.format("%.2f", shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getRefundMoney()));
            txtMoneyTowhereTip.setText("已退到" + shouhouDetailBuyerModel.getContent().getOrderInfo().getPayTypeName() + "账户");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdsuccess_seller);
        initViews();
        // Registration must precede any posted model for getData to receive it; onDestroy removes
        // it so the bus does not keep a finished activity.
        EventBus.getDefault().register(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);

        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);

        // Read after initViews and registration; loadCommonView depends on this value being set
        // before it runs.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detaches the presenter so later service-info callbacks are not delivered to this
        // destroyed view.
        serviceInfosPresneter.detachPresenter();

    }

    void clickback() {
        finish();
    }

    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // Closes the loading dialog before leaving for the chat screen.
        myLoadingDialog.closeDialog();

        ServiceChatActivity.intentThere(this, serviceModel);

    }

    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // The failure text is matched by substring; only that specific message leads to the
        // dialog, every other error is shown as a toast.
        if (error.contains("没有客服在线")) {
            handleServiceOfflineDialog(); // 处理客服离线时的对话框显示逻辑
        } else {
            ToastUtil.showToast(error);
        }
    }

    private void handleServiceOfflineDialog() {
        // The listener is attached right after show and captures this local, so sureClick can
        // dismiss the same dialog instance after starting FeedbackActivity.
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // The intent is built with the application context but started through this
                // activity, so the new screen joins the current task.
                startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        txtSuccessTip = findViewById(R.id.txt_success_tip);
        txtReturnMoney = findViewById(R.id.txt_return_money);
        txtMoneyTowhereTip = findViewById(R.id.txt_money_towhere_tip);
        llayoutMoneyTowhereTip = findViewById(R.id.llayout_money_towhere_tip);
        rlayoutCommomContent = findViewById(R.id.rlayout_commom_content);
        txtContactPlatform = findViewById(R.id.txt_contact_platform);
        activityShouHouDetailProcessing = findViewById(R.id.activity_shou_hou_detail_processing);

        // Back is wired straight to finish here; the contact entry below asks the shared view
        // model for the service IM rather than calling this activity's presenter.
        titleBack.setOnClickListener(view -> finish());
        // 联系平台
        txtContactPlatform.setOnClickListener(view -> FengViewModelKt.fengViewModel().getServiceIM());
    }
}
