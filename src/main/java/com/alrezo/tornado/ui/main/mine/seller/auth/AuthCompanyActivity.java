/*
 * An Android screen where a seller enters a company name and credit code, attaches one
 * business-license image and other certificate images, and submits them for company
 * authentication. The caller passes an AuthResultModel through intentThere, and the entry at
 * authPosition supplies the state, fee, finish date and auth ID. Images pass a permission request
 * and the photo picker, then go to UpLoadFilePresenter, and mIsBusinessLicense tells the shared
 * upload callback which layout and URL field to update. For states 0 and 1 the saved submission is
 * loaded and the form is locked. A successful submit leads to payment or closes the screen, and a
 * PAY_SUCCESS_ACTION event from EventBus also closes it.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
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

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AuthInfosView;
import com.alrezo.tornado.contract.AuthZhengJianView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultContentModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AuthInfosPresenter;
import com.alrezo.tornado.presenter.AuthZhengJianPresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：企业认证界面
 */
@Deprecated
public class AuthCompanyActivity extends BaseDartBarActivity implements AuthInfosView, AuthZhengJianView {

    private static final String TAG = AuthCompanyActivity.class.getSimpleName();

    /**
     * Four request codes, one for picking and one for previewing in each of the two photo layouts;
     * onActivityResult tells the four results apart by these codes.
     */
    private static final int REQUEST_CODE_CHOOSE_LICENSE = 1022;
    private static final int REQUEST_CODE_LICENSE_PREVIEW = 1023;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 1024;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1025;
    ImageView iviewHuizhang;
    TextView txtXuzhi;
    Button btnAuthen;
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView tagName;
    EditText etxtQiyeName;
    TextView tagCard;
    EditText etxtXinyongDaima;
    BGASortableNinePhotoLayout mSelectLicenseLayout;
    BGASortableNinePhotoLayout mSelectPhotoLayout;
    TextView txtAuthMoneyTip;
    LinearLayout activityCertificate;
    TextView txtEndTime;
    TextView mTextViewFailMessage;

    /**
     * Extras key written by intentThere and read back in onCreate; both sides must use the same
     * key.
     */
    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";
    private MyLoadingDialog myLoadingDialog;
    /**
     * Server URL of the uploaded business license. It is set by a successful upload or by
     * getAuthInfosSuccess, and an empty string means no license, which clickAuthen and
     * upLoadFileFail both test for.
     */
    private String strYingyezhizhangUrl = "";
    /**
     * Comma-separated URLs of the other certificate images. Upload success and getAuthInfosSuccess
     * set it, but clickAuthen rebuilds it from mSelectPhotoLayout before submitting, so the
     * layout's contents are what gets sent.
     */
    private String strOrhterUrl = "";
    private AuthResultModel authResultModel;
    private int maxPicNumber = 20;
    /**
     * Set by setViewUnEnable and passed to the preview screen as its isFromTakePhoto flag.
     */
    private boolean mIsViewUnEnable;
    /**
     * Stays -10 when no model was passed. In the code below, 0 and 1 lock the form, 1 also shows
     * the finish date, and 3 or -1 lead to payment after submitting.
     */
    private int authState = -10;//-10：默认值

    /**
     * Index into the model's content list; state, fee, finish date, name and auth ID are all read
     * from this entry.
     */
    private int authPosition = 1;

    private UpLoadFilePresenter upLoadFilePresenter;
    private AuthZhengJianPresenter authZhengJianPresenter;
    private AuthInfosPresenter authInfosPresenter;

    /**
     * Set in onActivityResult before an upload starts and read by the upload callbacks. True
     * routes the result to the license layout, false to the other-photo layout.
     */
    private boolean mIsBusinessLicense;

    /**
     * Opens the web page for the authentication notice; bound to txtXuzhi in initViews.
     */
    public void xuzhi() {
        startActivity(WebViewActivity.newIntent(this, 27, "企业认证须知"));
    }

