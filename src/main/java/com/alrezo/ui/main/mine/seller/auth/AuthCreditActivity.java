/*
 * Collects three groups of report images (personal, company and other) through three
 * picture-upload fragments, and submits their URL strings for credit authentication. An optional
 * AuthResultModel passed through intentThere sets the starting state. Its entry at authPosition
 * supplies the fee text, the state code and the auth ID. States 0 and 1 lock the form, and any
 * state except -1 loads earlier saved image URLs into the fragments. Presenters answer through the
 * view-interface callbacks, each of which closes the shared loading dialog. A successful submit
 * opens the payment screen for states 3 and -1, shows a toast otherwise, and then finishes.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrezo.contract.AuthInfosView;
import com.alrezo.contract.AuthZhengXinView;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.authInfos.AuthInfosModel;
import com.alrezo.model.bean.authresult.AuthResultContentModel;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.AuthInfosPresenter;
import com.alrezo.presenter.AuthZhengXinPresenter;
import com.alrezo.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.StringUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.List;

/**
 * 征信认证
 */
public class AuthCreditActivity extends BaseActivity implements UpLoadFileView, AuthInfosView, AuthZhengXinView {

    /**
     * The title-bar back button goes through onBackPressed, so it shows the same confirmation
     * dialog as the system back key.
     */
    @OnClick(R.id.title_back)
    void clickBack() {
        onBackPressed();
    }

