/*
 * A withdrawal screen that shows an available balance, lets the user pick a bound WeChat or Alipay
 * account, and submits a withdrawal after a payment password step. The intent extra who chooses
 * the mode: 0 uses the logged-in user's balance with a typed amount through
 * WithdrawDepositPresenter, and 1 uses an agency model's fixed withdrawable balance through
 * AgentWithdrawalPresenter. During creation a network call asks whether a payment password exists.
 * That answer later decides whether confirming opens the password dialog or the dialog that leads
 * to account management. Presenter callbacks close the loading dialog and either finish the screen
 * or show the error.
 */
package com.alrezo.ui.main.mine.seller.accountblance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.contract.AgentWithdrawalView;
import com.alrezo.contract.WithdrawDepositView;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.checkUserIsExistPaypwd.CheckPaypwdExist;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.AgentWithdrawalPresenter;
import com.alrezo.presenter.WithdrawDepositPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.InputPswToGetCashDialogFragment;
import com.alrezo.ui.dialog.SetGetCashDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.buyer.AcountManagerActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.MD5Utils;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.utils.TokenUtil;
import com.alrezo.view.MyLoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CashBanlanceActivity extends BaseActivity {

    private static final String TAG = CashBanlanceActivity.class.getSimpleName();

    /**
     * Payload of the event posted on the default EventBus after a successful mode 0 withdrawal.
     */
    public static final String REFRESHTHECASH = "REFRESHTHECASH";
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_account_balance)
    TextView txtAccountBalance;
    @BindView(R.id.etxt_input_balance)
    EditText etxtInputBalance;
    @BindView(R.id.wechat_img)
    ImageView wechatImg;
    @BindView(R.id.rlayout_wx)
    RelativeLayout rlayoutWx;
    @BindView(R.id.zfbt_img)
    ImageView zfbtImg;
    @BindView(R.id.rlay_zfb)
    RelativeLayout rlayZfb;
    @BindView(R.id.etxt_account_linked)
    TextView etxtAccountLinked;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.txt_agency_account_balance_tip)
    TextView mTxtAgencyAccountBalanceTip;
    /**
     * Both dialog fragments are created on the first confirm tap that needs them and reused
     * afterwards.
     */
    private InputPswToGetCashDialogFragment inputPswToGetCashDialogFragment;
    private SetGetCashDialogFragment setGetCashDialogFragment;
    private Unbinder unbinder;
    //带入的值
    private static final String EXTRA_WHO = "extra_who";
    private static final String EXTRA_MODEL = "extra_model";
    private AgencyInfoModel mAgencyInfoModel;

    /**
     * 0 for the user's own balance, 1 for an agency sub-account; read from EXTRA_WHO.
     */
    private int mWho;
    private WithdrawDepositPresenter mWithdrawDepositPresenter;
    /**
     * 账号是否已设置支付密码，用于判断弹出哪个DialogFragment
     */
    private boolean checkPaypwdExistInstance;
    /**
     * 当前选择的提现方式（微信或支付宝）
     */
    private String payType;
    /**
     * Holds the MD5 hash of the typed password once the password dialog is confirmed; it stays
     * empty until then.
     */
    private String payPwd = "";
    private MyLoadingDialog myLoadingDialog;
    // 代理商子账户余额提现
    private AgentWithdrawalPresenter mAgentWithdrawalPresenter;

    /**
     * The model is read back only when who is 1, so it may be null for who 0 but must be present
     * for who 1.
     */
    public static Intent newIntent(Context context, int who, @Nullable AgencyInfoModel agencyInfoModel) {
        Intent intent = new Intent(context, CashBanlanceActivity.class);
        intent.putExtra(EXTRA_WHO, who);
        intent.putExtra(EXTRA_MODEL, agencyInfoModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which selects the regular withdrawal path.
        mWho = getIntent().getIntExtra(EXTRA_WHO, 0);
        if (mWho == 1) {
            // Mode 1 later dereferences this model without a null check, so the extra must carry
            // one.
            mAgencyInfoModel = (AgencyInfoModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        }


        setContentView(R.layout.activity_cash_banlance);
        // Binding happens right after setContentView and before any bound field is used below.
        unbinder = ButterKnife.bind(this);
        myLoadingDialog = new MyLoadingDialog(this);
        // On success the screen hides the loading dialog, toasts, posts REFRESHTHECASH and closes;
        // on failure it stays open and shows the error.
        mWithdrawDepositPresenter = new WithdrawDepositPresenter(new WithdrawDepositView() {
            @Override
            public void withdrawDepositSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("订单已提交，请耐心等待！");
                EventBus.getDefault().post(new FirstEvent(REFRESHTHECASH));
                finish();
            }

            @Override
            public void withdrawDepositFail(String error) {
                LLog.d(TAG, error);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });
        // Agent success shows a dialog that cannot be cancelled, and only its button sets
        // RESULT_OK and finishes, so the caller gets the result only after the user acknowledges
        // it.
        mAgentWithdrawalPresenter = new AgentWithdrawalPresenter(new AgentWithdrawalView() {
            @Override
            public void onSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();

                new MaterialDialog.Builder(CashBanlanceActivity.this)
                        .autoDismiss(true)
                        .cancelable(false)
                        .content("订单已提交，请等待平台审核！")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        })
                        .show();
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("提现");
        // A who value other than 0 or 1 leaves the balance text as the layout defined it.
        switch (mWho) {
            case 0:
                // The balance comes from the shared logged-in user object held by
                // LauncherActivity.
                txtAccountBalance.setText("(账户余额 " + LauncherActivity.userBean.content.balance + "元)");
                break;
            case 1:
                mTxtAgencyAccountBalanceTip.setVisibility(View.VISIBLE);
                txtAccountBalance.setText("(账户余额 " + mAgencyInfoModel.getContent().getCashWithdrawalBalance() + "元)");
                // In agency mode the amount is locked to the whole withdrawable balance;
                // agentWithdrawal is later called with no amount at all.
                etxtInputBalance.setText("" + mAgencyInfoModel.getContent().getCashWithdrawalBalance());
                etxtInputBalance.setEnabled(false);
                break;
        }
        // The password check runs asynchronously. Until it answers, checkPaypwdExistInstance stays
        // false, so an early confirm tap opens the set-password dialog.
        checkPaypwdExist();
        initView();
    }

    /**
     * Preselects WeChat if a WeChat account is bound, otherwise Alipay. With neither bound,
     * payType stays null and only a toast appears.
     */
    private void initView() {

        if (!TextUtils.isEmpty(LauncherActivity.userBean.content.userWeiXin)) {
            etxtAccountLinked.setText(LauncherActivity.userBean.content.userWeiXin);
            payType = Constants.PAYTYPE_WX;
            wechatImg.setBackgroundResource(R.drawable.selecte);
            zfbtImg.setBackgroundResource(R.drawable.selecte_un);
        } else if (!TextUtils.isEmpty(LauncherActivity.userBean.content.userAliPayName)) {
            etxtAccountLinked.setText(LauncherActivity.userBean.content.userAliPayName);
            payType = Constants.PAYTYPE_ZFB;
            wechatImg.setBackgroundResource(R.drawable.selecte_un);
            zfbtImg.setBackgroundResource(R.drawable.selecte);
        } else {
            ToastUtil.showToast("请在“账户管理”中至少绑定一个转出帐号（微信或支付宝）");
        }

    }

    /**
     * Switching is refused when the chosen account is not bound, so the previous selection and
     * payType remain.
     */
    @OnClick(R.id.rlayout_wx)
    void clickwx() {
        if (TextUtils.isEmpty(LauncherActivity.userBean.content.userWeiXin)) {
            ToastUtil.showToast("未绑定微信");
        } else {
            etxtAccountLinked.setText(LauncherActivity.userBean.content.userWeiXin);
            payType = Constants.PAYTYPE_WX;
            wechatImg.setBackgroundResource(R.drawable.selecte);
            zfbtImg.setBackgroundResource(R.drawable.selecte_un);
        }
    }

    /**
     * Mirrors clickwx for the Alipay account, swapping which icon shows as selected.
     */
    @OnClick(R.id.rlay_zfb)
    void clickzfb() {
        if (TextUtils.isEmpty(LauncherActivity.userBean.content.userAliPayName)) {
            ToastUtil.showToast("未绑定支付宝");
        } else {
            etxtAccountLinked.setText(LauncherActivity.userBean.content.userAliPayName);
            payType = Constants.PAYTYPE_ZFB;
            wechatImg.setBackgroundResource(R.drawable.selecte_un);
            zfbtImg.setBackgroundResource(R.drawable.selecte);
        }
    }

    @OnClick(R.id.btn_sure)
    void clickSure() {
        if (etxtInputBalance.getText().toString().equals("")) {
            ToastUtil.showToast("请输入转出金额！");
        } else if (etxtInputBalance.getText().toString().equals("0")) {
            ToastUtil.showToast("转出金额不能为零！");
        } else if (checkPaypwdExistInstance) {
            if (inputPswToGetCashDialogFragment == null) {
                inputPswToGetCashDialogFragment = new InputPswToGetCashDialogFragment();
            }
            // The listener is set after show on every tap, replacing the one from any earlier tap.
            inputPswToGetCashDialogFragment.show(getSupportFragmentManager(), "inputPswToGetCashDialogFragment");
            inputPswToGetCashDialogFragment.setDialogClickLisenter(new InputPswToGetCashDialogFragment.DialogClickLisenter() {
                @Override
                public void sureClick() {
                    // The password is hashed before use. The mode 0 amount is read from the field
                    // at the moment of confirming, not when the dialog opened.
                    payPwd = MD5Utils.md5(inputPswToGetCashDialogFragment.etInputPsw.getText().toString());
                    myLoadingDialog.showDialog();
                    switch (mWho) {
                        case 0:
                            mWithdrawDepositPresenter.withdrawDeposit(payPwd, etxtInputBalance.getText().toString(), payType);
                            break;
                        case 1:
                            mAgentWithdrawalPresenter.agentWithdrawal(payPwd, payType);
                            break;
                    }
                }

                @Override
                public void cancleClick() {
                    inputPswToGetCashDialogFragment.dismiss();
                    // Clearing the reference makes the next confirm tap build a fresh dialog.
                    inputPswToGetCashDialogFragment = null;
                }
            });
        } else if (!checkPaypwdExistInstance) {
            if (setGetCashDialogFragment == null) {
                setGetCashDialogFragment = new SetGetCashDialogFragment();
            }
            setGetCashDialogFragment.show(getSupportFragmentManager(), "setGetCashDialogFragment");
            setGetCashDialogFragment.setDialogClickLisenter(new SetGetCashDialogFragment.DialogClickLisenter() {
                @Override
                public void sureClick() {
                    // Confirming sends the user to account management to set a password and closes
                    // this screen, so no withdrawal is attempted.
                    AcountManagerActivity.intentThere(CashBanlanceActivity.this, false);
                    finish();
                }

                @Override
                public void cancleClick() {

                }
            });
        }
    }

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    /**
     * 检测用户是否已设置支付密码
     */
    private void checkPaypwdExist() {

        // The request carries the session token header; only a successful reply changes
        // checkPaypwdExistInstance.
        NetWorkUtils.post()
                .url(Constants.BASE_URL + "user/checkUserIsExistPaypwd.do")
                .addHeader("token", TokenUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // After a network error the flag keeps its value, false unless an earlier
                        // reply set it.
                        LLog.e("qqq1", e.getMessage() + "::::无错信息");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LLog.e("提交订单返回数据", response + "::::提交订单");
                        Gson gson = new Gson();
                        // The reply is parsed before GsonUtils.isJson is checked. A result of 0
                        // reads isContent into the flag, and any other result shows the parsed
                        // error text.
                        CheckPaypwdExist checkPaypwdExist = gson.fromJson(response, new TypeToken<CheckPaypwdExist>() {
                        }.getType());
                        if (GsonUtils.isJson(response) == 0) {
                            checkPaypwdExistInstance = checkPaypwdExist.isContent();
                        } else {
                            ToastUtil.showToast(checkPaypwdExist.getError());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Both presenters are detached before the views are unbound.
        mWithdrawDepositPresenter.detachPresenter();
        mAgentWithdrawalPresenter.detachPresenter();
        unbinder.unbind();
    }
}