    /**
     * Validates in a fixed order (company name, credit code, license URL, other photos), shows one
     * toast for the first failure only, and submits only when every check passes.
     */
    void clickAuthen() {
        // Arrays.toString gives "[a, b]", and the regex strips the brackets and all whitespace.
        // For example, ["u1", "u2"] becomes "[u1, u2]" and then "u1,u2". An empty layout gives
        // "[]" and then "", which fails the last check.
        strOrhterUrl = Arrays.toString(mSelectPhotoLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", "");

        if (TextUtils.isEmpty(etxtQiyeName.getText())) {
            Toast.makeText(this, "请填写企业名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etxtXinyongDaima.getText())) {
            Toast.makeText(this, "请填写信用代码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(strYingyezhizhangUrl)) {
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(strOrhterUrl)) {
            Toast.makeText(this, "其他证件至少上传一张", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is closed in authZhengJianSuccess or authZhengJianFail. The auth ID sent
            // here is read from content index 1.
            myLoadingDialog.showDialog();
            authZhengJianPresenter.authZhengJian(etxtQiyeName.getText().toString(), etxtXinyongDaima.getText().toString(), strYingyezhizhangUrl, strOrhterUrl, "" + authResultModel.getContent().get(1).getAuthID());
        }
    }

    /**
     * Starts this screen with the model stored as a Serializable extra; onCreate reads it back
     * under AUTHRESULTMODEL_KEY.
     */
    public static void intentThere(Context mcontext, AuthResultModel model) {
        Intent intent = new Intent(mcontext, AuthCompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY, model);
        intent.putExtras(bundle);
        mcontext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initViews needs the inflated layout, and initView needs the views,
        // the presenters and authResultModel, all of which are set before it runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        initViews();
        // Paired with the unregister call in onDestroy; while registered, PayResult receives
        // FirstEvent posts.
        EventBus.getDefault().register(this);

        // One callback serves both photo layouts, because the presenter is created once. Each
        // result is routed by mIsBusinessLicense as it stands when the result arrives.
        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void upLoadFileSuccess(List<String> strings, BaseModel baseModel) {
                // A license upload replaces the layout's data, so the license shows only the
                // latest images. Other photos are appended with addMoreData, which keeps the
                // earlier ones.
                if (mIsBusinessLicense) {
                    strYingyezhizhangUrl = baseModel.getContent();
                    // The casts require the presenter to hand back an ArrayList; any other List
                    // type would throw ClassCastException here.
                    mSelectLicenseLayout.setData((ArrayList<String>) strings);
                } else {
                    strOrhterUrl = baseModel.getContent();
                    mSelectPhotoLayout.addMoreData((ArrayList<String>) strings);
                }
                myLoadingDialog.closeDialog();
            }

            @Override
            public void upLoadFileFail(String str) {
                // After a failed license upload the layout goes back to the last uploaded license
                // URL, or is cleared if there was none. The other-photo layout needs no restore,
                // because it only changes on success.
                if (mIsBusinessLicense) {
                    if (strYingyezhizhangUrl.equals("")) {
                        mSelectLicenseLayout.setData(null);
                    } else {
                        mSelectLicenseLayout.setData(new ArrayList<>(Collections.singleton(strYingyezhizhangUrl)));
                    }
                }
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(str);
            }

            // Upload progress is only logged; the loading dialog shows no percentage.
            @Override
            public void onProgressUpdate(int strPrograss) {
                LLog.d(TAG, "progress: " + strPrograss + "%");
            }

            // The generic callbacks are left empty; upload outcomes arrive only through
            // upLoadFileSuccess and upLoadFileFail.
            @Override
            public void onFailure(String strFaiureMsg) {
            }

            @Override
            public void onSuccess(BaseAbsModel model) {
            }
        });
        authZhengJianPresenter = new AuthZhengJianPresenter(this);
        authInfosPresenter = new AuthInfosPresenter(this);
        //getting bundle
        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);

        // Reads the state from the entry at authPosition; without a model authState stays at -10.
        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();//获取认证的状态

        }
        initView();

        // 处理返回键按下事件
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // Each back press brings up a confirmation dialog first. The positive button turns
            // this callback off and then dispatches back again, so the default back handling runs
            // instead of reopening the dialog. Cancel only dismisses the dialog, because
            // autoDismiss is on.
            @Override
            public void handleOnBackPressed() {
                // 创建并显示确认对话框
                new MaterialDialog.Builder(AuthCompanyActivity.this)
                        .autoDismiss(true)
                        .cancelable(false)
                        .content("如果数据未保存，继续返回可能丢失数据！")
                        .positiveText("继续返回")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // 禁用当前回调，避免递归调用
                                setEnabled(false);
                                // 执行默认的返回逻辑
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
        // Unregisters from EventBus and detaches the three presenters created in onCreate.
        EventBus.getDefault().unregister(this);
        upLoadFilePresenter.detachPresenter();
        authInfosPresenter.detachPresenter();
        authZhengJianPresenter.detachPresenter();
    }

    private void initView() {
        // The loading dialog is created here, before any path that calls showDialog, including the
        // fetch at the end of this method.
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText(getResources().getString(R.string.authentication_certificates));
        titleRight.setVisibility(View.GONE);

        // License layout: the add tile leads through permissions to the picker, tapping an image
        // opens the preview, and delete removes the image from the layout.
        mSelectLicenseLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                RxPermissions rxPermissions = new RxPermissions(AuthCompanyActivity.this);
                // requestEachCombined emits one Permission for storage and camera together;
                // granted is true only if both are granted. doOnSubscribe shows the rationale
                // dialog as soon as the request starts.
                rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(AuthCompanyActivity.this, 6))
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // Camera shots are saved in a subfolder of the first (primary)
                                    // external pictures directory for this app.
                                    File takePhotoDir = new File(AuthCompanyActivity.this.getExternalFilesDirs(Environment.DIRECTORY_PICTURES)[0], "njf");

                                    // The picker may add only as many images as the layout has
                                    // free slots. For example, a layout with a maximum of 9 items
                                    // that already holds 3 allows 6 more.
                                    Intent intent = new BGAPhotoPickerActivity.IntentBuilder(AuthCompanyActivity.this)
                                            .cameraFileDir(takePhotoDir)
                                            .maxChooseCount(mSelectLicenseLayout.getMaxItemCount() - mSelectLicenseLayout.getItemCount())
                                            .selectedPhotos(null)
                                            .pauseOnScroll(false)
                                            .build();
                                    // The result comes back to onActivityResult under
                                    // REQUEST_CODE_CHOOSE_LICENSE, which starts the upload.
                                    startActivityForResult(intent, AuthCompanyActivity.REQUEST_CODE_CHOOSE_LICENSE);
                                } else {
                                    // Both branches show the same toast. When the user has
                                    // permanently denied the request, so no rationale can be
                                    // shown, the app settings page is opened as well.
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        ToastUtil.showToast("请授予读取图片权限");
                                    } else {
                                        ToastUtil.showToast("请授予读取图片权限");
                                        PrivacySettingFragment.jumpToAppSetting();
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Changes only the displayed list; strYingyezhizhangUrl is not touched here.
                mSelectLicenseLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, String model, final ArrayList<String> models) {
                RxPermissions rxPermissions = new RxPermissions(AuthCompanyActivity.this);
                rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(AuthCompanyActivity.this, 6))
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(AuthCompanyActivity.this)
                                            .previewPhotos(models)
                                            .selectedPhotos(models)
                                            .maxChooseCount(mSelectLicenseLayout.getMaxItemCount())
                                            .currentPosition(position)
                                            .isFromTakePhoto(mIsViewUnEnable)
                                            .build();
                                    startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_LICENSE_PREVIEW);
                                } else {
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        ToastUtil.showToast("请授予读取图片权限");
                                    } else {
                                        ToastUtil.showToast("请授予读取图片权限");
                                        PrivacySettingFragment.jumpToAppSetting();
                                    }
                                }
                            }
                        });
            }

            // Reordering needs no handling here; the layout keeps its own order, and that order is
            // what clickAuthen joins into strOrhterUrl.
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });
        // Same flow as the license delegate, but it targets mSelectPhotoLayout and uses the two
        // photo request codes.
        mSelectPhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                RxPermissions rxPermissions = new RxPermissions(AuthCompanyActivity.this);
                rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(AuthCompanyActivity.this, 6))
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    File takePhotoDir = new File(AuthCompanyActivity.this.getExternalFilesDirs(Environment.DIRECTORY_PICTURES)[0], "njf");

                                    Intent intent = new BGAPhotoPickerActivity.IntentBuilder(AuthCompanyActivity.this)
                                            .cameraFileDir(takePhotoDir)
                                            .maxChooseCount(mSelectPhotoLayout.getMaxItemCount() - mSelectPhotoLayout.getItemCount())
                                            .selectedPhotos(null)
                                            .pauseOnScroll(false)
                                            .build();
                                    // The result is handled under REQUEST_CODE_CHOOSE_PHOTO, which
                                    // uploads and then appends the images.
                                    startActivityForResult(intent, AuthCompanyActivity.REQUEST_CODE_CHOOSE_PHOTO);
                                } else {
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        ToastUtil.showToast("请授予读取图片权限");
                                    } else {
                                        ToastUtil.showToast("请授予读取图片权限");
                                        PrivacySettingFragment.jumpToAppSetting();
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Because clickAuthen rebuilds the URL string from this layout, a deletion here
                // also drops the image from the next submission.
                mSelectPhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, String model, final ArrayList<String> models) {
                RxPermissions rxPermissions = new RxPermissions(AuthCompanyActivity.this);
                rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(AuthCompanyActivity.this, 6))
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(AuthCompanyActivity.this)
                                            .previewPhotos(models)
                                            .selectedPhotos(models)
                                            .maxChooseCount(mSelectPhotoLayout.getMaxItemCount())
                                            .currentPosition(position)
                                            .isFromTakePhoto(mIsViewUnEnable)
                                            .build();
                                    startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_PHOTO_PREVIEW);
                                } else {
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        ToastUtil.showToast("请授予读取图片权限");
                                    } else {
                                        ToastUtil.showToast("请授予读取图片权限");
                                        PrivacySettingFragment.jumpToAppSetting();
                                    }
                                }
                            }
                        });
            }

            // The new order stays in the layout, so it also sets the order of the comma-joined
            // URLs that get submitted.
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });

        // Shows the fee from the selected entry. For example, state 0 locks the form with the
        // in-review text, and state 1 locks it and also shows the finish date.
        if (authResultModel != null) {
            this.authState = authResultModel.getContent().get(authPosition).getAuthState();//获取认证的状态
            txtAuthMoneyTip.setText("1、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用");

            if (authState == 0 || authState == 1) {
                setViewUnEnable();
            }
            if (authState == 1) {
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }

        // The saved submission is fetched for every state except -1, when a model was passed.
        if (authState != -1 && authResultModel != null) {
            // Closed by getAuthInfosSuccess or getAuthInfosFail. The request combines the current
            // user's ID with the entry's auth ID.
            myLoadingDialog.showDialog();
            authInfosPresenter.getAuthInfos("" + FengViewModel.getUserBean().getUserID(), authResultModel.getContent().get(authPosition).getAuthID());

        }
    }

    /**
     * Called only for states 0 and 1. It turns off editing in both photo layouts and both text
     * fields and greys out the submit button, so a submission under review or already approved
     * cannot be changed.
     */
    private void setViewUnEnable() {
        mIsViewUnEnable = true;
        mSelectPhotoLayout.setEditable(false);
        mSelectLicenseLayout.setEditable(false);
        etxtQiyeName.setEnabled(false);
        etxtXinyongDaima.setEnabled(false);
        // With only states 0 and 1 reaching this method, these two branches cover every call; the
        // button's label reflects the state.
        if (authState == 1) {//状态为通过
            btnAuthen.setText(getString(R.string.auth_passed));
        } else if (authState == 0) {//状态为审核中
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or preview, or one that returns no data, leaves the layouts and URL
        // fields unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PHOTO:
                // The flag must be set before the upload starts, because the upload callback reads
                // it to decide which layout gets the result.
                mIsBusinessLicense = false;
                myLoadingDialog.showDialog();
                upLoadFilePresenter.upLoadMultiFilePath(BGAPhotoPickerActivity.getSelectedPhotos(data));
                break;
            case REQUEST_CODE_PHOTO_PREVIEW:
                // A preview result replaces the layout's data directly without uploading, so
                // images the user deselects in the preview are removed.
                mSelectPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                break;

            case REQUEST_CODE_CHOOSE_LICENSE:
                // Same as the photo case, but marks the upload as the license, so success replaces
                // the license layout and sets strYingyezhizhangUrl.
                mIsBusinessLicense = true;
                myLoadingDialog.showDialog();
                upLoadFilePresenter.upLoadMultiFilePath(BGAPhotoPickerActivity.getSelectedPhotos(data));
                break;
            case REQUEST_CODE_LICENSE_PREVIEW:
                mSelectLicenseLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                break;
        }
    }

    /**
     * Runs on the main thread. Only the PAY_SUCCESS_ACTION message closes the screen, and any
     * other message is ignored; this is how the screen closes after the payment screen opened by
     * authZhengJianSuccess succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            finish();
        }
    }

    @Override
    public void getAuthInfosSuccess(AuthInfosModel infosModel) {
        // The dialog is closed before parsing, so it closes even if the block below throws.
        myLoadingDialog.closeDialog();
        // Any exception while filling the form, for example from a null content object, is caught
        // and reported with a generic data-error toast; fields already set keep their values.
        try {
            strYingyezhizhangUrl = infosModel.getContent().getYingYeZhiZhaoImg();
            strOrhterUrl = infosModel.getContent().getOtherZhengJianImg();
            etxtQiyeName.setText(infosModel.getContent().getCompanyName());
            etxtXinyongDaima.setText(infosModel.getContent().getZhengJianNo());
            if (!TextUtils.isEmpty(strYingyezhizhangUrl)) {
                // The license layout is filled only when a URL exists; otherwise it keeps whatever
                // it had before.
                mSelectLicenseLayout.setData(new ArrayList<>(Collections.singleton(strYingyezhizhangUrl)));
            }

            // Splits the stored comma-separated string back into a list, for example "u1,u2"
            // becomes [u1, u2], reversing the join done in clickAuthen.
            mSelectPhotoLayout.setData(new ArrayList<>(Arrays.asList(strOrhterUrl.split(","))));
            // The rejection reason is shown only when the server sends a non-empty message, with
            // the "failed" state label in front.
            if (!TextUtils.isEmpty(infosModel.getContent().getFailMsg())) {
                mTextViewFailMessage.setText(getResources().getString(R.string.state_fail) + "：" + infosModel.getContent().getFailMsg());
                mTextViewFailMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("数据异常");
        }
    }

    @Override
    public void getAuthInfosFail(String str) {
        ToastUtil.showToast(str);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void authZhengJianSuccess(BaseModel model) {
        myLoadingDialog.closeDialog();
        if (authState == 3 || authState == -1) {
            //跳转到认证支付界面
            if (authResultModel != null) {
                AuthenPayActivity.intentThere(
                        this,
                        authResultModel.getContent().get(authPosition).getAuthID(),
                        authResultModel.getContent().get(authPosition).getAuthName(),
                        authResultModel.getContent().get(authPosition).getAuthMoney());
            }
        }
        //其他状态，提示重新认证成功
        else {
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
            finish();
        }
    }

    @Override
    public void authZhengJianFail(String str) {
        ToastUtil.showToast(str);
        myLoadingDialog.closeDialog();
    }

    /**
     * Binds every view and must run after setContentView. The title's back button calls finish
     * directly, which skips the confirmation dialog added in onCreate.
     */
    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        tagName = findViewById(R.id.tag_name);
        etxtQiyeName = findViewById(R.id.etxt_qiye_name);
        tagCard = findViewById(R.id.tag_card);
        etxtXinyongDaima = findViewById(R.id.etxt_xinyong_daima);
        mSelectLicenseLayout = findViewById(R.id.select_license_layout);
        mSelectPhotoLayout = findViewById(R.id.select_photo_layout);
        txtAuthMoneyTip = findViewById(R.id.txt_auth_money_tip);
        iviewHuizhang = findViewById(R.id.iview_huizhang);
        txtXuzhi = findViewById(R.id.txt_xuzhi);
        btnAuthen = findViewById(R.id.btn_authen);
        txtEndTime = findViewById(R.id.txt_end_time);
        mTextViewFailMessage = findViewById(R.id.text_view_fail_message);
        activityCertificate = findViewById(R.id.activity_certificate);

        titleBack.setOnClickListener(view -> finish());
        txtXuzhi.setOnClickListener(view -> xuzhi());
        btnAuthen.setOnClickListener(view -> clickAuthen());
    }

}
