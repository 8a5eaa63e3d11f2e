/*
 * Runs a screen where the user attaches three groups of images (a personal report, a company
 * report and other documents) and submits them for a credit verification step. Images picked in
 * the photo picker are uploaded through UpLoadFilePresenter, and the returned URLs go into the
 * grid chosen by mUploadType, which onActivityResult sets just before each upload. Submitting
 * joins each grid's URLs into one comma-separated string per group and sends the three strings
 * through AuthZhengXinPresenter. The result either opens AuthenPayActivity or shows a toast, and
 * the screen then closes. When launched with an AuthResultModel whose entry at authPosition has a
 * state other than -1, saved images are loaded through AuthInfosPresenter, and states 0 or 1 lock
 * the grids and the submit button.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AuthInfosView;
import com.alrezo.tornado.contract.AuthZhengXinView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultContentModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AuthInfosPresenter;
import com.alrezo.tornado.presenter.AuthZhengXinPresenter;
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
import java.util.List;

/***
 * 征信认证
 */
@Deprecated
public class AuthCreditActivity extends BaseDartBarActivity implements AuthInfosView,AuthZhengXinView {
    private static final String TAG = "AuthCreditActivity";
    /**
     * Bundle key shared by intentThere, which stores the AuthResultModel, and onCreate, which
     * reads it back.
     */
    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    BGASortableNinePhotoLayout mSelectCreditReportLayout;
    BGASortableNinePhotoLayout mSelectCompanyReportLayout;
    BGASortableNinePhotoLayout mSelectOtherPictureLayout;
    TextView txtAuthMoneyTip;
    ImageView iviewHuizhang;
    TextView txtXuzhi;
    Button btnAuthen;

    /**
     * Each image group has one request code for picking and one for previewing. onActivityResult
     * and upLoadFileSuccess both switch on these values, so all six must stay distinct.
     */
    private static final int REQUEST_CODE_CHOOSE_CREDIT_REPORT = 1025;
    private static final int REQUEST_CODE_CREDIT_REPORT_PREVIEW = 1024;

    private static final int REQUEST_CODE_CHOOSE_COMPANY_REPORT = 1027;
    private static final int REQUEST_CODE_COMPANY_REPORT_PREVIEW = 1026;

    private static final int REQUEST_CODE_CHOOSE_OTHER_PICTURE = 1029;
    private static final int REQUEST_CODE_OTHER_PICTURE_PREVIEW = 1028;

    /**
     * Holds the pick request code of the upload in flight, so upLoadFileSuccess knows which grid
     * gets the returned URLs. Only one value is kept, so it tracks one pending upload at a time.
     */
    private int mUploadType;

    private UpLoadFilePresenter upLoadFilePresenter;
    private AuthZhengXinPresenter authZhengXinPresenter;

    private MyLoadingDialog myLoadingDialog;
    /**
     * Set to true only by setViewUnEnable. It is then passed into the picker and preview builders.
     */
    private boolean mIsViewUnEnable;
    private TextView txtEndTime;
    /**
     * authPosition--->认证列表中征信认证的位置
     */
    private int authPosition=2;

    LinearLayout activityCertificate;
    private TextView mTextViewFailMessage;

    /**
     * Opens the notice page in WebViewActivity and is wired to the notice text view in initViews.
     */
    public void xuzhi(){
        startActivity(WebViewActivity.newIntent(this,28,"征信认证须知"));
    }

    private AuthInfosPresenter authInfosPresenter;

