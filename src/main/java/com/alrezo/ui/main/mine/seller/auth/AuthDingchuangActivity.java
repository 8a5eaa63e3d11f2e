/*
 * Shows one authentication item's status, fee and a terms article, and lets the user leave or go
 * on to payment. A launcher puts an AuthResultModel into the intent. onCreate reads it back, and
 * the entry at index authPosition of its content list sets the fee tip, the end date and whether
 * btnAuthen is disabled. Meanwhile an article is posted for and rendered into the WebView.
 * Presenter callbacks close the loading dialog and then show a toast, open AuthenPayActivity or
 * finish, and an EventBus payment-success event also finishes the screen.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Picture;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.MyApplication;
import com.alrezo.contract.AuthDingChuangView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.articleBean;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.AuthDingChuangPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthDingchuangActivity extends BaseActivity implements AuthDingChuangView {

    /**
     * Extras key written by intentThere and read back in onCreate, so both sides must use this
     * same constant.
     */
    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";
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
    @BindView(R.id.txt_auth_money_tip)
    TextView txtAuthMoneyTip;
    @BindView(R.id.iview_huizhang)
    ImageView iviewHuizhang;
    @BindView(R.id.txt_xuzhi)
    TextView txtXuzhi;
    @BindView(R.id.btn_authen)
    Button btnAuthen;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;

    private boolean isagreed = true;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Stays -10 when no model was passed, because initView only overwrites it from the selected
     * entry. Values 0 and 1 lock the button, and authDingChuangSuccess treats 3 and -1 apart from
     * every other value.
     */
    private int authState = -10;
    /**
     * Fixed index into getContent(). The list must hold at least six entries, or each
     * get(authPosition) call fails with an index error.
     */
    private int authPosition = 5;//盯窗的具体位置
    private AuthDingChuangPresenter authDingChuangPresenter;
    private AuthResultModel authResultModel;

    /**
     * The title back button goes through onBackPressed so it gets the same confirmation as the
     * hardware back key.
     */
    @OnClick(R.id.title_back)
    public void clickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Leaving always asks first. With cancelable(false), tapping outside or pressing back does
        // not close the dialog, so only its two buttons can.
        new MaterialDialog.Builder(this)
                .autoDismiss(true)
                .cancelable(false)
                .content("如果数据未保存，继续返回可能丢失数据！")
                .positiveText("继续返回")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Calls the base implementation directly, because calling this class's
                        // onBackPressed here would just show the dialog again.
                        AuthDingchuangActivity.super.onBackPressed();
                    }
                })
                .show();
    }

    /**
     * Starts this screen with the model serialized into the extras. If the model is null, onCreate
     * reads null back and initView leaves the defaults in place.
     */
    public static void intentThere(Context context, AuthResultModel authResultModel) {
        Intent intent = new Intent(context, AuthDingchuangActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUTHRESULTMODEL_KEY, authResultModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_dingchuang);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        this.authDingChuangPresenter = new AuthDingChuangPresenter(this);
        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        // Registered here and unregistered in onDestroy, so PayResult only receives events while
        // the activity exists.
        EventBus.getDefault().register(this);
        initView();
        initWebView();
        // Runs last because it shows the dialog created in initView and loads into the WebView set
        // up by initWebView.
        getXieyi();
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        webView.getSettings().setBlockNetworkImage(false);//解决图片不显示
        webView.getSettings().setBuiltInZoomControls(true); //呼出放大缩小控件
        webView.getSettings().setSupportZoom(true);  //设置支持缩放比例
        webView.setWebViewClient(new WebViewClient() {//可以在内部打开界面，不调起手机自带的浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page navigates to loads inside this same WebView, and returning
                // true stops the system browser from opening.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setPictureListener(new WebView.PictureListener() {  //在加载完成界面之后去计算界面的高度
            int preHeight;
            @Override
            public void onNewPicture(WebView webView, Picture picture) {
                int contentHeight = webView.getContentHeight();
                int contentWidth = webView.getWidth();
                // compared against the activity's device height, so the log is written only once
                if (preHeight != AuthDingchuangActivity.this.deviceHeight) {
                    preHeight = AuthDingchuangActivity.this.deviceHeight;
                    Log.d("ppanpanaa", "WebView deviceHeight" + contentHeight + "WebView deviceWidth" + contentWidth);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        authDingChuangPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
        webView = null;
        // The getXieyi callbacks check this field for null, so clearing it makes a response that
        // arrives after destruction do nothing.
        myLoadingDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {
        // Only the exact message "PAY_SUCCESS_ACTION" closes the screen; any other message is
        // ignored.
        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")) {
            finish();
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        isagreed = true;//默认已同意
        titleCenter.setText(getResources().getString(R.string.authentication_window));
        if (authResultModel != null) {
            // Example: authState 1 disables the button with the passed text and shows the end
            // date. authState 0 disables it with the in-review text and shows no date. Any other
            // value leaves the button enabled.
            authState = authResultModel.getContent().get(authPosition).getAuthState();
            txtAuthMoneyTip.setText("2、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用");
            if (authState == 0 || authState == 1) {
                setViewUnEnable();
            }
            if (authState == 1) {
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }
        }
    }

    /**
     * 不能触发事件
     */
    private void setViewUnEnable() {
        // Only called for states 0 and 1. For any other state the text would stay as it is, but
        // the button would still be disabled and greyed.
        if (authState == 1) {
            btnAuthen.setText(getString(R.string.auth_passed));
        } else if (authState == 0) {
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_4);
    }

    /**
     * Posts keyID "24" together with the stored userID, which defaults to 0 when absent, and shows
     * the returned article body in the WebView.
     */
    private void getXieyi() {
        myLoadingDialog.showDialog();
        Map<String, String> paramMaps = new HashMap<>();
        paramMaps.put("keyID", "24");
        paramMaps.put("userID", "" + PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0));
        LLog.d("canshu", paramMaps.toString());
        NetWorkUtils.post().url(Constants.BASE_URL + "sysArticle/getArticleDetails.do").params(paramMaps).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure the dialog closes and the exception message is shown, but only while
                // the activity has not been destroyed.
                if (myLoadingDialog != null) {
                    myLoadingDialog.closeDialog();
                    LLog.d("onErrorerrr", e.toString());
                    ToastUtil.showToast(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int i) {
                if (myLoadingDialog != null) {
                    LLog.d("onResponseaaa", response.toString());
                    myLoadingDialog.closeDialog();
                    // An isJson result of 0 means the response is parsed and shown, and 1 means a
                    // retry toast. Any other result only closes the dialog.
                    if (GsonUtils.isJson(response) == 0) {
                        Gson gson = new Gson();
                        articleBean body = gson.fromJson(response, new TypeToken<articleBean>() {
                        }.getType());
                        // Renders the article field as UTF-8 HTML with no base URL, so relative
                        // links inside it have nothing to resolve against.
                        webView.loadDataWithBaseURL(null, body.content.article.content, "text/html", "utf-8", null);  //加载数据 并且制定格式为text 并且指定字符集是utf - 8
                        // Zero-size UNSPECIFIED specs let the WebView measure to its own preferred
                        // size after the new content is loaded.
                        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
                        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
                        webView.measure(widthMeasureSpec,heightMeasureSpec);
                    } else if (GsonUtils.isJson(response) == 1) {
                        ToastUtil.showToast("获取数据失败，请稍后重试");
                    }
                }
            }
        });
    }

    @OnClick(R.id.txt_xuzhi)
    public void xuzhi() {
        // Opens the instruction page for article key "31", with the title given here.
        PlatformInstructionActivity.intentThere(AuthDingchuangActivity.this, "31", "盯窗认证须知");
    }

    @OnClick(R.id.btn_authen)
    void authen() {

    }

    //认证成功
    @Override
    public void authDingChuangSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // Example: authState 2 shows the success toast and then finishes. authState 3 or -1 with a
        // model opens AuthenPayActivity with entry 5's id, name and money. With no model, the
        // default -10 takes the toast branch.
        if (authState != 3 && authState != -1) {
            ToastUtil.showToast(getString(R.string.repost_auth_info_success));
        } else if (authResultModel != null) {
            AuthenPayActivity.intentThere(this,
                    authResultModel.getContent().get(authPosition).getAuthID(),
                    authResultModel.getContent().get(authPosition).getAuthName(),
                    authResultModel.getContent().get(authPosition).getAuthMoney());
        }
        // Runs on every branch, so the screen always closes after a success callback.
        finish();//成功后返回
    }
    //认证失败
    @Override
    public void authDingChuangFail(String error) {
        // On failure the screen stays open, so the user can try again.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
