/*
 * Shows a seller the detail of an after-sale request that is still waiting for a decision, and
 * lets the seller agree or reject it. onCreate wires the buttons and registers with EventBus, and
 * the shared detail fragment is added in loadCommonView. A ShouhouDetailBuyerModel posted on the
 * bus fills the screen: the type (4 or 7) sets the labels and which block is shown, and a
 * countdown runs to the processing deadline. Rejecting, or agreeing to type 7, opens another
 * screen. Agreeing to type 4 asks for confirmation and calls the presenter, whose success callback
 * hides the agree button and posts a refresh event.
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
import android.view.LayoutInflater;
import android.view.View;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ChangeShouhouStateView;
import com.alrezo.tornado.databinding.ActivitySdhpprocessingSellerBinding;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.ChangeShouhouStatePresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.orthers.AgreeReturnTuihuoActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.orthers.RejectReturnActivity;
import com.alrezo.tornado.uiv2.FengViewModelKt;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SDHProcessingSellerActivity extends SHDBaseSellerActivity implements ChangeShouhouStateView {
    public static final String FINISHSDHPROCESSINGSELLERACTIVITY_ACTION = "FINISHSDHPROCESSINGSELLERACTIVITY_ACTION";


    private ActivitySdhpprocessingSellerBinding mBinding;

    private static String ORDERNO_KEY = "ORDERNO_KEY";
    private ServiceInfosPresneter serviceInfosPresneter;
    private ChangeShouhouStatePresenter changeShouhouStatePresenter;
    private SHDCommonSellerFragment shdCommonSellerFragment;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private String orderNo;
    private int shouhouType;  //退款类型：7 退货退款 4 仅退款
    private boolean isAgree;  //同意还是拒绝

    private MyLoadingDialog myLoadingDialog;
    private TipDialogFragment tipDialogFragment;

    private CountDownTimer countDownTimer;

    /**
     * Starts the screen with the order number under ORDERNO_KEY; onCreate reads it back, and it is
     * the only source of orderNo.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SDHProcessingSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySdhpprocessingSellerBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        // Registration lets getData and finishThis receive posted events; onDestroy undoes it, so
        // both calls must stay paired.
        EventBus.getDefault().register(this);
        changeShouhouStatePresenter = new ChangeShouhouStatePresenter(this);
        mBinding.title.titleRight.setVisibility(View.GONE);

        myLoadingDialog = new MyLoadingDialog(this);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
        mBinding.title.titleBack.setOnClickListener(v -> finish());
        mBinding.txtApplyPlatform.setOnClickListener(v -> clickapply_platform());
        mBinding.txtReject.setOnClickListener(v -> clickreject());
        mBinding.txtAgree.setOnClickListener(v -> clickagree());

    }


    /**
     * Passes no order data; it only calls getServiceIM on the shared view model.
     */
    void clickapply_platform() {
        FengViewModelKt.fengViewModel().getServiceIM();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detaching the presenter and cancelling the timer stop late callbacks from writing to
        // views of a destroyed screen.
        changeShouhouStatePresenter.detachPresenter();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void loadCommonView() {
        // Without an order number no fragment is added and the shared content area stays empty.
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    /**
     * Runs on the main thread because it writes views and creates the CountDownTimer. A model that
     * arrives again replaces the stored one and restarts the countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();

            // Any type other than 4 or 7 leaves the default labels and both blocks hidden, and the
            // timer's callbacks then update nothing.
            if (shouhouType == 4) {
                mBinding.title.titleCenter.setText("退款/售后详情");
                mBinding.txtAgree.setText("同意退款");
                mBinding.txtReject.setText("拒绝退款");
                mBinding.llayoutJintuikuan.setVisibility(View.VISIBLE);
            } else if (shouhouType == 7) {
                mBinding.title.titleCenter.setText("退货退款/售后详情");
                mBinding.txtAgree.setText("同意退货退款");
                mBinding.txtReject.setText("拒绝退货退款");
                mBinding.llayoutTuiohuotuikuan.setVisibility(View.VISIBLE);
            }
            // A one-element array lets the anonymous timer replace the text, since a captured
            // local variable cannot be reassigned.
            SpannableString[] spannableString = new SpannableString[]{new SpannableString("")};
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));

            // 距离处理截止时间的剩余毫秒数
            long millisUntilFinished = Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime()) - System.currentTimeMillis();
            // If the deadline has already passed, millisUntilFinished is zero or negative and the
            // timer goes straight to onFinish. A timer left from an earlier model is cancelled
            // first.
            if (countDownTimer != null)
                countDownTimer.cancel();
            // Ticks every 1000 ms and passes the time still left. For example, a deadline 90,000
            // ms ahead gives a first tick near 90 s and about 90 ticks before onFinish.
            countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    spannableString[0] = null;
                    spannableString[0] = new SpannableString("超过" + TimeUtil.getCountTimeByLong(millisUntilFinished) + "买家可申请修改或申请平台介入");
                    // Colours characters 2 to 12, which start right after the two-character prefix
                    // "超过" and cover the formatted time.
                    spannableString[0].setSpan(colorSpan, 2, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (shouhouType == 4) {
                        mBinding.txtUphandleTimeTuikuan.setText(spannableString[0]);
                    } else if (shouhouType == 7) {
                        mBinding.txtUphandleTimeTuihuotuikuan.setText(spannableString[0]);
                    }
                }

                @Override
                public void onFinish() {
                    //倒计时完成
                    if (shouhouType == 4) {
                        mBinding.txtUphandleTimeTuikuan.setText("逾期未处理（系统自动退款给买家）");
                    } else if (shouhouType == 7) {
                        mBinding.txtUphandleTimeTuihuotuikuan.setText("逾期未处理（系统自动退款给买家）");
                    }
                }
            }.start();

        }
    }

    @Subscribe
    public void finishThis(FirstEvent firstEvent) {
        // Only the matching action string closes the screen, and other FirstEvent messages are
        // ignored. Without a thread mode, this handler runs on the thread that posted the event.
        if (firstEvent.getmMsg().equals(FINISHSDHPROCESSINGSELLERACTIVITY_ACTION)) {
            finish();
        }
    }

    void clickagree() {
        //同意退款
        if (shouhouDetailBuyerModel != null) {
            if (shouhouType == 7) {
                //退货退款-同意
                AgreeReturnTuihuoActivity.intentThere(this, shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID(), shouhouType, orderNo);
            } else if (shouhouType == 4) {
                // The dialog is built once and reused on later clicks, and its listener is set
                // again each time.
                if (tipDialogFragment == null)
                    tipDialogFragment = new TipDialogFragment("同意买家仅退款?","");
                tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
                tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                    @Override
                    public void sureClick() {
                        myLoadingDialog.showDialog();
                        // Sends the order number with the fixed values 5 and 4. The result arrives
                        // in changeShouhouStateSuccess or changeShouhouStateFail, each of which
                        // closes the loading dialog.
                        changeShouhouStatePresenter.changeShouhouState2(null, 5, orderNo, 4, null, null);
                    }
                });


            }
        }
    }

    /**
     * Both types open the same reject screen, and the last argument tells them apart: 21 for type
     * 7 and 6 for type 4.
     */
    void clickreject() {
        //拒绝退款
        if (shouhouDetailBuyerModel != null) {
            if (shouhouType == 7) {
                //退货退款-拒绝
                RejectReturnActivity.intentThere(this, shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID(), shouhouType, orderNo, 21);
            } else if (shouhouType == 4) {
                RejectReturnActivity.intentThere(this, shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID(), shouhouType, orderNo, 6);
            }
        }
    }

    @Override
    public void changeShouhouStateSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // The dialog exists at this point because this class calls the presenter only from the
        // dialog's confirm button.
        tipDialogFragment.dismiss();
        ToastUtil.showToast("操作成功");
        // Hiding the button stops the same request from being sent again, and the refresh event
        // lets listening screens reload their data.
        mBinding.txtAgree.setVisibility(View.GONE);
        //通知刷新数据
        EventBus.getDefault().post(new FirstEvent("REFRESH_JINTUIKUAN_DATAS"));
    }

    @Override
    public void changeShouhouStateFail(String e) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(e);
    }
}
