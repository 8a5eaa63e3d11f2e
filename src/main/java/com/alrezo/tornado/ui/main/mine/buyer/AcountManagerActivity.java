/*
 * Shows and edits the signed-in user's account page: avatar, nickname, gender, linked third-party
 * logins, masked phone number, account label, invite code and QR card. The screen is drawn from
 * the shared LauncherActivity.userBean, first in onCreate and again whenever a "NOTIFYUSERBEAN"
 * event arrives. Edits go through three presenters whose callbacks close the loading dialog, save
 * the returned user, redraw the screen and post that event again. Clicks either call a presenter
 * directly or open another activity or dialog, and the results come back through onActivityResult
 * or dialog callbacks. The isBuyer flag from the launching intent decides whether the invite-code
 * row is shown.
 */
package com.alrezo.tornado.ui.main.mine.buyer;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ChangeUserInfosView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetUserInfoByTokenView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.ChangeUserInfosPresenter;
import com.alrezo.tornado.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.loginAndRegister.ForgotPassWordActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.commom.accountManager.BindThirdPartyActivity;
import com.alrezo.tornado.ui.main.commom.accountManager.ChangePhoneActivity1;
import com.alrezo.tornado.ui.main.commom.accountManager.ResetPayPasswordActivity;
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeFragment;
import com.alrezo.tornado.ui.main.mine.seller.shopManager.ChangeInfoFragment;
import com.alrezo.tornado.ui.zxing.QRCodeActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.FilesUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.SelectImageUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.CustomBGAPhotoPickerPreviewActivity;
import com.alrezo.tornado.view.MyCheckGenderDialog;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.RoundImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcountManagerActivity extends BaseDartBarActivity implements View.OnClickListener {
    /**
     * Intent extra key holding the boolean account type that intentThere writes and onCreate reads
     * back into isBuyer.
     */
    public static final String ACCOUNTTPYE_KEY = "ACCOUNTTPYE_KEY";

    /**
     * Request code for the avatar picker result; onActivityResult takes the first path from its
     * "result" list and uploads it.
     */
    private static final int REQUEST_CODE = 0;

    /**
     * Request code whose result refreshes the user from the server, the same step the invite-code
     * dialog runs when dismissed.
     */
    private static final int REQUEST_CODE_INVITE_CODE = 1024;

    private static final String TAG = "AcountManagerActivity";

    private static final int MSG_ACTION_CCALLBACK = 2;
    /**
     * Request code for the avatar preview screen opened when the user already has an image; its OK
     * result opens avatar selection.
     */
    private static final int REQUEST_CODE_USER_IMAGE_PREVIEW = 1025;
    private MyLoadingDialog myLoadingDialog;
    private MyCheckGenderDialog myCheckGenderDialog;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.img_portrait)
    RoundImageView imgPortrait;
    @BindView(R.id.img_editname)
    ImageView imgEditname;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.img_boy)
    ImageView imgBoy;
    @BindView(R.id.img_girl)
    ImageView imgGirl;
    @BindView(R.id.boy_and_girl_layout)
    LinearLayout boyAndGirlLayout;
    @BindView(R.id.txt_zfb_tip)
    TextView txtZfbTip;
    @BindView(R.id.rlayout_zfb)
    RelativeLayout rlayoutZfb;
    @BindView(R.id.txt_weixin_tip)
    TextView txtWeixinTip;
    @BindView(R.id.rlayout_weixin)
    RelativeLayout rlayoutWeixin;
    @BindView(R.id.txt_qq_tip)
    TextView txtQqTip;
    @BindView(R.id.rlayout_qq)
    RelativeLayout rlayoutQq;
    @BindView(R.id.activity_manager_acount)
    LinearLayout activityManagerAcount;
    @BindView(R.id.txt_zfb_name)
    TextView txtZfbName;
    @BindView(R.id.txt_wexin_name)
    TextView txtWexinName;
    @BindView(R.id.txt_qq_name)
    TextView txtQqName;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.rlayout_change_paypassword)
    RelativeLayout rlayoutChangePaypassword;
    @BindView(R.id.rlayout_change_loginpassword)
    RelativeLayout rlayoutChangeLoginpassword;
    @BindView(R.id.rlayout_qr_card)
    RelativeLayout rlayoutQrCard;
    @BindView(R.id.acount)
    TextView acount;
    @BindView(R.id.acount_user)
    TextView acountUser;
    @BindView(R.id.txt_phone_number)
    TextView phoneNumber;
    @BindView(R.id.image_view_invite_subscript)
    ImageView mImageViewInviteSubscript;
    @BindView(R.id.relative_layout_write_invite_code)
    RelativeLayout mRelativeLayoutWriteInviteCode;

    private Unbinder mUnbinder;

    @BindView(R.id.rlayout_change_phone)
    RelativeLayout rlayoutChangePhone;
    @BindView(R.id.text_view_invite_code_tip)
    TextView mTextViewInviteCodeTip;
    private ChangeUserInfosPresenter changeUserInfosPresenter;
    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;

    /**
     * True for the buyer account type; false hides the invite-code row and shows the pay-password
     * row.
     */
    private boolean isBuyer;

    @OnClick(R.id.rlayout_change_phone)
    void changePhone() {
        startActivity(new Intent(this, ChangePhoneActivity1.class));
    }

    /**
     * Builds the only intent shape onCreate reads: the boolean account type under ACCOUNTTPYE_KEY.
     */
    public static void intentThere(Context context, boolean isBuyer) {
        Intent intent = new Intent(context, AcountManagerActivity.class);
        intent.putExtra(ACCOUNTTPYE_KEY, isBuyer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to come first.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_manager_acount);
        // Binding after setContentView fills every @BindView field; initView and setViewData below
        // rely on them not being null.
        mUnbinder = ButterKnife.bind(this);
        // Registered so notifyUserInfos can redraw the screen; onDestroy unregisters to keep the
        // bus from holding this activity.
        EventBus.getDefault().register(this);

        // A missing extra reads as false, so a launch that does not go through intentThere is
        // treated as non-buyer.
        isBuyer = getIntent().getBooleanExtra(ACCOUNTTPYE_KEY, false);

        if (!isBuyer) {
            mRelativeLayoutWriteInviteCode.setVisibility(View.GONE);
            rlayoutChangePaypassword.setVisibility(View.VISIBLE);
        }

        myLoadingDialog = new MyLoadingDialog(this);
        myCheckGenderDialog = new MyCheckGenderDialog(this);

        // Each callback closes the loading dialog, so every changeUserInfos call can show it first
        // and rely on it being dismissed on both success and failure.
        changeUserInfosPresenter = new ChangeUserInfosPresenter(new ChangeUserInfosView() {
            @Override
            public void changeUserInfosSuccess(UserBean userBean) {
                myLoadingDialog.closeDialog();
                myCheckGenderDialog.showDialog();
                // The returned user is saved before the event is posted, so listeners that redraw
                // from saved data see the new values.
                LoginUtil.saveUserInfos(userBean);
                setViewData(userBean);
                LoginUtil.setUserInfoToTIM(userBean);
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

        // Reloads the full user after the invite-code flow, since that dialog's changes are not
        // returned to this screen directly.
        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {
            @Override
            public void onSuccess(UserBean userBean) {
                myLoadingDialog.closeDialog();
                LoginUtil.saveUserInfos(userBean);
                setViewData(userBean);
                EventBus.getDefault().post(new FirstEvent("NOTIFYUSERBEAN"));
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToast(msg);
                // Besides the toast, a failure message containing this fixed phrase also opens the
                // login screen.
                if (msg.contains("无权访问")){
                    startActivity(LoginActivity.newIntent(AcountManagerActivity.this, true));
                }
            }
        });

        // On success the returned content is Base64-encoded and appended as the query value of a
        // fixed share address; that address becomes the QR payload shown by QRCodeActivity.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                String base64 = Base64Util.encodeData(baseModel.getContent());
                String url = "https://app.shop.example/s/t.html?s=" + base64;
                Intent intent = QRCodeActivity.newIntent(AcountManagerActivity.this, "用户二维码", url, "");
                startActivity(intent);
            }
            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
            }
        });

        // Listeners are attached before the first draw; setViewData reads the shared
        // LauncherActivity.userBean, so that object must already be loaded when this screen opens.
        initView();
        setViewData(LauncherActivity.userBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenters stops late network callbacks from touching the unbound views
        // and dialogs of this finished activity.
        changeUserInfosPresenter.detachPresenter();
        mGetUserInfoByTokenPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        myLoadingDialog = null;
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }

    /**
     * Runs on the main thread because it touches views; any sender, including this activity's own
     * callbacks, triggers a full redraw from the shared user object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUserInfos(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("NOTIFYUSERBEAN")) {
            setViewData(LauncherActivity.userBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    List<String> photos = data.getStringArrayListExtra("result");
                    // Only the first chosen path is used; it is compressed, written to a file and
                    // passed as the image argument, while gender, name and the last argument stay
                    // null so only the avatar changes.
                    changeUserInfosPresenter.changeUserInfos(null, FilesUtils.bitmapToFile(FilesUtils.compressImageToSize(photos.get(0))), null, null);
                    break;
                case REQUEST_CODE_INVITE_CODE:
                    myLoadingDialog.showDialog();
                    mGetUserInfoByTokenPresenter.getUserInfoByToken();
                    break;
                case REQUEST_CODE_USER_IMAGE_PREVIEW:
                    // Choosing to replace the avatar from the preview opens selection with 0, the
                    // same value as REQUEST_CODE, whose branch above handles the chosen photo.
                    SelectImageUtil.avatarSelect(this, 0);
            }
        }
    }

    private void initView() {
        // Gives every row except the invite-code row the shared onClick below; the invite-code row
        // has its own listener.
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
        mRelativeLayoutWriteInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of 1 means the code was already entered, so the dialog is not opened
                // again and a toast is shown instead.
                if (LauncherActivity.userBean.getContent().getHasInviter() == 1){
                    ToastUtil.showToast("已填写过邀请码");
                }else {
                    // The agency UUID is prefilled only when the stored share model has type 10;
                    // for any other type the dialog gets null.
                    WriteInviteCodeFragment instance = WriteInviteCodeFragment.newInstance(PreferenceUtils.getShareModel().getType() == 10 ? PreferenceUtils.getShareModel().getAgencyUUID() : null);
                    instance.setCallbacks(new BaseDialogFragment.Callbacks() {
                        @Override
                        public void onDialogDismiss() {
                            myLoadingDialog.showDialog();
                            mGetUserInfoByTokenPresenter.getUserInfoByToken();
                        }
                    });
                    instance.show(getSupportFragmentManager(), "WriteInviteCodeFragment");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        // The three binding rows follow the same pattern: if the account is already bound, a
        // confirm dialog opens the unbind flow; otherwise the bind flow opens directly.
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.rlayout_zfb:
                if (LauncherActivity.userBean.getContent().isBindingZFB()) {
                    TipDialogFragment tipDialogFragment = new TipDialogFragment("温馨提示", "是否解绑支付宝？");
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
            case R.id.rlayout_weixin:
                if (LauncherActivity.userBean.getContent().isBindingWX()) {
                    TipDialogFragment tipDialogFragment = new TipDialogFragment("温馨提示", "是否解绑微信登录？");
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
                if (LauncherActivity.userBean.getContent().isBindingQQ()) {
                    TipDialogFragment tipDialogFragment = new TipDialogFragment("温馨提示", "是否解绑 QQ 登录？");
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
            // Builds a type-11 share model with the user ID and TIM user, serializes it with
            // toString and asks the server for QR content; the loading dialog is closed in either
            // callback.
            case R.id.rlayout_qr_card:
                myLoadingDialog.showDialog();
                ShareModel shareModel = new ShareModel(11);
                shareModel.setUserID(LauncherActivity.userBean.getContent().getUserID());
                shareModel.setTimUser(LauncherActivity.userBean.getContent().getTimUser());
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                break;
            case R.id.rlayout_change_loginpassword:
                ForgotPassWordActivity.intentThere(this, "修改密码", false);
                break;
            case R.id.rlayout_change_paypassword:
                ResetPayPasswordActivity.intentThere(this, true);
                break;
            case R.id.name_layout:
                // Prefills the dialog with the current nickname, or with a prompt text when the
                // nickname is empty.
                String name = TextUtils.isEmpty(LauncherActivity.userBean.getContent().getUserName()) ? "请输入昵称" : LauncherActivity.userBean.getContent().getUserName();
                final ChangeInfoFragment changeInfoFragment = new ChangeInfoFragment("修改名称", name);
                changeInfoFragment.show(getSupportFragmentManager(), "changePhoneNumberFragment1");
                changeInfoFragment.setChangeInfoFragmentClickLisenter(new ChangeInfoFragment.ChangeInfoFragmentClickLisenter() {
                    @Override
                    public void sureClick(String changeInfo) {
                        // An empty input keeps the existing nickname, so confirming a blank field
                        // sends the old name rather than an empty one.
                        String name1 = TextUtils.isEmpty(changeInfo) ? LauncherActivity.userBean.getContent().getUserName() : changeInfo;
                        changeUserInfosPresenter.changeUserInfos(null, null, name1, null);
                        myLoadingDialog.showDialog();
                    }
                });
                break;
            case R.id.img_portrait:
                // With no avatar yet there is nothing to preview, so avatar selection opens at
                // once without a permission request.
                if (TextUtils.isEmpty(LauncherActivity.userBean.getContent().getUserImage())){
                    SelectImageUtil.avatarSelect(this, 0);
                }else {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    // requestEachCombined emits one combined Permission, so granted is true only
                    // when both storage and camera were allowed.
                    rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                //开启预览页面
                                Intent photoPickerPreviewIntent = new CustomBGAPhotoPickerPreviewActivity.IntentBuilder(AcountManagerActivity.this)
                                        .previewPhotos(new ArrayList<>(Collections.singleton(LauncherActivity.userBean.getContent().getUserImage())))
                                        .selectedPhotos(new ArrayList<>(Collections.singleton(LauncherActivity.userBean.getContent().getUserImage())))
                                        .directToChoose(true)
                                        .maxChooseCount(1)
                                        .currentPosition(0)
                                        .isFromTakePhoto(true)
                                        .build();
                                startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_USER_IMAGE_PREVIEW);

                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtil.showToast("请授予读取图片权限");
                            } else {
                                ToastUtil.showToast("请授予读取图片权限");
                            }
                        }
                    });
                }

                break;
            case R.id.img_boy:
                // Gender codes match setViewData: 1 selects the male icon and 2 the female icon;
                // only the gender argument is set.
                myLoadingDialog.showDialog();
                changeUserInfosPresenter.changeUserInfos(1, null, null, null);
                break;
            case R.id.img_girl:
                myLoadingDialog.showDialog();
                changeUserInfosPresenter.changeUserInfos(2, null, null, null);
                break;
        }
    }


    /**
     * Redraws every field from the given user. Gender values other than 1 and 2 leave both icons
     * unchanged.
     */
    private void setViewData(UserBean userBean) {
        if (userBean.getContent().getUserGender() == 1) {
            imgBoy.setImageResource(R.drawable.male);
            imgGirl.setImageResource(R.drawable.female_gray);
        } else if (userBean.getContent().getUserGender() == 2) {
            imgBoy.setImageResource(R.drawable.male_gray);
            imgGirl.setImageResource(R.drawable.female);
        }

        if (userBean.getContent().isBindingQQ()) {
            // For a bound account, the linked account name is shown when present, otherwise a
            // generic bound label; unbound accounts get the unbound label.
            txtQqName.setText(TextUtils.isEmpty(userBean.getContent().getUserQQ()) ? "(已绑定)" : userBean.getContent().getUserQQ()
            );
        } else {
            txtQqName.setText("(未绑定)");
        }

        if (userBean.getContent().isBindingWX()) {
            txtWexinName.setText(TextUtils.isEmpty(userBean.getContent().getUserWeiXin()) ? "(已绑定)" : userBean.getContent().getUserWeiXin());
        } else {
            txtWexinName.setText("(未绑定)");
        }

        if (userBean.getContent().isBindingZFB()) {
            txtZfbName.setText(TextUtils.isEmpty(userBean.getContent().getUserAliPayName()) ? "(已绑定)" : userBean.getContent().getUserAliPayName());
        } else {
            txtZfbName.setText("(未绑定)");
        }

        if (!TextUtils.isEmpty(userBean.getContent().getUserPhone())) {
            // Only 11-character numbers are masked; other non-empty lengths leave the phone text
            // as it was before.
            if (userBean.getContent().getUserPhone().length() == 11) {
                String userPhone = userBean.getContent().getUserPhone();
                // Keeps the first three and last two digits and hides the middle six, e.g.
                // "12345678901" becomes "123******01".
                String mobileNumber = userPhone.replaceAll("(\\d{3})\\d{6}(\\d{2})","$1******$2");
                phoneNumber.setText(mobileNumber);
            }
        } else {
            phoneNumber.setText("(未绑定)");
        }
        // Avatar and nickname come from the shared LauncherActivity.userBean rather than the
        // userBean argument; the placeholder shows while loading and when there is no image.
        Glide.with(AcountManagerActivity.this).load(LauncherActivity.userBean.getContent().getUserImage()).apply(new RequestOptions().placeholder(R.drawable.default_photo)).into(imgPortrait);
        txtUsername.setText(LauncherActivity.userBean.getContent().getUserName());
        // With no member name, the label falls back to the phone number.
        if (TextUtils.isEmpty(userBean.getContent().getUpdalsTassy())) {
            acountUser.setText("帐号：" + userBean.getContent().getUserPhone());
        } else {
            acountUser.setText("会员名：" + userBean.getContent().getUpdalsTassy());
        }

        // For buyers the row stays visible either way; once an inviter exists the tip text changes
        // and the subscript icon is hidden but still takes up its space. Non-buyers keep the row
        // hidden from onCreate.
        if (userBean.getContent().getHasInviter() == 0){
            if (isBuyer) {
                mRelativeLayoutWriteInviteCode.setVisibility(View.VISIBLE);
            }
        }else {
            if (isBuyer) {
                mRelativeLayoutWriteInviteCode.setVisibility(View.VISIBLE);
                mTextViewInviteCodeTip.setText("已填写");
                mImageViewInviteSubscript.setVisibility(View.INVISIBLE);
            }
        }
    }

}
