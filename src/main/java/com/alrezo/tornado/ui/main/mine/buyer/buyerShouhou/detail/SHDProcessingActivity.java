/*
 * Shows a buyer's after-sale request that is still being processed, and lets the buyer modify it,
 * withdraw it or ask for platform involvement. The activity registers with EventBus, embeds a
 * shared detail fragment for the order number from its launch intent, and fills in its
 * type-specific panels when a ShouhouDetailBuyerModel arrives on the bus. That model, kept in a
 * field, drives the button handlers, which fall back to the fragment's copy if no event has come
 * yet. A withdrawal goes through CancleShouhouPresenter, whose success callback broadcasts a
 * refresh event and replaces this screen with the withdrawn-state screen.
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

import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.CancleShouhouView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.CancleShouhouPresenter;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.ApplicationCSActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.ApplyPlatformInActivity;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后详情--处理中
 */
public class SHDProcessingActivity extends SHDBaseActivity {

    private static String ORDERNO_KEY = "ORDERNO_KEY";
    private String orderNo;
    /**
     * Intent extra key for the merchant flag that intentThere stores alongside the order number.
     */
    public static String SHOUHOUMERCHANT_KEY = "SHOUHOUMERCHANT_KEY";
    /**
     * Stays 0 until getData reads the type from a model, so a withdrawal completing earlier posts
     * no refresh event.
     */
    private int shouhouType; //售后类型 4:仅退款，7:退货退款，10:换货


    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    RelativeLayout rlayoutCommomContent;
    TextView txtModifyApply;
    TextView txtCancleApply;
    TextView txtApplyPlatform;
    RelativeLayout activityShouHouDetailProcessing;

    TextView txtUphandleTimeTuihuotuikuan;
    LinearLayout llayoutTuiohuotuikuan;
    TextView txtUphandleTimeTuikuan;
    LinearLayout llayoutJintuikuan;
    LinearLayout llayoutHuanhuo;
    private SHDCommonFragment commonFragment;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private TipDialogFragment tipDialogFragment;
    private MyLoadingDialog myLoadingDialog;
    private CancleShouhouPresenter cancleShouhouPresenter;
    private CountDownTimer countDownTimer;

