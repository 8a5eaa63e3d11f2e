/*
 * Shows an after-sale detail screen that lists the merchant's return address, receiver, phone and
 * message, taken from a ShouhouDetailBuyerModel received over EventBus. For type 7 it runs a
 * once-per-second countdown to the request's unprocessed deadline. An SHDCommonFragment for the
 * order is added through loadCommonView, and the cancel button falls back to that fragment's model
 * if none has arrived yet. Cancelling goes through CancleShouhouPresenter, whose success or
 * failure callback closes the loading dialog; success posts a refresh event, opens
 * SHDChexiaoActivity and closes this screen. A FirstEvent carrying FINISH_SHDAGREEACTIVITY also
 * closes it.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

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

import com.alrezo.tornado.contract.CancleShouhouView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.CancleShouhouPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.PostSalesReturnInfosActivity;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDAgreeActivity extends SHDBaseActivity implements CancleShouhouView {
    /**
     * Message other screens can post in a FirstEvent to close this activity; matched in
     * finish(FirstEvent).
     */
    public static final String FINISH_SHDAGREEACTIVITY = "FINISH_SHDAGREEACTIVITY";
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
    @BindView(R.id.txt_input_back_infos)
    TextView txtInputBackInfos;
    @BindView(R.id.txt_cancle_apply)   //撤销申请
            TextView txtCancleApply;
    @BindView(R.id.txt_unhandle_time)
    TextView txtUnhandleTime;

    /**
     * Created only for type 7 in getData; held so onDestroy can cancel it before its callbacks
     * touch released views.
     */
    private CountDownTimer countDownTimer;
    private String orderNo;
    private SHDCommonFragment commonFragment;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    /**
     * Set from the model in getData and read in cancleShouhouSuccess to pick which refresh event
     * to post; stays 0 if no model arrived.
     */
    private int shouhouType;
    private CancleShouhouPresenter cancleShouhouPresenter;
    private MyLoadingDialog myLoadingDialog;

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    /**
     * Does nothing until getData has delivered a model.
     */
    @OnClick(R.id.txt_input_back_infos)
    void clickinput_back_infos() {
        if (shouhouDetailBuyerModel == null) {
            return;
        }
        PostSalesReturnInfosActivity.intentThere(this,
                shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID(),
                shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType());
    }

    /**
     * Shows the loading dialog before the request so either presenter callback can close it; with
     * no model from either source no request is sent.
     */
    @OnClick(R.id.txt_cancle_apply)
    void clickcancle_apply() {
        if (shouhouDetailBuyerModel == null) {
            shouhouDetailBuyerModel = commonFragment.shouhouDetailBuyerModel;
        }
        if (shouhouDetailBuyerModel != null) {
            myLoadingDialog.showDialog();
            cancleShouhouPresenter.cancleShouhou(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID());
        }
    }

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDAgreeActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdagree);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so getData and finish(FirstEvent) only
        // receive events while the activity exists.
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);
        titleCenter.setText("退货退款/售后详情");
        myLoadingDialog = new MyLoadingDialog(this);
        // The presenter receives this activity as its CancleShouhouView; onDestroy detaches it.
        cancleShouhouPresenter = new CancleShouhouPresenter(this);

        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancleShouhouPresenter.detachPresenter();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Overloads finish(); any FirstEvent with another message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(FirstEvent event) {
        if (event.getmMsg().equals(FINISH_SHDAGREEACTIVITY)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel model) {
        shouhouDetailBuyerModel = model;
        if (shouhouDetailBuyerModel != null) {
            shouhouType = model.getContent().getAfterSaleInfo().getShouHouType();
            txtTuihuoAddress.setText("退货地址: " + model.getContent().getMerchantAddressInfo().getWithaddress());
            txtReceiver.setText("收货人: " + model.getContent().getMerchantAddressInfo().getReceive());
            txtPhoneNum.setText("联系电话: " + model.getContent().getMerchantAddressInfo().getReceivephone());
            txtLiuyan.setText("商家留言: " + model.getContent().getAfterSaleInfo().getMerchantDesc());

            if (shouhouType == 7) {
                // One-element array so the anonymous timer can replace the string it shows, since
                // a captured local must be effectively final.
                final SpannableString[] spannableString = {new SpannableString("")};
                final ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));
                txtUnhandleTime.setText(spannableString[0]);
                //申请未处理的时间
                long setunhandleTime = Long.parseLong(model.getContent().getAfterSaleInfo().getUnprocessedTime());
                // Remaining milliseconds: a deadline ten minutes ahead gives 600000 and about 600
                // ticks, while a deadline already past gives zero or less, and
                // CountDownTimer.start then calls onFinish at once.
                long countTime = setunhandleTime - System.currentTimeMillis();
                countDownTimer = new CountDownTimer(countTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        spannableString[0] = null;
                        spannableString[0] = new SpannableString(
                                "请您在" + TimeUtil.getCountTimeByLong(millisUntilFinished) + "内退货并填写退货信息，" +
                                        "若逾期未发货，此次申请关闭，在申请有效期(确认收货后15天)内您可再次申请售后");
                        // Colours characters 3 through 13, starting right after the
                        // three-character prefix, so the highlight begins with the formatted
                        // remaining time.
                        spannableString[0].setSpan(colorSpan, 3, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        txtUnhandleTime.setText(spannableString[0]);
                    }

                    @Override
                    public void onFinish() {
                        txtUnhandleTime.setText("逾期未处理");
                    }
                }.start();
            }
        }
    }

    /**
     * Adds the common fragment only when the intent held an order number; otherwise commonFragment
     * stays null.
     */
    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }

    @Override
    public void cancleShouhouSuccess(BaseModel model) {
        myLoadingDialog.closeDialog();
        if (shouhouType == 4) { //通知售后列表刷新仅退款数据
            EventBus.getDefault().post(new FirstEvent("REFRESH_JINTUIKUAN"));
        } else if (shouhouType == 7) { //通知售后列表刷新退货退款数据
            EventBus.getDefault().post(new FirstEvent("REFRESH_TUIHUOTUIKUAN"));
        }
        SHDChexiaoActivity.intentThere(this, orderNo);
        finish();
    }

    @Override
    public void cancleShouhouFail(String message) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(message);
    }
}
