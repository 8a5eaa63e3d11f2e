/*
 * Shows and edits the signed-in user's account page: avatar, nickname, gender, masked phone,
 * third-party bindings and invite code, plus links to the password, phone and QR-card screens.
 * onCreate binds the views and reads the buyer flag from the launching intent. It then builds
 * three presenters whose callbacks close the loading dialog and either redraw the page or open
 * another screen, and finally draws the page from LauncherActivity.userBean. A successful profile
 * edit or user refetch saves the returned UserBean, draws it and posts a NOTIFYUSERBEAN event.
 * This activity receives that event too and redraws from LauncherActivity.userBean. Presenters,
 * the EventBus registration and the view bindings are all released in onDestroy.
 */
package com.alrezo.ui.main.mine.buyer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.alrezo.contract.ChangeUserInfosView;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.contract.GetUserInfoByTokenView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.ChangeUserInfosPresenter;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.ForgotPassWordActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.commom.QRCodeActivity;
import com.alrezo.ui.main.commom.accountManager.BindThirdPartyActivity;
import com.alrezo.ui.main.commom.accountManager.ChangePhoneActivity1;
import com.alrezo.ui.main.commom.accountManager.ResetPayPasswordActivity;
import com.alrezo.ui.main.mine.buyer.invitecode.WriteInviteCodeActivity;
import com.alrezo.ui.main.mine.seller.shopManager.ChangeInfoFragment;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.FilesUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.SelectImageUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyCheckGenderDialog;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.RoundImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号管理 Activity
 */
