/*
 * Runs an instructor-certification form where the user enters name, phone and address, uploads one
 * credential image and adds up to ten other images, then submits everything through
 * AuthTeacherPresenter. Callers start it through intentThere with an AuthResultModel, and the
 * entry at index authPosition of that model sets authState. States 0 and 1 lock the form, and
 * every state except -1 first loads the earlier submission through AuthInfosPresenter. Picking a
 * credential image uploads it through UpLoadFilePresenter and stores the returned URL, and
 * submitting is refused until that URL is set. One loading dialog is shown before each request and
 * closed in the matching success and failure callbacks.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AuthInfosView;
import com.alrezo.tornado.contract.AuthTeacherView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultContentModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AuthInfosPresenter;
import com.alrezo.tornado.presenter.AuthTeacherPresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.UploadMuchPicFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//导师认证
@Deprecated
public class AuthenInstructorshipActivity extends BaseDartBarActivity implements AuthInfosView, AuthTeacherView, UpLoadFileView {
    /**
     * Extra key written by intentThere and read back in onCreate, so both sides must use this same
     * constant.
     */
    private static final  String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";
    private static final String TAG = "AuthenInstructorshipActivity";
    private static final int REQUEST_CODE = 0;

    TextView tagName;
    EditText etxtName;
    RelativeLayout rlayoutNameItem;
    TextView tagPhone;
    EditText etxtPhone;
    RelativeLayout rlayoutPhoneItem;
    TextView tagAddress;
    EditText etxtAddress;
    RelativeLayout rlayoutAddressItem;
    ImageView iviewLicense;
    RelativeLayout rlayoutOrtherPicContent;
    TextView txtAuthMoneyTip;
    ImageView iviewHuizhang;
    TextView txtXuzhi;
    Button btnAuthen;
    private AuthInfosPresenter authInfosPresenter;

    private UpLoadFilePresenter upLoadFilePresenter;
    /**
     * Server URL of the uploaded credential image. It is set by upLoadFileSuccess or by the loaded
     * earlier submission, and clickAuthen will not submit while it is empty.
     */
    private String strYingyezhizhangUrl = "";
    /**
     * Comma-separated URLs of the extra images. It is filled from the server in
     * getAuthInfosSuccess and replaced with the fragment's current list at submit time.
     */
    private String strOrhterUrl = "";
    private UploadMuchPicFragment uploadMuchPicFragment;
    /**
     * Passed to UploadMuchPicFragment as its picture limit.
     */
    private int maxPicNumber = 10;
    private AuthTeacherPresenter authTeacherPresenter;
    private AuthResultModel authResultModel;
    /**
     * Stays -10 when no model is passed. None of the branches in initView or authTeacherSuccess
     * test for -10, so the form stays editable and a successful submit only shows a toast.
     */
    private int authState = -10;
    private MyLoadingDialog myLoadingDialog;
    TextView txtEndTime;
    /**
     * Index into the model's content list. onCreate and initView read it without a bounds check,
     * so the list needs at least seven entries.
     */
    private int authPosition = 6;

    LinearLayout activityAuthenTeacher;

    ImageView imgTitleRight;

    RelativeLayout titleBack;

    TextView titleCenter;

    RelativeLayout titleRight;

    LinearLayout rlayoutTitlebar;
    TextView mTextViewFailMessage;

    /**
     * Passes 32 and a page title to WebViewActivity.newIntent to show the instructor-certification
     * notice.
     */
    void xuzhi() {
        //需知
        Intent intent = WebViewActivity.newIntent(this, 32, "讲师资格认证须知");
        startActivity(intent);
    }

    /**
     * Opens the gallery for exactly one image with cropping, then uploads the chosen file. The
     * image view itself is only changed again in upLoadFileFail.
     */
    void clickLicense() {
        //证件
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setCropEngine(new ImageFileCropEngine(ImageFileCropEngine.Companion.getAvatarOptions()))
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Maps each picked LocalMedia to a file path and collects the results
                        // synchronously on the calling thread. With single selection the list
                        // holds at most one path.
                        List<String> pathList = Observable
                                .fromIterable(result)
                                .map(SelectorHelper::getFilePath)
                                .toList()
                                .blockingGet();
                        // An empty result skips both the dialog and the upload, so the dialog is
                        // never left open without a matching callback.
                        if (!pathList.isEmpty()) {
                            myLoadingDialog.showDialog();
                            upLoadFilePresenter.upLoadMultiFilePath(pathList);
                        }
                    }

                    @Override
                    public void onCancel() {}
                });
    }

    /**
     * Checks the inputs in order (name, phone, address, credential URL) and stops at the first gap
     * with a toast. TextUtils.isEmpty only tests length, so text made of spaces passes.
     */
    void clickAuthen() {
        //认证
        if (TextUtils.isEmpty(etxtName.getText())) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etxtPhone.getText())) {
            Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etxtAddress.getText())) {
            Toast.makeText(this, "请填写地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(strYingyezhizhangUrl)) {
            Toast.makeText(this, "请上传讲师资格认证", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reads the extra images from the fragment at submit time, overwriting any value loaded
        // from the server.
        strOrhterUrl = uploadMuchPicFragment.getPicUrls();
        myLoadingDialog.showDialog();
        // Argument order is name, phone, credential URL, extra-image URLs, address. The address
        // goes last even though the form shows it third.
        authTeacherPresenter.authTeacher(etxtName.getText().toString(), etxtPhone.getText().toString(), strYingyezhizhangUrl, strOrhterUrl, etxtAddress.getText().toString());
    }



    /**
     * Wraps the model in a Bundle as a Serializable. A null model is allowed and leaves authState
     * at -10.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel) {
        Intent intent = new Intent(context, AuthenInstructorshipActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY, authResultModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authen_teacher);
        // Must run first because initView and the presenters' callbacks use the view references it
        // assigns.
        initViews();
        // Registration is required for PayResult to receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        this.upLoadFilePresenter = new UpLoadFilePresenter(this);
        this.authTeacherPresenter = new AuthTeacherPresenter(this);
        this.authInfosPresenter = new AuthInfosPresenter(this);
        this.authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        if (authResultModel != null) {
            // The same value is read again in initView, so both reads agree as long as the model
            // is unchanged.
            this.authState = authResultModel.getContent().get(authPosition).getAuthState();
        }
        LLog.d("authStateee", "_" + authState);
        initView();

        // Intercepts system back with a confirm dialog. The title-bar back button calls finish
        // directly and skips this dialog.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new MaterialDialog.Builder(AuthenInstructorshipActivity.this)
                        .autoDismiss(true)
                        .cancelable(false)
                        .content("如果数据未保存，继续返回可能丢失数据！")
                        .positiveText("继续返回")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Disables this callback before dispatching back again, so the
                                // dispatcher falls through to default back handling instead of
                                // reopening the dialog.
                                setEnabled(false);
                                getOnBackPressedDispatcher().onBackPressed();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detaches each presenter so late results do not reach this finished activity.
        this.upLoadFilePresenter.detachPresenter();
        this.authInfosPresenter.detachPresenter();
        this.authTeacherPresenter.detachPresenter();
    }

    /**
     * Delivered on the main thread. Only the "PAY_SUCCESS_ACTION" message closes this screen, and
     * any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        String msg = event.getMsg();
        /**回调**/
        if (msg.equals("PAY_SUCCESS_ACTION")) {
            finish();
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText(getResources().getString(R.string.authentication_teacher));
        titleRight.setVisibility(View.GONE);
        // The fragment is added into the rlayout_orther_pic_content container, and clickAuthen
        // later reads its URLs.
        this.uploadMuchPicFragment = new UploadMuchPicFragment(maxPicNumber);
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_orther_pic_content, uploadMuchPicFragment).commit();
        if (authResultModel != null) {
            this.authState = authResultModel.getContent().get(authPosition).getAuthState();
            // For example, an AuthMoney of 200 shows "1、需交200元认证费用".
            txtAuthMoneyTip.setText("1、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用");
            // States 0 and 1 disable every input. setViewUnEnable then picks the button text from
            // the string resources named auth_inview and auth_passed.
            if (authState == 0 || authState == 1) {
                setViewUnEnable();
            }
            if (authState == 1) {
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期时间:" + authResultModel.getContent().get(authPosition).getAuthFinishDatetime());
            }
            // Any state other than -1, for example 3, fetches the earlier submission. For 3 the
            // form stays editable so the user can resubmit.
            if (authState != -1) {
                // The numeric user ID is joined with "" to pass it as a String.
                this.authInfosPresenter.getAuthInfos(FengViewModel.getUserBean().getUserID() + "", authResultModel.getContent().get(authPosition).getAuthID());
                myLoadingDialog.showDialog();
            }
        }
    }

    private void setViewUnEnable() {
        this.etxtName.setEnabled(false);
        this.etxtPhone.setEnabled(false);
        this.etxtAddress.setEnabled(false);
        this.iviewLicense.setEnabled(false);
        // Sets the fragment's flag directly, which locks the extra-image list together with the
        // fields above.
        this.uploadMuchPicFragment.isRcviewPicUnenable = true;
        if (authState == 1) {
            btnAuthen.setText(getString(R.string.auth_passed));
        } else if (authState == 0) {
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        // The button is disabled as well as greyed out, so clickAuthen cannot run for a locked
        // form.
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_8);
    }

    /**
     * Left empty. Neither this nor onFailure closes the loading dialog.
     */
    @Override
    public void onSuccess(BaseAbsModel baseAbsModel) {
    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void getAuthInfosSuccess(AuthInfosModel authInfosModel) {
        myLoadingDialog.closeDialog();
        // Any exception thrown while filling the form, such as a missing content object, ends in a
        // "数据异常" toast. Fields assigned before the failure keep their new values.
        try {
            strYingyezhizhangUrl = authInfosModel.getContent().getZhengJianImg();
            strOrhterUrl = authInfosModel.getContent().getOtherImg();
            etxtName.setText(authInfosModel.getContent().getXingMing_CompanyName());
            etxtPhone.setText(authInfosModel.getContent().getPhone());
            etxtAddress.setText(authInfosModel.getContent().getAddress());
            Glide.with(this)
                    .load(strYingyezhizhangUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.select_img_bag))
                    .into(iviewLicense);
            // Splitting on commas turns "a,b" into two entries. An empty otherImg gives a list
            // holding one empty string.
            uploadMuchPicFragment.notifyPics(Arrays.asList(strOrhterUrl.split(",")));
            // The failure reason is shown only when the server sends a non-empty one.
            if (!TextUtils.isEmpty(authInfosModel.getContent().getFailMsg())) {
                mTextViewFailMessage.setText(getResources().getString(R.string.state_fail) + "：" + authInfosModel.getContent().getFailMsg());
                mTextViewFailMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("数据异常");
        }

    }

    @Override
    public void getAuthInfosFail(String errorMsg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void authTeacherSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // States -1 and 3 are followed by the payment screen with this entry's ID, name and fee.
        // Other states show a resubmission toast. authState can only be -1 or 3 when a model was
        // passed, so the null check rarely matters.
        if (authState == 3 || authState == -1) {
            if (authResultModel != null) {
                AuthenPayActivity.intentThere(this
                        , authResultModel.getContent().get(authPosition).getAuthID()
                        , authResultModel.getContent().get(authPosition).getAuthName()
                        , authResultModel.getContent().get(authPosition).getAuthMoney());
            }
        } else {
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
        }
    }

    @Override
    public void authTeacherFail(String errorMsg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errorMsg);
    }


    @Override
    public void upLoadFileSuccess(List<String> pathList, BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // The response content holds the uploaded file's URL. pathList is not used.
        strYingyezhizhangUrl = baseModel.getContent();
    }

    @Override
    public void upLoadFileFail(String errorMsg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errorMsg);
        // After a failed upload, the image view falls back to the last uploaded URL or, if none
        // exists, to the placeholder drawable.
        if (strYingyezhizhangUrl.equals("")) {
            Glide.with(this)
                    .load(R.drawable.select_img_bag)
                    .into(iviewLicense);
        } else {
            Glide.with(this)
                    .load(strYingyezhizhangUrl)
                    .into(iviewLicense);
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Progress is only logged. No progress is shown in the UI.
        LLog.d(TAG, "progress: " + percentage + "%");
    }


    /**
     * Finds every view by ID and then wires the four click handlers. The casts must match the view
     * types in activity_authen_teacher.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        tagName = (TextView) findViewById(R.id.tag_name);
        etxtName = (EditText) findViewById(R.id.etxt_name);
        rlayoutNameItem = (RelativeLayout) findViewById(R.id.rlayout_name_item);
        tagPhone = (TextView) findViewById(R.id.tag_phone);
        etxtPhone = (EditText) findViewById(R.id.etxt_phone);
        rlayoutPhoneItem = (RelativeLayout) findViewById(R.id.rlayout_phone_item);
        tagAddress = (TextView) findViewById(R.id.tag_address);
        etxtAddress = (EditText) findViewById(R.id.etxt_address);
        rlayoutAddressItem = (RelativeLayout) findViewById(R.id.rlayout_address_item);
        iviewLicense = (ImageView) findViewById(R.id.iview_license);
        rlayoutOrtherPicContent = (RelativeLayout) findViewById(R.id.rlayout_orther_pic_content);
        txtAuthMoneyTip = (TextView) findViewById(R.id.txt_auth_money_tip);
        iviewHuizhang = (ImageView) findViewById(R.id.iview_huizhang);
        txtXuzhi = (TextView) findViewById(R.id.txt_xuzhi);
        btnAuthen = (Button) findViewById(R.id.btn_authen);
        txtEndTime = (TextView) findViewById(R.id.txt_end_time);
        mTextViewFailMessage = (TextView) findViewById(R.id.text_view_fail_message);
        activityAuthenTeacher = (LinearLayout) findViewById(R.id.activity_authen_teacher);

        // Finishes at once, without the unsaved-data prompt used for system back.
        titleBack.setOnClickListener((View v) -> finish() );
        txtXuzhi.setOnClickListener((View v) -> xuzhi() );
        iviewLicense.setOnClickListener((View v) -> clickLicense() );
        btnAuthen.setOnClickListener((View v) -> clickAuthen() );
    }
}
