/*
 * Screen for one verification entry read from a passed AuthResultModel. It shows the entry's fee
 * and locks the four contact fields when the entry's state is 0 or 1. When a model is present and
 * its state is not -1, it loads the details submitted earlier through AuthInfosPresenter. The
 * submit button checks that name, phone, company and address are non-blank and sends them through
 * AuthShiDiKaoChaPresenter; on success it either opens AuthenPayActivity (states 3 and -1) or
 * shows a toast, then closes. Each presenter callback closes the shared loading dialog first, and
 * an EventBus payment-success message also finishes the screen.
 */
package com.alrezo.ui.main.mine.seller.auth;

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
import com.alrezo.contract.AuthShiDiKaoChaView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.authInfos.AuthInfosModel;
import com.alrezo.model.bean.authresult.AuthResultContentModel;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.AuthInfosPresenter;
import com.alrezo.presenter.AuthShiDiKaoChaPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.commomview.ViewPhotosActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.ZhengfangxingImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthInvestigationActivity extends BaseActivity implements View.OnClickListener, AuthInfosView, AuthShiDiKaoChaView {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.txt_auth_money_tip)
    TextView txtAuthMoneyTip;
    @BindView(R.id.iview_huizhang)
    ImageView iviewHuizhang;
    @BindView(R.id.txt_xuzhi)
    TextView txtXuzhi;
    @BindView(R.id.btn_authen)
    Button btnAuthen;
    @BindView(R.id.activity_investigation)
    LinearLayout activityInvestigation;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.tag_contact)
    TextView tagContact;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.rlayout_name_item)
    RelativeLayout rlayoutNameItem;
    @BindView(R.id.tag_name)
    TextView tagName;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.rlayout_phone_item)
    RelativeLayout rlayoutPhoneItem;
    @BindView(R.id.tag_com)
    TextView tagCom;
    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.rlayout_comma_item)
    RelativeLayout rlayoutCommaItem;
    @BindView(R.id.tag_address)
    TextView tagAddress;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.rlayout_address_item)
    RelativeLayout rlayoutAddressItem;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.iview_result0)
    ZhengfangxingImageView iviewResult0;
    @BindView(R.id.iview_result1)
    ZhengfangxingImageView iviewResult1;
    @BindView(R.id.iview_result2)
    ZhengfangxingImageView iviewResult2;
    @BindView(R.id.txt_auth_platform)
    TextView txtAuthPlatform;
    @BindView(R.id.llayout_auth_result)
    LinearLayout llayoutAuthResult;

    /**
     * Extra key shared by intentThere, which writes the model, and onCreate, which reads it back.
     */
    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";

    private AuthInfosPresenter authInfosPresenter;
    private AuthResultModel authResultModel;

    /**
     * The raw comma-separated image string is kept whole because ViewPhotosActivity takes it
     * unsplit, plus the index to open.
     */
    private String strAuthResultImgs;
    /**
     * Starts empty so the three image click guards do nothing until getAuthInfosSuccess has split
     * a real string into it.
     */
    private String[] authResultImgs = new String[]{};

    private AuthShiDiKaoChaPresenter authShiDiKaoChaPresenter;

    /**
     * Keeps -10 when no model is passed; otherwise the entry's state, tested against -1, 0, 1 and
     * 3 in initView and authShiDiKaoChaSuccess.
     */
    private int authState = -10;
    /**
     * Every read of the model goes through content index 3, so a passed model's content list needs
     * at least four entries.
     */
    private int authPosition = 3;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Opens the viewer at image 0 only if at least one URL was parsed; clickimg1 and clickimg2 use
     * the same guard with thresholds 1 and 2.
     */
    @OnClick(R.id.iview_result0)
    void clickimg0() {
        if (authResultImgs.length > 0) {
            ViewPhotosActivity.intentThere(this, strAuthResultImgs, 0);
        }
    }

    @OnClick(R.id.iview_result1)
    void clickimg1() {
        if (authResultImgs.length > 1) {
            ViewPhotosActivity.intentThere(this, strAuthResultImgs, 1);
        }
    }

    @OnClick(R.id.iview_result2)
    void clickimg2() {
        if (authResultImgs.length > 2) {
            ViewPhotosActivity.intentThere(this, strAuthResultImgs, 2);
        }
    }

    /**
     * The model travels as a Serializable extra under AUTHRESULTMODEL_KEY; passing null opens a
     * blank, editable form that skips the earlier-details fetch.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel) {
        Intent intent = new Intent(context, AuthInvestigationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY, authResultModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps PayResult live for the whole
        // lifetime of the activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_investigation);
        // Must follow setContentView because the binding looks up every annotated id inside the
        // content just set.
        ButterKnife.bind(AuthInvestigationActivity.this);
        myLoadingDialog = new MyLoadingDialog(this);
        authInfosPresenter = new AuthInfosPresenter(this);
        authShiDiKaoChaPresenter = new AuthShiDiKaoChaPresenter(this);
        // A null model leaves authState at -10 and skips every model-driven step in initView.
        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null checks cover presenters that were never created.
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
        // Only the payment-success message closes the screen; other FirstEvent messages are
        // ignored. With ThreadMode.MAIN, finish() runs on the UI thread.
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            finish();
        }
    }

    private void initView() {
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleCenter.setText(getResources().getString(R.string.authentication_investigation));
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        companyName = (EditText) findViewById(R.id.company_name);
        address = (EditText) findViewById(R.id.address);

        // The submit button, back area and notice text route to onClick below instead of @OnClick.
        // INVISIBLE hides the right title area but keeps its layout space.
        findViewById(R.id.btn_authen).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.txt_xuzhi).setOnClickListener(this);


        // Fetches the earlier submission for the logged-in user from LauncherActivity.userBean.
        // For example, state 0 fetches and then locks the form, while state -1 leaves a blank
        // editable form.
        if (authState != -1 && authResultModel != null) {
            authInfosPresenter.getAuthInfos(LauncherActivity.userBean.content.userID + "", authResultModel.getContent().get(authPosition).getAuthID());
            myLoadingDialog.showDialog();
        }

        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
            // The fee from the entry is placed in the tip text; an authMoney of 200 puts 200 in
            // the sentence.
            txtAuthMoneyTip.setText("1、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用");
            // States 0 and 1 both lock the form; only state 1 also shows the finish date.
            if (authState == 0 || authState == 1) {
                setViewUnEnable();
            }
            if (authState == 1) {
                //认证通过
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            // Fields are checked in the order name, phone, company, address, and only the first
            // empty one is reported. trim() makes whitespace-only input count as empty, but the
            // untrimmed text is what gets sent.
            case R.id.btn_authen:
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    Toast.makeText(AuthInvestigationActivity.this, "请输入联系人名称", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    Toast.makeText(AuthInvestigationActivity.this, "请填写联系人电话", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(companyName.getText().toString().trim())) {
                    Toast.makeText(AuthInvestigationActivity.this, "请填写公司名称", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(address.getText().toString().trim())) {
                    Toast.makeText(AuthInvestigationActivity.this, "请填写公司详细地址", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog opened here is closed by whichever authShiDiKaoCha callback the
                    // presenter calls.
                    myLoadingDialog.showDialog();
                    authShiDiKaoChaPresenter.authShiDiKaoCha(name.getText().toString(), phone.getText().toString(), companyName.getText().toString(), address.getText().toString());

                }
                break;
            case R.id.txt_xuzhi:
                PlatformInstructionActivity.intentThere(this, "29", "实地考察认证须知");
                break;
        }
    }

    /**
     * Disables all four inputs and the button and greys the button out. The label changes only for
     * states 1 and 0, the two states that initView calls this with.
     */
    private void setViewUnEnable() {
        name.setEnabled(false);
        phone.setEnabled(false);
        companyName.setEnabled(false);
        address.setEnabled(false);
        if (authState == 1) {
            btnAuthen.setText(getString(R.string.auth_passed));
        } else if (authState == 0) {
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_4);
    }

    @Override
    public void getAuthInfosSuccess(AuthInfosModel authInfosModel) {
        myLoadingDialog.closeDialog();
        companyName.setText(authInfosModel.getContent().getCompanyName());
        name.setText(authInfosModel.getContent().getContacts());
        phone.setText(authInfosModel.getContent().getPhone());
        address.setText(authInfosModel.getContent().getAddress());
        if (!TextUtils.isEmpty(authInfosModel.getContent().getOtherImg()) && !TextUtils.isEmpty(authInfosModel.getContent().getAuthGroupName())) {
            if (authInfosModel.getContent().getOtherImg().length() > 0) {
                llayoutAuthResult.setVisibility(View.VISIBLE);
                txtAuthPlatform.setText("本平台是通过" + authInfosModel.getContent().getAuthGroupName() + "第三方认证");
                strAuthResultImgs = authInfosModel.getContent().getOtherImg();
                // Splitting "a,b" gives two URLs, which load into views 0 and 1 while view 2 keeps
                // its image. With four or more parts no branch matches and none of the three views
                // is loaded, but the clicks still open the viewer.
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
        }
    }

    @Override
    public void getAuthInfosFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void authShiDiKaoChaSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // States 3 and -1 go to payment, using the ID, name and fee of the same entry; any other
        // state only gets a toast. The screen finishes in both cases, after the pay screen has
        // been started.
        if (authState == 3 || authState == -1) {
            if (authResultModel != null) {
                AuthenPayActivity.intentThere(this, authResultModel.getContent().get(authPosition).getAuthID(), authResultModel.getContent().get(authPosition).getAuthName(), authResultModel.getContent().get(authPosition).getAuthMoney());
            }
        } else {
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
        }
        finish();
    }

    @Override
    public void authShiDiKaoChaFail(String error) {
        // On failure the screen stays open and the inputs keep their text, so the user can press
        // submit again.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void onBackPressed() {
        // The title back button also comes here. Because the dialog is not cancelable, the user
        // must pick one of its two buttons.
        new MaterialDialog.Builder(this)
                .autoDismiss(true).cancelable(false)
                .content("如果数据未保存，继续返回可能丢失数据！")
                .positiveText("继续返回")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Calls the superclass directly; calling this.onBackPressed would only
                        // open another dialog.
                        AuthInvestigationActivity.super.onBackPressed();
                    }
                })
                .show();
    }
}
