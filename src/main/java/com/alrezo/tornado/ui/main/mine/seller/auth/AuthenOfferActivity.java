/*
 * Lets a seller submit an offer ("要约") seller authentication with name, address, phone, QQ and
 * WeChat through AuthYaoYuePresenter. onCreate binds the views, registers with EventBus, creates
 * both presenters and reads the AuthResultModel passed in the intent. It takes the authentication
 * state from entry 7 of that model's content list. initView then prefills the form, locks it for
 * pending or passed states and asks AuthInfosPresenter for previously submitted data. A submission
 * passes a confirmation dialog, then local validation, then the presenter, whose success callback
 * either opens AuthenPayActivity or finishes; a PAY_SUCCESS_ACTION event also closes the screen.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.activity.OnBackPressedCallback;

import com.rename.materialdialogs.DialogAction;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AuthInfosView;
import com.alrezo.tornado.contract.AuthYaoYueView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AuthInfosPresenter;
import com.alrezo.tornado.presenter.AuthYaoYuePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.textwatcher.LimitInputTextWatcher;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthenOfferActivity extends BaseDartBarActivity implements AuthYaoYueView,AuthInfosView {

    private AuthYaoYuePresenter authYaoYuePresenter;
    private MyLoadingDialog myLoadingDialog;
    private AuthInfosPresenter authInfosPresenter;

    /**
     * Extras key written by intentThere and read back in onCreate.
     */
    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";

    /**
     * Passed in by intentThere and may be null; then authState keeps its -10 default, the form
     * stays editable, no saved info is requested, and a successful submission shows the resubmit
     * toast and finishes.
     */
    private AuthResultModel authResultModel;
    /**
     * Index into authResultModel.getContent() for every read of state, fee, ID, name and end date,
     * so that list must hold at least eight entries.
     */
    private int authPosition = 7;
    /**
     * 认证状态
     */
    private int authState = -10;
    TextView titleCenter;

    ImageView imgTitleRight;
    TextView txtXuzhi;
    LinearLayout rlayoutTitlebar;
    RelativeLayout titleBack;
    RelativeLayout titleRight;
    RelativeLayout addressLayout;
    CheckBox cbox;
    TextView mTxtXieYi;
    TextView btnCheck1;
    Button btnAuthen;
    EditText etxtAddress;
    LinearLayout activityAuthenYy;
    TextView txtAddressTag;
    EditText etxtName;
    TextView txtNameTag;
    TextView txtPhoneTag;
    EditText etxtPhone;
    TextView txtQqTag;
    EditText etxtQq;
    TextView txtWxTag;
    EditText etxtWx;
    TextView txtAuthMoneyTip;
    TextView txtYaoyuexieyi;
    TextView txtEndTime;
    TextView mTextViewFailMessage;

    /**
     * Opens the notice page in WebViewActivity; wired to txtXuzhi in initViews.
     */
    void xuzhi() {
        startActivity(WebViewActivity.newIntent(this, 33, "要约卖家认证须知"));
    }

    /**
     * Opens the agreement page in WebViewActivity; wired to txtYaoyuexieyi in initViews.
     */
    void xieyi() {
        startActivity(WebViewActivity.newIntent(this, 12, "要约协议"));
    }

    /**
     * Only shows the confirmation dialog; the request itself is sent from doAuthen after the user
     * confirms.
     */
    void clickAuthen() {
        tipUser();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so only one
     * problem is reported per tap.
     */
    private void doAuthen() {
        if (TextUtils.isEmpty(etxtName.getText())) {
            Toast.makeText(this, "请填姓名/公司名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etxtAddress.getText())) {
            Toast.makeText(this, "请填写地址", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compares the character count of the text, so "1380013800" (10 characters) is rejected,
        // while any 11 characters pass this check.
        if (TextUtils.isEmpty(etxtPhone.getText()) || etxtPhone.length() != 11) {
            Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(etxtQq.getText())) {
            Toast.makeText(this, "请填写QQ", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(etxtWx.getText())) {
            Toast.makeText(this, "请填写微信", Toast.LENGTH_SHORT).show();
            return;
        }

        // The agreement checkbox is checked last, so its toast appears only once every text field
        // is filled.
        if (!cbox.isChecked()) {
            ToastUtil.showToast("请阅读并同意《商家入驻承诺书》");
            return;
        }

        // The loading dialog opened here is closed in authYaoYueSuccess or authYaoYueFail.
        myLoadingDialog.showDialog();
        authYaoYuePresenter.authYaoYue(etxtName.getText().toString(), etxtAddress.getText().toString(),
                etxtPhone.getText().toString(), etxtQq.getText().toString(), etxtWx.getText().toString());
    }

    /**
     * Warns that submitting cancels other authentication states and cannot be undone. sureClick
     * dismisses the dialog before doAuthen runs, so after a validation toast the user must tap the
     * button again. Cancel does nothing beyond the dialog closing.
     */
    private void tipUser() {
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "提交要约认证会取消其他认证状态，此操作不可逆，是否认证？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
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
     * Static entry point that wraps the model in a Bundle with putSerializable, so AuthResultModel
     * must be Serializable to survive the intent.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel) {
        Intent intent = new Intent(context, AuthenOfferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY, authResultModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * initViews must run before initView, which uses the bound views. The presenters must exist
     * before initView, which may call authInfosPresenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authen_yy);
        initViews();
        EventBus.getDefault().register(this);

        authYaoYuePresenter = new AuthYaoYuePresenter(this);
        authInfosPresenter = new AuthInfosPresenter(this);

        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);

        // authState is derived here and again in initView from the same entry, giving the same
        // value.
        if (null != authResultModel) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
        }

        initView();

        // Intercepts back presses with a non-cancelable dialog. On "继续返回" the callback disables
        // itself first, so the re-dispatched back press reaches the default handling instead of
        // reopening this dialog.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new com.rename.materialdialogs.MaterialDialog.Builder(AuthenOfferActivity.this).autoDismiss(true).cancelable(false)
                        .content("如果数据未保存，继续返回可能丢失数据！")
                        .positiveText("继续返回")
                        .negativeText("取消")
                        .onPositive(new com.rename.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(com.rename.materialdialogs.MaterialDialog dialog, DialogAction which) {
                                setEnabled(false);
                                getOnBackPressedDispatcher().onBackPressed();
                            }
                        })
                        .show();
            }
        });

    }


    /**
     * Unregisters the EventBus subscription added in onCreate and detaches both presenters created
     * there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        authYaoYuePresenter.detachPresenter();
        authInfosPresenter.detachPresenter();
    }

    /**
     * Runs on the main thread and finishes the screen only for the "PAY_SUCCESS_ACTION" message;
     * any other FirstEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")) {
            finish();
        }
    }

    /**
     * The address and phone prefilled from the merchant info can later be overwritten by
     * getAuthInfosSuccess.
     */
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);

        titleCenter.setText(getResources().getString(R.string.authentication_invatation));
        titleRight.setVisibility(View.GONE);

        // The pattern matches any character other than ASCII letters, digits and underscore, and
        // is handed to the watcher for the WeChat field.
        etxtWx.addTextChangedListener(new LimitInputTextWatcher(etxtWx, "[^a-zA-Z0-9_]"));

        mTxtXieYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.newIntent(AuthenOfferActivity.this, 65, "要约商家入驻协议"));
            }
        });

        etxtAddress.setText(FengViewModel.getUserBean().getMerchantInfo().getAddress());
        etxtPhone.setText(FengViewModel.getUserBean().getMerchantInfo().getPhone());

        if (null != authResultModel) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();

            // Builds the fee line from the entry's money, e.g. an auth money of 500 gives
            // "1、需交500元认证费用“要约”店铺及得满6星".
            txtAuthMoneyTip.setText("1、需交"
                    + authResultModel.getContent().get(authPosition).getAuthMoney()
                    + "元认证费用“要约”店铺及得满6星"
            );

            // State 0 and state 1 both lock the form, and state 1 also shows the end date. Other
            // states leave it editable.
            if (0 == authState || 1 == authState) {
                setViewUnEnable();
            }
            if (1 == authState) {
                //认证已通过，显示到期日期
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }


        // Requests the saved submission for every state except -1 when a model exists, e.g. state
        // 3 can bring back a failure message. The loading dialog is closed by either getAuthInfos
        // callback.
        if (authState != -1 && null != authResultModel) {
            authInfosPresenter.getAuthInfos(FengViewModel.getUserBean().getUserID() + "", authResultModel.getContent().get(authPosition).getAuthID());
            myLoadingDialog.showDialog();
        }

    }

    /**
     * Disables the checkbox, every input field and the submit button. The button label is chosen
     * by state, and other states keep the current text.
     */
    private void setViewUnEnable() {
        cbox.setEnabled(false);
        etxtName.setEnabled(false);
        etxtAddress.setEnabled(false);
        etxtPhone.setEnabled(false);
        etxtQq.setEnabled(false);
        etxtWx.setEnabled(false);
        if (1 == authState) {
            btnAuthen.setText(getString(R.string.auth_passed));
        } else if (0 == authState) {
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_8);
    }

    /**
     * For state 3 or -1 the payment screen is opened and this activity stays open until a
     * PAY_SUCCESS_ACTION event finishes it. Any other state, e.g. the -10 default, shows the
     * resubmit toast and finishes at once.
     */
    @Override
    public void authYaoYueSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        if (authState == 3 || authState == -1) {
            if (null != authResultModel) {
                AuthenPayActivity.intentThere(this,
                        authResultModel.getContent().get(authPosition).getAuthID(),
                        authResultModel.getContent().get(authPosition).getAuthName(),
                        authResultModel.getContent().get(authPosition).getAuthMoney());
            }
        }
        else {
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
            finish();
        }

    }

    @Override
    public void authYaoYueFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Replaces whatever is in the five fields, including the prefilled merchant address and phone.
     * Any exception while reading the content, e.g. a null content object, is caught and reported
     * with a "数据异常" toast.
     */
    @Override
    public void getAuthInfosSuccess(AuthInfosModel authInfosModel) {
        myLoadingDialog.closeDialog();
        try {
            etxtName.setText(authInfosModel.getContent().getXingMing_CompanyName());
            etxtAddress.setText(authInfosModel.getContent().getAddress());
            etxtPhone.setText(authInfosModel.getContent().getPhone());
            etxtQq.setText(authInfosModel.getContent().getUserQQ());
            etxtWx.setText(authInfosModel.getContent().getUserWeiXin());

            // The failure line is made visible only when the server returned a non-empty message.
            if (!TextUtils.isEmpty(authInfosModel.getContent().getFailMsg())) {
                mTextViewFailMessage.setText(getResources().getString(R.string.state_fail) + "：" + authInfosModel.getContent().getFailMsg());
                mTextViewFailMessage.setVisibility((View.VISIBLE));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("数据异常");
        }
    }

    @Override
    public void getAuthInfosFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Binds every view field by ID and attaches the click handlers. The title back button calls
     * finish() directly, so it skips the confirmation dialog that system back presses get.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById( R.id.title_back);
        titleCenter = (TextView) findViewById( R.id.title_center);
        imgTitleRight = (ImageView) findViewById( R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById( R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById( R.id.rlayout_titlebar);
        txtNameTag = (TextView) findViewById( R.id.txt_name_tag);
        etxtName = (EditText) findViewById( R.id.etxt_name);
        txtAddressTag = (TextView) findViewById( R.id.txt_address_tag);
        etxtAddress = (EditText) findViewById( R.id.etxt_address);
        addressLayout = (RelativeLayout) findViewById( R.id.address_layout);
        txtPhoneTag = (TextView) findViewById( R.id.txt_phone_tag);
        etxtPhone = (EditText) findViewById( R.id.etxt_phone);
        txtQqTag = (TextView) findViewById( R.id.txt_qq_tag);
        etxtQq = (EditText) findViewById( R.id.etxt_qq);
        txtWxTag = (TextView) findViewById( R.id.txt_wx_tag);
        etxtWx = (EditText) findViewById( R.id.etxt_wx);
        txtAuthMoneyTip = (TextView) findViewById( R.id.txt_auth_money_tip);
        txtXuzhi = (TextView) findViewById( R.id.txt_xuzhi);
        mTxtXieYi = (TextView) findViewById( R.id.txt_xie_yi);
        cbox = (CheckBox) findViewById( R.id.cbox);
        btnCheck1 = (TextView) findViewById( R.id.btn_check1);
        txtYaoyuexieyi = (TextView) findViewById( R.id.txt_yaoyuexieyi);
        btnAuthen = (Button) findViewById( R.id.btn_authen);
        txtEndTime = (TextView) findViewById( R.id.txt_end_time);
        mTextViewFailMessage = (TextView) findViewById( R.id.text_view_fail_message);
        activityAuthenYy = (LinearLayout) findViewById( R.id.activity_authen_yy);

        titleBack.setOnClickListener(view -> finish());
        txtXuzhi.setOnClickListener(view -> xuzhi());
        txtYaoyuexieyi.setOnClickListener(view -> xieyi());
        btnAuthen.setOnClickListener(view -> clickAuthen());
    }
}