    /**
     * Comma-separated URL strings for the three groups. clickAuth rebuilds them from the grids
     * before submitting, so grid contents decide what is sent.
     */
    private String genrenImgUrl = "";
    private String qiyeImgUrl = "";
    private String ortherImgUrl = "";
    private AuthResultModel authResultModel;
    /**
     * 认证状态；-1未提交认证；0认证中；1认证完成
     */
    private int authState=-10;
    /**
     * Validates that all three grids hold at least one image, in the order personal, company,
     * other, and stops at the first empty one with a toast. Otherwise it shows the loading dialog
     * and submits, and the reply arrives in authZhengXinSuccess or authZhengXinFail.
     */
    void clickAuth() {
        // Arrays.toString gives "[a.jpg, b.jpg]". The regex then strips the brackets and all
        // whitespace, leaving "a.jpg,b.jpg". An empty grid yields "[]", which becomes "", so the
        // length check catches it.
        genrenImgUrl = Arrays.toString(mSelectCreditReportLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", "");
        if (genrenImgUrl.length()==0){
            ToastUtil.showToast("请上传个人征信报告");
            return;
        }
        qiyeImgUrl = Arrays.toString(mSelectCompanyReportLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", "");
        if (qiyeImgUrl.length()==0){
            ToastUtil.showToast("请上传企业征信报告");
            return;
        }
        ortherImgUrl = Arrays.toString(mSelectOtherPictureLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", "");
        if (ortherImgUrl.length()==0){
            ToastUtil.showToast("请上传其他证件");
            return;
        }
        // Closed again by authZhengXinSuccess or authZhengXinFail.
        myLoadingDialog.showDialog();
        authZhengXinPresenter.authZhengXin(genrenImgUrl,qiyeImgUrl,ortherImgUrl);
    }

    /**
     * Launches this screen with the given AuthResultModel serialized into the extras. A null model
     * leaves authResultModel null, so all status-dependent setup in initView is skipped.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel){
        Intent intent=new Intent(context, AuthCreditActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY,authResultModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        // Binds the views first, because the presenter callbacks and initView all use these
        // fields.
        initViews();

        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void onProgressUpdate(int percent) {
                LLog.d(TAG, "progress: " + percent + "%");
            }

            @Override
            public void upLoadFileSuccess(List<String> urlList, BaseModel baseModel) {
                // Routes the uploaded URLs to the grid whose pick code onActivityResult stored.
                // Any other value adds nothing but still closes the dialog.
                switch (mUploadType) {
                    case REQUEST_CODE_CHOOSE_CREDIT_REPORT:
                        genrenImgUrl=baseModel.getContent();
                        // The cast assumes the list handed back by the presenter is an ArrayList,
                        // which addMoreData takes.
                        mSelectCreditReportLayout.addMoreData((ArrayList<String>) urlList);
                        break;
                    case REQUEST_CODE_CHOOSE_COMPANY_REPORT:
                        qiyeImgUrl=baseModel.getContent();
                        mSelectCompanyReportLayout.addMoreData((ArrayList<String>) urlList);
                        break;
                    case REQUEST_CODE_CHOOSE_OTHER_PICTURE:
                        ortherImgUrl=baseModel.getContent();
                        mSelectOtherPictureLayout.addMoreData((ArrayList<String>) urlList);
                        break;
                }
                // Closes the dialog that onActivityResult opened before starting the upload.
                myLoadingDialog.closeDialog();
            }

            @Override
            public void upLoadFileFail(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }

            @Override
            public void onSuccess(BaseAbsModel model) {
            }

            @Override
            public void onFailure(String error) {
            }
        });

        authZhengXinPresenter=new AuthZhengXinPresenter(this);

        authInfosPresenter = new AuthInfosPresenter(this);
        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        if (authResultModel != null) {
            // Reads the state of the first entry. initView later replaces it with the state of the
            // entry at authPosition.
            authState = authResultModel.getContent().get(0).getAuthState();
        }
        // Runs after the presenters are built, because initView may call
        // authInfosPresenter.getAuthInfos right away.
        initView();

        // Intercepts back presses so that leaving always goes through a confirmation dialog.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {//true 为开启
            @Override
            public void handleOnBackPressed() {
                new MaterialDialog.Builder(AuthCreditActivity.this)
                        .autoDismiss(true)
                        .cancelable(false)
                        .content("如果数据未保存，继续返回可能丢失数据！")
                        .positiveText("继续返回")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Disables this callback before re-dispatching the press.
                                // Otherwise the same callback would catch it again and reopen the
                                // dialog instead of leaving.
                                setEnabled(false);//禁用自身回调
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
        // Detaches all three presenters so that no callback reaches this activity after it is
        // destroyed.
        authZhengXinPresenter.detachPresenter();
        upLoadFilePresenter.detachPresenter();
        authInfosPresenter.detachPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so grids keep their current contents.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_CREDIT_REPORT:
                case REQUEST_CODE_CHOOSE_COMPANY_REPORT:
                case REQUEST_CODE_CHOOSE_OTHER_PICTURE:
                    // Records which grid the upload belongs to before starting it, because
                    // upLoadFileSuccess only receives URLs.
                    mUploadType = requestCode;
                    myLoadingDialog.showDialog();
                    upLoadFilePresenter.upLoadMultiFilePath(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    break;
                case REQUEST_CODE_CREDIT_REPORT_PREVIEW:
                    // The preview returns the photos still selected, which replaces the grid's
                    // data, so photos deselected in the preview drop out.
                    mSelectCreditReportLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                    break;
                case REQUEST_CODE_COMPANY_REPORT_PREVIEW:
                    mSelectCompanyReportLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                    break;
                case REQUEST_CODE_OTHER_PICTURE_PREVIEW:
                    mSelectOtherPictureLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                    break;
            }
        }
    }

    /**
     * Creates the loading dialog first, because later steps here and every callback call
     * showDialog or closeDialog on it.
     */
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText(getResources().getString(R.string.authentication_credit));
        titleRight.setVisibility(View.GONE);

        // The three delegates behave the same way, each tied to its own grid and request codes:
        // the add cell opens the picker, delete removes that item, tapping an item opens the
        // preview, and reordering needs no extra handling.
        mSelectCreditReportLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                selectImage(mSelectCreditReportLayout, REQUEST_CODE_CHOOSE_CREDIT_REPORT);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mSelectCreditReportLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, String model, final ArrayList<String> models) {
                previewImage(position, models, mSelectCreditReportLayout, REQUEST_CODE_CREDIT_REPORT_PREVIEW);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });

        mSelectCompanyReportLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                selectImage(mSelectCompanyReportLayout, REQUEST_CODE_CHOOSE_COMPANY_REPORT);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mSelectCompanyReportLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, String model, final ArrayList<String> models) {
                previewImage(position, models, mSelectCompanyReportLayout, REQUEST_CODE_COMPANY_REPORT_PREVIEW);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });

        mSelectOtherPictureLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                selectImage(mSelectOtherPictureLayout, REQUEST_CODE_CHOOSE_OTHER_PICTURE);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mSelectOtherPictureLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, String model, final ArrayList<String> models) {
                previewImage(position, models, mSelectOtherPictureLayout, REQUEST_CODE_OTHER_PICTURE_PREVIEW);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {


            }
        });

        if (authResultModel != null) {
            // Uses the entry at authPosition for state, fee, end date and auth ID.
            authState = authResultModel.getContent().get(authPosition).getAuthState();
            txtAuthMoneyTip.setText("1、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用");
            // State 0 or 1 locks the screen. Other states leave it editable.
            if (authState == 0 || authState == 1) {
                setViewUnEnable();
            }

            if(authState==1){
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:"+authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }
        // Loads the saved images for any known state except -1, so a locked screen still shows
        // what was submitted. With no model, authState stays -10 and this branch is skipped.
        if (authState!=-1 && authResultModel != null) {
            // Prefixing with "" turns the user ID into the string that getAuthInfos takes.
            authInfosPresenter.getAuthInfos("" + FengViewModel.getUserBean().getUserID(), authResultModel.getContent().get(authPosition).getAuthID());
            myLoadingDialog.showDialog();
        }
    }

    /**
     * Requests storage and camera permissions together, then opens the preview for the tapped grid
     * at the tapped position. Passing the same list as preview and selected lets the user deselect
     * photos, which come back to onActivityResult under the preview code.
     */
    private void previewImage(final int position, final ArrayList<String> models, final BGASortableNinePhotoLayout selectCreditReportLayout, final int requestCodeChooseCreditReport) {
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .doOnSubscribe(disposable -> {
                    // Shows the permission rationale dialog as the request starts.
                    PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6);
                })
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        // requestEachCombined emits one combined Permission, so granted means both
                        // permissions were allowed.
                        if (permission.granted) {
                            Intent intent = new BGAPhotoPickerPreviewActivity.IntentBuilder(AuthCreditActivity.this)
                                    .previewPhotos(models)
                                    .selectedPhotos(models)
                                    .maxChooseCount(selectCreditReportLayout.getMaxItemCount())
                                    .currentPosition(position)
                                    .isFromTakePhoto(mIsViewUnEnable)
                                    .build();
                            startActivityForResult(intent, requestCodeChooseCreditReport);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast("请授予读取图片权限");
                        } else {
                            ToastUtil.showToast("请授予读取图片权限");
                            // Permission was denied with no rationale to show, so the user is sent
                            // to the app settings screen.
                            PrivacySettingFragment.jumpToAppSetting();
                        }
                    }
                });
    }

    /**
     * Same permission flow as previewImage, but opens the photo picker. Pictures taken with the
     * camera are saved under the app's first external pictures directory, in a subfolder named
     * "njf".
     */
    private void selectImage(final BGASortableNinePhotoLayout selectCreditReportLayout, final int requestCodeChooseCreditReport) {
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .doOnSubscribe(disposable -> {
                    PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6);
                })
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        if (permission.granted) {
                            File takePhotoDir = new File(getExternalFilesDirs(Environment.DIRECTORY_PICTURES)[0], "njf");
                            Intent intent = new BGAPhotoPickerActivity.IntentBuilder(AuthCreditActivity.this)
                                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                                    .maxChooseCount(selectCreditReportLayout.getMaxItemCount() - selectCreditReportLayout.getItemCount())
                                    .selectedPhotos(null)
                                    .pauseOnScroll(mIsViewUnEnable)
                                    .build();
                            startActivityForResult(intent, requestCodeChooseCreditReport);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast("请授予读取图片权限");
                        } else {
                            ToastUtil.showToast("请授予读取图片权限");
                            PrivacySettingFragment.jumpToAppSetting();
                        }
                    }
                });
    }

    /**
     * Locks all three grids against editing and disables the submit button with a grey background.
     * Its label is set only for states 1 and 0, the only states that reach this method from
     * initView.
     */
    private void setViewUnEnable() {
        mIsViewUnEnable = true;
        mSelectCreditReportLayout.setEditable(false);
        mSelectCompanyReportLayout.setEditable(false);
        mSelectOtherPictureLayout.setEditable(false);
        if (authState == 1) {
            btnAuthen.setText(getString(R.string.auth_passed));
        } else if (authState == 0) {
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_8);
    }

    /**
     * Fills the grids with the saved image URLs and shows the failure message when the server sent
     * one.
     */
    @Override
    public void getAuthInfosSuccess(AuthInfosModel authInfosModel) {
        myLoadingDialog.closeDialog();
        try {
            genrenImgUrl = authInfosModel.getContent().getUserZhengXinImg();
            qiyeImgUrl = authInfosModel.getContent().getCompanyZhengXinImg();
            ortherImgUrl = authInfosModel.getContent().getOtherZhengJianImg();

            // Splitting on commas turns each stored string back into a list, undoing the join that
            // clickAuth does.
            mSelectCreditReportLayout.setData(new ArrayList<>(Arrays.asList(genrenImgUrl.split(","))));
            mSelectCompanyReportLayout.setData(new ArrayList<>(Arrays.asList(qiyeImgUrl.split(","))));
            mSelectOtherPictureLayout.setData(new ArrayList<>(Arrays.asList(ortherImgUrl.split(","))));
            if(!TextUtils.isEmpty(authInfosModel.getContent().getFailMsg())){
                mTextViewFailMessage.setText(getResources().getString(R.string.state_fail)+"："+authInfosModel.getContent().getFailMsg());
                mTextViewFailMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtil.showToast("数据异常");
        }
    }

    @Override
    public void getAuthInfosFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * States 3 and -1 go on to the payment screen with the ID, name and fee of the entry at
     * authPosition. All other states, including -10 when no model was passed, only show a success
     * toast.
     */
    @Override
    public void authZhengXinSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        if(authState==3||authState==-1){
            if(authResultModel!=null){
                AuthenPayActivity.intentThere(this,authResultModel.getContent().get(authPosition).getAuthID(),
                        authResultModel.getContent().get(authPosition).getAuthName(),authResultModel.getContent().get(authPosition).getAuthMoney());
            }
        }else{
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
        }
        // Closes the screen in both branches, including when states 3 or -1 have no model, in
        // which case nothing else opens.
        finish();
    }

    @Override
    public void authZhengXinFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }



    /**
     * Looks up every view by ID and wires the back arrow to finish, the notice text to xuzhi, and
     * the submit button to clickAuth. The back arrow calls finish directly, so it does not go
     * through the back-press confirmation dialog.
     */
    private void initViews(){
        titleBack=findViewById(R.id.title_back);
        titleCenter=findViewById(R.id.title_center);
        imgTitleRight=findViewById(R.id.img_title_right);
        titleRight=findViewById(R.id.title_right);
        rlayoutTitlebar=findViewById(R.id.rlayout_titlebar);
        mSelectCreditReportLayout=findViewById(R.id.select_credit_report_layout);
        mSelectCompanyReportLayout=findViewById(R.id.select_company_report_layout);
        mSelectOtherPictureLayout=findViewById(R.id.select_other_picture_layout);
        txtAuthMoneyTip=findViewById(R.id.txt_auth_money_tip);
        iviewHuizhang=findViewById(R.id.iview_huizhang);
        txtXuzhi=findViewById(R.id.txt_xuzhi);
        btnAuthen=findViewById(R.id.btn_authen);
        txtEndTime=findViewById(R.id.txt_end_time);
        mTextViewFailMessage=findViewById(R.id.text_view_fail_message);
        activityCertificate=findViewById(R.id.activity_certificate);

        titleBack.setOnClickListener(view -> {finish();
        });
        txtXuzhi.setOnClickListener(view -> {xuzhi();
        });
        btnAuthen.setOnClickListener(view -> {clickAuth();
        });
    }
}
