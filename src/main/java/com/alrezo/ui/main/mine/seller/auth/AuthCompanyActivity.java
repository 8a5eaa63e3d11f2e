/*
 * Screen for submitting a company certificate: a company name, a credit code, a license image and
 * up to 20 other pictures. It reads an AuthResultModel from the launching intent and uses entry
 * authPosition of its content list for state, fee, auth ID and end date. By state, it locks the
 * form and asks AuthInfosPresenter for stored data, which getAuthInfosSuccess puts into the
 * fields. The license image is picked, uploaded through UpLoadFilePresenter and kept as a URL.
 * Submitting validates the form and calls AuthZhengJianPresenter. One MyLoadingDialog is shown
 * before each request and closed in each callback.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.contract.AuthInfosView;
import com.alrezo.contract.AuthZhengJianView;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.authInfos.AuthInfosModel;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.AuthInfosPresenter;
import com.alrezo.presenter.AuthZhengJianPresenter;
import com.alrezo.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.SelectImageUtil;
import com.alrezo.utils.StringUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthCompanyActivity extends BaseActivity implements UpLoadFileView, AuthInfosView, AuthZhengJianView {

    /**
     * License image URL. It is empty until an upload or the stored info sets it, and clickAuthen
     * refuses to submit while it is empty.
     */
    private String strYingyezhizhangUrl = "";
    /**
     * The other pictures' URLs held as one string. It is overwritten from the fragment on each
     * submit, and on stored-info load StringUtil.strToList turns it into a list for the fragment.
     */
    private String strOrhterUrl = "";
    private int maxPicNumber = 20;
    /**
     * -10 stays only when no model was passed. States the code branches on: 0 and 1 lock the form
     * (1 also shows the end date), -1 skips the info fetch, and 3 or -1 lead to payment after a
     * submit.
     */
    private int authState = -10;
    /**
     * The picker request code, and the only code onActivityResult handles.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Index into authResultModel.getContent() used for every lookup, so the content list must hold
     * at least two entries.
     */
    private int authPosition = 1;

    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.tag_name)
    TextView tagName;
    @BindView(R.id.etxt_qiye_name)
    EditText etxtQiyeName;
    @BindView(R.id.tag_card)
    TextView tagCard;
    @BindView(R.id.etxt_xinyong_daima)
    EditText etxtXinyongDaima;
    @BindView(R.id.iview_license)
    ImageView iviewLicense;
    @BindView(R.id.iview_huizhang)
    ImageView iviewHuizhang;
    @BindView(R.id.rlayout_orther_pic_content)
    RelativeLayout rlayoutOrtherPicContent;
    @BindView(R.id.txt_auth_money_tip)
    TextView txtAuthMoneyTip;
    @BindView(R.id.txt_xuzhi)
    TextView txtXuzhi;
    @BindView(R.id.btn_authen)
    Button btnAuthen;
    @BindView(R.id.activity_certificate)
    LinearLayout activityCertificate;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;

    private UpLoadFilePresenter upLoadFilePresenter;
    private AuthZhengJianPresenter authZhengJianPresenter;
    private MyLoadingDialog myLoadingDialog;
    private AuthResultModel authResultModel;
    private AuthInfosPresenter authInfosPresenter;
    private UploadMuchPicFragment uploadMuchPicFragment;

    @OnClick(R.id.title_back)
    public void clickBack() {
        onBackPressed();
    }

    /**
     * Both the hardware back key and the title bar go through this confirmation. Because
     * cancelable(false) is set, the user must press a button. The positive button calls the
     * superclass method directly; calling onBackPressed() there would reopen this dialog.
     */
    @Override
    public void onBackPressed() {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .autoDismiss(true)
                .cancelable(false)
                .content("如果数据未保存，继续返回可能丢失数据！")
                .positiveText("继续返回")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog dialog,
                                        @NonNull final DialogAction which) {
                        AuthCompanyActivity.super.onBackPressed();
                    }
                }).build();
        materialDialog.show();
    }

    @OnClick(R.id.txt_xuzhi)
    public void xuzhi() {
        // Opens the shared instruction screen with a fixed page key and a title.
        PlatformInstructionActivity.intentThere(AuthCompanyActivity.this, "27", "企业认证须知");
    }

    @OnClick({R.id.iview_license})
    void clickLicense() {
        // Single-image picker. Its result comes back to onActivityResult under REQUEST_CODE.
        SelectImageUtil.singleSelect(AuthCompanyActivity.this, REQUEST_CODE);
    }

    @OnClick(R.id.btn_authen)
    void clickAuthen() {
        // Read before the checks so the empty test below sees the fragment's current pictures.
        strOrhterUrl = uploadMuchPicFragment.getPicUrls();
        // The checks run in order, and only the first missing item is reported.
        if (TextUtils.isEmpty(etxtQiyeName.getText())) {
            Toast.makeText(this, "请填写企业名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etxtXinyongDaima.getText())) {
            Toast.makeText(this, "请填写信用代码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(strYingyezhizhangUrl)) {
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(strOrhterUrl)) {
            Toast.makeText(this, "其他证件至少上传一张", Toast.LENGTH_SHORT).show();
        } else {
            myLoadingDialog.showDialog();
            // The auth ID is turned into a string by concatenating it with an empty string. The
            // dialog shown above is closed in authZhengJianSuccess or authZhengJianFail.
            authZhengJianPresenter.authZhengJian(etxtQiyeName.getText().toString(), etxtXinyongDaima.getText().toString(), strYingyezhizhangUrl, strOrhterUrl, "" + authResultModel.getContent().get(authPosition).getAuthID());
        }
    }

    /**
     * Entry point for callers. The model travels in the intent as a Serializable under
     * AUTHRESULTMODEL_KEY and is read back in onCreate. Without it, the screen opens with state
     * -10, no fee text and no stored-info fetch.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel) {
        Intent intent = new Intent(context, AuthCompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY, authResultModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        // Registered here and unregistered in onDestroy, so PayResult receives events only between
        // these calls.
        EventBus.getDefault().register(this);
        // Each presenter gets this activity as its view and is detached in onDestroy.
        upLoadFilePresenter = new UpLoadFilePresenter(this);
        authZhengJianPresenter = new AuthZhengJianPresenter(this);
        authInfosPresenter = new AuthInfosPresenter(this);
        // Binding must come before initView, which touches the bound views.
        ButterKnife.bind(this);
        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
        }
        LLog.d("authStateee", "_" + authState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        upLoadFilePresenter.detachPresenter();
        authInfosPresenter.detachPresenter();
        authZhengJianPresenter.detachPresenter();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText(getResources().getString(R.string.authentication_certificates));
        titleRight.setVisibility(View.GONE);
        // The fragment must exist before the state check below, because setViewUnEnable sets a
        // flag on it. The fragment is built with the 20-picture limit and added into the
        // other-pictures container.
        uploadMuchPicFragment = new UploadMuchPicFragment(maxPicNumber);
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_orther_pic_content, uploadMuchPicFragment).commit();

        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
            // The fee comes from the same content entry as the state.
            txtAuthMoneyTip.setText("1、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用");
            if (authState == 0 || authState == 1) {//审核中//审核通过
                setViewUnEnable();
            }
            // Only the approved state shows the end-date line. State 0 locks the form but keeps it
            // hidden.
            if (authState == 1) {
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }

        // Stored info is fetched for every state except -1, and only when a model was passed.
        if (authState != -1 && authResultModel != null) {
            // The user ID comes from the static LauncherActivity.userBean. The dialog is closed in
            // getAuthInfosSuccess or getAuthInfosFail.
            authInfosPresenter.getAuthInfos(LauncherActivity.userBean.content.userID + "", authResultModel.getContent().get(authPosition).getAuthID());
            myLoadingDialog.showDialog();
        }
    }

    /**
     * Locks the form for states 0 and 1. The text fields and license image stop taking input, the
     * fragment's flag is set, and the button gets a state label, is disabled and turns grey.
     */
    private void setViewUnEnable() {
        etxtQiyeName.setEnabled(false);
        etxtXinyongDaima.setEnabled(false);
        iviewLicense.setEnabled(false);
        uploadMuchPicFragment.isRcviewPicUnenable = true;
        if (authState == 1) {
            btnAuthen.setText(getString(R.string.auth_passed));
        } else if (authState == 0) {
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and null data are ignored, and the current license URL is kept.
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE:
                    // The picker returns paths under "result". On success the upload's returned
                    // content becomes the license URL.
                    List<String> pathList = data.getStringArrayListExtra("result");
                    upLoadFilePresenter.upLoadMultiFile(pathList);
                    myLoadingDialog.showDialog();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        // Only the message "PAY_SUCCESS_ACTION" closes the screen; other FirstEvent messages are
        // ignored.
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            finish();
        }
    }

    @Override
    public void getAuthInfosSuccess(AuthInfosModel authInfosModel) {
        // Closed before parsing, so an exception below cannot leave the dialog open.
        myLoadingDialog.closeDialog();
        // Any exception while reading the nested content, for example a null getContent(), shows a
        // generic toast. Fields set before the failure keep their new values.
        try {
            strYingyezhizhangUrl = authInfosModel.getContent().getYingYeZhiZhaoImg();
            strOrhterUrl = authInfosModel.getContent().getOtherZhengJianImg();
            etxtQiyeName.setText(authInfosModel.getContent().getCompanyName());
            etxtXinyongDaima.setText(authInfosModel.getContent().getZhengJianNo());
            Glide.with(this).load(strYingyezhizhangUrl).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(iviewLicense);
            // The stored pictures string is split into a list so the fragment can show each
            // picture.
            uploadMuchPicFragment.notifyPics(StringUtil.strToList(strOrhterUrl));
        } catch (Exception e) {
            ToastUtil.showToast("数据异常");
        }
    }

    @Override
    public void getAuthInfosFail(String str) {
        ToastUtil.showToast(str);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void upLoadFileSuccess(List<String> list, BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // The server's returned content becomes the URL that clickAuthen checks and submits.
        strYingyezhizhangUrl = baseModel.getContent();
    }

    @Override
    public void upLoadFileFail(String string) {
        ToastUtil.showToast(string);
        myLoadingDialog.closeDialog();
        // On failure, the image view goes back to the placeholder if no license URL is stored, or
        // reloads the previous URL otherwise. Either way it matches what a submit would send.
        if (strYingyezhizhangUrl.equals("")) {
            Glide.with(this).load(R.drawable.select_img_bag).into(iviewLicense);
        } else {
            Glide.with(this).load(strYingyezhizhangUrl).into(iviewLicense);
        }
    }

    @Override
    public void onSuccess(BaseAbsModel baseAbsModel) {

    }

    @Override
    public void onFailure(String str) {

    }

    @Override
    public void authZhengJianSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // States 3 and -1 move on to payment with the ID, name and fee of the same entry. Any
        // other state takes the else branch; for example, state 2 shows a toast and closes the
        // screen.
        if (authState == 3 || authState == -1) {
            if (authResultModel != null) {
                AuthenPayActivity.intentThere(this, authResultModel.getContent().get(authPosition).getAuthID(), authResultModel.getContent().get(authPosition).getAuthName(), authResultModel.getContent().get(authPosition).getAuthMoney());
            }
        } else {
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
            finish();
        }
    }

    @Override
    public void authZhengJianFail(String str) {
        ToastUtil.showToast(str);
        myLoadingDialog.closeDialog();
    }
}
