/*
 * Collects a merchant's identity details and submits them through AuthShiMingPresenter: a name, an
 * 18-character ID number, three ID photos, a shop logo, a shop name, an 11-digit phone number and
 * a shop address chosen on another screen. When an AuthResultModel comes in the intent, the state
 * of its entry at authPosition decides two things: states 0 and 1 lock the form, and any state but
 * -1 fetches saved details through AuthInfosPresenter to prefill it. Each photo slot picks one
 * image, shows it at once and uploads it, and the shared field type tells the upload callbacks
 * which imgStr slot the result belongs to. EventBus stays registered from onCreate to onDestroy to
 * receive the chosen address and a payment event that closes the screen. After a successful submit
 * the screen opens AuthenPayActivity (states 3 and -1) or shows a toast, and then finishes.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.Manifest;
import android.app.Activity;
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
import androidx.annotation.NonNull;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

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
import com.alrezo.tornado.contract.AuthShiMingView;
import com.alrezo.tornado.contract.CheckNameView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.BaseModel2;
import com.alrezo.tornado.model.bean.BuduMapSearchAddressContentModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultContentModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AuthInfosPresenter;
import com.alrezo.tornado.presenter.AuthShiMingPresenter;
import com.alrezo.tornado.presenter.CheckNamePresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.main.mine.seller.shopManager.ShopAddressActivity;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.seller.auth.AuthListActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.utils.textwatcher.LimitInputTextWatcher;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.ZhengfangxingImageView;
import com.alrezo.tornado.web.WebViewActivity;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商户实名认证
 *
 * @deprecated
 */
