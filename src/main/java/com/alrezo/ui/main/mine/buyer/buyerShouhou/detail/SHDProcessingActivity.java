/*
 * Shows a buyer's after-sale request while the merchant is still handling it, and lets the buyer
 * modify it, withdraw it or ask the platform to step in. onCreate reads the order number and
 * registers on EventBus. loadCommonView adds SHDCommonFragment for that order. getData then
 * receives a ShouhouDetailBuyerModel from the bus, shows the panel for its type and runs a
 * countdown to the unprocessed deadline. Withdrawing goes through CancleShouhouPresenter, which
 * reports back through cancleShouhouSuccess or cancleShouhouFail.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.CancleShouhouView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.presenter.CancleShouhouPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.ApplicationCSActivity;
import com.alrezo.utils.TimeUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买家售后详情（审核中）
 */
public class SHDProcessingActivity extends SHDBaseActivity implements CancleShouhouView {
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
    @BindView(R.id.llayout_jintuikuan)
    LinearLayout llayoutJintuikuan;
    @BindView(R.id.llayout_tuiohuotuikuan)
    LinearLayout llayoutTuiohuotuikuan;
    @BindView(R.id.llayout_huanhuo)
    LinearLayout llayoutHuanhuo;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.txt_modify_apply)
    TextView txtModifyApply;
    @BindView(R.id.txt_cancle_apply)
    TextView txtCancleApply;
    @BindView(R.id.txt_apply_platform)
    TextView txtApplyPlatform;
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;
    @BindView(R.id.txt_uphandle_time_tuikuan)
    TextView txtUphandleTimeTuikuan;
    @BindView(R.id.txt_uphandle_time_tuihuotuikuan)
    TextView txtUphandleTimeTuihuotuikuan;

    /**
     * Order number read from the launch Intent; it keys the shared fragment and the screen opened
     * after a withdrawal.
     */
    private String orderNo;
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    /**
     * Public so the merchant flag can be read from the Intent under the same name outside this
     * class; onCreate reads only the order number.
     */
    public static String SHOUHOUMERCHANT_KEY = "SHOUHOUMERCHANT_KEY";
    private SHDCommonFragment commonFragment;
    /**
     * Set by getData, or copied from commonFragment in the click handlers when no model has
     * arrived yet.
     */
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    /**
     * After-sale type cached by getData; 4, 7 and 10 pick the panel, and the timer callbacks and
     * cancleShouhouSuccess read it later.
     */
    private int shouhouType;

    /**
     * Created on the first withdraw click and reused after that.
     */
    private TipDialogFragment tipDialogFragment;
    private MyLoadingDialog myLoadingDialog;
    private CancleShouhouPresenter cancleShouhouPresenter;
    /**
     * Kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;



    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }


    @OnClick(R.id.txt_modify_apply)
    void clickmodify_apply() {
        // Falls back to the fragment's model; this relies on loadCommonView having created
        // commonFragment.
        if (shouhouDetailBuyerModel == null) {
            shouhouDetailBuyerModel = commonFragment.shouhouDetailBuyerModel;
        }
        if (shouhouDetailBuyerModel != null) {
            // Passes the current type and after-sale info so the form opens pre-filled, with the
            // final flag set to true.
            ApplicationCSActivity.intentThere_modify(SHDProcessingActivity.this,
                    shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType(),
                    shouhouDetailBuyerModel.getContent().getAfterSaleInfo(),true);
        }

    }

    @OnClick(R.id.txt_cancle_apply)
    void clickcancle_apply() {
        if (shouhouDetailBuyerModel == null) {
            shouhouDetailBuyerModel = commonFragment.shouhouDetailBuyerModel;
        }
        if (tipDialogFragment == null) {
            // The prompt warns the buyer that a refund request can be withdrawn only once.
            tipDialogFragment = new TipDialogFragment("温馨提示:","退款申请仅可以撤销1次，您确定要撤销申请吗？");
        }
        tipDialogFragment.show(getSupportFragmentManager(),"tipDialogFragment");
        // The listener is set again on every click, replacing the previous one on the reused
        // dialog.
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // Without a model no request is sent, and the dialog is simply dismissed.
                if (shouhouDetailBuyerModel != null) {
                    myLoadingDialog.showDialog();
                    // Sends the after-sale record's KeyID; the loading dialog stays up until a
                    // presenter callback closes it.
                    cancleShouhouPresenter.cancleShouhou(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID());
                }
                tipDialogFragment.dismiss();
            }
        });
    }

    @OnClick(R.id.txt_apply_platform)
    void clickapply() {
        Toast.makeText(SHDProcessingActivity.this,
                "亲。商家需要一定的时间处理您的申请，如您对商家处理结果不满意，您可以申请农卷风介入。", Toast.LENGTH_LONG).show();
    }

    /**
     * Starts this screen with the order number and merchant flag stored as Intent extras.
     */
    public static void intentThere(Context context, String orderNo, boolean ismerchant) {
        Intent intent = new Intent(context, SHDProcessingActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        intent.putExtra(SHOUHOUMERCHANT_KEY, ismerchant);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_hou_detail_processing);
        ButterKnife.bind(this);
        // Must be registered before the detail model is posted, or getData never runs; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("退款/售后详情");

        myLoadingDialog = new MyLoadingDialog(this);
        // The presenter reports results back to this activity through the CancleShouhouView
        // callbacks.
        cancleShouhouPresenter = new CancleShouhouPresenter(this);

        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    @Override
    public void loadCommonView() {
        // The fragment is added only when an order number was supplied; otherwise commonFragment
        // stays null.
        if (orderNo != null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }

    @Subscribe
    public void event(FirstEvent firstEvent) {
        // Closes this screen when an application-success event arrives, so it is not left showing
        // stale state.
        if (firstEvent.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")) {
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            // Only the matching panel is made visible; a type other than 4, 7 or 10 shows none of
            // them.
            if (shouhouType == 4) {
//                退款
                llayoutJintuikuan.setVisibility(View.VISIBLE);
            } else if (shouhouType == 7) {
//                退货退款
                llayoutTuiohuotuikuan.setVisibility(View.VISIBLE);
            } else if (shouhouType == 10) {
//                换货
                llayoutHuanhuo.setVisibility(View.VISIBLE);
            }


            // A one-element array, so the anonymous timer can replace the text on every tick.
            final SpannableString[] spannableString = {new SpannableString("")};
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));
            long time = Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime());
            // Turns the absolute deadline in epoch milliseconds into the time remaining; for
            // example, a deadline 90,000 ms from now gives a 90-second countdown. A past deadline
            // gives a non-positive value, which makes the timer finish at once.
            time = time - System.currentTimeMillis();
            // Ticks once a second, rebuilding the message from the remaining milliseconds.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    spannableString[0] = null;
                    spannableString[0] = new SpannableString("超过" + TimeUtil.getCountTimeByLong(millisUntilFinished) + "可申请修改或申请平台介入");
                    // Colours characters 2 through 12, which starts right after the two-character
                    // prefix and covers the formatted time.
                    spannableString[0].setSpan(colorSpan, 2, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The exchange type (10) has no countdown label, so ticks update nothing for
                    // it.
                    if (shouhouType == 4) {
//                退款
                        txtUphandleTimeTuikuan.setText(spannableString[0]);
                    } else if (shouhouType == 7) {
//                退货退款
                        txtUphandleTimeTuihuotuikuan.setText(spannableString[0]);
                    }
                }

                @Override
                public void onFinish() {
                    // Once the deadline passes, the label shows an overdue notice in place of the
                    // countdown.
                    if (shouhouType == 4) {
//                退款
                        txtUphandleTimeTuikuan.setText("逾期未处理");
                    } else if (shouhouType == 7) {
//                退货退款
                        txtUphandleTimeTuihuotuikuan.setText("逾期未处理");
                    }
                }
            }.start();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so bus events no longer reach this destroyed activity, and detaches the
        // presenter so late results are dropped.
        EventBus.getDefault().unregister(this);
        cancleShouhouPresenter.detachPresenter();
        if (countDownTimer != null) {
            // Cancels the timer so ticks stop writing to views after destroy.
            countDownTimer.cancel();
        }
    }

    @Override
    public void cancleShouhouSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();

        // Tells the list for this type to refresh; the exchange type posts no event.
        if (shouhouType == 4) {
//                退款
            EventBus.getDefault().post(new FirstEvent("REFRESH_JINTUIKUAN"));
        } else if (shouhouType == 7) {
//                退货退款
            EventBus.getDefault().post(new FirstEvent("REFRESH_TUIHUOTUIKUAN"));
        }

        // Opens SHDChexiaoActivity for the same order and closes this screen, so Back does not
        // return to the pending state.
        SHDChexiaoActivity.intentThere(this, orderNo);
        finish();
    }

    @Override
    public void cancleShouhouFail(String error) {
        myLoadingDialog.closeDialog();
        // Closes the loading dialog and shows the presenter's error text; the screen stays open so
        // the buyer can retry.
        ToastUtil.showToast(error);
    }
}
