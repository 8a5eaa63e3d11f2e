/*
 * Runs the seller's window-authentication screen. It takes an AuthResultModel passed by
 * intentThere and reads entry 5 of its content list to fill in the fee, expiry date, failure
 * message and button state, then loads an agreement article into a WebView. onCreate binds the
 * views first, because initView and initWebView use them, and reads the extra before initView
 * runs. The authentication button submits through AuthDingChuangPresenter; on success, state 3 or
 * -1 goes on to AuthenPayActivity, while any other state only shows a toast. The screen closes on
 * a PAY_SUCCESS_ACTION event from EventBus, on the title back arrow, or when the back dialog is
 * confirmed.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AuthDingChuangView;
import com.alrezo.tornado.contract.GetArticleDetailsView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.SystemArticleModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultContentModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AuthDingChuangPresenter;
import com.alrezo.tornado.presenter.GetArticleDetailsPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class AuthDingchuangActivity extends BaseDartBarActivity {
    private final static String TAG = "AuthDingchuangActivity";

    private static final String AUTHRESULTMODEL_KEY = "AUTHRESULTMODEL_KEY";

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    WebView webView;
    TextView txtAuthMoneyTip;
    ImageView iviewHuizhang;
    TextView txtXuzhi;
    Button btnAuthen;
    private boolean isagreed = true;
    TextView txtEndTime;
    TextView mTextViewFailMessage;
    private MyLoadingDialog myLoadingDialog;

    private AuthDingChuangPresenter authDingChuangPresenter;
    private AuthResultModel authResultModel;
    /**
     * Stays -10 when no model is passed; in that case the submit success callback takes the
     * resubmission toast branch.
     */
    private int authState = -10;
    /**
     * Index into the content list for this authentication type. List.get throws if the list holds
     * fewer than six entries.
     */
    private int authPosition = 5;

    private GetArticleDetailsPresenter mGetArticleDetailsPresenter;


    void xuzhi() {
        Intent intent = WebViewActivity.newIntent(this, 31, "盯窗认证须知");
        startActivity(intent);
    }

    /**
     * The loading dialog shown here is closed by whichever submit callback runs, success or
     * failure.
     */
    void authen() {
        myLoadingDialog.showDialog();
        authDingChuangPresenter.authDingChuang();
    }


    /**
     * Sends the model as a Serializable extra under AUTHRESULTMODEL_KEY, which onCreate reads
     * back. A null model leaves authState at its default and the labels unchanged.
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
        initViews();

        EventBus.getDefault().register(this);

        authDingChuangPresenter = new AuthDingChuangPresenter(new AuthDingChuangView() {
            @Override
            public void authDingChuangSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                // For state 3 or -1, the screen moves on to payment using the ID, name and fee of
                // entry authPosition. It finishes even when the model is null and no payment
                // screen was opened.
                if (authState == 3 || authState == -1) {// 去缴费
                    if (authResultModel != null) {
                        AuthenPayActivity.intentThere(AuthDingchuangActivity.this,
                                authResultModel.getContent().get(authPosition).getAuthID(),
                                authResultModel.getContent().get(authPosition).getAuthName(),
                                authResultModel.getContent().get(authPosition).getAuthMoney());
                    }
                    finish();
                } else {// 重新提交认证信息
                    ToastUtil.showToast(getString(R.string.repost_auth_info_success));
                }
            }

            @Override
            public void authDingChuangFail(String message) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(message);
            }
        });
        mGetArticleDetailsPresenter = new GetArticleDetailsPresenter(new GetArticleDetailsView() {
            @Override
            public void onSuccess(SystemArticleModel systemArticleModel) {
                myLoadingDialog.closeDialog();
                // The article is rendered only when its title is non-empty; otherwise the WebView
                // stays blank and no dialog appears.
                if (systemArticleModel.getContent() != null && systemArticleModel.getContent().getArticle() != null
                        && !TextUtils.isEmpty(systemArticleModel.getContent().getArticle().getTitle())) {
                    // In state -1, a dialog that cannot be cancelled asks the user to read the
                    // agreement, naming it by the article title.
                    if (authState == -1) {
                        new MaterialDialog.Builder(AuthDingchuangActivity.this)
                                .cancelable(false)
                                .title("请注意")
                                .content("请认真阅读《" +
                                        (TextUtils.isEmpty(systemArticleModel.getContent().getArticle().getTitle()) ? "盯窗认证协议" : systemArticleModel.getContent().getArticle().getTitle())
                                        + "》，可在页面底部点击“认证”按钮完成认证。")
                                .positiveText("明白")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    // Before loading, the article HTML gets a zero-margin body and a zero-height
                    // transparent paragraph appended at the end. It is loaded with a null base
                    // URL, so the WebView has no origin to resolve relative links against.
                    Document doc = Jsoup.parse(systemArticleModel.getContent().getArticle().getContent());
                    doc.body().attr(
                            "style",
                            "margin:0;padding:0");
                    doc.body().append("<p style=\"text-align: center; color: transparent; height: 0\">end</p>");
                    webView.loadDataWithBaseURL(null, doc.outerHtml(), "text/html", "UTF-8", null);
                    // Measuring with UNSPECIFIED specs on both axes lets the WebView work out its
                    // natural size, without any limit from the parent.
                    webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                }
            }

            @Override
            public void onFailure(String message) {
                LLog.d(TAG, message);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(message);
            }
        });
        authResultModel = (AuthResultModel) getIntent().getSerializableExtra(AUTHRESULTMODEL_KEY);
        initView();
        initWebView();
        getXieyi();

        // The callback intercepts every back press and asks for confirmation. On confirm, it
        // disables itself before dispatching back again; otherwise the dispatcher would call this
        // same callback and show the dialog once more instead of leaving.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new MaterialDialog.Builder(AuthDingchuangActivity.this)
                        .autoDismiss(true)
                        .cancelable(false)
                        .content("如果数据未保存，继续返回可能丢失数据！")
                        .positiveText("继续返回")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                setEnabled(false);
                                getOnBackPressedDispatcher().onBackPressed();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * JavaScript is on, images load automatically and mixed HTTP/HTTPS content is allowed. Any
     * link the user follows opens inside this same WebView, because the URL is loaded and true is
     * returned.
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);

        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);  //注意安全问题

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * The unregister call matches the register call in onCreate. Both presenters are detached and
     * the view and dialog references are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        authDingChuangPresenter.detachPresenter();
        mGetArticleDetailsPresenter.detachPresenter();
        webView = null;
        myLoadingDialog = null;
    }

    /**
     * EventBus delivers this on the main thread. Only the message PAY_SUCCESS_ACTION, sent after
     * the fee is paid, closes the screen; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent data) {
        if (data.getMsg().equals("PAY_SUCCESS_ACTION")) {//缴纳认证费回调
            finish();
        }
    }


    /**
     * This must run before getXieyi, because it creates the loading dialog that getXieyi shows.
     */
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        isagreed = true;
        titleCenter.setText(getResources().getString(R.string.authentication_window));
        if (authResultModel != null) {
            // The state comes from entry authPosition. Values 0 (under review) and 1 (passed) lock
            // the button, and only value 1 shows the expiry date.
            authState = authResultModel.getContent().get(authPosition).getAuthState();

            // The fee amount is joined directly into the tip text; with a fee of 300 the text
            // reads "2、需交300元认证费用".
            txtAuthMoneyTip.setText("2、需交" + authResultModel.getContent().get(authPosition).getAuthMoney() + "元认证费用");

            if (authState == 0 || authState == 1) {
                setViewUnEnable();
            }
            if (authState == 1) {
                txtEndTime.setVisibility(View.VISIBLE);
                txtEndTime.setText("到期日期:" + authResultModel.getContent().get(authPosition).getAuthFinishDate());
            }

            // The failure message reads the literal index 5, which is the same entry as
            // authPosition. It appears whenever the text is non-empty, whatever the state.
            if (!TextUtils.isEmpty(authResultModel.getContent().get(5).getFailMsg())) {
                mTextViewFailMessage.setText(getResources().getString(R.string.state_fail) + "：" + authResultModel.getContent().get(5).getFailMsg());
                mTextViewFailMessage.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The button label is set to match state 1 or 0; in every case the button is then disabled and
     * given the grey background.
     */
    private void setViewUnEnable() {
        if (authState == 1) {// 已认证，不能再提交认证了
            btnAuthen.setText(getString(R.string.auth_passed));
        } else if (authState == 0) {// 待审核，不能再提交审核了
            btnAuthen.setText(getString(R.string.auth_inview));
        }
        btnAuthen.setEnabled(false);
        btnAuthen.setBackgroundResource(R.drawable.btn_grey_circle_8);
    }

    /**
     * The loading dialog is closed by the article presenter's onSuccess or onFailure. The article
     * is requested by the fixed ID "24".
     */
    private void getXieyi() {
        myLoadingDialog.showDialog();
        mGetArticleDetailsPresenter.getArticleDetails("24");
    }


    /**
     * Binds every view by ID and wires the three click handlers. The title back arrow calls finish
     * directly, so it skips the back-press confirmation dialog.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        webView = (WebView) findViewById(R.id.webView);
        txtAuthMoneyTip = (TextView) findViewById(R.id.txt_auth_money_tip);
        iviewHuizhang = (ImageView) findViewById(R.id.iview_huizhang);
        txtXuzhi = (TextView) findViewById(R.id.txt_xuzhi);
        btnAuthen = (Button) findViewById(R.id.btn_authen);
        txtEndTime = (TextView) findViewById(R.id.txt_end_time);
        mTextViewFailMessage = findViewById(R.id.text_view_fail_message);

        titleBack.setOnClickListener(view -> finish());
        txtXuzhi.setOnClickListener(view -> xuzhi());
        btnAuthen.setOnClickListener(view -> authen());
    }
}
