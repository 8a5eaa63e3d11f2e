package com.alrezo.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.MyApplication;
import com.alrezo.contract.PayView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.PayPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.PayResult;
import pay.PayUtils;

/**
 * Lint's ValidFragment check is suppressed because the order data comes through a constructor
 * instead of an argument Bundle. If the system rebuilds the fragment with the no-argument
 * constructor, buyType and courseID are 0 and strPrice is null.
 */
@SuppressLint("ValidFragment")
public class PayDiaLogFragment extends DialogFragment  implements DialogInterface.OnKeyListener, PayView {


    @BindView(R.id.iview_close)
    ImageView iviewClose;
    @BindView(R.id.txt_pay_price)
    TextView txtPayPrice;
    @BindView(R.id.rlayout_wechat)
    RelativeLayout rlayoutWechat;
    @BindView(R.id.rlayout_zfb)
    RelativeLayout rlayoutZfb;
    @BindView(R.id.btn_pay)
    Button btnPay;
    private MyLoadingDialog myLoadingDialog;


    /**
     * This finishes the whole hosting activity, not just the dialog.
     */
    @OnClick(R.id.iview_close)
    void close(){
        getActivity().finish();
    }
    /**
     * The two icons are swapped so exactly one shows as selected, and payType records the matching
     * constant for the presenter.
     */
    @OnClick(R.id.rlayout_wechat)
    void wechat(){
        iviewWechat.setImageResource(R.drawable.selecte);
        iviewZfb.setImageResource(R.drawable.selecte_un);
        payType= Constants.PAYTYPE_WX;
    }
    @OnClick(R.id.rlayout_zfb)
    void zfb(){
        iviewWechat.setImageResource(R.drawable.selecte_un);
        iviewZfb.setImageResource(R.drawable.selecte);
        payType= Constants.PAYTYPE_ZFB;
    }
    /**
     * Checks run in order: without a login the login screen opens; with no method chosen (payType
     * still empty) a toast is shown; only then does the loading dialog appear and the order
     * request go out.
     */
    @OnClick(R.id.btn_pay)
    void pay(){
        if(!LoginUtil.isLogin)
            LoginActivity.intentThere(getContext());
        else if(payType.length()==0)
            ToastUtil.showToast("请选择支付方式");
        else {
            myLoadingDialog.showDialog();
            payPresenter.payCourse(LauncherActivity.userBean.content.userID, courseID, buyType, payType);
        }
    }
    @BindView(R.id.iview_wechat)
    ImageView iviewWechat;
    @BindView(R.id.iview_zfb)
    ImageView iviewZfb;
    private int buyType;
    private String strPrice;
    private int courseID;
    /**
     * The empty string stands for "no method chosen yet", which pay() tests with length() == 0.
     */
    private String payType="";
    Unbinder unbinder;
    private PayPresenter payPresenter;
    /**
     * The WeChat API object is made from the application context when the field is initialised, so
     * it does not hold this fragment's activity.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(MyApplication.applicationContext, null);




    public PayDiaLogFragment(){
    }

    public PayDiaLogFragment(int buyType,int courseID,String strPrice){
        this.buyType=buyType;
        this.strPrice=strPrice;
        this.courseID=courseID;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view=inflater.inflate(R.layout.paydialog,container);
        unbinder = ButterKnife.bind(this, view);
        txtPayPrice.setText(strPrice);
        // The loading dialog is created here, so pay() and the callbacks that close it are only
        // valid after the view exists.
        myLoadingDialog=new MyLoadingDialog(getContext());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // The presenter is created after the view is bound and is detached again in onDestroyView.
        payPresenter=new PayPresenter(this);
        getDialog().setCanceledOnTouchOutside(false);//在对话框以外的地方不能触摸取消
        getDialog().setCancelable(false);  //设置点击返回按钮不能用于取消对话框的显示
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding, detaching the presenter and unregistering from EventBus all happen when the
        // view is torn down, which matches the setup done in onCreateView and onActivityCreated.
        unbinder.unbind();
        payPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void wxPaySuccess(PayReq request) {
        LLog.d("wxPaySuccess","_"+request);
        // The app id carried by the server's PayReq is registered before the request is sent. The
        // loading dialog is closed once the request is handed off, not when payment finishes.
        msgApi.registerApp(request.appId);
        msgApi.sendReq(request);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void zfbPaySuccess(BaseModel baseModel) {
        LLog.d("zfbPaySuccess","_"+baseModel);
        myLoadingDialog.closeDialog();
        // The loading dialog is closed before the zfb flow starts; the outcome comes back through
        // mHandler.
        PayUtils.pay(baseModel.getContent(),getActivity(),mHandler);
    }

    @Override
    public void PayFail(String error) {
        LLog.d("PayFail","_"+error);
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. Only
     * what == 1 is handled, and its obj is cast to a Map<String, String>.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    LLog.d("支付结果",""+payResult.toString());

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        // The success event is posted to EventBus; this fragment's PayResult
                        // subscriber receives it and dismisses the dialog.
                        EventBus.getDefault().post(new FirstEvent("PAY_SUCCESS_ACTION"));
                    } else {
                        // "8000"代表支付结果还在等待确认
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
                default:
                    break;
            }
        }
    };

    /**
     * This runs on the main thread, and only while the fragment is registered, from
     * onActivityCreated until onDestroyView. Any other registered subscriber to FirstEvent also
     * sees these messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event){
        if(event.getMsg().equals("PAY_SUCCESS_ACTION"))
            dismiss();
        else if(event.getMsg().equals("PAY_FAIL_ACTION")){

        }
    }


}
