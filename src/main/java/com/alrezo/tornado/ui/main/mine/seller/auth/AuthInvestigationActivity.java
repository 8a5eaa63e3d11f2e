/*
 * An Android screen shows and submits an on-site investigation seller-verification form with
 * contact name, phone, company name and address. It reads the verification record at index 3 of
 * the model passed in the launch intent, and that record's state decides whether saved data is
 * loaded, whether the form is locked, and where a successful submit leads. Views must be bound in
 * initViews before presenters and the loading dialog are created, and initView runs only after
 * authState is read. Presenter results come back through the AuthInfosView and AuthShiDiKaoChaView
 * callbacks, and a payment-success EventBus message closes the screen.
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
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AuthInfosView;
import com.alrezo.tornado.contract.AuthShiDiKaoChaView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultContentModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AuthInfosPresenter;
import com.alrezo.tornado.presenter.AuthShiDiKaoChaPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.ViewPhotosActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.ZhengfangxingImageView;
import com.alrezo.tornado.web.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实地考察---老代码
 */
@Deprecated
public class AuthInvestigationActivity extends BaseDartBarActivity implements View.OnClickListener, AuthInfosView, AuthShiDiKaoChaView {

    private AuthInfosPresenter authInfosPresenter;
    private AuthShiDiKaoChaPresenter authShiDiKaoChaPresenter;

    //认证相关的model
    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";
    /**
     * Stays null when the activity is started without the extra, and every branch that reads it
     * checks for that first.
     */
    private AuthResultModel authResultModel;
    /**
     * Keeps -10 when no model was passed, so neither the locked-form branches nor the
     * go-to-payment branch match.
     */
    private int authState = -10;
    /**
     * Fixed index into the model's content list, so every lookup reads the fourth record; the list
     * must have at least four entries or get throws.
     */
    private int authPosition = 3;
    private String strAuthResultImgs;
    /**
     * Starts empty so the image-tap handlers do nothing until saved info with images has loaded.
     */
    private String[] authResultImgs = new String[]{};

    private MyLoadingDialog myLoadingDialog;