public class AcountManagerActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = AcountManagerActivity.class.getSimpleName();
    private static final int MSG_ACTION_CCALLBACK = 2;
    /**
     * Request code 0 for the avatar picker started by SelectImageUtil.avatarSelect;
     * onActivityResult matches it to upload the chosen image.
     */
    private static final int REQUEST_CODE = 0x000000;
    /**
     * Request code 0x400 (1024) for WriteInviteCodeActivity; a successful result triggers a fresh
     * user fetch so the invite row can show its new state.
     */
    private static final int REQUEST_CODE_INVITE_CODE = 0x400;

    /**
     * Intent extra key for the buyer flag; onCreate reads it with a default of false, so a launch
     * without the extra is treated as a seller page.
     */
    public static final String ACCOUNTTPYE_KEY = "ACCOUNTTPYE_KEY";

    @BindView(R.id.txt_wexin_name)
    TextView txtWexinName;

    @BindView(R.id.txt_phone_number)
    TextView phoneNumber;

    @BindView(R.id.title_center)
    TextView titleCenter;

    @BindView(R.id.txt_zfb_name)
    TextView txtZfbName;

    @BindView(R.id.txt_zfb_tip)
    TextView txtZfbTip;

    @BindView(R.id.title_back)
    RelativeLayout titleBack;

    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.img_boy)
    ImageView imgBoy;

    @BindView(R.id.img_portrait)
    RoundImageView imgPortrait;

    @BindView(R.id.img_girl)
    ImageView imgGirl;

    @BindView(R.id.rlayout_weixin)
    RelativeLayout rlayoutWeixin;

    @BindView(R.id.rlayout_qq)
    RelativeLayout rlayoutQq;

    @BindView(R.id.rlayout_zfb)
    RelativeLayout rlayoutZfb;
    @BindView(R.id.txt_weixin_tip)
    TextView txtWeixinTip;

    @BindView(R.id.txt_qq_name)
    TextView txtQqName;

    @BindView(R.id.txt_qq_tip)
    TextView txtQqTip;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.boy_and_girl_layout)
    LinearLayout boyAndGirlLayout;


    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    @BindView(R.id.img_editname)
    ImageView imgEditname;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;

    @BindView(R.id.activity_manager_acount)
    LinearLayout activityManagerAcount;

    @BindView(R.id.acount)
    TextView acount;
    @BindView(R.id.acount_user)
    TextView acountUser;
    @BindView(R.id.rlayout_change_paypassword)
    RelativeLayout rlayoutChangePaypassword;//修改支付密码

    @BindView(R.id.rlayout_change_loginpassword)
    RelativeLayout rlayoutChangeLoginpassword;//修改登录密码

    @BindView(R.id.rlayout_change_phone)
    RelativeLayout rlayoutChangePhone;//更换绑定手机号
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;

    @BindView(R.id.rlayout_qr_card)
    RelativeLayout rlayoutQrCard;//二维码名片
    @BindView(R.id.relative_layout_write_invite_code)
    RelativeLayout mRelativeLayoutWriteInviteCode;
    @BindView(R.id.text_view_invite_code_tip)
    TextView mTextViewInviteCodeTip;
    @BindView(R.id.image_view_invite_subscript)
    ImageView mImageViewInviteSubscript;

    /**
     * True for the buyer page; it decides whether setViewData may show the invite-code row, and
     * when false onCreate forces the pay-password row visible.
     */
    private boolean isBuyer;
    /**
     * Both dialogs are created in onCreate and shared by the presenter callbacks and click
     * handlers; the loading dialog is set to null in onDestroy.
     */
    private MyCheckGenderDialog myCheckGenderDialog;
    private MyLoadingDialog myLoadingDialog;

    /**
     * Sends profile changes; every call here passes gender, avatar file or nickname as its one
     * non-null field, plus the user ID.
     */
    private ChangeUserInfosPresenter changeUserInfosPresenter;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;
    /**
     * Returned by ButterKnife.bind in onCreate and released last in onDestroy.
     */
    private Unbinder mUnbinder;

    /**
     * Starts this activity from any Context, storing the buyer flag under ACCOUNTTPYE_KEY.
     */
    public static void intentThere(Context startingIntent, boolean isBuyer) {
        Intent intent = new Intent(startingIntent, AcountManagerActivity.class);
        intent.putExtra(ACCOUNTTPYE_KEY, isBuyer);
        startingIntent.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call has
        // to stay above it.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_manager_acount);
        mUnbinder = ButterKnife.bind(this);
        // Registered before any presenter exists, so the NOTIFYUSERBEAN events this screen posts
        // also reach notifyUserInfos.
        EventBus.getDefault().register(AcountManagerActivity.this);
        isBuyer = getIntent().getBooleanExtra(ACCOUNTTPYE_KEY, false);
        // Seller pages hide the invite-code row here; setViewData only makes it visible when
        // isBuyer is true, so on a seller page it stays hidden.
        if (isBuyer == false) {
            mRelativeLayoutWriteInviteCode.setVisibility(View.GONE);
            rlayoutChangePaypassword.setVisibility(View.VISIBLE);
        }
        myLoadingDialog = new MyLoadingDialog(this);
        myCheckGenderDialog = new MyCheckGenderDialog(this);

        changeUserInfosPresenter = new ChangeUserInfosPresenter(new ChangeUserInfosView() {
            @Override
            public void changeUserInfosSuccess(UserBean userBean) {
                myLoadingDialog.closeDialog();
                myCheckGenderDialog.showDialog();
                LoginUtil.saveUserInfos(userBean);
                setViewData(userBean);
                EventBus.getDefault().post(new FirstEvent("NOTIFYUSERBEAN"));
                myCheckGenderDialog.closeDialog();
            }

            @Override
            public void changeUserInfosFail(String msg) {
                ToastUtil.showToast(msg);
                myLoadingDialog.closeDialog();
                myCheckGenderDialog.closeDialog();

            }
        });

        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {
            @Override
            public void getUserInfoByTokenSuccess(UserBean userBean) {
                myLoadingDialog.closeDialog();
                LoginUtil.saveUserInfos(userBean);
                setViewData(userBean);
                EventBus.getDefault().post(new FirstEvent("NOTIFYUSERBEAN"));
            }

            @Override
            public void getUserInfoByTokenFail(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToast(msg);
                // A failure whose message contains the no-access text also opens the login screen;
                // any other failure only logs and shows a toast.
                if (msg.contains("无权访问")) {
                    startActivity(LoginActivity.newIntent(AcountManagerActivity.this, true));
                }
            }
        });

        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                String content = Base64Util.encodeData(baseModel.getContent());
                Intent intent = QRCodeActivity.newIntent(AcountManagerActivity.this, "用户二维码", "https://app.example/t.html?s=" + content,"");
                startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
            }
        });

        // Listeners and title are set before the first draw, which uses the cached
        // LauncherActivity.userBean; no fetch is made when the page opens.
        initView();
        setViewData(LauncherActivity.userBean);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate set up: the three presenters first, then the EventBus
        // subscription and finally the ButterKnife bindings.
        changeUserInfosPresenter.detachPresenter();
        mGetUserInfoByTokenPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        myLoadingDialog = null;
        EventBus.getDefault().unregister(AcountManagerActivity.this);
        mUnbinder.unbind();
    }

    /**
     * Runs on the main thread for every FirstEvent; only NOTIFYUSERBEAN causes a redraw, and the
     * data comes from LauncherActivity.userBean, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUserInfos(FirstEvent event) {
        if (event.getMsg().equals("NOTIFYUSERBEAN")) {
            setViewData(LauncherActivity.userBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // The picker returns paths under the result key; only the first is used. It is
                    // compressed, written to a file and sent as the new avatar, with gender and
                    // nickname left null.
                    List<String> mSelectPath = data.getStringArrayListExtra("result");
                    changeUserInfosPresenter.changeUserInfos(null, FilesUtils.bitmapToFile(FilesUtils.compressImageToSize(mSelectPath.get(0))), null, LauncherActivity.userBean.content.userID);
                    break;
                case REQUEST_CODE_INVITE_CODE:
                    myLoadingDialog.showDialog();
                    // Refetches the user by token so hasInviter reflects the code just entered;
                    // the callback closes the dialog shown above.
                    mGetUserInfoByTokenPresenter.getUserInfoByToken();
                    break;
            }
        }
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        titleCenter.setText(getResources().getString(R.string.acount_title));
        titleBack.setOnClickListener(this);
        imgPortrait.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        imgBoy.setOnClickListener(this);
        imgGirl.setOnClickListener(this);
        rlayoutQrCard.setOnClickListener(this);
        rlayoutWeixin.setOnClickListener(this);
        rlayoutQq.setOnClickListener(this);
        rlayoutZfb.setOnClickListener(this);
        rlayoutChangePaypassword.setOnClickListener(this);
        rlayoutChangeLoginpassword.setOnClickListener(this);
        // This row has its own listener instead of the shared onClick. When hasInviter is 1 it
        // only shows a toast; otherwise it opens WriteInviteCodeActivity for a result.
        mRelativeLayoutWriteInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LauncherActivity.userBean.content.getHasInviter() == 1) {
                    ToastUtil.showToast("已填写过邀请码");
                } else {
                    startActivityForResult(WriteInviteCodeActivity.newIntent(AcountManagerActivity.this, null), REQUEST_CODE_INVITE_CODE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setViewData(UserBean userBean) {
        // Gender 1 selects the boy icon and 2 the girl icon; any other value leaves both icons as
        // they were.
        if (userBean.content.userGender == 1) {
            imgBoy.setImageResource(R.drawable.boy);
            imgGirl.setImageResource(R.drawable.girl_un);
        } else if (userBean.content.userGender == 2) {
            imgBoy.setImageResource(R.drawable.boy_un);
            imgGirl.setImageResource(R.drawable.girl);
        }
        // Each binding label shows the stored account name, or the unbound placeholder when the
        // field is null or empty.
        if (!TextUtils.isEmpty(userBean.content.userQQ)) {
            txtQqName.setText(userBean.content.userQQ);
        } else {
            txtQqName.setText("(未绑定)");
        }
        if (!TextUtils.isEmpty(userBean.content.userWeiXin)) {
            txtWexinName.setText(userBean.content.userWeiXin);
        } else {
            txtWexinName.setText("(未绑定)");
        }
        if (!TextUtils.isEmpty(userBean.content.userAliPayName)) {
            txtZfbName.setText(userBean.content.userAliPayName);
        } else {
            txtZfbName.setText("(未绑定)");
        }
        if (!TextUtils.isEmpty(userBean.content.userPhone)) {
            // An 11-character number keeps its first three and last four digits, so 13812345678
            // becomes 138****5678. A non-empty number of any other length leaves the previous text
            // in place.
            if (userBean.content.userPhone.length() == 11) {
                String phone = userBean.content.userPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                phoneNumber.setText(phone);
            }
        } else {
            phoneNumber.setText("(未绑定)");
        }
        // Avatar, nickname and member name are read from LauncherActivity.userBean rather than the
        // userBean argument, so they match the argument only when both hold the same data.
        Glide.with(this).load(LauncherActivity.userBean.content.userImage).into(imgPortrait);
        txtUsername.setText(LauncherActivity.userBean.content.userName);
        acountUser.setText("会员名: " + LauncherActivity.userBean.content.updalsTassy);
        // Buyers always see the invite row. When hasInviter is anything but 0, the tip reads as
        // filled and the arrow icon is hidden; sellers skip both branches.
        if (userBean.content.getHasInviter() == 0) {
            if (isBuyer) {
                mRelativeLayoutWriteInviteCode.setVisibility(View.VISIBLE);
            }
        } else {
            if (isBuyer) {
                mRelativeLayoutWriteInviteCode.setVisibility(View.VISIBLE);
                mTextViewInviteCodeTip.setText("已填写");
                mImageViewInviteSubscript.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Shared handler for the views registered in initView; the phone row is handled by
        // changePhone and the invite row by its own listener.
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.img_boy:
                // Gender taps send 1 or 2 as the only changed field; both presenter callbacks
                // close the loading dialog.
                myLoadingDialog.showDialog();
                changeUserInfosPresenter.changeUserInfos(1, null, null, LauncherActivity.userBean.content.userID);
                break;
            case R.id.img_girl:
                myLoadingDialog.showDialog();
                changeUserInfosPresenter.changeUserInfos(2, null, null, LauncherActivity.userBean.content.userID);
                break;
            case R.id.img_portrait:
                SelectImageUtil.avatarSelect(this, REQUEST_CODE);
                break;
            case R.id.name_layout:
                // The edit dialog is prefilled with the current nickname, or with a prompt text
                // when the nickname is empty.
                String name = TextUtils.isEmpty(LauncherActivity.userBean.content.userName) ? "请输入昵称" : LauncherActivity.userBean.content.userName;
                final ChangeInfoFragment changeUserNameFragment = new ChangeInfoFragment("修改名称", name);
                changeUserNameFragment.show(getSupportFragmentManager(), "changePhoneNumberFragment1");
                changeUserNameFragment.setChangeInfoFragmentClickLisenter(new ChangeInfoFragment.ChangeInfoFragmentClickLisenter() {
                    @Override
                    public void sureClick(String string) {
                        String nicknameString = string;
                        // Confirming with an empty field resends the current nickname instead of
                        // clearing it.
                        if (TextUtils.isEmpty(nicknameString)) {
                            nicknameString = LauncherActivity.userBean.content.userName;
                        }
                        changeUserInfosPresenter.changeUserInfos(null, null, nicknameString, LauncherActivity.userBean.content.userID);
                        myLoadingDialog.showDialog();
                    }
                });
                break;
            case R.id.rlayout_weixin:
                // When userWeiXin is set, a confirm dialog must be accepted before
                // BindThirdPartyActivity opens in unbind mode; when it is empty, the screen opens
                // in bind mode at once. The QQ and userAliPayName rows below follow the same
                // pattern with their own mode strings.
                if (!TextUtils.isEmpty(LauncherActivity.userBean.content.userWeiXin)) {
                    final TipDialogFragment tipDialogFragment = new TipDialogFragment("温馨提示", "是否解绑微信登录？");
                    tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                        @Override
                        public void sureClick() {
                            BindThirdPartyActivity.intentThere(AcountManagerActivity.this, "UN_BIND_WX");
                            tipDialogFragment.dismiss();
                        }
                    });
                    tipDialogFragment.show(getSupportFragmentManager(), "AcountManagerActivity");
                } else {
                    BindThirdPartyActivity.intentThere(AcountManagerActivity.this, "BIND_WX");
                }
                break;
            case R.id.rlayout_qq:
                if (!TextUtils.isEmpty(LauncherActivity.userBean.content.userQQ)) {
                    final TipDialogFragment tipDialogFragment = new TipDialogFragment("温馨提示", "是否解绑 QQ 登录？");
                    tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                        @Override
                        public void sureClick() {
                            BindThirdPartyActivity.intentThere(AcountManagerActivity.this, "UN_BIND_QQ");
                            tipDialogFragment.dismiss();
                        }
                    });
                    tipDialogFragment.show(getSupportFragmentManager(), "AcountManagerActivity");
                } else {
                    BindThirdPartyActivity.intentThere(AcountManagerActivity.this, "BIND_QQ");
                }
                break;
            case R.id.rlayout_zfb:

                if (!TextUtils.isEmpty(LauncherActivity.userBean.content.userAliPayName)) {
                    final TipDialogFragment tipDialogFragment = new TipDialogFragment("温馨提示", "是否解绑支付宝？");
                    tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                        @Override
                        public void sureClick() {
                            BindThirdPartyActivity.intentThere(AcountManagerActivity.this, "UN_BIND_ZFB");
                            tipDialogFragment.dismiss();
                        }
                    });
                    tipDialogFragment.show(getSupportFragmentManager(), "AcountManagerActivity");
                } else {
                    BindThirdPartyActivity.intentThere(AcountManagerActivity.this, "BIND_ZFB");
                }
                break;

            case R.id.rlayout_change_paypassword:
                // Opens the pay-password reset screen with true; onCreate makes this row visible
                // on seller pages.
                ResetPayPasswordActivity.intentThere(this, true);
                break;

            case R.id.rlayout_change_loginpassword:
                // Login password changes reuse the forgot-password screen, with a change-password
                // title and false.
                ForgotPassWordActivity.intentThere(this, "修改密码", false);
                break;
            case R.id.rlayout_qr_card:
                myLoadingDialog.showDialog();
                //生成二维码
                ShareModel shareModel = new ShareModel(11, true);
                // ShareModel type 11 carrying the user ID is serialized with toString and sent as
                // the QR source; the presenter's onSuccess then opens the QR screen.
                shareModel.setUserID(LauncherActivity.userBean.content.userID);
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                break;

            default:
                break;
        }
    }

    /**
     * 修改手机号
     */
    @OnClick(R.id.rlayout_change_phone)
    void changePhone() {
        // Bound through ButterKnife's @OnClick rather than the shared onClick; it opens the phone
        // change screen without waiting for a result.
        startActivity(new Intent(this, ChangePhoneActivity1.class));
    }
}
