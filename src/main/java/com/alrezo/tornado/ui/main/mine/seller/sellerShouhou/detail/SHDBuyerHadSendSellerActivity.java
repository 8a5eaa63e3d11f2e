/*
 * Shows the seller's screen for an after-sale return where the buyer has already shipped the goods
 * back, and lets the seller agree to or reject the refund. SHDCommonSellerFragment, added in
 * loadCommonView, fetches the detail and posts a ShouhouDetailBuyerModel on EventBus; getData
 * receives it, fills in the return address, receiver, phone and buyer message, and starts a
 * countdown to the processing deadline. Agreeing goes through a confirm dialog and
 * ChangeShouhouStatePresenter, whose success callback refreshes other lists, opens the next detail
 * screen and closes this one. Rejecting hands off to RejectReturnActivity.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ChangeShouhouStateView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.ChangeShouhouStatePresenter;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.orthers.RejectReturnActivity;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//买家已发货
public class SHDBuyerHadSendSellerActivity extends SHDBaseSellerActivity implements ChangeShouhouStateView {
    /**
     * Extra key that intentThere writes and onCreate reads back to get the order number.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    /**
     * Message text that a posted FirstEvent must carry for finish(FirstEvent) to close this
     * screen.
     */
    public static final String FINISH_SHDBUYERHADSENDSELLERACTIVITY = "FINISH_SHDBUYERHADSENDSELLERACTIVITY";
    TextView txtAgree;
    TextView txtReject;
    RelativeLayout rlayoutCommomContent;
    TextView txtUnhandleTime;
    TextView txtLiuyan;
    TextView txtPhoneNum;
    TextView txtReceiver;
    TextView txtTuihuoAddress;
    TextView txtUnhandleTip;
    TextView txtShouhouTip;
    ImageView goodsImageView;
    LinearLayout rlayoutTitlebar;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    TextView titleCenter;
    RelativeLayout titleBack;
    /**
     * Placeholder until getData replaces it with the state from the loaded detail.
     */
    private int shouhouState = 100;
    private int shouhouType;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private SHDCommonSellerFragment shdCommonSellerFragment;
    private String orderNo;
    private ChangeShouhouStatePresenter changeShouhouStatePresenter;
    private CountDownTimer countDownTimer;
    private MyLoadingDialog myLoadingDialog;
    private TipDialogFragment tipDialogFragment;

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDBuyerHadSendSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdbuyer_had_send_seller);
        initViews();
        // Registration lets getData and finish(FirstEvent) receive posted events; onDestroy
        // unregisters, so the bus does not keep a finished activity.
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);

        // May be null if the activity was started without intentThere; loadCommonView then adds no
        // fragment, so no detail ever arrives.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
        changeShouhouStatePresenter = new ChangeShouhouStatePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detaching the presenter and cancelling the timer keep late network replies and timer
        // ticks from touching this destroyed screen's views.
        changeShouhouStatePresenter.detachPresenter();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The fragment added here loads the detail by order number and posts it back to getData
     * through EventBus.
     */
    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    /**
     * Closes the screen only when the event text matches FINISH_SHDBUYERHADSENDSELLERACTIVITY;
     * other FirstEvent messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(FirstEvent firstEvent) {
        if (firstEvent.getmMsg().equals(FINISH_SHDBUYERHADSENDSELLERACTIVITY)) {
            this.finish();
        }
    }

    /**
     * Runs on the main thread for every ShouhouDetailBuyerModel posted on the bus. It stores the
     * model, which clickagree and clickreject need before they act.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel data) {
        this.shouhouDetailBuyerModel = data;
        if (shouhouDetailBuyerModel != null) {
            shouhouState = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getState();
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            titleCenter.setText("退货退款/售后详情");
            txtTuihuoAddress.setText("退货地址: " + data.getContent().getMerchantAddressInfo().getWithaddress());
            txtReceiver.setText("收货人: " + data.getContent().getMerchantAddressInfo().getReceive());
            txtPhoneNum.setText("联系电话: " + data.getContent().getMerchantAddressInfo().getReceivephone());
            txtLiuyan.setText("买家留言: " + data.getContent().getAfterSaleInfo().getUserAfterLeaveMsg());

            // A one-element array lets the anonymous timer below put a new string into the same
            // slot, which a plain local variable could not allow.
            final SpannableString[] spannableString = {new SpannableString("")};
            final ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));

            txtUnhandleTime.setText(spannableString[0]);
            // The deadline string is parsed as epoch milliseconds; for example, if it lies 90000
            // ms after now, the timer ticks every second for 90 s. Long.parseLong throws
            // NumberFormatException on non-numeric text.
            long remainTime = Long.parseLong(data.getContent().getAfterSaleInfo().getUnprocessedTime()) - System.currentTimeMillis();
            // If the deadline has already passed, remainTime is zero or negative and
            // CountDownTimer.start calls onFinish at once, so the overdue text shows right away.
            countDownTimer = new CountDownTimer(remainTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    spannableString[0] = null;
                    spannableString[0] = new SpannableString("超过" + TimeUtil.getCountTimeByLong(millisUntilFinished) + "买家可申请平台介入");
                    // The red span starts right after the two-character prefix and ends at fixed
                    // index 13, so how much of the time and suffix turns red depends on the length
                    // of the formatted time.
                    spannableString[0].setSpan(colorSpan, 2, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    txtUnhandleTime.setText(spannableString[0]);
                }

                @Override
                public void onFinish() {
                    txtUnhandleTime.setText("逾期未处理");
                    txtUnhandleTip.setVisibility(View.VISIBLE);
                }
            }.start();

            // 状态 26：卖家逾期未处理
            if (shouhouState == 26) {
                txtUnhandleTip.setVisibility(View.VISIBLE);
                txtUnhandleTime.setText("逾期未处理");
                txtUnhandleTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passes the after-sale record id, type and order number to the reject screen, together with
     * the fixed code 12.
     */
    void clickreject() {
        if (shouhouDetailBuyerModel != null) {
            RejectReturnActivity.intentThere(SHDBuyerHadSendSellerActivity.this,
                    shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID(), shouhouType, orderNo, 12);
        }
    }

    /**
     * Creates the confirm dialog once and reuses it on later taps; nothing happens before the
     * detail has loaded.
     */
    void clickagree() {
        if (shouhouDetailBuyerModel != null) {
            if (tipDialogFragment == null) {
                tipDialogFragment = new TipDialogFragment("确定同意退货退款？平台将会退款至买家支付账号。", "");
            }
            tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
            // The listener is set again on every tap, replacing the earlier one, so a confirm
            // sends one request per confirmation.
            tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                @Override
                public void sureClick() {
                    myLoadingDialog.showDialog();
                    // Asks the server to move the after-sale record to state 11 for this order and
                    // type; the reply comes back through changeShouhouStateSuccess or
                    // changeShouhouStateFail.
                    changeShouhouStatePresenter.changeShouhouState2(null, 11, orderNo, shouhouType, null, null);
                }
            });
        }
    }

    /**
     * After success it tells the refund lists to reload, opens the seller detail screen that
     * JumpToShouhouDetailUtil selects for code 2, and closes this screen.
     */
    @Override
    public void changeShouhouStateSuccess(BaseModel model) {
        myLoadingDialog.closeDialog();
        EventBus.getDefault().post(new FirstEvent("REFRESH_TUIHUOTUIKUAN_DATAS"));
        JumpToShouhouDetailUtil jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);
        jumpToShouhouDetailUtil.JumpToSellerSHD(2, orderNo);
        finish();
    }

    /**
     * The loading dialog is closed and the server message is shown, so the seller can try again.
     */
    @Override
    public void changeShouhouStateFail(String err) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(err);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        goodsImageView = (ImageView) findViewById(R.id.goodsImageView);
        txtShouhouTip = (TextView) findViewById(R.id.txt_shouhou_tip);
        txtUnhandleTip = (TextView) findViewById(R.id.txt_unhandle_tip);
        txtTuihuoAddress = (TextView) findViewById(R.id.txt_tuihuo_address);
        txtReceiver = (TextView) findViewById(R.id.txt_receiver);
        txtPhoneNum = (TextView) findViewById(R.id.txt_phone_num);
        txtLiuyan = (TextView) findViewById(R.id.txt_liuyan);
        txtUnhandleTime = (TextView) findViewById(R.id.txt_unhandle_time);
        rlayoutCommomContent = (RelativeLayout) findViewById(R.id.rlayout_commom_content);
        txtReject = (TextView) findViewById(R.id.txt_reject);
        txtAgree = (TextView) findViewById(R.id.txt_agree);
        titleBack.setOnClickListener(view -> finish());
        txtReject.setOnClickListener(v -> clickreject());
        txtAgree.setOnClickListener(v -> clickagree());
    }
}
