/*
 * Shows the buyer the after-sale detail for a request the merchant turned down, and lets the buyer
 * revise it, withdraw it or take it to the platform. It is started through intentThere with an
 * order number. It embeds an SHDCommonFragment for that order and receives the loaded
 * ShouhouDetailBuyerModel over EventBus in getData, which fills in the merchant's message and
 * starts a countdown to the deadline. Withdrawal goes through CancleShouhouPresenter, and its
 * success or failure callback closes the loading dialog.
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
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.ApplicationCSActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.ApplyPlatformInActivity;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家拒绝了
 */

public class SHDRejectActivity extends SHDBaseActivity implements CancleShouhouView {
    public static String SHOUHOUMERCHANT_KEY = "SHOUHOUMERCHANT_KEY";
    /**
     * Intent extra key: intentThere writes the order number under it and onCreate reads it back.
     */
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
    @BindView(R.id.big_title)
    TextView bigTitle;
    @BindView(R.id.txt_liuyan)
    TextView txtLiuyan;
    @BindView(R.id.rlayout_liuyan)
    RelativeLayout rlayoutLiuyan;
    @BindView(R.id.txt_tip_time)
    TextView txtTipTime;
    @BindView(R.id.llayout_jintuikuan)
    LinearLayout llayoutJintuikuan;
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
    private TipDialogFragment tipDialogFragment;
    private CountDownTimer countDownTimer;

    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private SHDCommonFragment commonFragment;
    private String orderNo;
    private int shouhouType;

    private MyLoadingDialog myLoadingDialog;
    private CancleShouhouPresenter cancleShouhouPresenter;


    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    @OnClick(R.id.txt_modify_apply)
    void clickmodify_apply() {
        // If getData has not delivered the detail yet, the copy held by the embedded fragment is
        // used instead.
        if (shouhouDetailBuyerModel == null) {
            shouhouDetailBuyerModel = commonFragment.shouhouDetailBuyerModel;
        }
        // Without a detail the tap does nothing; otherwise the current after-sale type and record
        // go to ApplicationCSActivity's modify entry point.
        if (shouhouDetailBuyerModel != null) {
            ApplicationCSActivity.intentThere_modify(SHDRejectActivity.this
                    , shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType()
                    , shouhouDetailBuyerModel.getContent().getAfterSaleInfo(), true);
        }
    }

    @OnClick(R.id.txt_cancle_apply)
    void clickcancle_apply() {
        if (shouhouDetailBuyerModel == null) {
            shouhouDetailBuyerModel = commonFragment.shouhouDetailBuyerModel;
        }
        // The confirmation dialog is created once and reused on later taps; its text warns that a
        // refund request can be withdrawn only once.
        if (tipDialogFragment == null) {
            tipDialogFragment = new TipDialogFragment("温馨提示:", "退款申请仅可以撤销1次，您确定要撤销申请吗？");
        }
        tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // The cancel request is sent only when a detail is available, keyed by the
                // record's KeyID, and the dialog is dismissed either way. The loading dialog shown
                // here is closed by cancleShouhouSuccess or cancleShouhouFail.
                if (shouhouDetailBuyerModel != null) {
                    myLoadingDialog.showDialog();
                    cancleShouhouPresenter.cancleShouhou(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID());
                }
                tipDialogFragment.dismiss();
            }
        });
    }

    @OnClick(R.id.txt_apply_platform)
    void clickapply_platform() {
        // Passes whatever detail getData or the fallback above last stored.
        ApplyPlatformInActivity.intentThere(SHDRejectActivity.this, shouhouDetailBuyerModel);
    }

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDRejectActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_hou_detail2_failed);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("退款/售后详情");
        myLoadingDialog = new MyLoadingDialog(this);
        cancleShouhouPresenter = new CancleShouhouPresenter(this);

        // A missing extra leaves orderNo null, and loadCommonView then adds no fragment.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }


    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rlayout_commom_content, commonFragment)
                    .commit();
        }
    }


    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread. A successful new
     * application closes this screen; a successful platform request replaces it with
     * SHDPlatformComingActivity for the same order.
     */
    @Subscribe
    public void event(FirstEvent event) {
        if (event.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")) {
            finish();
        } else if (event.getMsg().equals("APPLYJIERUSUCCESS_ACTION")) {
            SHDPlatformComingActivity.intentThere(SHDRejectActivity.this, orderNo);
            finish();
        }
    }

    /**
     * Runs on the main thread because it updates views; each delivered detail replaces the stored
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();

            txtLiuyan.setText("商家留言: " + shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getMerchantDesc());

            // A one-element array so the anonymous timer can replace the text, since captured
            // locals must be effectively final.
            final SpannableString[] spannableString = {new SpannableString("")};
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));
            // UnprocessedTime is treated as the deadline in epoch milliseconds, and a non-numeric
            // value makes parseLong throw NumberFormatException. Example: a deadline 90,000 ms
            // after now gives time2 = 90,000, so the timer ticks about once a second for 90
            // seconds. A deadline already past gives a non-positive duration, and CountDownTimer
            // calls onFinish at once.
            long time = Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime());
            long time2 = time - System.currentTimeMillis();
            //设置顶部倒计时
            countDownTimer = new CountDownTimer(time2, 1000) {
                @Override
                public void onTick(long l) {
                    spannableString[0] = null;
                    spannableString[0] = new SpannableString("超过" + TimeUtil.getCountTimeByLong(l) + "此次申请将将自动取消，您可以在有效期（确认收货后15天）内再次申请");
                    // Colours indices 2 to 12 in red, starting right after the two-character
                    // prefix; the end index is fixed and does not follow the length of the
                    // formatted time.
                    spannableString[0].setSpan(colorSpan, 2, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    txtTipTime.setText(spannableString[0]);
                }

                @Override
                public void onFinish() {
                    txtTipTime.setText("逾期为处理");
                }
            }.start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancleShouhouPresenter.detachPresenter();
        // Stopping the timer keeps onTick from writing to txtTipTime after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Posts REFRESH_JINTUIKUAN so other subscribers can reload, then replaces this screen with
     * SHDChexiaoActivity for the same order.
     */
    @Override
    public void cancleShouhouSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        EventBus.getDefault().post(new FirstEvent("REFRESH_JINTUIKUAN"));
        SHDChexiaoActivity.intentThere(this, orderNo);
        finish();
    }

    /**
     * Failure only hides the loading dialog; msg is not shown.
     */
    @Override
    public void cancleShouhouFail(String msg) {
        myLoadingDialog.closeDialog();
    }
}
