/*
 * Shows a seller the after-sale request for one order while it waits on the seller's decision,
 * with agree and reject actions and a live countdown to the handling deadline. intentThere puts
 * the order number in the intent, onCreate reads it, and loadCommonView uses it to add
 * SHDCommonSellerFragment. Details arrive as a ShouhouDetailBuyerModel on the EventBus; getData
 * stores the model and its type, picks labels and the visible section, and restarts the timer. The
 * click handlers read the stored model and type, so they do nothing until a model arrives. A
 * type-4 agreement goes through ChangeShouhouStatePresenter, which answers through
 * changeShouhouStateSuccess or changeShouhouStateFail.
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
import com.alrezo.ui.main.mine.seller.sellerShouhou.orthers.AgreeReturnTuihuoActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.orthers.RejectReturnActivity;
import com.alrezo.utils.TimeUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SDHProcessingSellerActivity extends SHDBaseSellerActivity implements ChangeShouhouStateView {
    /**
     * Message text a FirstEvent must carry for finishThis to close this screen.
     */
    public static final String FINISHSDHPROCESSINGSELLERACTIVITY_ACTION = "FINISHSDHPROCESSINGSELLERACTIVITY_ACTION";
    /**
     * Intent extra key that intentThere writes and onCreate reads for the order number.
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
    @BindView(R.id.llayout_jintuikuan)
    LinearLayout llayoutJintuikuan;
    @BindView(R.id.llayout_tuiohuotuikuan)
    LinearLayout llayoutTuiohuotuikuan;
    @BindView(R.id.llayout_huanhuo)
    LinearLayout llayoutHuanhuo;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.txt_agree)
    TextView txtAgree;
    @BindView(R.id.txt_reject)
    TextView txtReject;
    @BindView(R.id.txt_apply_platform)
    TextView txtApplyPlatform;
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;
    @BindView(R.id.txt_uphandle_time_tuikuan)
    TextView txtUphandleTimeTuikuan;
    @BindView(R.id.txt_uphandle_time_tuihuotuikuan)
    TextView txtUphandleTimeTuiohuotuikuan;

    private SHDCommonSellerFragment shdCommonSellerFragment;
    private String orderNo;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private ChangeShouhouStatePresenter changeShouhouStatePresenter;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Type read from the latest model; only 4 and 7 change labels, sections, click actions and the
     * countdown text.
     */
    private int shouhouType;
    private boolean isAgree;
    /**
     * Timer for the current model; getData replaces it on every model and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Confirmation dialog, created on the first type-4 agree click and reused after that.
     */
    private TipDialogFragment tipDialogFragment;

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    @OnClick(R.id.txt_agree)
    void clickagree() {
        // Before any model has arrived the click is ignored, and a type other than 4 or 7 is
        // ignored as well.
        if (shouhouDetailBuyerModel != null) {
            if (shouhouType == 7)
                AgreeReturnTuihuoActivity.intentThere(this, shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID(), shouhouType, orderNo);
            else if (shouhouType == 4) {
                // The dialog is built once, but the listener is set again on every click,
                // replacing the previous one.
                if (tipDialogFragment == null)
                    tipDialogFragment = new TipDialogFragment("同意买家仅退款?", "");
                tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
                tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                    @Override
                    public void sureClick() {
                        // The loading dialog stays up until the presenter calls the success or
                        // fail callback, both of which close it.
                        changeShouhouStatePresenter.changeShouhouState2(null, 5, orderNo, 4, null, null);
                        myLoadingDialog.showDialog();
                    }
                });
            }
        }

    }

    @OnClick(R.id.txt_reject)
    void clickreject() {
        // Both types open RejectReturnActivity with the same key ID, type and order number; only
        // the last code differs, 21 for type 7 and 6 for type 4.
        if (shouhouDetailBuyerModel != null) {
            if (shouhouType == 7)
                RejectReturnActivity.intentThere(this, shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID(), shouhouType, orderNo, 21);
            else if (shouhouType == 4)
                RejectReturnActivity.intentThere(this, shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID(), shouhouType, orderNo, 6);
        }

    }

    @OnClick(R.id.txt_apply_platform)
    void clickapply_platform() {
        ToastUtil.showToast("click");

    }

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SDHProcessingSellerActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdhpprocessing_seller);
        ButterKnife.bind(this);
        // Registering here lets getData and finishThis receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The presenter is given this activity as its view, so results come back through the two
        // changeShouhouState callbacks.
        changeShouhouStatePresenter = new ChangeShouhouStatePresenter(this);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        // If the starter did not use intentThere this is null, and loadCommonView then adds no
        // fragment.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering, detaching the presenter and cancelling the timer stop later events,
        // responses and ticks from touching the views of a destroyed screen.
        EventBus.getDefault().unregister(this);
        changeShouhouStatePresenter.detachPresenter();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, shdCommonSellerFragment).commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            if (shouhouType == 4) {
                titleCenter.setText("退款/售后详情");

                txtAgree.setText("同意退款");
                txtReject.setText("拒绝退款");
                llayoutJintuikuan.setVisibility(View.VISIBLE);
            } else if (shouhouType == 7) {
                titleCenter.setText("退货退款/售后详情");

                txtAgree.setText("同意退货退款");
                txtReject.setText("拒绝退货退款");
                llayoutTuiohuotuikuan.setVisibility(View.VISIBLE);
            }
            // One-element array so the timer callbacks, which can only capture effectively final
            // locals, can still replace the text on each tick.
            SpannableString spannableString[] = {new SpannableString("")};
            // Opaque red, one span object reused for every tick's string.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));
            long startTime = System.currentTimeMillis();
            // The deadline is parsed as milliseconds since the epoch to match currentTimeMillis; a
            // non-numeric value throws NumberFormatException. Example: a deadline 90,000 ms ahead
            // gives count 90,000, about 90 one-second ticks and then onFinish.
            long endTime = Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime());
            long count = endTime - startTime;
            // Each new model cancels the previous timer before creating a new one. The current
            // timer is cancelled in onDestroy.
            if (countDownTimer != null)
                countDownTimer.cancel();
            // With count zero or negative, CountDownTimer calls onFinish as soon as it starts, so
            // the overdue text shows at once.
            countDownTimer = new CountDownTimer(count, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    spannableString[0] = null;
                    spannableString[0] = new SpannableString("超过" + TimeUtil.getCountTimeByLong(millisUntilFinished) + "买家可申请修改或申请平台介入");
                    // Colours characters 2 through 12, starting right after the two-character
                    // prefix; how much of the formatted time this covers depends on the length
                    // TimeUtil returns.
                    spannableString[0].setSpan(colorSpan, 2, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (shouhouType == 4)
                        txtUphandleTimeTuikuan.setText(spannableString[0]);
                    else if (shouhouType == 7)
                        txtUphandleTimeTuiohuotuikuan.setText(spannableString[0]);
                }

                @Override
                public void onFinish() {
                    if (shouhouType == 4)
                        txtUphandleTimeTuikuan.setText("逾期未处理（系统自动退款给买家）");
                    else if (shouhouType == 7)
                        txtUphandleTimeTuiohuotuikuan.setText("逾期未处理（系统自动退款给买家）");
                }
            };
            countDownTimer.start();
        }
    }

    @Subscribe
    public void finishThis(FirstEvent firstEvent) {
        if (firstEvent.getmMsg().equals(FINISHSDHPROCESSINGSELLERACTIVITY_ACTION)) {
            finish();
        }
    }

    @Override
    public void changeShouhouStateSuccess(BaseModel baseModel) {
        // tipDialogFragment is non-null here because the only state-change request in this class
        // is sent from that dialog's confirm click.
        myLoadingDialog.closeDialog();
        tipDialogFragment.dismiss();
        ToastUtil.showToast("操作成功");
        // Hiding agree keeps the same request from being sent twice; the posted FirstEvent carries
        // a refresh message for any subscriber.
        txtAgree.setVisibility(View.GONE);
        EventBus.getDefault().post(new FirstEvent("REFRESH_JINTUIKUAN_DATAS"));

    }

    @Override
    public void changeShouhouStateFail(String error) {
        // Only the loading dialog closes; agree stays visible so the seller can try again.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