    /**
     * Sends the model as a Serializable extra under AUTHRESULTMODEL_KEY, the key onCreate reads it
     * back from.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel) {
        Intent it = new Intent(context, AuthInvestigationActivity.class);
        Bundle bd = new Bundle();
        bd.putSerializable(AUTHRESULTMODEL_KEY, authResultModel);
        it.putExtras(bd);
        context.startActivity(it);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so PayResult can fire only while the
        // activity exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_investigation);
        // Must run before initView, which writes to titleCenter, txtAuthMoneyTip and btnAuthen
        // that are bound here.
        initViews();
        myLoadingDialog = new MyLoadingDialog(AuthInvestigationActivity.this);
        authInfosPresenter = new AuthInfosPresenter(this);
        authShiDiKaoChaPresenter = new AuthShiDiKaoChaPresenter(this);

        //认证相关的
        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
        }


        // Called after the presenters, dialog and authState are set, because initView may start a
        // fetch and show the dialog.
        initView();

        //返回键监听事件
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new MaterialDialog.Builder(AuthInvestigationActivity.this).autoDismiss(true).cancelable(false).content("如果数据未保存，继续返回可能丢失数据！").positiveText("继续返回").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Turning this callback off first lets the repeated dispatch reach the
                        // default handling and close the activity; left enabled, it would just
                        // show this dialog again.
                        setEnabled(false);
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                }).show();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (authInfosPresenter != null) {
            authInfosPresenter.detachPresenter();
        }
        if (authShiDiKaoChaPresenter != null) {
            authShiDiKaoChaPresenter.detachPresenter();
        }
        myLoadingDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        // Any other message is ignored; only a successful payment started from this flow closes
        // the form.
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            finish();
        }
    }


    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView tagContact;
    EditText name;
    RelativeLayout rlayoutNameItem;
    TextView tagName;
    EditText phone;
    RelativeLayout rlayoutPhoneItem;
    TextView tagCom;
    EditText companyName;
    RelativeLayout rlayoutCommaItem;
    TextView tagAddress;
    EditText address;
    RelativeLayout rlayoutAddressItem;
    TextView txtAuthMoneyTip;
    ImageView iviewHuizhang;
    TextView txtXuzhi;
    Button btnAuthen;
    TextView txtEndTime;
    TextView mTextViewFailMessage;
    ZhengfangxingImageView iviewResult0, iviewResult1, iviewResult2;
    TextView txtAuthPlatform;
    LinearLayout llayoutAuthResult, activityInvestigation;

    private void initView() {
        // titleCenter is already bound by initViews, and the lookups below reassign the same
        // views.
        titleCenter.setText(getResources().getString(R.string.authentication_investigation));
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        companyName = (EditText) findViewById(R.id.company_name);
        address = (EditText) findViewById(R.id.address);
        findViewById(R.id.btn_authen).setOnClickListener(this);
        // This replaces the finish lambda set on title_back in initViews, so the title back button
        // goes through the confirmation dialog instead of closing at once.
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.txt_xuzhi).setOnClickListener(this);

        // Saved auth info is fetched for every state except -1 when a model was passed, and the
        // loading dialog stays up until getAuthInfosSuccess or getAuthInfosFail closes it.
        if (authState != -1 && authResultModel != null) {
            authInfosPresenter.getAuthInfos(FengViewModel.getUserBean().getUserID() + "", authResultModel.getContent().get(authPosition).getAuthID());
            myLoadingDialog.showDialog();
        }
        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
            // For example, an auth money of 200 shows "1、需交200元认证费用".
            txtAuthMoneyTip.setText("1、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用");
            // States 0 and 1 lock the form; any other state leaves it editable so it can be
            // submitted or resubmitted.
            if (authState == 0 || authState == 1) {
                setViewUnEnable();
            }
            if (authState == 1) {
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }

    }


    @Override
    public void onClick(View view) {
        // Only title_back, btn_authen and txt_xuzhi are routed here; the image views use their own
        // lambdas.
        int i = view.getId();
        if (i == R.id.title_back) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (i == R.id.btn_authen) {

            // Fields are checked in form order and only the first empty one is reported, so a name
            // of "   " trims to empty and shows the contact-name toast even if the others are
            // blank too.
            if (TextUtils.isEmpty(name.getText().toString().trim())) {
                Toast.makeText(this, "请输入联系人名称", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                Toast.makeText(this, "请填写联系人电话", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(companyName.getText().toString().trim())) {
                Toast.makeText(this, "请填写公司名称", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(address.getText().toString().trim())) {
                Toast.makeText(this, "请填写公司详细地址", Toast.LENGTH_SHORT).show();
            } else {
                myLoadingDialog.showDialog();
                // The untrimmed text is sent, so spaces around a value reach the presenter as
                // typed.
                authShiDiKaoChaPresenter.authShiDiKaoCha(name.getText().toString(), phone.getText().toString(), companyName.getText().toString(), address.getText().toString());
            }
        } else if (i == R.id.txt_xuzhi) {
            // Opens the help page with the page number 29 and the title shown on the screen.
            startActivity(WebViewActivity.newIntent(this, 29, "实地考察认证须知"));
        }
    }

    //设置界面按钮为不可操作
    private void setViewUnEnable() {
        // Only the four inputs and the button are disabled; txt_xuzhi and the result images stay
        // clickable.
        name.setEnabled(false);
        phone.setEnabled(false);
        companyName.setEnabled(false);
        address.setEnabled(false);
        // The label depends on the state; callers pass only 0 or 1, so one of the two branches
        // always runs.
        if (authState == 1) {
            btnAuthen.setText(getString(R.string.auth_passed));
        } else if (authState == 0) {
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_8);
    }




    //获取已经填写认证信息，然后展示
    @Override
    public void getAuthInfosSuccess(AuthInfosModel authInfosModel) {
        // Closes the dialog shown by initView before filling the fields with the saved values.
        myLoadingDialog.closeDialog();
        companyName.setText(authInfosModel.getContent().getCompanyName());
        name.setText(authInfosModel.getContent().getContacts());
        phone.setText(authInfosModel.getContent().getPhone());
        address.setText(authInfosModel.getContent().getAddress());
        // The result block appears only when both the image list and the group name are non-empty;
        // otherwise it keeps its layout visibility.
        if (!TextUtils.isEmpty(authInfosModel.getContent().getOtherImg()) && !TextUtils.isEmpty(authInfosModel.getContent().getAuthGroupName()) && authInfosModel.getContent().getOtherImg().length() > 0) {
            llayoutAuthResult.setVisibility(View.VISIBLE);
            txtAuthPlatform.setText("本平台是通过" + authInfosModel.getContent().getAuthGroupName() + "第三方认证");
            strAuthResultImgs = authInfosModel.getContent().getOtherImg();
            // The comma-separated list gives one URL per slot, for example "a.jpg,b.jpg" has
            // length 2 and fills iviewResult0 and iviewResult1 while iviewResult2 stays empty; a
            // length of four or more matches no branch, so no image is loaded.
            authResultImgs = strAuthResultImgs.split(",");
            if (authResultImgs.length == 1) {
                Glide.with(this).load(authResultImgs[0]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(iviewResult0);
            } else if (authResultImgs.length == 2) {
                Glide.with(this).load(authResultImgs[0]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(iviewResult0);
                Glide.with(this).load(authResultImgs[1]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(iviewResult1);
            } else if (authResultImgs.length == 3) {
                Glide.with(this).load(authResultImgs[0]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(iviewResult0);
                Glide.with(this).load(authResultImgs[1]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(iviewResult1);
                Glide.with(this).load(authResultImgs[2]).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(iviewResult2);
            }
        }
        // Shown only when the server sent a fail message, prefixed with the state_fail string and
        // a full-width colon.
        if (!TextUtils.isEmpty(authInfosModel.getContent().getFailMsg())) {
            mTextViewFailMessage.setText(getResources().getString(R.string.state_fail) + "：" + authInfosModel.getContent().getFailMsg());
            mTextViewFailMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getAuthInfosFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void authShiDiKaoChaSuccess(BaseModel baseModel) {
        // Closes the dialog opened in onClick before deciding where to go next.
        myLoadingDialog.closeDialog();
        // States 3 and -1 go on to the payment screen with the record's ID, name and money; every
        // other state, including -10 when no model was passed, only shows the resubmitted toast.
        if (authState == 3 || authState == -1) {
            if (authResultModel != null) {
                AuthenPayActivity.intentThere(this, authResultModel.getContent().get(authPosition).getAuthID(),
                        authResultModel.getContent().get(authPosition).getAuthName(), authResultModel.getContent().get(authPosition).getAuthMoney());
            }
        } else {
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
        }
        // Runs on both branches, so this form closes either way and payment continues in
        // AuthenPayActivity.
        finish();
    }

    @Override
    public void authShiDiKaoChaFail(String msg) {
        myLoadingDialog.closeDialog();
        // The activity stays open with the typed values so the user can retry.
        ToastUtil.showToast(msg);
    }

    void clickimg0() {
        // The length check stops a tap on an empty slot from opening the viewer; the full comma
        // string and the tapped index are passed so the viewer can page through all images.
        if (authResultImgs.length > 0) {
            ViewPhotosActivity.intentThere(this, strAuthResultImgs, 0);
        }
    }

    void clickimg1() {
        if (authResultImgs.length > 1) {
            ViewPhotosActivity.intentThere(this, strAuthResultImgs, 1);
        }
    }

    void clickimg2() {
        if (authResultImgs.length > 2) {
            ViewPhotosActivity.intentThere(this, strAuthResultImgs, 2);
        }
    }

    //初始化view
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        tagContact = (TextView) findViewById(R.id.tag_contact);
        name = (EditText) findViewById(R.id.name);
        rlayoutNameItem = (RelativeLayout) findViewById(R.id.rlayout_name_item);
        tagName = (TextView) findViewById(R.id.tag_name);
        phone = (EditText) findViewById(R.id.phone);
        rlayoutPhoneItem = (RelativeLayout) findViewById(R.id.rlayout_phone_item);
        tagCom = (TextView) findViewById(R.id.tag_com);
        companyName = (EditText) findViewById(R.id.company_name);
        rlayoutCommaItem = (RelativeLayout) findViewById(R.id.rlayout_comma_item);
        tagAddress = (TextView) findViewById(R.id.tag_address);
        address = (EditText) findViewById(R.id.address);
        rlayoutAddressItem = (RelativeLayout) findViewById(R.id.rlayout_address_item);
        txtAuthMoneyTip = (TextView) findViewById(R.id.txt_auth_money_tip);
        iviewHuizhang = (ImageView) findViewById(R.id.iview_huizhang);
        txtXuzhi = (TextView) findViewById(R.id.txt_xuzhi);
        btnAuthen = (Button) findViewById(R.id.btn_authen);
        txtEndTime = (TextView) findViewById(R.id.txt_end_time);
        mTextViewFailMessage = (TextView) findViewById(R.id.text_view_fail_message);
        iviewResult0 = (ZhengfangxingImageView) findViewById(R.id.iview_result0);
        iviewResult1 = (ZhengfangxingImageView) findViewById(R.id.iview_result1);
        iviewResult2 = (ZhengfangxingImageView) findViewById(R.id.iview_result2);
        txtAuthPlatform = (TextView) findViewById(R.id.txt_auth_platform);
        llayoutAuthResult = (LinearLayout) findViewById(R.id.llayout_auth_result);
        activityInvestigation = (LinearLayout) findViewById(R.id.activity_investigation);

        // Replaced later by initView, which sets this view's listener to the activity's onClick.
        titleBack.setOnClickListener(view ->
                finish()
        );

        // Each image view opens the viewer at its own index through the matching clickimg method.
        iviewResult0.setOnClickListener(view ->
                clickimg0()
        );
        iviewResult1.setOnClickListener(view ->
                clickimg1()
        );
        iviewResult2.setOnClickListener(view ->
                clickimg2()
        );

    }


}
