/*
 * A form where the user enters name or company, address, phone, QQ and WeChat and submits them for
 * an authentication, then either pays or closes. intentThere passes an AuthResultModel. onCreate
 * reads the entry at authPosition to get authState, and that state decides whether initView locks
 * the form, shows an end date or fetches the saved application, and where authYaoYueSuccess leads.
 * A submission goes clickAuthen, then the tipUser confirmation, then doAuthen validation, then
 * AuthYaoYuePresenter. The results come back through the AuthYaoYueView and AuthInfosView
 * callbacks, each of which closes the shared loading dialog. An EventBus payment-success event
 * closes the screen, and onDestroy unregisters and detaches both presenters.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrezo.contract.AuthInfosView;
import com.alrezo.contract.AuthYaoYueView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.authInfos.AuthInfosModel;
import com.alrezo.model.bean.authresult.AuthResultContentModel;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.AuthInfosPresenter;
import com.alrezo.presenter.AuthYaoYuePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.LimitInputTextWatcher;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthenOfferActivity extends BaseActivity implements AuthYaoYueView, AuthInfosView {
    /**
     * Bundle key under which intentThere stores the AuthResultModel and onCreate reads it back.
     */
    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";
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
    @BindView(R.id.etxt_name)
    EditText etxtName;
    @BindView(R.id.etxt_address)
    EditText etxtAddress;
    @BindView(R.id.etxt_phone)
    EditText etxtPhone;
    @BindView(R.id.etxt_qq)
    EditText etxtQq;
    @BindView(R.id.etxt_wx)
    EditText etxtWx;
    @BindView(R.id.btn_authen)
    Button btnAuthen;
    @BindView(R.id.txt_xuzhi)
    TextView txtXuzhi;
    @BindView(R.id.activity_authen_yy)
    LinearLayout activityAuthenYy;
    @BindView(R.id.txt_name_tag)
    TextView txtNameTag;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.txt_address_tag)
    TextView txtAddressTag;
    @BindView(R.id.txt_phone_tag)
    TextView txtPhoneTag;
    @BindView(R.id.txt_qq_tag)
    TextView txtQqTag;
    @BindView(R.id.txt_wx_tag)
    TextView txtWxTag;
    @BindView(R.id.cbox)
    CheckBox cbox;
    @BindView(R.id.btn_check1)
    TextView btnCheck1;
    @BindView(R.id.txt_auth_money_tip)
    TextView txtAuthMoneyTip;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.txt_yaoyuexieyi)
    TextView txtYaoyuexieyi;


    @OnClick(R.id.title_back)
    public void clickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always opens a non-cancelable warning about losing unsaved data; only the positive
        // button lets the activity go back, and the negative button just closes the dialog.
        new MaterialDialog.Builder(this)
                .autoDismiss(true)
                .cancelable(false)
                .content("如果数据未保存，继续返回可能丢失数据！")
                .positiveText("继续返回")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The qualified super call is needed because, inside the anonymous
                        // callback, a plain super call would not reach the activity's superclass.
                        AuthenOfferActivity.super.onBackPressed();
                    }
                })
                .show();
    }

    @OnClick(R.id.txt_xuzhi)
    public void xuzhi() {
        PlatformInstructionActivity.intentThere(this, "33", "要约卖家认证须知");
    }


    @OnClick(R.id.txt_yaoyuexieyi)
    public void xieyi() {
        PlatformInstructionActivity.intentThere(this, "12", "要约协议");
    }

    @OnClick(R.id.btn_authen)
    void clickAuthen() {
        // Submission always goes through the confirmation dialog first, so validation runs only
        // after the user confirms.
        tipUser();
    }

    private void doAuthen() {
        // Checks run in order and only the first failure is toasted. For example, an empty address
        // with a 10-digit phone reports only the address. The phone must have exactly 11
        // characters, so both 10 and 12 fail. Only when every field is filled and the checkbox is
        // ticked does it show the loading dialog and call authYaoYue; authYaoYueSuccess or
        // authYaoYueFail later closes that dialog.
        if (TextUtils.isEmpty(etxtName.getText())) {
            Toast.makeText(this, "请填姓名/公司名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etxtAddress.getText())) {
            Toast.makeText(this, "请填写地址", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etxtPhone.getText()) || etxtPhone.length() != 11) {
            Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etxtQq.getText())) {
            Toast.makeText(this, "请填写QQ", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etxtWx.getText())) {
            Toast.makeText(this, "请填写微信", Toast.LENGTH_SHORT).show();

        } else if (!cbox.isChecked()) {
            ToastUtil.showToast("请阅读并同意《商家入驻承诺书》");
        } else {
            myLoadingDialog.showDialog();
            authYaoYuePresenter.authYaoYue(etxtName.getText().toString(), etxtAddress.getText().toString(), etxtPhone.getText().toString(),
                    etxtQq.getText().toString(), etxtWx.getText().toString());
        }
    }

    private void tipUser() {
        // The dialog warns that submitting cancels other authentication states and cannot be
        // undone.
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "提交要约认证会取消其他认证状态，此操作不可逆，是否认证？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        // Confirming dismisses the dialog and then runs doAuthen.
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                mTipDialogFragment.dismiss();
                doAuthen();
            }
        });
        mTipDialogFragment.setDialogClickLisenter2(new TipDialogFragment.DialogClickLisenter2() {
            @Override
            public void cancleClick() {

            }
        });
    }

    /**
     * The model travels as a Serializable extra. Passing null leaves authState at its initial -10,
     * so the form stays editable and nothing is fetched.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel) {
        Intent intent = new Intent(context, AuthenOfferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY, authResultModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Both presenters are created in onCreate with this activity as their view and detached in
     * onDestroy.
     */
    private AuthYaoYuePresenter authYaoYuePresenter;
    private AuthInfosPresenter authInfosPresenter;
    private MyLoadingDialog myLoadingDialog;


    @BindView(R.id.txt_xie_yi)
    TextView mTxtXieYi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authen_yy);
        ButterKnife.bind(this);
        // Registration lasts until onDestroy, so PayResult receives events only while this
        // activity exists.
        EventBus.getDefault().register(this);
        authYaoYuePresenter = new AuthYaoYuePresenter(this);
        authInfosPresenter = new AuthInfosPresenter(this);
        ButterKnife.bind(this);
        // Reads entry 7 of the model's content list, so a list with fewer than eight entries
        // throws IndexOutOfBoundsException here.
        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        authYaoYuePresenter.detachPresenter();
        authInfosPresenter.detachPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        // A PAY_SUCCESS_ACTION message posted after payment closes this screen; any other message
        // is ignored, and delivery on the main thread lets finish run there.
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            finish();
        }
    }

    private AuthResultModel authResultModel;

    private void initView() {
        // The loading dialog is created here, so no callback that closes it may arrive before
        // initView has run.
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText(getResources().getString(R.string.authentication_invatation));
        titleRight.setVisibility(View.GONE);
        // The pattern lists disallowed characters, so the WeChat field is limited to letters,
        // digits and underscore.
        etxtWx.addTextChangedListener(new LimitInputTextWatcher(etxtWx, "[^a-zA-Z0-9_]"));
        mTxtXieYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlatformInstructionActivity.intentThere(AuthenOfferActivity.this, "65", "要约商家入驻协议");
            }
        });
        // Address and phone are prefilled from the merchant data when it exists; a later
        // getAuthInfosSuccess overwrites them.
        if (LauncherActivity.merchantModel != null && LauncherActivity.merchantModel.getContent() != null) {
            etxtAddress.setText(LauncherActivity.merchantModel.getContent().getAddress());
            etxtPhone.setText(LauncherActivity.merchantModel.getContent().getPhone());

        }
        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
            // The fee text embeds getAuthMoney of the selected entry, the same amount later passed
            // to the payment screen.
            txtAuthMoneyTip.setText("1、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用“要约”店铺及得满6星");
            // States 0 and 1 lock the form, and state 1 also shows the expiry date.
            if (authState == 0 || authState == 1) {
                setViewUnEnable();
            }
            if (authState == 1) {
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }
        // Any state other than -1 fetches the saved application when a model was passed.
        if (authState != -1 && authResultModel != null) {
            // Needs LauncherActivity.userBean to be set; the user ID becomes a string by
            // concatenation. The loading dialog stays up until either getAuthInfos callback closes
            // it.
            authInfosPresenter.getAuthInfos(LauncherActivity.userBean.content.userID + "", authResultModel.getContent().get(authPosition).getAuthID());
            myLoadingDialog.showDialog();
        }
    }


    /**
     * 设置控件不可编辑
     */
    private void setViewUnEnable() {
        cbox.setEnabled(false);
        etxtName.setEnabled(false);
        etxtAddress.setEnabled(false);
        etxtPhone.setEnabled(false);
        etxtQq.setEnabled(false);
        etxtWx.setEnabled(false);
        if (authState == 1) {
            btnAuthen.setText(getString(R.string.auth_passed));
        } else if (authState == 0) {
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        // Disabling the button and greying its background keeps clickAuthen from firing while the
        // state is 0 or 1.
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_4);
    }

    /**
     * authPosition fixes which entry of the model's content list this screen uses. authState
     * starts at -10, a value no branch tests, so without a model the form stays editable.
     */
    private int authPosition = 7;
    private int authState = -10;

    @Override
    public void authYaoYueSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // Any state other than 3 or -1, including the initial -10 when no model was passed, shows
        // a success toast and finishes. For example, with state 2 the screen closes, while with
        // state -1 and a model the app opens AuthenPayActivity with the entry's ID, name and fee.
        if (authState != 3 && authState != -1) { // 重提交要约信息
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
            finish();
        } else {//跳转支付
            // If there is no model in the payment branch, nothing happens after the dialog closes
            // and the screen stays open.
            if (authResultModel != null) {
                AuthenPayActivity.intentThere(this, authResultModel.getContent().get(authPosition).getAuthID(),
                        authResultModel.getContent().get(authPosition).getAuthName(), authResultModel.getContent().get(authPosition).getAuthMoney());
            }
        }
    }

    @Override
    public void authYaoYueFail(String message) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(message);
    }

    @Override
    public void getAuthInfosSuccess(AuthInfosModel authInfosModel) {
        myLoadingDialog.closeDialog();
        // Any exception while reading the response, such as a missing content object, becomes a
        // generic data-error toast; fields set before the failure keep their new text.
        try {
            etxtName.setText(authInfosModel.getContent().getXingMing_CompanyName());
            etxtAddress.setText(authInfosModel.getContent().getAddress());
            etxtPhone.setText(authInfosModel.getContent().getPhone());
            etxtQq.setText(authInfosModel.getContent().getUserQQ());
            etxtWx.setText(authInfosModel.getContent().getUserWeiXin());
        } catch (Exception e) {
            ToastUtil.showToast("数据异常");
        }
    }

    @Override
    public void getAuthInfosFail(String message) {
        // Fetch failures only show the server message; the form keeps whatever was prefilled.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(message);
    }
}