    /**
     * The dialog cannot be dismissed by the back key or by an outside touch, so the user must pick
     * a button. Only the positive button actually leaves the screen.
     */
    @Override
    public void onBackPressed() {
        new MaterialDialog.Builder(this)
                .autoDismiss(true)
                .cancelable(false)
                .content("如果数据未保存，继续返回可能丢失数据！")
                .positiveText("继续返回")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Calls the superclass method by its qualified name. Calling
                        // onBackPressed() here would reach this override and open the dialog again
                        // instead of leaving.
                        AuthCreditActivity.super.onBackPressed();
                    }
                })
                .show();
    }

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
    @BindView(R.id.rlayout_orther_pic_content1)
    RelativeLayout rlayoutOrtherPicContent;
    @BindView(R.id.txt_auth_money_tip)
    TextView txtAuthMoneyTip;
    @BindView(R.id.iview_huizhang)
    ImageView iviewHuizhang;
    @BindView(R.id.txt_xuzhi)
    TextView txtXuzhi;
    /**
     * Opens the shared instruction screen with a fixed key and the title for credit-authentication
     * notes.
     */
    @OnClick(R.id.txt_xuzhi)
    public void xuzhi(){
        PlatformInstructionActivity.intentThere(this,"28","征信认证须知");
    }
    @BindView(R.id.btn_authen)
    Button btnAuthen;
    @BindView(R.id.activity_certificate)
    LinearLayout activityCertificate;
    @BindView(R.id.rlayout_geren_pic_content)
    RelativeLayout rlayoutGerenPicContent;
    @BindView(R.id.rlayout_qiye_pic_content)
    RelativeLayout rlayoutQiyePicContent;
    private UpLoadFilePresenter upLoadFilePresenter;
    /**
     * type_img is compared with these two codes in upLoadFileSuccess to choose which URL field
     * receives an upload result.
     */
    private int type_gerenImg = 1;
    private int type_qiyeImg = 2;
    private int type_img;
    private MyLoadingDialog myLoadingDialog;

    /**
     * Each fragment holds one picture group. getPicUrls reads its URLs out as a single string, and
     * notifyPics fills it from a list.
     */
    private UploadMuchPicFragment uploadMuchPicFragment_geren;
    private UploadMuchPicFragment uploadMuchPicFragment_qiye;
    private UploadMuchPicFragment uploadMuchPicFragment_orther;

    /**
     * These start empty. They are overwritten from the fragments when submitting, or from the
     * server when saved infos load.
     */
    private String genrenImgUrl = "";
    private String qiyeImgUrl = "";
    private String ortherImgUrl = "";

    private AuthZhengXinPresenter authZhengXinPresenter;
    private AuthInfosPresenter authInfosPresenter;

    /**
     * Passed to the fragment constructors as their picture limits: 10 personal, 10 company and 20
     * other.
     */
    private int maxPicNumber_geren = 10;
    private int maxPicNumber_qiye = 10;
    private int maxPicNumber_orther = 20;

    /**
     * -10 is the value when no result model was passed; initView requests stored infos only when
     * a result model was passed.
     */
    private int authState = -10;
    /**
     * Index into the model's content list of the entry this screen works on; every model lookup
     * below uses content.get(2).
     */
    private int authPosition = 2;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;

    /**
     * Checks the groups in the order personal, company, other. The first empty one stops with its
     * own toast, so a request is sent only when all three hold URLs.
     */
    @OnClick(R.id.btn_authen)
    void clickAuth(){

        genrenImgUrl = uploadMuchPicFragment_geren.getPicUrls();
        if (genrenImgUrl.length() == 0){
            ToastUtil.showToast("请上传个人征信报告");
            return;
        }
        qiyeImgUrl = uploadMuchPicFragment_qiye.getPicUrls();
        if (qiyeImgUrl.length() == 0){
            ToastUtil.showToast("请上传企业征信报告");
            return;
        }
        ortherImgUrl = uploadMuchPicFragment_orther.getPicUrls();
        if (ortherImgUrl.length() == 0){
            ToastUtil.showToast("请上传其他证件");
            return;
        }

        // Shown before the request; authZhengXinSuccess or authZhengXinFail closes it.
        myLoadingDialog.showDialog();
        authZhengXinPresenter.authZhengXin(genrenImgUrl, qiyeImgUrl, ortherImgUrl);//提交信息

    }

    private static final String AUTHRESULTMODEL_KEY ="AUTHRESULTMODEL_KEY";
    private AuthResultModel authResultModel;


    /**
     * The model travels as a Serializable extra. A null model is allowed and leaves authState at
     * -10.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel){
        Intent intent = new Intent(context,AuthCreditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY,authResultModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        ButterKnife.bind(this);

        upLoadFilePresenter = new UpLoadFilePresenter(this);
        authZhengXinPresenter = new AuthZhengXinPresenter(this);
        authInfosPresenter = new AuthInfosPresenter(this);

        // Entry 0's state is read here, but initView replaces it with entry authPosition's state
        // before authState is used.
        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        if (authResultModel != null) {
            authState = authResultModel.getContent().get(0).getAuthState();
        }

        // Runs after ButterKnife.bind because initView uses the bound views.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        authZhengXinPresenter.detachPresenter();
        upLoadFilePresenter.detachPresenter();
        authInfosPresenter.detachPresenter();
    }

    private static final int REQUEST_CODE = 0;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result with data for REQUEST_CODE. The "result" path list goes to the
        // upload presenter, and the upload callbacks close the dialog.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CODE) {
            List<String> pathList = data.getStringArrayListExtra("result");
            upLoadFilePresenter.upLoadMultiFile(pathList);
            myLoadingDialog.showDialog();
        }
    }

    /**
     * Fragment commits are asynchronous, so the fragments may not be attached yet when
     * setViewUnEnable sets flags on them. The flags are plain fields on the fragment objects.
     */
    private void initView(){
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText(getResources().getString(R.string.authentication_credit));
        titleRight.setVisibility(View.GONE);

        uploadMuchPicFragment_orther = new UploadMuchPicFragment(maxPicNumber_orther);
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_orther_pic_content1, uploadMuchPicFragment_orther).commit();

        uploadMuchPicFragment_geren = new UploadMuchPicFragment(maxPicNumber_geren);
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_geren_pic_content, uploadMuchPicFragment_geren).commit();

        uploadMuchPicFragment_qiye = new UploadMuchPicFragment(maxPicNumber_qiye);
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_qiye_pic_content, uploadMuchPicFragment_qiye).commit();

        // Example: state 1 locks the form, shows "passed" on the button and shows the end date.
        // State 0 locks it with the in-review text. Any other state leaves the form editable.
        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
            // The fee from the entry is placed between the fixed prefix and suffix of the tip
            // text.
            txtAuthMoneyTip.setText("1、需交"+authResultModel.getContent().get(authPosition).getAuthMoney()+"元认证费用");
            if (authState == 0 || authState == 1) {
                setViewUnEnable();
            }
            if (authState == 1) {
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }

        // Skipped when no model was passed, since there is then nothing saved to fetch.
        if (authState != -1 && authResultModel != null){//不是新加
            // The user ID comes from the static user bean and is turned into a string by
            // concatenation. The entry's auth ID picks which saved infos to fetch. The
            // getAuthInfos callbacks close the dialog.
            authInfosPresenter.getAuthInfos(""+LauncherActivity.userBean.content.userID,authResultModel.getContent().get(authPosition).getAuthID());
            myLoadingDialog.showDialog();
        }
    }

    /**
     * Called only for states 0 and 1, so the two branches cover every call. The button is disabled
     * and greyed in both cases.
     */
    private void setViewUnEnable(){
        uploadMuchPicFragment_orther.isRcviewPicUnenable = true;
        uploadMuchPicFragment_geren.isRcviewPicUnenable = true;
        uploadMuchPicFragment_qiye.isRcviewPicUnenable = true;

        if (authState == 1) {
            btnAuthen.setText(getString(R.string.auth_passed));
        }else if (authState == 0) {
            btnAuthen.setText(getString(R.string.auth_inview));
        }

        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_4);

    }

    @Override
    public void onSuccess(BaseAbsModel model) {

    }

    @Override
    public void onFailure(String error) {

    }

    /**
     * The dialog is closed before parsing, so it closes even if parsing throws. If an exception is
     * thrown partway, the fragments already filled keep their pictures and a toast is shown.
     */
    @Override
    public void getAuthInfosSuccess(AuthInfosModel authInfosModel) {
        myLoadingDialog.closeDialog();
        try {
            genrenImgUrl = authInfosModel.getContent().getUserZhengXinImg();
            qiyeImgUrl = authInfosModel.getContent().getCompanyZhengXinImg();
            ortherImgUrl = authInfosModel.getContent().getOtherZhengJianImg();
            // StringUtil.strToList turns each stored URL string into the list form that notifyPics
            // takes.
            uploadMuchPicFragment_geren.notifyPics(StringUtil.strToList(genrenImgUrl));
            uploadMuchPicFragment_qiye.notifyPics(StringUtil.strToList(qiyeImgUrl));
            uploadMuchPicFragment_orther.notifyPics(StringUtil.strToList(ortherImgUrl));
        }catch (Exception e){
            ToastUtil.showToast("数据异常");
        }
    }

    @Override
    public void getAuthInfosFail(String errorString) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errorString);
    }

    /**
     * type_img 1 stores the server content as the personal URL and 2 as the company URL. Any other
     * value leaves both fields unchanged.
     */
    @Override
    public void upLoadFileSuccess(List<String> urlList, BaseModel baseModel) {
        myLoadingDialog.closeDialog();

        if (type_img == type_gerenImg){
            genrenImgUrl = baseModel.getContent();
        }

        else if (type_img == type_qiyeImg){
            qiyeImgUrl = baseModel.getContent();
        }

    }

    @Override
    public void upLoadFileFail(String errorString) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errorString);
    }

    /**
     * With no model passed, authState is -10, so this goes to the toast branch. finish runs on
     * every successful submit.
     */
    @Override
    public void authZhengXinSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        if (authState == 3 || authState == -1) {
            if (authResultModel != null) {
                AuthenPayActivity.intentThere(this, authResultModel.getContent().get(authPosition).getAuthID(), authResultModel.getContent().get(authPosition).getAuthName(), authResultModel.getContent().get(authPosition).getAuthMoney());
            }
        }else{
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
        }
        finish();
    }

    /**
     * The screen stays open with the error shown, so the user can submit again.
     */
    @Override
    public void authZhengXinFail(String errorString) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errorString);
    }

}
