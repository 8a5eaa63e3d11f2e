/*
 * Shows a lecturer qualification authentication form, either filled in from stored data or empty
 * for a new application, and submits it. A caller opens it through intentThere with a serialized
 * AuthResultModel. The entry at index authPosition gives the auth state, fee and id, and the state
 * decides whether the inputs are locked and whether stored data is loaded. A tap on the license
 * image starts an image picker; the picked file goes through UpLoadFilePresenter, and the returned
 * URL becomes strYingyezhizhangUrl. Submitting checks the inputs and calls AuthTeacherPresenter;
 * for state 3 or -1 it then opens the payment screen. A PAY_SUCCESS_ACTION event received over
 * EventBus closes the activity.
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
import com.alrezo.contract.AuthTeacherView;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.authInfos.AuthInfosModel;
import com.alrezo.model.bean.authresult.AuthResultContentModel;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.AuthInfosPresenter;
import com.alrezo.presenter.AuthTeacherPresenter;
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

/**
 * Acts as the callback target for three presenters. Each request first shows myLoadingDialog, and
 * each success or failure callback closes it.
 */
public class AuthenInstructorshipActivity extends BaseActivity implements AuthInfosView,AuthTeacherView,UpLoadFileView {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.txt_auth_money_tip)
    TextView txtAuthMoneyTip;
    @BindView(R.id.iview_huizhang)
    ImageView iviewHuizhang;
    @BindView(R.id.txt_xuzhi)
    TextView txtXuzhi;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.tag_name)
    TextView tagName;
    @BindView(R.id.etxt_name)
    EditText etxtName;
    @BindView(R.id.rlayout_name_item)
    RelativeLayout rlayoutNameItem;
    @BindView(R.id.iview_license)
    ImageView iviewLicense;
    @BindView(R.id.tag_phone)
    TextView tagPhone;
    @BindView(R.id.etxt_phone)
    EditText etxtPhone;
    @BindView(R.id.rlayout_phone_item)
    RelativeLayout rlayoutPhoneItem;
    @BindView(R.id.tag_address)
    TextView tagAddress;
    @BindView(R.id.etxt_address)
    EditText etxtAddress;
    @BindView(R.id.rlayout_address_item)
    RelativeLayout rlayoutAddressItem;
    @BindView(R.id.btn_authen)
    Button btnAuthen;
    @BindView(R.id.activity_authen_teacher)
    LinearLayout activityAuthenTeacher;
    @BindView(R.id.rlayout_orther_pic_content)
    RelativeLayout rlayoutOrtherPicContent;

    /**
     * Created in initView. clickAuthen reads its picture URLs, and getAuthInfosSuccess fills it
     * with the stored pictures.
     */
    private UploadMuchPicFragment uploadMuchPicFragment;

    /**
     * An empty string means no license image has been uploaded, and clickAuthen refuses to submit
     * while it is empty. It is set by an upload or by the loaded auth info.
     */
    private String strYingyezhizhangUrl="";//老师资格认证信息
    private String strOrhterUrl="";//其他多张图片

    /**
     * Passed to the UploadMuchPicFragment constructor as the limit for the extra pictures.
     */
    private int maxPicNumber=10;

    private UpLoadFilePresenter upLoadFilePresenter;
    private AuthInfosPresenter authInfosPresenter;
    private AuthTeacherPresenter authTeacherPresenter;

    private MyLoadingDialog myLoadingDialog;

    //所传进来的信息
    private AuthResultModel authResultModel;
    /**
     * Stays -10 when no model was passed. In that case initView skips all state handling, and a
     * successful submit only shows a toast because -10 is neither 3 nor -1.
     */
    private int authState=-10;
    /**
     * Index into getContent(); every use calls get(6), so the list must hold at least seven
     * entries.
     */
    private int authPosition=6;

    /**
     * Shared by intentThere, which writes the extra, and onCreate, which reads it back.
     */
    private static final String AUTHRESULTMODEL_KEY="AUTHRESULTMODEL_KEY";

    @OnClick(R.id.title_back)
    public void clickBack(){
        onBackPressed();
    }


    @Override
    public void onBackPressed () {
        new MaterialDialog.Builder(this).autoDismiss(true).cancelable(false)
                .content("如果数据未保存，继续返回可能丢失数据！")
                .positiveText("继续返回").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                AuthenInstructorshipActivity.super.onBackPressed();
            }
        }).show();
    }

    @OnClick(R.id.txt_xuzhi)
    public void xuzhi(){
        PlatformInstructionActivity.intentThere(this,"32","讲师资格认证须知");
    }

    @OnClick(R.id.iview_license)
    void clickLicense(){
        // Opens the picker with REQUEST_CODE; the chosen paths arrive in onActivityResult.
        SelectImageUtil.singleSelect(this,REQUEST_CODE);
    }

    @OnClick(R.id.btn_authen)
    void clickAuthen() {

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

        // The extra picture URLs are read at submit time, replacing any value loaded by
        // getAuthInfosSuccess.
        strOrhterUrl=uploadMuchPicFragment.getPicUrls();

        myLoadingDialog.showDialog();
        authTeacherPresenter.authTeacher(etxtName.getText().toString(),etxtPhone.getText().toString(),strYingyezhizhangUrl,strOrhterUrl,etxtAddress.getText().toString());
    }

    /**
     * The model travels as a Serializable extra. Passing null is allowed and leaves authState at
     * -10.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel){
        Intent intent=new Intent(context,AuthenInstructorshipActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY,authResultModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authen_teacher);
        ButterKnife.bind(this);
        // Registration is needed for PayResult to receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);

        upLoadFilePresenter =new UpLoadFilePresenter(this);
        authTeacherPresenter=new AuthTeacherPresenter(this);
        authInfosPresenter=new AuthInfosPresenter(this);
        ButterKnife.bind(this);

        authResultModel= (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);//获取传入的认证信息
        if (authResultModel!=null){
            // Reads the entry at authPosition, so a passed model must contain that index or
            // onCreate throws.
            authState=authResultModel.getContent().get(authPosition).getAuthState();
        }
        LLog.d("authStateee","_"+authState);

        // Runs after the presenters are created, because initView may call authInfosPresenter
        // right away.
        initView();
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each presenter is detached from this view when the activity is destroyed.
        upLoadFilePresenter.detachPresenter();
        authInfosPresenter.detachPresenter();
        authTeacherPresenter.detachPresenter();
    }

    private static final int REQUEST_CODE = 0;
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves strYingyezhizhangUrl and the image unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // The picker returns its paths under "result", and the whole list is passed to
                    // a single upload call. The dialog shown next is closed by upLoadFileSuccess
                    // or upLoadFileFail.
                    List<String> pathList = data.getStringArrayListExtra("result");
                    upLoadFilePresenter.upLoadMultiFile(pathList);
                    myLoadingDialog.showDialog();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent){
        // Only the exact message PAY_SUCCESS_ACTION closes this screen; any other event is
        // ignored. The handler runs on the main thread.
        if(firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")){
           finish();
        }
    }


    /**
     * 填充页面内容
     */
    private void initView(){

        // Every request and upload path uses this dialog, so initView must run before any of them.
        myLoadingDialog=new MyLoadingDialog(this);

        titleCenter.setText(this.getResources().getString(R.string.authentication_teacher));
        titleRight.setVisibility(View.GONE);

        //初始化多张图片上传选择控件
        uploadMuchPicFragment=new UploadMuchPicFragment(maxPicNumber);
        // Adds the fragment into the rlayout_orther_pic_content container inside the form.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_orther_pic_content,uploadMuchPicFragment).commit();

        if (null!=authResultModel){

            authState=authResultModel.getContent().get(authPosition).getAuthState();//获取对应认证类型的状态

            txtAuthMoneyTip.setText("1、需交"+authResultModel.getContent().get(authPosition).getAuthMoney()+"元认证费用");
            // The state decides the form's mode. Example: state 0 or 1 locks the form; state 1
            // also shows the end time; state 3 leaves it editable but loads the stored data; state
            // -1 shows an empty form with no load.
            if(authState==0||authState==1){
               setViewUnEnable();
            }

            if(authState==1){//认证成功了
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期时间:"+authResultModel.getContent().get(authPosition).getAuthFinishDatetime());
            }

            // Loads stored data for every state except -1, using the logged-in user's id and this
            // entry's auth id.
            if(authState!=-1){
                //获取认证资料信息
                authInfosPresenter.getAuthInfos(""+ LauncherActivity.userBean.content.userID,authResultModel.getContent().get(authPosition).getAuthID());
                myLoadingDialog.showDialog();
            }
        }

    }

    private void setViewUnEnable(){
        //修改状态不可点击
        etxtName.setEnabled(false);
        etxtPhone.setEnabled(false);
        etxtAddress.setEnabled(false);

        iviewLicense.setEnabled(false);

        //设置图片上传控件不可点击
        uploadMuchPicFragment.isRcviewPicUnenable=true;

        if(authState==1) {//认证成功
            btnAuthen.setText(getString(R.string.auth_passed));
        }else if (authState==0){//认证中
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        // The button is disabled and greyed for both locked states; only its label differs, chosen
        // just above.
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_4);

    }

    @Override
    public void getAuthInfosSuccess (AuthInfosModel authInfosModel) {
        myLoadingDialog.closeDialog();
        try {
            // Any exception while filling the form, such as a null content, is caught and shown as
            // a toast; fields already set before it stay filled.
            strYingyezhizhangUrl=authInfosModel.getContent().getZhengJianImg();
            strOrhterUrl=authInfosModel.getContent().getOtherImg();
            etxtName.setText(authInfosModel.getContent().getXingMing_CompanyName());
            etxtPhone.setText(authInfosModel.getContent().getPhone());
            etxtAddress.setText(authInfosModel.getContent().getAddress());

            // Shows the placeholder while the stored license image loads.
            Glide.with(this).load(strYingyezhizhangUrl).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(iviewLicense);
            // The stored extra URLs come back as one string, split by StringUtil.strToList before
            // the fragment shows them.
            uploadMuchPicFragment.notifyPics(StringUtil.strToList(strOrhterUrl));

        }catch (Exception e){
            ToastUtil.showToast("数据异常");
        }
    }

    @Override
    public void getAuthInfosFail (String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void authTeacherSuccess (BaseModel baseModel) {
        myLoadingDialog.closeDialog();

        // For state 3 or -1, success opens payment with this entry's id, name and fee; for any
        // other state it only shows a toast. With no model, nothing more happens after the dialog
        // closes.
        if (authState==3||authState==-1){//跳转到支付页面

            if(null!=authResultModel){
                AuthenPayActivity.intentThere(this,authResultModel.getContent().get(authPosition).getAuthID(),authResultModel.getContent().get(authPosition).getAuthName(),authResultModel.getContent().get(authPosition).getAuthMoney());//跳转到支付认证费用的界面
            }
        }else{
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
        }

    }

    @Override
    public void authTeacherFail (String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void onSuccess (BaseAbsModel model) {

    }

    @Override
    public void onFailure (String error) {

    }

    @Override
    public void upLoadFileSuccess (List<String> pathList, BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // The server's returned content becomes the license URL that clickAuthen requires.
        strYingyezhizhangUrl=baseModel.getContent();
    }

    @Override
    public void upLoadFileFail (String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        // After a failed upload, the image reverts to the last uploaded URL, or to the placeholder
        // if none exists yet.
        if (strYingyezhizhangUrl.equals("")) {
            Glide.with(this).load(R.drawable.select_img_bag).into(iviewLicense);
        }else {
            Glide.with(this).load(strYingyezhizhangUrl).into(iviewLicense);
        }
    }


}
