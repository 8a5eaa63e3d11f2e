/*
 * Lets a seller enter insurance policy rows, each a policy number plus an uploaded image, and
 * submit them as the certification entry at index 4 of the auth result list passed in the
 * launching intent. Startup reads that entry's state and either locks the form, loads the rows
 * already on the server, or starts with one blank row. Picking an image for a row uploads the file
 * through one presenter, and the URL it returns is written back into the row that was clicked.
 * Submitting turns all rows into a JSON array, Base64-encodes it and sends it through a second
 * presenter. Depending on the state, success then opens the payment screen or closes this screen;
 * a payment-success event also closes it.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AuthInsuranceActivityAdapter;
import com.alrezo.tornado.contract.AuthInfosView;
import com.alrezo.tornado.contract.UpLoadAuthInfosView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AuthInsuranceActivityAdapterModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultContentModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AuthInfosPresenter;
import com.alrezo.tornado.presenter.UpLoadAuthInfosPresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter calls back into this class for row image clicks, and each of the three presenters
 * calls back through one of the view interfaces it implements.
 */
@Deprecated
public class AuthInsuranceActivity extends BaseDartBarActivity implements AuthInsuranceActivityAdapter.Callbacks,
        UpLoadFileView, AuthInfosView, UpLoadAuthInfosView {
    /**
     * Extras key under which intentThere stores the serialized AuthResultModel and onCreate reads
     * it back.
     */
    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";
    private static final String TAG = "AuthInsuranceActivity";

    private static final int REQUEST_CODE = 0;

    private UpLoadFilePresenter upLoadFilePresenter;
    private UpLoadAuthInfosPresenter upLoadAuthInfosPresenter;
    private AuthInfosPresenter authInfosPresenter;

    private AuthResultModel authResultModel;

    private MyLoadingDialog myLoadingDialog;

    LinearLayout rlayoutTitlebar;
    XRecyclerView rcviewContent;

    private AuthInsuranceActivityAdapter authInsuranceActivityAdapter;

    private boolean isUnEnable;
    private TextView txtAuthMoneyTip;
    private TextView txtEndTime;
    private TextView txtAddElement;
    private TextView txtXuzhi;
    private Button btnAuthen;
    private TextView mTextViewFailMessage;
    private int clickPicPosition;

    LinearLayout activityInsurance;
    ImageView imgTitleRight;

    /**
     * Stays at -10 when no model was passed, so none of the state checks below match and the form
     * stays editable.
     */
    private int authState = -10;
    /**
     * Fixed index into the model's content list; every read of state, money, ID, name or date uses
     * this entry.
     */
    private int authPosition = 4;

    /**
     * Filled in step with the adapter rows when server data loads, at the same indices.
     */
    private List<String> baodanNumList = new ArrayList<>();
    private List<String> baodanPicUrlList = new ArrayList<>();

    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;

    /**
     * Needs a model whose content list has more than four entries, because onCreate and initView
     * read index 4 without a size check.
     */
    public static void intentThere(Context mContext, AuthResultModel authResultModel) {
        Intent intent = new Intent(mContext, AuthInsuranceActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(AUTHRESULTMODEL_KEY, authResultModel);
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        // Must run before initView, which uses titleCenter, titleRight and rcviewContent.
        initViews();
        EventBus.getDefault().register(this);
        // The presenters are created before initView because initView may call
        // authInfosPresenter.getAuthInfos at once.
        upLoadFilePresenter = new UpLoadFilePresenter(this);
        upLoadAuthInfosPresenter = new UpLoadAuthInfosPresenter(this);
        authInfosPresenter = new AuthInfosPresenter(this);
        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        if (authResultModel != null) {
            // initView computes this same value again, so both places read one source.
            authState = authResultModel.getContent().get(authPosition).getAuthState();
        }
        LLog.d("authStateee", "_" + authState);
        initView();
        // The enabled callback intercepts every back press and asks for confirmation first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new MaterialDialog.Builder(AuthInsuranceActivity.this)
                        .autoDismiss(true)
                        .cancelable(false)
                        .content("如果数据未保存，继续返回可能丢失数据！")
                        .positiveText("继续返回")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Disabling the callback before re-dispatching lets the default
                                // back handling run; left enabled, the dispatcher would show this
                                // dialog again.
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
        // Pairs with the register call in onCreate; each presenter is also detached so its late
        // callbacks do not reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        upLoadFilePresenter.detachPresenter();
        upLoadAuthInfosPresenter.detachPresenter();
        authInfosPresenter.detachPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent msg) {
        // Only this message finishes the screen, which ends the flow once AuthenPayActivity,
        // opened from upLoadAuthInfosSuccess, reports payment.
        if (msg.getMsg().equals("PAY_SUCCESS_ACTION")) {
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
        rcviewContent.setPullRefreshEnabled(false);//禁用下拉刷新
        rcviewContent.setLoadingMoreEnabled(false);//禁用上拉加载
        // The content view is passed only to give the footer layout params; it is attached through
        // addFootView rather than to that parent.
        View footView = LayoutInflater.from(this).inflate(R.layout.authinsuranceactivity_foot, (ViewGroup) findViewById(android.R.id.content), false);

        txtAuthMoneyTip = footView.findViewById(R.id.txt_auth_money_tip);//认证费用
        txtEndTime = footView.findViewById(R.id.txt_end_time);//到期时间
        txtAddElement = footView.findViewById(R.id.txt_add_element);//添加
        txtXuzhi = footView.findViewById(R.id.txt_xuzhi);//须知
        btnAuthen = footView.findViewById(R.id.btn_authen);//认证按钮
        mTextViewFailMessage = footView.findViewById(R.id.text_view_fail_message);
        rcviewContent.addFootView(footView);

        txtAddElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new row is allowed only while there are fewer than 10; for example, with 3
                // rows whose last one has an image URL, a fourth blank row is appended, but 10
                // rows gives the limit toast.
                if (authInsuranceActivityAdapter.mDatasList.size() < 10) {
                    // Reads the last row, which holds because setup always leaves at least one
                    // row; a blank last row blocks adding another.
                    if (!authInsuranceActivityAdapter.mDatasList.get(authInsuranceActivityAdapter.mDatasList.size() - 1).getPicUrl().isEmpty()) {
                        //没图片之前不可添加
                        authInsuranceActivityAdapter.addOrSetElement(true, 0, "");
                    } else {
                        ToastUtil.showToast("请先填写上一个保单");
                    }
                } else {
                    ToastUtil.showToast("最多添加10组");
                }
            }
        });

        txtXuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WebViewActivity.newIntent(AuthInsuranceActivity.this, 30, "农业保险认证须知"));
            }
        });

        btnAuthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first row is checked for an image; later rows are sent as they are.
                if (authInsuranceActivityAdapter.mDatasList.get(0).getPicUrl().length() == 0) {
                    ToastUtil.showToast("至少上传一个保险单");
                    return;
                }

                // Each row becomes an object with keys baoDanNo and baoXianImg, so two rows give
                // an array of two such objects in row order.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < authInsuranceActivityAdapter.mDatasList.size(); i++) {
                    JSONObject jsonBaodanNum = new JSONObject();
                    try {
                        jsonBaodanNum.put("baoDanNo", authInsuranceActivityAdapter.mDatasList.get(i).getNum());
                        jsonBaodanNum.put("baoXianImg", authInsuranceActivityAdapter.mDatasList.get(i).getPicUrl());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonBaodanNum);
                }
                LLog.d("最终的json", jsonArray.toString());
                myLoadingDialog.showDialog();
                // The whole array is sent as one Base64-encoded string; the result arrives in
                // upLoadAuthInfosSuccess or upLoadAuthInfosFail, both of which close the loading
                // dialog.
                upLoadAuthInfosPresenter.upLoadInsuranceAuthInfos(Base64Util.encodeData(jsonArray.toString()));
            }
        });

        if (authResultModel != null) {
            authState = authResultModel.getContent().get(authPosition).getAuthState();
            txtAuthMoneyTip.setText("1、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用");
            // The states named in the inline comment lock the form, and the other states leave it
            // editable.
            if (authState == 0 || authState == 1) {//认证中或认证通过时不可修改
                setViewUnEnable();
            }

            // Only this state shows the certification expiry date.
            if (authState == 1) {
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }
        // Any state but -1 loads saved rows from the server for the current user and this entry's
        // auth ID, and getAuthInfosSuccess fills the list; otherwise one blank row is added so the
        // list is never empty.
        if (authState != -1 && authResultModel != null) {
            // Reached only when a model was passed; -1 or a missing model skips the server fetch.
            authInfosPresenter.getAuthInfos(FengViewModel.getUserBean().getUserID() + "", authResultModel.getContent().get(authPosition).getAuthID());
            myLoadingDialog.showDialog();
        } else {
            authInsuranceActivityAdapter.addOrSetElement(true, 0, "");
        }
    }

    /**
     * The isUnEnable flag also makes clickPic ignore taps; the button label changes only for
     * states 1 and 0, and other states keep their text.
     */
    private void setViewUnEnable() {
        isUnEnable = true;
        txtAddElement.setEnabled(false);
        if (authState == 1) {
            btnAuthen.setText(getString(R.string.auth_passed));
        } else {
            if (authState == 0) {
                btnAuthen.setText(getString(R.string.auth_inview));
            }
        }
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_8);
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onSuccess(BaseAbsModel baseAbsModel) {

    }


    /**
     * Runs when a row's image is tapped; num is that row's policy number, which must be filled in
     * first.
     */
    @Override
    public void clickPic(String num, int position) {
        if (isUnEnable) {
            return;
        }
        // Saved before any checks so upLoadFileSuccess knows which row receives the returned URL.
        clickPicPosition = position;
        if (num.length() == 0) {
            ToastUtil.showToast("请先填写保单号");
            return;
        }
        //处理图片选择器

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
                        // Maps each picked item to a file path synchronously; with single
                        // selection the list has at most one path.
                        List<String> uploadImageList = Observable.fromIterable(result)
                                .map(media -> SelectorHelper.getFilePath(media))
                                .toList()
                                .blockingGet();

                        // An empty selection starts no upload and shows no loading dialog.
                        if (!uploadImageList.isEmpty()) {
                            myLoadingDialog.showDialog();
                            upLoadFilePresenter.upLoadMultiFilePath(uploadImageList);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void upLoadFileSuccess(List<String> success, BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // Replaces the image URL of the clicked row (false means set, not add) with the URL found
        // in the response content.
        authInsuranceActivityAdapter.addOrSetElement(false, clickPicPosition, baseModel.getContent());
    }

    @Override
    public void upLoadFileFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        ToastUtil.showToast("请重新上传该图片");
    }

    @Override
    public void onProgressUpdate(int percentage) {
        LLog.d(TAG, "progress: " + percentage + "%");
    }


    /**
     * Rebuilds the adapter list from the baoDanJson string in the response, one row per array
     * element with its number and image URL.
     */
    @Override
    public void getAuthInfosSuccess(AuthInfosModel authInfosModel) {
        myLoadingDialog.closeDialog();
        try {
            JSONArray jsonArray = new JSONArray(authInfosModel.getContent().getBaoDanJson());
            LLog.d("jsonArray", "_" + jsonArray.length());
            // Clearing first stops the loaded rows from being appended after the blank or earlier
            // rows.
            authInsuranceActivityAdapter.mDatasList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                AuthInsuranceActivityAdapterModel authInsuranceActivityAdapterModel = new AuthInsuranceActivityAdapterModel();
                authInsuranceActivityAdapterModel.setNum(jsonArray.getJSONObject(i).getString("baoDanNo"));
                authInsuranceActivityAdapterModel.setPicUrl(jsonArray.getJSONObject(i).getString("baoXianImg"));
                baodanNumList.add(i, authInsuranceActivityAdapterModel.getNum());
                baodanPicUrlList.add(i, authInsuranceActivityAdapterModel.getPicUrl());
                authInsuranceActivityAdapter.mDatasList.add(i, authInsuranceActivityAdapterModel);
                LLog.d("getAuthInfosSuccess", "_" + authInsuranceActivityAdapter.mDatasList.toString());
            }
            // The second argument true is passed along with the rebuilt list so the adapter shows
            // the new data.
            authInsuranceActivityAdapter.notifyDataChange(authInsuranceActivityAdapter.mDatasList, true);
            // A non-empty failure message from the server is shown under the form, prefixed by the
            // failure-state label.
            if (!TextUtils.isEmpty(authInfosModel.getContent().getFailMsg())) {
                mTextViewFailMessage.setText(getResources().getString(R.string.state_fail) + "：" + authInfosModel.getContent().getFailMsg());
                mTextViewFailMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ToastUtil.showToast("数据异常");
        }
        // Runs even after a parse error, so the list always has at least one row for the add and
        // submit handlers, which index its last and first elements.
        if (authInsuranceActivityAdapter.mDatasList.isEmpty()) {
            authInsuranceActivityAdapter.addOrSetElement(true, 0, "");
        }
    }

    @Override
    public void getAuthInfosFail(String ex) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(ex);
    }

    
    /**
     * The outcome depends on the state read at startup.
     */
    @Override
    public void upLoadAuthInfosSuccess(BaseModel closeLogoutModel) {
        myLoadingDialog.closeDialog();
        // For these two states a successful upload opens the payment screen with this entry's ID,
        // name and fee, and the screen stays open until the payment event arrives.
        if (authState == 3 || authState == -1) {
            // Without a model nothing opens; state -1 with no model cannot occur here because
            // authState then stays -10.
            if (authResultModel != null) {
                AuthenPayActivity.intentThere(this, authResultModel.getContent().get(authPosition).getAuthID(), authResultModel.getContent().get(authPosition).getAuthName(), authResultModel.getContent().get(authPosition).getAuthMoney());
            }
        } else {
            // All other states, including -10 when no model was passed, treat the upload as a
            // resubmission and close the screen.
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
            finish();
        }
    }

    @Override
    public void upLoadAuthInfosFail(String ex) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(ex);
    }


    /**
     * Binds the title bar and list views by ID; the back arrow finishes directly without the
     * confirmation dialog used for the system back press.
     */
    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        rcviewContent = findViewById(R.id.rcview_content);
        activityInsurance = findViewById(R.id.activity_insurance);
        titleBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onItemContentChange(int position) {

    }

    @Override
    public void onItemDelete(int position) {
    }
}
