/*
 * Shows the buyer's after-sale detail once returned goods have been sent. It receives a
 * ShouhouDetailBuyerModel through EventBus, fills in the seller's return address, receiver, phone
 * and message, and runs a countdown to the unprocessed deadline. onCreate binds the views,
 * registers for events and reads orderNo from the launching Intent, and loadCommonView adds an
 * SHDCommonFragment built from that orderNo. getData stores the model and copies the state, type
 * and courier fields that the logistics and intervention clicks read later, and onDestroy
 * unregisters and cancels the timer.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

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

import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.orther.ApplyPlatformInActivity;
import com.alrezo.utils.TimeUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退货特别说明：
 * 本界面最重要的参数为orderNo，获取详情就要根据这个参数
 */

public class SHDBuyerHadSendActivity extends SHDBaseActivity {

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
    @BindView(R.id.txt_no_handle_tip)
    TextView txtNoHandleTip;
    @BindView(R.id.rlayout_wuliu_detail)
    RelativeLayout rlayoutWuliuDetail;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.txt_apply_jieru)
    TextView txtApplyJieru;
    @BindView(R.id.txt_unhandle_tip)
    TextView txtUnhandleTip;

    private MyLoadingDialog myLoadingDialog;  //加载框
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;   //获取到的售后详情
    private SHDCommonFragment commonFragment;  //公共碎片
    private String orderNo;
    private String wuliuType = "";            //物流公司，查看物流用
    private String wuliuNo = "";              //物流单号。查看物流用
    /**
     * Stays 100 until getData runs, so a tap on the apply button before any detail arrives only
     * shows the toast.
     */
    private int shouhouState = 100;           //默认为100，用来判断申请交入按钮文字颜色
    private int shouhouType;
    private CountDownTimer countDownTimer;    //倒计时

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    @OnClick(R.id.rlayout_wuliu_detail)
    void clickwuliu() {
        // The logistics screen opens only after getData has filled wuliuType and wuliuNo; before
        // that both fields are still empty strings.
        if (shouhouDetailBuyerModel != null) {

            LookLogisticsActivity.intentThere(this, "", wuliuType, wuliuNo, orderNo);
        }
    }

    @OnClick(R.id.txt_apply_jieru)
    void clickjieru() {
        // State 26 is the only value that opens the intervention screen with the stored model. Any
        // other state, including the default 100 and 18, only shows the toast.
        if (shouhouState == 26) { //只有卖家逾期未处理，才能申请介入
            ApplyPlatformInActivity.intentThere(this, shouhouDetailBuyerModel);

        } else {
            ToastUtil.showToast("当商家逾期未处理才能申请农卷风介入");
        }
    }

    //跳转到活动
    private static String ORDERNO_KEY = "ORDERNO_KEY"; //订单号

    /**
     * Puts orderNo under ORDERNO_KEY, the same key onCreate reads back, so changing the key on one
     * side leaves orderNo null on the other.
     */
    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SHDBuyerHadSendActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    //活动的生命周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdbuyer_had_send);
        // Binding has to come after setContentView, because the binder looks the views up in the
        // window's decor view. Every view field is null before this call.
        ButterKnife.bind(this);
        // From here on getData receives ShouhouDetailBuyerModel events. The subscriber is not
        // sticky, so any event posted before this point is not delivered.
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);   //右侧图标恒定为隐藏
        titleCenter.setText("退款/售后详情");

        myLoadingDialog = new MyLoadingDialog(this);

        //取出补全碎片要用的参数
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Without it EventBus would keep a reference to the
        // finished activity and still call getData on it.
        EventBus.getDefault().unregister(this);  //解绑定
        if (countDownTimer != null) {
            // Cancelling stops onTick and onFinish from writing to the views of a destroyed
            // activity.
            countDownTimer.cancel();
        }
    }

    //获取EventBus传值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        // The model is stored even when it is null, which makes clickwuliu do nothing. In that
        // case the copied fields below keep their earlier values.
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            // These four copies are what clickjieru and clickwuliu read; neither click reads the
            // model itself.
            shouhouState = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getState();
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            wuliuType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUserKuaiDiCom();
            wuliuNo = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUserKuaiDiNu();

            //设置退货地址
            txtTuihuoAddress.setText("退货地址: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getWithaddress());
            //收货人
            txtReceiver.setText("收货人: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getReceive());
            //联系电话
            txtPhoneNum.setText("联系电话: " + shouhouDetailBuyerModel.getContent().getMerchantAddressInfo().getReceivephone());
            //商家留言
            txtLiuyan.setText("商家留言: " + shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getMerchantDesc());

            //设置倒计时
            final SpannableString[] spannableString = {new SpannableString("")};
            // One opaque red span object is reused on each new string that onTick builds.
            final ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFfe0000"));

            // The unprocessed time is parsed as epoch milliseconds and turned into the time left.
            // For example, a deadline 90,000 ms after now gives a 90 s countdown that ticks every
            // 1000 ms. If the deadline has already passed, the value is zero or negative and
            // CountDownTimer goes straight to onFinish.
            long time = Long.parseLong(shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getUnprocessedTime());
            time = time - System.currentTimeMillis();

            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {  //time转换成时分秒
                    spannableString[0] = null;
                    // The text is a two-character prefix, then the countdown from TimeUtil, then
                    // an eight-character suffix, so its length is 10 plus the countdown's length.
                    spannableString[0] = new SpannableString("超过" + TimeUtil.getCountTimeByLong(millisUntilFinished) + "可申请农卷风介入");
                    // The red span covers indices 2 up to but not including 13, which is 11
                    // characters starting right after the prefix. It matches the countdown exactly
                    // only when TimeUtil returns 11 characters, and setSpan needs the whole string
                    // to be at least 13 characters long.
                    spannableString[0].setSpan(colorSpan, 2, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    txtNoHandleTip.setText(spannableString[0]);
                }

                @Override
                public void onFinish() {
                    // Runs when the deadline passes while the screen is open, or at once if it had
                    // already passed. It swaps the countdown for the overdue label and shows the
                    // extra tip.
                    txtNoHandleTip.setText("逾期未处理");
                    txtUnhandleTip.setVisibility(View.VISIBLE);
                }
            }.start();

            //下方申请按钮字体颜色设置
            if (shouhouState == 26) {
                // For state 26 the overdue label and tip are shown immediately, without waiting
                // for the timer to finish.
                txtApplyJieru.setTextColor(this.getResources().getColor(R.color.word_color));

                txtNoHandleTip.setText("逾期未处理");
                txtUnhandleTip.setVisibility(View.VISIBLE);
            } else if (shouhouState == 18) {   //由于商家拒绝申请，而申请农卷风介入的订单，将不能再申请
                // State 18 only greys the text; clickjieru still shows the toast for it, since it
                // is not 26. Any other state keeps the layout's color.
                txtApplyJieru.setTextColor(this.getResources().getColor(R.color.gray_normal));
            }
        }
    }


    @Override
    public void loadCommonView() {
        //公共部分，接口要用
        if (orderNo != null) {
            // The fragment is created with orderNo and placed in rlayoutCommomContent. With no
            // orderNo, no common part is shown.
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }

}
