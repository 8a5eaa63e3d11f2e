/*
 * Runs a course payment dialog in which the user picks the wx or zfb payment type and presses pay.
 * pay() checks login and the choice, shows a loading dialog and asks PayPresenter to create the
 * order. The presenter answers through wxPaySuccess, zfbPaySuccess or PayFail, each of which
 * closes the loading dialog. On the zfb path, PayUtils.pay reports back to mHandler, which posts a
 * FirstEvent on EventBus, and this fragment's own PayResult subscriber dismisses it on success.
 * The presenter and the EventBus registration are created in onActivityCreated and released in
 * onDestroyView, and the loading dialog exists from onCreateView, so pay only works once the view
 * is built.
 */
package com.alrezo.tornado.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.PayView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.pay.PayResult;
import com.alrezo.tornado.pay.PayUtils;
import com.alrezo.tornado.presenter.PayPresenter;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ThirdPartyKt;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付
 */
@Deprecated
public class PayDiaLogFragment extends DialogFragment implements DialogInterface.OnKeyListener, PayView {

    ImageView iviewClose;
    TextView txtPayPrice;
    ImageView iviewWechat;
    RelativeLayout rlayoutWechat;
    ImageView iviewZfb;
    RelativeLayout rlayoutZfb;
    Button btnPay;
    /**
     * Empty means no method chosen yet; wechat() and zfb() set it and pay() refuses while it is
     * empty.
     */
    private String payType = "";
    /**
     * These three values live only in fields, so an instance made with the no-arg constructor has
     * a null price and zero course and buy type.
     */
    private String strPrice;
    private int courseID;
    private int buyType;
    private PayPresenter payPresenter;
    private MyLoadingDialog myLoadingDialog;

    void close() {
        // Finishes the whole host activity, not just this dialog.
        getActivity().finish();
    }

    void wechat() {
        // Swaps the selected/unselected icons so exactly one method appears chosen, matching
        // payType.
        iviewWechat.setImageResource(R.drawable.selecte);
        iviewZfb.setImageResource(R.drawable.selecte_un);
        payType = Constants.PAY_TYPE_WX;
    }

    void zfb() {
        iviewWechat.setImageResource(R.drawable.selecte_un);
        iviewZfb.setImageResource(R.drawable.selecte);
        payType = Constants.PAY_TYPE_ZFB;
    }

    void pay() {
        // Login is checked before the method, so a logged-out user goes to login even if no method
        // is selected.
        if (!FengSettings.isLogin()) {
            startActivity(LoginV2Activity.newIntent(getContext(), true));
            return;
        }
        if (payType.length() == 0) {
            ToastUtil.showToast("请选择支付方式");
            return;
        }
        // Shown before the request; every presenter callback below closes it.
        myLoadingDialog.showDialog();
        //发起购买网络请求
        payPresenter.payCourse(FengViewModel.getUserBean().getUserID(), courseID, buyType, payType);
    }

    public PayDiaLogFragment() {
    }

    public PayDiaLogFragment(int buyType, int courseID, String strPrice) {
        this.buyType = buyType;
        this.strPrice = strPrice;
        this.courseID = courseID;
    }

    @Override
    public void onFailure(String msg) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.paydialog, container);
        initViews(view);
        txtPayPrice.setText(strPrice);
        myLoadingDialog = new MyLoadingDialog(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with the unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        payPresenter = new PayPresenter(this);
        getDialog().setCanceledOnTouchOutside(false);
        // Together with setCanceledOnTouchOutside(false), neither an outside tap nor back
        // dismisses the dialog; it closes through close() or a success event.
        getDialog().setCancelable(false);
    }

    @Override
    public void onSuccess(BaseAbsModel t) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter created in onActivityCreated so its callbacks stop reaching this
        // fragment.
        payPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void wxPaySuccess(PayReq payReq) {
        LLog.d("wxPaySuccess", "_" + payReq);
        //跳转到微信支付
        ThirdPartyKt.WXApi().sendReq(payReq);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void zfbPaySuccess(AbsBaseModel<String> payReq) {
        LLog.d("zfbPaySuccess", "_" + payReq);
        // Closed before PayUtils.pay starts, and the content string is its input; its outcome
        // comes back through mHandler.
        myLoadingDialog.closeDialog();
        PayUtils.pay(payReq.getContent(), getActivity(), mHandler);
    }

    @Override
    public void PayFail(String error) {
        LLog.d("PayFail", "_" + error);
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")) {
            dismiss();
        } else if (firstEvent.getMsg().equals("PAY_FAIL_ACTION")) {
            //支付失败时不做处理
        }
    }

    private void initViews(View view) {
        iviewClose = view.findViewById(R.id.iview_close);
        txtPayPrice = view.findViewById(R.id.txt_pay_price);
        iviewWechat = view.findViewById(R.id.iview_wechat);
        rlayoutWechat = view.findViewById(R.id.rlayout_wechat);
        iviewZfb = view.findViewById(R.id.iview_zfb);
        rlayoutZfb = view.findViewById(R.id.rlayout_zfb);
        btnPay = view.findViewById(R.id.btn_pay);
        // One shared setup per view creation; the close icon, both method rows and the pay button
        // each map to one action.
        iviewClose.setOnClickListener(v -> close());
        rlayoutWechat.setOnClickListener(v -> wechat());
        rlayoutZfb.setOnClickListener(v -> zfb());
        btnPay.setOnClickListener(v -> pay());
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming back keeps the dialog open, matching setCancelable(false).
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
            return true;//不向上传递
        }
        return false;//向上传递
    }

    /**
     * The no-arg Handler binds to the looper of the thread that constructs the fragment. Only
     * messages with what == 1 are read, and any other value is ignored.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    LLog.d("支付结果", "" + payResult.toString());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new FirstEvent("PAY_SUCCESS_ACTION"));
                    } else {
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getContext(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            EventBus.getDefault().post(new FirstEvent("PAY_FAIL_ACTION"));
                            Toast.makeText(getContext(), "支付失败,请重新提交订单", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    };
}