    /**
     * Builds the launch intent with the order number and merchant flag and starts this activity
     * from the given context.
     */
    public static void intentThere(Context context, String orderNo, boolean isshouhouMerchant) {
        Intent intent_shdProcessing = new Intent(context, SHDProcessingActivity.class);
        intent_shdProcessing.putExtra(ORDERNO_KEY, orderNo);
        intent_shdProcessing.putExtra(SHOUHOUMERCHANT_KEY, isshouhouMerchant);
        context.startActivity(intent_shdProcessing);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_hou_detail_processing);
        initViews();
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);
        titleCenter.setText("退款/售后详情");
        myLoadingDialog = new MyLoadingDialog(this);
        // Success hides the loading dialog, tells listeners for the matching refund type to
        // refresh, then opens the withdrawn screen and finishes; an exchange posts no refresh
        // event. Failure hides the dialog and shows the reason as a toast.
        cancleShouhouPresenter = new CancleShouhouPresenter(new CancleShouhouView() {
            @Override
            public void cancleShouhouSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();
                if (shouhouType == 4) { //仅退款
                    EventBus.getDefault().post(new FirstEvent("REFRESH_JINTUIKUAN"));
                } else if (shouhouType == 7) {  //退货退款
                    EventBus.getDefault().post(new FirstEvent("REFRESH_TUIHUOTUIKUAN"));
                }
                SHDChexiaoActivity.intentThere(SHDProcessingActivity.this, orderNo);
                finish();
            }

            @Override
            public void cancleShouhouFail(String reason) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(reason);
            }
        });
        // loadCommonView needs this value non-null to add the fragment.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }


    /**
     * Adds the shared detail fragment into the common content container only when an order number
     * is present; otherwise commonFragment stays null.
     */
    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }


    /**
     * 申请售后成功后关闭本页面
     *
     * @param event
     */
    @Subscribe
    public void event(FirstEvent event) {
        // Other messages are ignored; the screen closes only when an after-sale application has
        // succeeded elsewhere.
        if (event.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")) {
            finish();
        }
    }

    /**
     * Delivered on the main thread, so the view updates and the CountDownTimer creation here run
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        //1,获取到售后详情数据后更新UI
        //2，有剩余处理时间时开始倒计时
        //3，没有剩余时间时，申请平台介入按钮的字体设为黑色
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            // 4 reveals the only-refund panel, 7 the return-and-refund panel, 10 the exchange
            // panel; any other type reveals none.
            if (shouhouType == 4) { //仅退款
                llayoutJintuikuan.setVisibility(View.VISIBLE);
            } else if (shouhouType == 7) { //退货退款
                llayoutTuiohuotuikuan.setVisibility(View.VISIBLE);
            } else if (shouhouType == 10) { //换货
                llayoutHuanhuo.setVisibility(View.VISIBLE);
            }
            // The one-element array lets the anonymous timer replace the string on each tick,
            // since captured locals must be effectively final.
            final SpannableString[] spannablestring_findTogether_base = {new SpannableString("")};
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));
            // The unprocessed time is parsed as a millisecond timestamp and the current time
            // subtracted; for example a deadline 90,000 ms ahead gives a 90-second countdown. A
            // non-numeric value makes Long.parseLong throw NumberFormatException.
            long timeingtotal = Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime()) - System.currentTimeMillis();
            // Only an exact zero takes this branch and turns the platform button text black; every
            // other value starts a countdown.
            if (timeingtotal == 0) { //没有剩余时间
                txtApplyPlatform.setTextColor(Color.BLACK);
            } else {
                // Ticks once per second with the remaining milliseconds; the field keeps the timer
                // so onDestroy can cancel it.
                countDownTimer = new CountDownTimer(timeingtotal, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        spannablestring_findTogether_base[0] = null;
                        spannablestring_findTogether_base[0] = new SpannableString("超过" + TimeUtil.getCountTimeByLong(millisUntilFinished) + "可申请修改或申请平台介入");
                        // Colours indices 2 to 12, starting just after the two-character prefix so
                        // the formatted remaining time is highlighted; the same span object is
                        // reused on each new string.
                        spannablestring_findTogether_base[0].setSpan(foregroundColorSpan, 2, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Only the two refund types have a countdown label; for an exchange the
                        // timer runs but updates nothing.
                        if (shouhouType == 4) {
                            txtUphandleTimeTuikuan.setText(spannablestring_findTogether_base[0]);
                        } else if (shouhouType == 7) {
                            txtUphandleTimeTuihuotuikuan.setText(spannablestring_findTogether_base[0]);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the matching label switches to the overdue
                        // text.
                        if (shouhouType == 4) {
                            txtUphandleTimeTuikuan.setText("逾期未处理");
                        } else if (shouhouType == 7) {
                            txtUphandleTimeTuihuotuikuan.setText("逾期未处理");
                        }
                    }
                }.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further model or close events reaching a destroyed activity;
        // detaching the presenter and cancelling the timer keep late callbacks and ticks from
        // touching its views.
        EventBus.getDefault().unregister(this);
        cancleShouhouPresenter.detachPresenter();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtUphandleTimeTuikuan = (TextView) findViewById(R.id.txt_uphandle_time_tuikuan);
        llayoutJintuikuan = (LinearLayout) findViewById(R.id.llayout_jintuikuan);
        txtUphandleTimeTuihuotuikuan = (TextView) findViewById(R.id.txt_uphandle_time_tuihuotuikuan);
        llayoutTuiohuotuikuan = (LinearLayout) findViewById(R.id.llayout_tuiohuotuikuan);
        llayoutHuanhuo = (LinearLayout) findViewById(R.id.llayout_huanhuo);
        rlayoutCommomContent = (RelativeLayout) findViewById(R.id.rlayout_commom_content);
        txtModifyApply = (TextView) findViewById(R.id.txt_modify_apply);
        txtCancleApply = (TextView) findViewById(R.id.txt_cancle_apply);
        txtApplyPlatform = (TextView) findViewById(R.id.txt_apply_platform);
        activityShouHouDetailProcessing = (RelativeLayout) findViewById(R.id.activity_shou_hou_detail_processing);
        titleBack.setOnClickListener(v -> {
            finish();
        });
        /**
         * 申请修改--回到申请修改页面
         */
        txtModifyApply.setOnClickListener(v -> {
            clickmodify_apply();
        });

        /**
         * 撤销申请
         * 弹出提醒框，确认后撤销售后并跳转到撤销成功界面
         */
        txtCancleApply.setOnClickListener(v -> {
            clickcancle_apply();
        });
        /**
         * 申请平台介入
         * 0：显示确认弹窗
         * 1：显示平台介入页面
         */
        txtApplyPlatform.setOnClickListener(v -> {
            clickapply();
        });

    }

    /**
     * Uses the event-delivered model or else the fragment's copy, and opens the application screen
     * in modify mode with the current type and after-sale info; without any model the tap does
     * nothing.
     */
    void clickmodify_apply() {
        if (shouhouDetailBuyerModel == null) {
            shouhouDetailBuyerModel = commonFragment.shouhouDetailBuyerModel;
        }
        if (shouhouDetailBuyerModel != null) {
            ApplicationCSActivity.intentThere_modify(SHDProcessingActivity.this,
                    shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType(),
                    shouhouDetailBuyerModel.getContent().getAfterSaleInfo(),
                    true);
        }
    }

    void clickcancle_apply() {
        if (shouhouDetailBuyerModel == null) {
            shouhouDetailBuyerModel = commonFragment.shouhouDetailBuyerModel;
        }
        // The confirmation dialog is created on first use and reused; its listener is set again on
        // each tap.
        if (tipDialogFragment == null) {
            tipDialogFragment = new TipDialogFragment("温馨提示:", "退款申请仅可以撤销1次，您确定要撤销申请吗？");
        }
        tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {  //弹出框的确定按钮点击事件
            @Override
            public void sureClick() {
                // Only with a model is the loading dialog shown and the withdrawal sent by the
                // record's key; the dialog is dismissed either way.
                if (shouhouDetailBuyerModel != null) {
                    myLoadingDialog.showDialog();
                    cancleShouhouPresenter.cancleShouhou(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID());
                }
                tipDialogFragment.dismiss();
            }
        });

    }

    void clickapply() {
        if (shouhouDetailBuyerModel != null) {
            // The platform-involvement state picks the action: 0 only shows an explanatory dialog,
            // 1 opens the platform-involvement screen with the whole model, and other values or a
            // missing model do nothing.
            int platformInstate = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getPlatformInstate();
            switch (platformInstate) {
                case 0://提示商家处理需要时间
                    new MaterialDialog.Builder(this)
                            .content("亲。商家需要一定的时间处理您的申请，如您到时对商家处理结果不满意，可以再申请农卷风介入。")
                            .positiveText("确认")
                            .show();
                    break;
                case 1://进入申请平台介入页面
                    ApplyPlatformInActivity.intentThere(this, shouhouDetailBuyerModel);
                    break;
                default:
                    break;
            }
        }

    }


}
