/*
 * Shows an editable list of insurance policy rows (a policy number plus an uploaded image URL) for
 * one seller certification entry and submits them. The entry comes from an AuthResultModel passed
 * in the starting Intent. Its state decides whether the screen fetches saved rows through
 * AuthInfosPresenter, starts with one blank row, or locks the inputs read-only. Picking an image
 * runs clickPic, then the image picker, onActivityResult and UpLoadFilePresenter; the upload's
 * success callback writes the URL into the row recorded in clickPicPosition. Submitting turns all
 * rows into a JSON array, passes it through Base64Util.encodeData to UpLoadAuthInfosPresenter, and
 * on success either opens the payment screen or finishes.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.AuthInsuranceActivityAdapter;
import com.alrezo.contract.AuthInfosView;
import com.alrezo.contract.UpLoadAuthInfosView;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.AuthInsuranceActivityAdapterModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.authInfos.AuthInfosModel;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.AuthInfosPresenter;
import com.alrezo.presenter.UpLoadAuthInfosPresenter;
import com.alrezo.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.SelectImageUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's callback target and as the view for three presenters. Each presenter
 * reports back through the matching success or fail method below, and that method also closes the
 * loading dialog shown before the request.
 */
public class AuthInsuranceActivity extends BaseActivity implements AuthInsuranceActivityAdapter.Callbacks, UpLoadFileView, AuthInfosView
        , UpLoadAuthInfosView {
    private UpLoadFilePresenter upLoadFilePresenter;
    private AuthInsuranceActivityAdapter authInsuranceActivityAdapter;
    private TextView txtAddElement, txtXuzhi;
    private Button btnAuthen;
    /**
     * Row index saved by clickPic and read by upLoadFileSuccess, so the uploaded image lands on
     * the row that was tapped; each tap overwrites it.
     */
    private int clickPicPosition;
    private UpLoadAuthInfosPresenter upLoadAuthInfosPresenter;
    private AuthResultModel authResultModel;
    /**
     * Extras key shared by intentThere, which writes the model, and initData, which reads it back.
     */
    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";
    private TextView txtAuthMoneyTip, txtEndTime;

    @BindView(R.id.activity_insurance)
    LinearLayout activityInsurance;

    /**
     * -10 is a sentinel for "no model passed in"; onCreate then starts with one empty row instead
     * of the fetch branch.
     */
    private int authState = -10;
    private AuthInfosPresenter authInfosPresenter;

    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Index into authResultModel.getContent() of the entry this screen shows. Every state, fee,
     * id, name and finish-date lookup goes through it, so that list must hold at least five
     * entries.
     */
    private int authPosition = 4;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    /**
     * Filled alongside the adapter rows when saved data is loaded in getAuthInfosSuccess.
     */
    private List<String> baodanNumList = new ArrayList<>();
    private List<String> baodanPicUrlList = new ArrayList<>();
    /**
     * Set by setViewUnEnable; clickPic checks it so image taps are ignored in the read-only
     * states.
     */
    private boolean isUnEnable;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;

    /**
     * Request code passed to SelectImageUtil.singleSelect; onActivityResult uploads only results
     * that carry it.
     */
    private static final int REQUEST_CODE = 0;

    @OnClick({R.id.title_back})
    void clickBack() {
        onBackPressed();
    }

    /**
     * Intercepts back presses, including the title-bar arrow through clickBack, with a
     * confirmation dialog. Only the positive button calls the superclass. cancelable(false) keeps
     * the dialog from being dismissed without a choice.
     */
    @Override
    public void onBackPressed() {
        new MaterialDialog.Builder(AuthInsuranceActivity.this)
                .autoDismiss(true)//按钮时候自动关闭弹窗
                .cancelable(false)
                .content("如果数据未保存，继续返回可能丢失数据！")
                .positiveText("继续返回")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        AuthInsuranceActivity.super.onBackPressed();
                    }
                }).show();
    }

    /**
     * Starts this screen with the model stored as a Serializable extra under AUTHRESULTMODEL_KEY;
     * a null model leads to the blank-row start.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel) {
        Intent intent = new Intent(context, AuthInsuranceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY, authResultModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * initData must run before initView, because initView reads authResultModel to pick the fetch,
     * read-only or blank branch. The presenters are created first because initView may start a
     * fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without registration PayResult never receives
        // events.
        EventBus.getDefault().register(this);
        upLoadFilePresenter = new UpLoadFilePresenter(this);
        upLoadAuthInfosPresenter = new UpLoadAuthInfosPresenter(this);
        authInfosPresenter = new AuthInfosPresenter(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        upLoadFilePresenter.detachPresenter();
        upLoadAuthInfosPresenter.detachPresenter();
        authInfosPresenter.detachPresenter();
    }

    /**
     * Closes this screen when a FirstEvent with message PAY_SUCCESS_ACTION arrives. The payment
     * route in upLoadAuthInfosSuccess does not finish this screen by itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")) {
            // 支付成功
            finish();
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("农业保险认证");
        titleRight.setVisibility(View.GONE);
        authInsuranceActivityAdapter = new AuthInsuranceActivityAdapter();
        authInsuranceActivityAdapter.setCallbacks(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(this));
        rcviewContent.setAdapter(authInsuranceActivityAdapter);
        // 添加尾部
        rcviewContent.setPullRefreshEnabled(false);
        rcviewContent.setLoadingMoreEnabled(false);
        // The footer holds the fee tip, expiry date, add-row link, notice link and submit button.
        // It is inflated against the content view for layout params but not attached (false),
        // because addFootView attaches it.
        View footView = LayoutInflater.from(this).inflate(R.layout.authinsuranceactivity_foot, (ViewGroup) findViewById(android.R.id.content), false);
        txtAuthMoneyTip = footView.findViewById(R.id.txt_auth_money_tip);
        txtEndTime = footView.findViewById(R.id.txt_end_time);
        txtAddElement = footView.findViewById(R.id.txt_add_element);
        // Enabled here; setViewUnEnable disables it again for the read-only states.
        txtAddElement.setEnabled(true);
        txtXuzhi = footView.findViewById(R.id.txt_xuzhi);
        btnAuthen = footView.findViewById(R.id.btn_authen);
        rcviewContent.addFootView(footView);

        txtAddElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows at most 10 rows, and only when the last row already has an image URL. For
                // example, with 3 rows where the third has no image, the toast asks the user to
                // finish that row first. This relies on the list holding at least one row.
                if (authInsuranceActivityAdapter.mDatasList.size() < 10) {
                    if (authInsuranceActivityAdapter.mDatasList.get(authInsuranceActivityAdapter.mDatasList.size() - 1).getPicUrl().isEmpty()) {
                        ToastUtil.showToast("请先填写上一个保单");
                    } else {
                        authInsuranceActivityAdapter.addOrSetElement(true, 0, "");
                    }
                } else {
                    ToastUtil.showToast("最多添加10组");
                }
            }
        });

        txtXuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlatformInstructionActivity.intentThere(AuthInsuranceActivity.this, "30", "农业保险认证须知");
            }
        });

        btnAuthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交传递两个参数，baoDanNo,baoXianImg
                if (authInsuranceActivityAdapter.mDatasList.get(0).getPicUrl().length() == 0) {
                    ToastUtil.showToast("至少上传一个保险单");
                } else {
                    // Builds one object per row, in row order, with the keys baoDanNo and
                    // baoXianImg.
                    JSONArray baoDanJson = new JSONArray();
                    for (int i = 0; i < authInsuranceActivityAdapter.mDatasList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("baoDanNo", authInsuranceActivityAdapter.mDatasList.get(i).getNum());
                            jsonObject.put("baoXianImg", authInsuranceActivityAdapter.mDatasList.get(i).getPicUrl());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        baoDanJson.put(jsonObject);
                    }
                    // 最终传递的baoDanJson   "[{\"baoDanNo\":\"11\",\"baoXianImg\":\"22\"}]"
                    LLog.d("最终的json", baoDanJson.toString());
                    // The dialog is closed in upLoadAuthInfosSuccess or upLoadAuthInfosFail.
                    myLoadingDialog.showDialog();
                    upLoadAuthInfosPresenter.upLoadInsuranceAuthInfos(Base64Util.encodeData(baoDanJson.toString()));
                }
            }
        });

        // Reads the same entry initData already read. The fee tip is set for every state, states 0
        // and 1 lock the inputs, and state 1 also shows the finish date.
        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();

            txtAuthMoneyTip.setText("1、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用");
            if (authState == 0 || authState == 1) {
                // 禁用
                setViewUnEnable();
            }
            if (authState == 1) {
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }

        /*
        * -1:未提交认证资料
        * 0：审核中（不可输入框框，不可输入保单、按钮、只能看）
        * 1：已审核通过（不可输入保单、按钮、只能看，但是显示 很显眼的，"有效截止期限"）
        * 2:已退回（可再次提交审核）
        * 3:已过期（可再次提交审核）*/
        if (authState != -1 && authResultModel != null) {
            authInfosPresenter.getAuthInfos("" + LauncherActivity.userBean.content.userID, authResultModel.getContent().get(authPosition).getAuthID());
            myLoadingDialog.showDialog();
        } else {
            authInsuranceActivityAdapter.addOrSetElement(true, 0, "");
        }
    }

    /**
     * Puts the screen into read-only mode. isUnEnable blocks clickPic, the add link and the submit
     * button are disabled, and the button turns grey with a label for passed (state 1) or in
     * review (state 0).
     */
    private void setViewUnEnable() {
        isUnEnable = true;
        txtAddElement.setEnabled(false);
        if (authState == 1) {
            btnAuthen.setText(getString(R.string.auth_passed));
        } else if (authState == 0) {
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_4);
    }

    /**
     * Only a RESULT_OK reply with data and REQUEST_CODE starts an upload. The path list from the
     * result extra goes to upLoadMultiFile, whose success or fail callback closes the dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_CODE) {
                    ArrayList<String> pathList = data.getStringArrayListExtra("result");
                    myLoadingDialog.showDialog();
                    upLoadFilePresenter.upLoadMultiFile(pathList);
                }
            }
        }
    }

    private void initData() {
        // A missing extra leaves authResultModel null and authState at -10.
        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
        }
        LLog.d("authStateee", "_" + authState);
    }

    @Override
    public void clickPic(String strNum, int position) {
        if (isUnEnable) {

        } else {
            clickPicPosition = position;
            if (strNum.length() != 0) {
                SelectImageUtil.singleSelect(this, REQUEST_CODE);
            } else {
                // 保单号为空时
                ToastUtil.showToast("请先填写保单号");
            }
        }
    }

    @Override
    public void onItemDelete(int position) {
    }

    @Override
    public void onItemContentChange(int position) {

    }

    /**
     * Passes false, the row saved in clickPicPosition and baseModel.getContent() to
     * addOrSetElement, so the returned value goes onto the tapped row.
     */
    @Override
    public void upLoadFileSuccess(List<String> imgsPath, BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        authInsuranceActivityAdapter.addOrSetElement(false, clickPicPosition, baseModel.getContent());
    }

    @Override
    public void upLoadFileFail(String errMsg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errMsg);
        ToastUtil.showToast("请重新上传该图片");
    }

    @Override
    public void onSuccess(BaseAbsModel model) {

    }

    @Override
    public void onFailure(String errMsg) {

    }

    // 认证信息获取成功
    @Override
    public void getAuthInfosSuccess(AuthInfosModel authInfosModel) {
        // Replaces all adapter rows with the saved baoDanJson array, one row per object. getString
        // throws when a key is missing, so the catch shows a toast and keeps the rows added before
        // the bad one.
        myLoadingDialog.closeDialog();
        // 根据返回的结果，获得对应的array
        try {
            JSONArray jsonArray = new JSONArray(authInfosModel.getContent().getBaoDanJson());
            LLog.d("jsonArray", "_" + jsonArray.length());
            // 清空之前填充的
            authInsuranceActivityAdapter.mDatasList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                AuthInsuranceActivityAdapterModel authInsuranceActivityAdapterModel = new AuthInsuranceActivityAdapterModel();
                authInsuranceActivityAdapterModel.setNum(jsonArray.getJSONObject(i).getString("baoDanNo"));
                authInsuranceActivityAdapterModel.setPicUrl(jsonArray.getJSONObject(i).getString("baoXianImg"));

                // 设置到List 中
                baodanNumList.add(i, authInsuranceActivityAdapterModel.getNum());
                baodanPicUrlList.add(i, authInsuranceActivityAdapterModel.getPicUrl());

                // 再设置到适配器的列表中
                authInsuranceActivityAdapter.mDatasList.add(i, authInsuranceActivityAdapterModel);
                LLog.d("getAuthInfosSuccess", "_" + authInsuranceActivityAdapter.mDatasList.toString());
            }
            // notifyDataChange is handed the same list object the loop just filled.
            authInsuranceActivityAdapter.notifyDataChange(authInsuranceActivityAdapter.mDatasList, true);
        } catch (Exception e) {
            ToastUtil.showToast("数据异常");
        }
        // Guarantees at least one row, for example when the saved array is [] or parsing fails at
        // the first object. The add-row and submit checks read the last row and row 0, so they
        // need one.
        if (authInsuranceActivityAdapter.mDatasList.isEmpty()) {
            authInsuranceActivityAdapter.addOrSetElement(true, 0, "");
        }
    }

    // 认证信息获取失败
    @Override
    public void getAuthInfosFail(String errMsg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errMsg);
    }

    // 认证资料提交成功
    @Override
    public void upLoadAuthInfosSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // States 3 (expired) and -1 (not submitted) go on to payment with the entry's id, name and
        // fee, and the screen stays open until PayResult. Other states, including 2 and the
        // no-model value -10, show a toast and finish.
        if (authState == 3 || authState == -1) {
            // 未提交或已过期，前往支付
            if (authResultModel != null) {
                AuthenPayActivity.intentThere(AuthInsuranceActivity.this,
                        authResultModel.getContent().get(authPosition).getAuthID(),
                        authResultModel.getContent().get(authPosition).getAuthName(),
                        authResultModel.getContent().get(authPosition).getAuthMoney());
            }
        } else {
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
            finish();
        }
    }

    // 认证请求失败
    @Override
    public void upLoadAuthInfosFail(String errMsg) {
        // Leaves the rows as they are so the user can submit again.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errMsg);
    }
}