@Deprecated
public class AuthNameActivity extends BaseDartBarActivity implements UpLoadFileView, AuthInfosView, CheckNameView,
        AuthShiMingView {

    /**
     * Log tag used by onProgressUpdate.
     */
    private static final String TAG = "AuthNameActivity";

    /**
     * Request code for the preview screens opened from a locked photo slot.
     */
    private static final int REQUEST_CODE_IMAGE_PREVIEW = 1024;

    /**
     * Intent extra key that onCreate reads the AuthResultModel from; a missing extra leaves
     * authResultModel null.
     */
    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";

    public static final int REQUEST_CODE1 = 1;
    public static final int REQUEST_CODE2 = 2;
    public static final int REQUEST_CODE3 = 3;
    public static final int REQUEST_CODE4 = 4;

    /**
     * Photo slot, 1 to 4, that the last picker result belongs to. img1 to img4 set it just before
     * the picker opens, and upLoadFileSuccess and upLoadFileFail read it when the upload finishes
     * to choose which imgStr field and image view to update.
     */
    private int type;

    private UpLoadFilePresenter upLoadFilePresenter;
    private CheckNamePresenter checkNamePresenter;
    private AuthShiMingPresenter authShiMingPresenter;
    private AuthInfosPresenter authInfosPresenter;
    /**
     * Starting address handed to ShopAddressActivity. It stays null on a fresh form and is built
     * by getAuthInfosSuccess from the saved details.
     */
    private BuduMapSearchAddressContentModel mBuduMapSearchAddressContentModel;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Region codes and coordinates sent with the submission. getShopAddress fills them from a
     * chosen address and getAuthInfosSuccess from saved details. The coordinates are held as
     * strings made with + "".
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    private String address;
    private String latitude;
    private String longitude;

    /**
     * Values returned by the upload for the three ID photos and the shop logo. An empty string
     * means the slot has not been uploaded yet: authen rejects the form in that case, and a tap on
     * a locked slot does nothing.
     */
    private String imgStr1 = "";
    private String imgStr2 = "";
    private String imgStr3 = "";
    private String imgStr4 = "";

    private int authID;
    /**
     * Stays -10 when no AuthResultModel was passed; otherwise it is copied from the entry at
     * authPosition. Besides the states listed in initView, authShiMingSuccess also treats 3, like
     * -1, as needing payment. The default -10 falls into its toast branch.
     */
    private int authState = -10;
    /**
     * Index into authResultModel.getContent() used for every lookup; nothing in this class changes
     * it from 0.
     */
    private int authPosition = 0;

    /**
     * Set by checkNameSuccess; while true, authen stops before any other check.
     */
    private boolean isErrorShopName; // 错误的店铺名

    /**
     * Set only by setViewUnEnable. Once true, img1 to img4 open a preview of the uploaded image
     * instead of the picker.
     */
    private boolean mIsViewUnEnable;//是否所有的View都不可在编辑 不可编辑不进入相册选择图片

    /**
     * Read from the intent in onCreate; null when the extra is absent, which skips all state
     * handling in initView.
     */
    private AuthResultModel authResultModel;

    /**
     * View references bound in initViews; they must be set before initView or any callback touches
     * them.
     */
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView tagName;
    EditText etxtName;
    RelativeLayout rlayoutNameItem;
    TextView tagIdcard;
    EditText etxtIdcard;
    RelativeLayout rlayoutIdItem;
    ZhengfangxingImageView img1;
    ZhengfangxingImageView img2;
    ZhengfangxingImageView img3;
    ZhengfangxingImageView img4;
    TextView tagShopname;
    ImageView iviewErrorShopname;
    EditText etxtShopName;
    RelativeLayout rlayoutShopnameItem;
    TextView tagPhone;
    EditText etxtPhone;
    RelativeLayout rlayoutPhoneItem;
    TextView tagAddress;
    TextView txtAddress;
    RelativeLayout rlayoutAddressItem;
    TextView txtAuthMoneyTip;
    ImageView iviewHuizhang;
    TextView txtXuzhi;
    TextView txtErrorInfo;
    LinearLayout llayoutError;
    CheckBox cbox;
    TextView txtXieyi;
    Button btnAuthen;
    TextView txtEndTime;
    TextView mTextViewFailMessage;
    LinearLayout activityAuthenticationName;

    /**
     * Starts the screen built by AuthListActivity.newIntent rather than this activity.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel) {

        final Intent intent = AuthListActivity.newIntent(context);
        context.startActivity(intent);
    }

    /**
     * Empty generic callbacks; this screen reacts only through the specific success and fail
     * methods further down.
     */
    @Override
    public void onSuccess(BaseAbsModel m) {

    }

    @Override
    public void onFailure(String errMsg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound first, and initView runs only after the model and
        // all four presenters exist, because it reads the model and may call authInfosPresenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_name);
        initViews();
        // Registration is paired with the unregister in onDestroy; getShopAddress and PayResult
        // receive nothing outside that window.
        EventBus.getDefault().register(this);

        authResultModel = (AuthResultModel)getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);

        upLoadFilePresenter = new UpLoadFilePresenter(this);
        checkNamePresenter = new CheckNamePresenter(this);
        authShiMingPresenter = new AuthShiMingPresenter(this);
        authInfosPresenter = new AuthInfosPresenter(this);

        // Needs authResultModel and the presenters set above: it may start the saved-details
        // request, and the shop-name focus listener calls checkNamePresenter.
        initView();

        // Every system back press shows a confirm dialog first. The title bar's back button calls
        // finish directly and skips this dialog.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new MaterialDialog.Builder(AuthNameActivity.this)
                        .autoDismiss(true)
                        .cancelable(false)
                        .content("如果数据未保存，继续返回可能丢失数据！")
                        .positiveText("继续返回")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Disabling this callback before dispatching back again lets the
                                // dispatcher fall through to the default back behaviour, instead
                                // of opening the dialog a second time.
                                setEnabled(false);
                                getOnBackPressedDispatcher().onBackPressed();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Binds every view field and wires the click handlers. It has to run before initView, which
     * uses these fields.
     */
    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        tagName = findViewById(R.id.tag_name);
        etxtName = findViewById(R.id.etxt_name);
        rlayoutNameItem = findViewById(R.id.rlayout_name_item);
        tagIdcard = findViewById(R.id.tag_idcard);
        etxtIdcard = findViewById(R.id.etxt_idcard);
        rlayoutIdItem = findViewById(R.id.rlayout_id_item);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        tagShopname = findViewById(R.id.tag_shopname);
        iviewErrorShopname = findViewById(R.id.iview_error_shopname);
        etxtShopName = findViewById(R.id.etxt_shop_name);
        rlayoutShopnameItem = findViewById(R.id.rlayout_shopname_item);
        tagPhone = findViewById(R.id.tag_phone);
        etxtPhone = findViewById(R.id.etxt_phone);
        rlayoutPhoneItem = findViewById(R.id.rlayout_phone_item);
        tagAddress = findViewById(R.id.tag_address);
        txtAddress = findViewById(R.id.txt_address);
        rlayoutAddressItem = findViewById(R.id.rlayout_address_item);
        txtAuthMoneyTip = findViewById(R.id.txt_auth_money_tip);
        iviewHuizhang = findViewById(R.id.iview_huizhang);
        txtXuzhi = findViewById(R.id.txt_xuzhi);
        txtErrorInfo = findViewById(R.id.txt_error_info);
        llayoutError = findViewById(R.id.llayout_error);
        cbox = findViewById(R.id.cbox);
        txtXieyi = findViewById(R.id.txt_xieyi);
        btnAuthen = findViewById(R.id.btn_authen);
        txtEndTime = findViewById(R.id.txt_end_time);
        mTextViewFailMessage = findViewById(R.id.text_view_fail_message);
        activityAuthenticationName = findViewById(R.id.activity_authentication_name);

        // Closes the screen at once, without the unsaved-data dialog that the system back press
        // shows.
        titleBack.setOnClickListener(v -> finish());
        txtXuzhi.setOnClickListener(v -> xuzhi());
        img1.setOnClickListener(v -> img1());
        img2.setOnClickListener(v -> img2());
        img3.setOnClickListener(v -> img3());
        img4.setOnClickListener(v -> img4());
        rlayoutAddressItem.setOnClickListener(v -> address());
        btnAuthen.setOnClickListener(v -> authen());
        txtXieyi.setOnClickListener(v -> xieyi());
    }

    /**
     * Applies the input watchers and the shop-name check, then uses the entry at authPosition, if
     * a model was passed, to lock the form, show the fee and end date, and request saved details.
     */
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);

        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText(getResources().getString(R.string.authentication_name));
        etxtName.addTextChangedListener(new LimitInputTextWatcher(etxtName));
        // The pattern passed to the ID field's watcher matches any character that is not an ASCII
        // letter or digit.
        etxtIdcard.addTextChangedListener(new LimitInputTextWatcher(etxtIdcard,"[^a-zA-Z0-9]"));
        etxtShopName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The name check runs only when the field loses focus and is not empty. Its answer
                // arrives in checkNameSuccess, which sets or clears isErrorShopName.
                if(!hasFocus) {
                    if (!(etxtShopName.getText().toString().length() == 0)) {
                        LLog.d("失去焦点", "失去焦点");
                        checkNamePresenter.checkName(etxtShopName.getText().toString());
                    }
                }
            }
        });
        if (authResultModel != null) {
            // Needs the model's content list to have an entry at authPosition; an empty list would
            // throw here.
            authState = authResultModel.getContent().get(authPosition).getAuthState();

            // state: -1   未认证
            // state: 0    认证中
            // state: 1    认证通过

            txtAuthMoneyTip.setText("1、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用");

            // Example: state 0 (under review) and state 1 (passed) both lock the inputs. Any other
            // state, such as -1 or 3, leaves the form editable.
            if(authState == 0 || authState == 1) {
                setViewUnEnable();
            }

            if(authState == 1) {
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }

        // Saved auth details are loaded for any state other than -1 when a model was passed. A
        // never-submitted auth has nothing to prefill.
        if(authResultModel != null && authState != -1) {
            // The user ID is sent as a string and the auth ID comes from the same entry. The
            // loading dialog shown next is closed by getAuthInfosSuccess or getAuthInfosFail.
            authInfosPresenter.getAuthInfos(FengViewModel.getUserBean().getUserID() + "", authResultModel.getContent().get(authPosition).getAuthID());
            myLoadingDialog.showDialog();
        }
    }

    /**
     * Disables the inputs, the address row, the agreement box and the submit button, and greys the
     * button. The photo views stay clickable because their handlers switch to preview mode through
     * mIsViewUnEnable.
     */
    private void setViewUnEnable() {
        mIsViewUnEnable = true;
        cbox.setEnabled(false);
        etxtName.setEnabled(false);
        etxtIdcard.setEnabled(false);
        etxtShopName.setEnabled(false);
        etxtPhone.setEnabled(false);
        rlayoutAddressItem.setEnabled(false);

        // initView calls this only for states 0 and 1, so one of these two labels always replaces
        // the button text.
        if(authState == 1) {
            btnAuthen.setText(getString(R.string.auth_passed));
        }else if(authState == 0) {
            btnAuthen.setText(getString(R.string.auth_inview));
        }

        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_8);
    }

    void xuzhi() {
        // Opens WebViewActivity.newIntent with 26 and the shown title.
        startActivity(WebViewActivity.newIntent(this, 26, "实名认证须知"));
    }

    void clickBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    void img1() {
        // In locked mode an empty slot has nothing to preview, so the tap is ignored. A filled
        // slot asks for storage and camera together before opening the single-image preview.
        if (mIsViewUnEnable) {
            if (TextUtils.isEmpty(imgStr1)) {
                return;
            }
            new RxPermissions(this)
                    .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // requestEachCombined emits one combined Permission, so this runs once
                            // for both permissions. When they are granted, the uploaded value is
                            // shown as the only photo, already selected.
                            if (permission.granted) {
                                BGAPhotoPickerPreviewActivity.IntentBuilder photoPickerPreviewBuilder = new BGAPhotoPickerPreviewActivity.IntentBuilder(AuthNameActivity.this)
                                        .previewPhotos(new ArrayList<>(Collections.singleton(imgStr1)))
                                        .selectedPhotos(new ArrayList<>(Collections.singleton(imgStr1)))
                                        .maxChooseCount(1)
                                        .currentPosition(0) // 当前预览图片的索引
                                        .isFromTakePhoto(mIsViewUnEnable);
                                Intent photoPickerPreviewIntent = photoPickerPreviewBuilder.build();
                                startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_IMAGE_PREVIEW);
                            } else {
                                // A denial that no longer shows a rationale means the user chose
                                // not to be asked again. Both branches show the same toast, and
                                // only this one then opens the app settings.
                                if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtil.showToast("请授予读取图片权限");
                                } else {
                                    ToastUtil.showToast("请授予读取图片权限");
                                    PrivacySettingFragment.jumpToAppSetting();
                                }
                            }
                        }
                    });
            return;
        }
        // Recorded before the picker opens so that the upload callbacks know this result belongs
        // to slot 1.
        type = 1;
        // Captured so the anonymous result listener can hand the activity to Glide.
        Activity activity = AuthNameActivity.this;
        PictureSelector.create(AuthNameActivity.this)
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
                        // Turns the picked items into file paths. The source is an in-memory list,
                        // so blockingGet returns at once on the calling thread.
                        List<String> imageList = Observable.fromIterable(result)
                                .map(localMedia -> SelectorHelper.getFilePath(localMedia)).toList().blockingGet();
                        // A result with no paths returns before the loading dialog is shown, so
                        // there is nothing to close.
                        if (imageList.isEmpty()) {
                            return;
                        }
                        // The local file is shown before the upload finishes. If the upload then
                        // fails, upLoadFileFail puts back the previous uploaded image or the
                        // placeholder.
                        Glide.with(activity).load(imageList.get(0)).into(img1);
                        myLoadingDialog.showDialog();
                        // The loading dialog shown just before is closed by upLoadFileSuccess or
                        // upLoadFileFail, one of which stores the result in imgStr1.
                        upLoadFilePresenter.upLoadMultiFilePath(imageList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    void img2() {
        // Same two modes as img1, but for the second ID photo, imgStr2 and img2.
        if (mIsViewUnEnable) {
            if (TextUtils.isEmpty(imgStr2)) {
                return;
            }
            new RxPermissions(this)
                    .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                BGAPhotoPickerPreviewActivity.IntentBuilder photoPickerPreviewBuilder = new BGAPhotoPickerPreviewActivity.IntentBuilder(AuthNameActivity.this)
                                        .previewPhotos(new ArrayList<>(Collections.singleton(imgStr2)))
                                        .selectedPhotos(new ArrayList<>(Collections.singleton(imgStr2)))
                                        .maxChooseCount(1)
                                        .currentPosition(0) // 当前预览图片的索引
                                        .isFromTakePhoto(mIsViewUnEnable);
                                Intent photoPickerPreviewIntent = photoPickerPreviewBuilder.build();
                                startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_IMAGE_PREVIEW);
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
            return;
        }
        // Slot 2: upLoadFileSuccess will store the returned value in imgStr2.
        type = 2;
        Activity activity = AuthNameActivity.this;
        PictureSelector.create(AuthNameActivity.this)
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
                        List<String> imageList = Observable.fromIterable(result)
                                .map(localMedia -> SelectorHelper.getFilePath(localMedia)).toList().blockingGet();
                        if (imageList.isEmpty()) {
                            return;
                        }
                        // Local preview first; a failed upload restores img2 from imgStr2 or the
                        // placeholder.
                        Glide.with(activity).load(imageList.get(0)).into(img2);
                        myLoadingDialog.showDialog();
                        upLoadFilePresenter.upLoadMultiFilePath(imageList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    void img3() {
        // Same two modes as img1, but for the third ID photo, imgStr3 and img3.
        if (mIsViewUnEnable) {
            if (TextUtils.isEmpty(imgStr3)) {
                return;
            }
            new RxPermissions(this)
                    .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                BGAPhotoPickerPreviewActivity.IntentBuilder photoPickerPreviewBuilder = new BGAPhotoPickerPreviewActivity.IntentBuilder(AuthNameActivity.this)
                                        .previewPhotos(new ArrayList<>(Collections.singleton(imgStr3)))
                                        .selectedPhotos(new ArrayList<>(Collections.singleton(imgStr3)))
                                        .maxChooseCount(1)
                                        .currentPosition(0) // 当前预览图片的索引
                                        .isFromTakePhoto(mIsViewUnEnable);
                                Intent photoPickerPreviewIntent = photoPickerPreviewBuilder.build();
                                startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_IMAGE_PREVIEW);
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
            return;
        }
        // Slot 3: upLoadFileSuccess will store the returned value in imgStr3.
        type = 3;
        Activity activity = AuthNameActivity.this;
        PictureSelector.create(AuthNameActivity.this)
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
                        List<String> imageList = Observable.fromIterable(result)
                                .map(localMedia -> SelectorHelper.getFilePath(localMedia)).toList().blockingGet();
                        if (imageList.isEmpty()) {
                            return;
                        }
                        // Local preview first; a failed upload restores img3 from imgStr3 or the
                        // placeholder.
                        Glide.with(activity).load(imageList.get(0)).into(img3);
                        myLoadingDialog.showDialog();
                        upLoadFilePresenter.upLoadMultiFilePath(imageList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    void img4() {
        // Same two modes as img1, but for the shop logo, imgStr4 and img4.
        if (mIsViewUnEnable) {
            if (TextUtils.isEmpty(imgStr4)) {
                return;
            }
            new RxPermissions(this)
                    .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                BGAPhotoPickerPreviewActivity.IntentBuilder photoPickerPreviewBuilder = new BGAPhotoPickerPreviewActivity.IntentBuilder(AuthNameActivity.this)
                                        .previewPhotos(new ArrayList<>(Collections.singleton(imgStr4)))
                                        .selectedPhotos(new ArrayList<>(Collections.singleton(imgStr4)))
                                        .maxChooseCount(1)
                                        .currentPosition(0) // 当前预览图片的索引
                                        .isFromTakePhoto(mIsViewUnEnable);
                                Intent photoPickerPreviewIntent = photoPickerPreviewBuilder.build();
                                startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_IMAGE_PREVIEW);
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
            return;
        }
        // Slot 4: upLoadFileSuccess will store the returned value in imgStr4, which authen sends
        // as the logo.
        type = 4;
        Activity activity = AuthNameActivity.this;
        PictureSelector.create(AuthNameActivity.this)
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
                        List<String> imageList = Observable.fromIterable(result)
                                .map(localMedia -> SelectorHelper.getFilePath(localMedia)).toList().blockingGet();
                        if (imageList.isEmpty()) {
                            return;
                        }
                        // Local preview first; a failed upload restores img4 from imgStr4 or the
                        // placeholder.
                        Glide.with(activity).load(imageList.get(0)).into(img4);
                        myLoadingDialog.showDialog();
                        upLoadFilePresenter.upLoadMultiFilePath(imageList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    void address() {
        // Passes the saved address as the starting point, or null on a fresh form. The chosen
        // address comes back through the EventBus subscriber getShopAddress.
        startActivity(ShopAddressActivity.newIntent(this, mBuduMapSearchAddressContentModel));
    }

    void authen() {
        // The checks run in order and the first one that fails shows a toast and stops. Example: a
        // valid form with a 17-character ID number stops at the ID check, before any photo is
        // looked at.
        if(isErrorShopName) {
            ToastUtil.showToast("该店铺名已被 占用");
            return;
        }

        if (etxtName.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked, so exactly 18 characters pass; the field's watcher limits
        // which characters can be typed.
        if (!(etxtIdcard.getText().toString().length() == 18)) {
            Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // All three ID photos are checked together, before the logo, so a missing ID photo is
        // reported even when the logo is also missing.
        if (TextUtils.isEmpty(imgStr1) || TextUtils.isEmpty(imgStr2) || TextUtils.isEmpty(imgStr3)) {
            Toast.makeText(this, "请上传身份证照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(imgStr4)) {
            ToastUtil.showToast("请上传本店铺头像");
            return;
        }
        if (!(etxtShopName.getText().toString().length() > 0)) {
            Toast.makeText(this, "请输入店铺名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Needs exactly 11 characters before trimming, so an input with leading or trailing spaces
        // is measured with those spaces included.
        if (!(etxtPhone.getText().toString().length() == 11)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!(txtAddress.getText().toString().length() > 0)) {
            Toast.makeText(this, "请输入店铺地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The agreement box must be ticked; it is disabled only in locked mode, and submit is then
        // disabled as well.
        if (!cbox.isChecked()) {
            Toast.makeText(this, "请同意《成为商家声明》", Toast.LENGTH_SHORT).show();
            return;
        }

        // Closed by authShiMingSuccess or authShiMingFail.
        myLoadingDialog.showDialog();

        // The three ID photos travel as one comma-joined string, for example "a,b,c", which
        // getAuthInfosSuccess later splits back into the same three slots. Only the ID number and
        // the phone are trimmed.
        authShiMingPresenter.uthShiMing(etxtName.getText().toString(),
                etxtIdcard.getText().toString().trim(),
                imgStr1 + "," + imgStr2 + "," + imgStr3,
                etxtShopName.getText().toString(),
                etxtPhone.getText().toString().trim(),
                txtAddress.getText().toString(),
                longitude,
                latitude,
                provinceCode,
                cityCode,
                areaCode,
                imgStr4
        );
    }

    void xieyi() {
        // Opens WebViewActivity.newIntent with 12 and the shown title, reached from the agreement
        // text next to the checkbox.
        startActivity(WebViewActivity.newIntent(this, 12, "商家入驻承诺书"));
    }

    /**
     * Declared without a thread mode, so it runs on whichever thread posts the event. It stores
     * the region codes and coordinates for submission and shows the province, city, area and
     * address joined by single spaces.
     */
    @Subscribe
    public void getShopAddress(BuduMapSearchAddressContentModel selectedAddressModel) {
        if (selectedAddressModel != null) {
            provinceCode = selectedAddressModel.getProvinceCode();
            cityCode = selectedAddressModel.getCityCode();
            areaCode = selectedAddressModel.getAreaCode();
            address = selectedAddressModel.getAddress();
            latitude = selectedAddressModel.getLatitude() + "";
            longitude = selectedAddressModel.getLongitude() + "";
            txtAddress.setText(selectedAddressModel.getProvince() + " " + selectedAddressModel.getCity()
                    + " " + selectedAddressModel.getArea() + " " + selectedAddressModel.getAddress());
        }
    }

    /**
     * 此处用到 EventBus
     * EventBus 是一个Android 事件发布/订阅框架
     *
     * @param firstEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {
        // Runs on the main thread and closes this form only for the PAY_SUCCESS_ACTION message;
        // any other message is ignored.
        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the EventBus registration made in onCreate and detaches each of the four presenters
        // created there.
        super.onDestroy();
        myLoadingDialog = null;
        EventBus.getDefault().unregister(this);

        upLoadFilePresenter.detachPresenter();
        authShiMingPresenter.detachPresenter();
        checkNamePresenter.detachPresenter();
        authInfosPresenter.detachPresenter();
    }

    @Override
    public void upLoadFileSuccess(List<String> response, BaseModel mBaseModel) {
        // The stored value is mBaseModel.getContent(), and type picks the slot. Example: after a
        // pick in the third slot, type is 3 and the value goes into imgStr3, which authen then
        // joins with the other two ID photos.
        myLoadingDialog.closeDialog();
        if (type == 1)
            imgStr1 = mBaseModel.getContent();
        else if (type == 2)
            imgStr2 = mBaseModel.getContent();
        else if (type == 3)
            imgStr3 = mBaseModel.getContent();
        else if (type == 4)
            imgStr4 = mBaseModel.getContent();
    }

    @Override
    public void upLoadFileFail(String errorMsg) {
        // The picker has already shown the local file, so the view is rolled back. A slot with no
        // earlier upload gets the placeholder; otherwise the last uploaded value is loaded again.
        // Example: the first upload for slot 2 fails, imgStr2 is still empty, and img2 shows
        // select_img_bag.
        ToastUtil.showToast(errorMsg);
        myLoadingDialog.closeDialog();
        if (type == 1) {
            if (imgStr1.equals("")) {
                Glide.with(this).load(R.drawable.select_img_bag).into(img1);
            } else{
                Glide.with(this).load(imgStr1).into(img1);
            }
        } else if (type == 2) {
            if (imgStr2.equals("")) {
                Glide.with(this).load(R.drawable.select_img_bag).into(img2);
            } else{
                Glide.with(this).load(imgStr2).into(img2);
            }
        } else if (type == 3) {
            if (imgStr3.equals("")) {
                Glide.with(this).load(R.drawable.select_img_bag).into(img3);
            } else{
                Glide.with(this).load(imgStr3).into(img3);
            }
        } else if (type == 4) {
            if (imgStr4.equals("")) {
                Glide.with(this).load(R.drawable.select_img_bag).into(img4);
            } else{
                Glide.with(this).load(imgStr4).into(img4);
            }
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Upload progress is only logged; the loading dialog shows no percentage.
        LLog.d(TAG, "progress: " + percentage + '%');
    }

    @Override
    public void getAuthInfosSuccess(AuthInfosModel mAuthInfosModel) {
        // Fills every field from the saved details, including the hidden region codes and
        // coordinates. In locked mode the values show in disabled inputs; in other states they can
        // be edited and sent again.
        myLoadingDialog.closeDialog();
        authID = mAuthInfosModel.getContent().getAuthID();
        etxtName.setText(mAuthInfosModel.getContent().getXingMing_CompanyName());
        etxtIdcard.setText(mAuthInfosModel.getContent().getZhengJianNo());
        etxtShopName.setText(mAuthInfosModel.getContent().getShopName());
        etxtPhone.setText(mAuthInfosModel.getContent().getPhone());
        txtAddress.setText(mAuthInfosModel.getContent().getAddress());
        latitude = mAuthInfosModel.getContent().getLatitude() + "";
        longitude = mAuthInfosModel.getContent().getLongitude() + "";
        provinceCode = mAuthInfosModel.getContent().getProvince();
        cityCode = mAuthInfosModel.getContent().getCity();
        areaCode = mAuthInfosModel.getContent().getArea();

        // The saved ID photos come as one comma-joined string. A value with fewer than three parts
        // throws inside the try, and the slots after the last part keep their earlier values.
        // Example: "a,b" sets imgStr1 and imgStr2 and leaves imgStr3 empty.
        String[] imgs = mAuthInfosModel.getContent().getZhengJianImg().split(",");

        try {
            imgStr1 = imgs[0];
            imgStr2 = imgs[1];
            imgStr3 = imgs[2];
        }catch (Exception e) {
            e.printStackTrace();
            LLog.e("证件照不全");
        }

        // Each photo shows the placeholder while it loads.
        Glide.with(this).load(imgStr1)
                .apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).
                into(img1);
        Glide.with(this).load(imgStr2)
                .apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).
                into(img2);
        Glide.with(this).load(imgStr3)
                .apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).
                into(img3);

        // The logo is saved apart from the ID photos and is always taken as the fourth slot's
        // value.
        imgStr4 = mAuthInfosModel.getContent().getLogoUrl();

        Glide.with(this).load(imgStr4)
                .apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).
                into(img4);

        // Built so that a later tap on the address row opens ShopAddressActivity at the saved
        // location. The display names are set only when they are present.
        mBuduMapSearchAddressContentModel = new BuduMapSearchAddressContentModel();
        mBuduMapSearchAddressContentModel.setAddress(mAuthInfosModel.getContent().getAddress());
        mBuduMapSearchAddressContentModel.setLatitude(mAuthInfosModel.getContent().getLatitude());
        mBuduMapSearchAddressContentModel.setLongitude(mAuthInfosModel.getContent().getLongitude());
        mBuduMapSearchAddressContentModel.setProvinceCode(provinceCode);
        mBuduMapSearchAddressContentModel.setCityCode(cityCode);
        mBuduMapSearchAddressContentModel.setAreaCode(areaCode);

        if (mAuthInfosModel.getContent().getProvinceName() != null) {
            mBuduMapSearchAddressContentModel.setProvince(mAuthInfosModel.getContent().getProvinceName());
        }
        if (mAuthInfosModel.getContent().getCityName() != null) {
            mBuduMapSearchAddressContentModel.setCity(mAuthInfosModel.getContent().getCityName());
        }
        if (mAuthInfosModel.getContent().getAreaName() != null) {
            mBuduMapSearchAddressContentModel.setArea(mAuthInfosModel.getContent().getAreaName());
        }

        // The failure reason is shown only when the server returns a non-empty one; otherwise the
        // view keeps its layout visibility.
        if(!TextUtils.isEmpty(mAuthInfosModel.getContent().getFailMsg())) {
            mTextViewFailMessage.setText(getResources().getString(R.string.state_fail) + "：" + mAuthInfosModel.getContent().getFailMsg());
            mTextViewFailMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getAuthInfosFail(String errorMsg) {
        // Closes the dialog opened by initView; the form stays empty and editable only as far as
        // the state allows.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void checkPhoneSuccess(BaseModel2 mBaseModel2) {
    }

    @Override
    public void checkNameSuccess(BaseModel2 mBaseModel2) {
        // A true content value means the name is taken. The error icon and row appear, and
        // isErrorShopName makes authen refuse to submit. A false value hides both and clears the
        // flag.
        if (mBaseModel2.isContent()) {
            iviewErrorShopname.setVisibility(View.VISIBLE);
            llayoutError.setVisibility(View.VISIBLE);
            txtErrorInfo.setText("该店铺名已被占用");
            isErrorShopName = true;
        } else {
            iviewErrorShopname.setVisibility(View.GONE);
            llayoutError.setVisibility(View.GONE);
            isErrorShopName = false;
        }
    }

    @Override
    public void checkNameFail(String errorMsg) {
    }

    @Override
    public void authShiMingSuccess(BaseModel mBaseModel) {
        // Example: with state -1, or 3, and a model present, the payment screen opens with that
        // entry's ID, name and fee. With state 0, 1 or the default -10, the resubmission toast is
        // shown instead. The screen finishes in every case.
        myLoadingDialog.closeDialog();
        if (authState == 3 || authState == -1) {
            if (authResultModel != null) {
                AuthenPayActivity.intentThere(this,
                        authResultModel.getContent().get(authPosition).getAuthID(),
                        authResultModel.getContent().get(authPosition).getAuthName(),
                        authResultModel.getContent().get(authPosition).getAuthMoney());
            }

        } else {
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
        }
        finish();
    }

    @Override
    public void authShiMingFail(String errorMsg) {
        // The form stays open with its values, so the user can correct them and submit again.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errorMsg);
    }
}
