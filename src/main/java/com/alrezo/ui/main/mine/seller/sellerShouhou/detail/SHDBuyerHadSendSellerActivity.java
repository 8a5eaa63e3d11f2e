/*
 * Shows the seller's screen for an after-sale request whose goods the buyer has sent back, and
 * lets the seller agree or reject. A ShouhouDetailBuyerModel arriving over EventBus fills the
 * address, receiver, phone and buyer message. It also starts a countdown to the processing
 * deadline and disables both buttons when the state is 26 or the countdown ends. Reject opens
 * RejectReturnActivity; agree asks for confirmation in a TipDialogFragment and then calls
 * ChangeShouhouStatePresenter, whose success or failure callback closes the loading dialog. On
 * success the activity posts a refresh event, opens the next detail screen and closes itself; a
 * FirstEvent carrying FINISH_SHDBUYERHADSENDSELLERACTIVITY also closes it.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.ChangeShouhouStateView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.presenter.ChangeShouhouStatePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.main.mine.seller.sellerShouhou.orthers.RejectReturnActivity;
import com.alrezo.utils.JumpToShouhouDetailUtil;
import com.alrezo.utils.TimeUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  买家已退货
 */

public class SHDBuyerHadSendSellerActivity extends SHDBaseSellerActivity implements ChangeShouhouStateView {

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
    @BindView(R.id.goodsImageView)
    ImageView goodsImageView;
    @BindView(R.id.txt_shouhou_tip)
    TextView txtShouhouTip;
    @BindView(R.id.txt_tuihuo_address)
    TextView txtTuihuoAddress;
    @BindView(R.id.txt_receiver)
    TextView txtReceiver;
    @BindView(R.id.txt_phone_num)
    TextView txtPhoneNum;
    @BindView(R.id.txt_liuyan)
    TextView txtLiuyan;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.txt_reject)
    TextView txtReject;
    @BindView(R.id.txt_agree)
    TextView txtAgree;
    @BindView(R.id.txt_unhandle_time)
    TextView txtUnhandleTime;
    @BindView(R.id.txt_unhandle_tip)
    TextView txtUnhandleTip;
    private String orderNo;
    private SHDCommonSellerFragment shdCommonSellerFragment;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private int shouhouType;
    /**
     * Placeholder until getData reads the real state; 100 matches neither of the states getData
     * checks.
     */
    private int shouhouState = 100;
    private MyLoadingDialog myLoadingDialog;
    private CountDownTimer countDownTimer;
    /**
     * Created on the first agree click and reused on later ones.
     */
    private TipDialogFragment tipDialogFragment;
    /**
     * Created in onCreate and detached in onDestroy; it reports back through
     * changeShouhouStateSuccess and changeShouhouStateFail.
     */
    private ChangeShouhouStatePresenter changeShouhouStatePresenter;

    //finish自己的Event
    public static final String FINISH_SHDBUYERHADSENDSELLERACTIVITY = "FINISH_SHDBUYERHADSENDSELLERACTIVITY";

    @OnClick(R.id.title_back)
    void clickback() {
        this.finish();
    }

    @OnClick(R.id.txt_reject)
    void clickreject() {
        // Does nothing until a model has arrived, since the key ID comes from it.
        if (shouhouDetailBuyerModel != null) {
            // Passes the after-sale key ID, the current type, the order number and the fixed code
            // 12 to the reject screen.
            RejectReturnActivity.intentThere(this, shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID(), shouhouType, orderNo, 12);
        }
    }

    @OnClick(R.id.txt_agree)
    void clickagree() {
        if (shouhouDetailBuyerModel != null) {
            if (tipDialogFragment == null)
                tipDialogFragment = new TipDialogFragment("确定同意退货退款？平台将会退款至买家支付帐号。", "");
            tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
            // The listener is replaced on every click, so only the most recently set one runs on
            // confirm.
            tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                @Override
                public void sureClick() {
                    //确定
                    changeShouhouStatePresenter.changeShouhouState2(null, 11, orderNo, shouhouType, null, null);
                    // Shown after the request with code 11 is sent; whichever presenter callback
                    // runs closes it.
                    myLoadingDialog.showDialog();
                }
            });
        }
    }

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDBuyerHadSendSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdbuyer_had_send_seller);
        ButterKnife.bind(this);
        // Lets getData and finish(FirstEvent) receive events; undone in onDestroy.
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);

        myLoadingDialog = new MyLoadingDialog(this);

        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

        changeShouhouStatePresenter = new ChangeShouhouStatePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detaches the presenter from this view, then cancels the countdown so its callbacks stop
        // updating views.
        changeShouhouStatePresenter.detachPresenter();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            //添加订单信息fragment
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    /**
     * Overload of finish taking an event: only a message equal to
     * FINISH_SHDBUYERHADSENDSELLERACTIVITY closes the screen, and every other FirstEvent is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(FirstEvent firstEvent) {
        if (firstEvent.getmMsg().equals(FINISH_SHDBUYERHADSENDSELLERACTIVITY)) {
            this.finish();
        }
    }

    /**
     * 确定处理数据根据状态
     *
     * @param shouhouDetailBuyerModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        // Stored even when null, which makes clickreject and clickagree do nothing again.
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            // Both state and type are read here; type is later passed to both the reject and the
            // agree calls.
            shouhouState = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getState();
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            titleCenter.setText("退货退款/售后详情");
            txtTuihuoAddress.setText("退货地址: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getWithaddress());
            txtReceiver.setText("收货人: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getReceive());
            txtPhoneNum.setText("联系电话: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getReceivephone());
            txtLiuyan.setText("买家留言: " + shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUserAfterLeaveMsg());

            // One-element array so the anonymous timer can replace the string while the local
            // reference stays effectively final.
            SpannableString[] spannableString = new SpannableString[]{new SpannableString("")};

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));
            txtUnhandleTime.setText(spannableString[0]);

            //显示倒计时
            long time = Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime());
            // unprocessedTime is parsed as a millisecond time and the current time is subtracted,
            // e.g. a deadline 3600000 ms ahead gives one hour of ticks, one per second. A
            // non-numeric value makes parseLong throw, and a past deadline sends the timer
            // straight to onFinish.
            long currentTime = System.currentTimeMillis();

            time = time - currentTime;

            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    spannableString[0] = null;
                    // Text is rebuilt on every tick; the span set next colours characters 2 to 12,
                    // right after the two-character prefix 超过.
                    spannableString[0] = new SpannableString("超过" + TimeUtil.getCountTimeByLong(millisUntilFinished) + "买家可申请平台介入");
                    //让倒计时显示一个醒目的颜色
                    spannableString[0].setSpan(colorSpan, 2, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    txtUnhandleTime.setText(spannableString[0]);

                }

                @Override
                public void onFinish() {
                    // At the deadline the seller can no longer act: both buttons are disabled and
                    // greyed, and the overdue tip appears.
                    txtUnhandleTime.setText("逾期未处理");
                    txtUnhandleTip.setVisibility(View.VISIBLE);
                    txtAgree.setEnabled(false);
                    txtReject.setEnabled(false);
                    txtAgree.setBackgroundResource(R.drawable.btn_grey_circle_4);
                    txtReject.setBackgroundResource(R.drawable.btn_grey_circle_4);
                }
            }.start();

            // State 26 is treated as overdue at once, applying the same disabled buttons and
            // overdue text as onFinish without waiting for the timer.
            if (shouhouState == 26) {
                txtAgree.setEnabled(false);
                txtReject.setEnabled(false);
                txtAgree.setBackgroundResource(R.drawable.btn_grey_circle_4);
                txtReject.setBackgroundResource(R.drawable.btn_grey_circle_4);

                txtUnhandleTip.setVisibility(View.VISIBLE);
                txtUnhandleTime.setText("逾期未处理");
                txtUnhandleTip.setVisibility(View.VISIBLE);
            } else if (shouhouState == 18) {
            }
        }
    }

    @Override
    public void changeShouhouStateSuccess(BaseModel baseModel) {
        // Closed first in both callbacks, so the loading dialog opened in sureClick is dismissed
        // whichever way the request ends.
        myLoadingDialog.closeDialog();

        //通知前一个界面刷新数据
        EventBus.getDefault().post(new FirstEvent("REFRESH_TUIHUOTUIKUAN_DATAS"));

        JumpToShouhouDetailUtil jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);
        // After posting the refresh, moves to the detail screen JumpToSellerSHD picks for code 2
        // and this order, then closes this screen.
        jumpToShouhouDetailUtil.JumpToSellerSHD(2, orderNo);

        this.finish();
    }

    @Override
    public void changeShouhouStateFail(String error) {
        myLoadingDialog.closeDialog();

        // The presenter's error text is shown as it is, and the screen stays open so the seller
        // can try again.
        ToastUtil.showToast(error);
    }
}
