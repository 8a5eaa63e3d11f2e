/*
 * Hosts an X5 web view that shows either a remote page or an HTML fragment passed in an Intent,
 * and links that page to native features. Callers build the Intent with one of the newIntent
 * factories. onCreate reads the extras, settles on a URL or HTML source, then sets up the
 * presenter, the title bar and the web view, in that order. Native lifecycle events and user-info
 * results are pushed into the page by calling named global JavaScript functions, and the page
 * calls back through JSInterfaceImp, registered as androidlistener. Most bridge methods first run
 * checkNongUrl, which reads the current URL on the UI thread and accepts only the hard-coded
 * domain and its subdomains. The title bar's more button asks the page for a config through
 * getConfig() and builds a bottom sheet of share and utility actions from the answer.
 */
package com.alrezo.tornado.uiv2.web;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.mob.pushsdk.MobPush;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetUserInfoByTokenView;
import com.alrezo.tornado.databinding.ActivityWebviewBinding;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.v2.home.IndustryModel;
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.common.BottomMenuSheetDialog;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.CheckUpdateUtil;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.DeviceUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ShareUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.TokenUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebViewActivity extends BaseImmersionActivity {
    private final static String TAG = WebViewActivity.class.getSimpleName();
    private ActivityWebviewBinding mBinding;
    /**
     * Kept between menu opens so openDialogWithConfig can refuse to build a second sheet while one
     * from an earlier call is still showing.
     */
    private BottomMenuSheetDialog shareBottomSheetDialog;
    /**
     * extra h5 资讯
     */
    private static final String EXTRA_URL = "extra_url";
    /**
     * Intent extras: the title shown in the bar, an HTML fragment to render locally, and an
     * article id. An id above zero replaces any URL with a fixed article page.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_HTML = "extra_html";
    private static final String EXTRA_KEY_ID = "extra_key_id";
    /**
     * Fetches the user by token when the page calls refreshUserInfo; both outcomes go back to the
     * page through its onRefreshUserCallbacks function.
     */
    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;
    /**
     * Shared by the presenter's failure payload and by the parsing of the page's menu config.
     */
    private Gson mGson;
    /**
     * Request code checked in onActivityResult, where an OK result with it reopens the more menu.
     */
    private static final int REQUEST_LOGIN_COPY = 1024;

    // 允许通过的url的scheme
    public static final Set<String> OUTSIDE_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{
            "http", "https"
    })));

    /**
     * mTitle is put in the bar at start; mHtml is rendered only when no URL is set.
     */
    private String mTitle, mHtml;
    /**
     * A non-empty mUrl selects remote loading, keeps the more button, and lets page titles replace
     * the bar text. An empty one means HTML mode.
     */
    private String mUrl;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Set by the page through the bridge. When true and the screen is landscape, Back rotates to
     * portrait instead of navigating.
     */
    private boolean mInterceptHorizontalBackPressed;


    /**
     * Intent for a remote page; without a title extra, the bar shows the page's own title once it
     * is received.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * Intent that renders HTML locally; with an empty html the activity shows a placeholder tip
     * and hides the web view.
     */
    public static Intent newIntent(Context context, String title, String html) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HTML, html);
        return intent;
    }


    /**
     * Intent for an article by id. onCreate turns any id above zero into a fixed article URL and
     * ignores zero or less, since 0 is also the default when the extra is absent.
     */
    public static Intent newIntent(Context mContext, int keyId, String title) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_KEY_ID, keyId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When PreferenceUtils.getShowPrivacyPolicy() is true, QbSdk.disableSensitiveApi() is
        // called before the layout holding the web view is bound.
        if (PreferenceUtils.getShowPrivacyPolicy()) {
            QbSdk.disableSensitiveApi();
        }

        mBinding = initViewBinding(ActivityWebviewBinding.class);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mHtml = getIntent().getStringExtra(EXTRA_HTML);
        int keyId = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        // An id such as 42 yields the article URL with keyID=42, overriding whatever EXTRA_URL
        // held.
        if (keyId > 0) {
            mUrl = "https://app.appsite.example/njf/system_article_index.html?keyID=" + keyId;
        }
        mGson = new Gson();
        // Order matters: initView and initWebView both branch on mUrl, which must be final by now,
        // and the presenter must exist before the page can call refreshUserInfo.
        initPresenter();
        initView();
        initWebView();
    }


    private void initPresenter() {
        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(
                new GetUserInfoByTokenView() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // userBean.toString() goes straight into the script text, so the page
                        // receives whatever that method produces as the argument literal.
                        mBinding.webView.evaluateJavascript("javascript:onRefreshUserCallbacks(" + userBean.toString() + ")", null);
                    }

                    @Override
                    public void onFailure(String result) {
                        // Failure uses the same page callback, with result set to fail and the
                        // error message, serialized to JSON by Gson so the page can tell the two
                        // outcomes apart.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("content", null);
                        map.put("result", "fail");
                        map.put("error", result);
                        map.put("date", Calendar.getInstance().getTime());
                        mBinding.webView.evaluateJavascript("javascript:onRefreshUserCallbacks(" + mGson.toJson(map) + ")", null);
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback calls a same-named global function in the page (onResume,
        // onPause, onStart, onStop). The calls have an effect only if the page defines those
        // functions.
        mBinding.webView.evaluateJavascript("javascript:onResume()", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.webView.evaluateJavascript("javascript:onPause()", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBinding.webView.evaluateJavascript("javascript:onStart()", null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.webView.evaluateJavascript("javascript:onStop()", null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // Zoom is fully off. DOM storage and JavaScript are on, and the bridge depends on
        // JavaScript. Images load automatically.
        mBinding.webView.getSettings().setBuiltInZoomControls(false);
        mBinding.webView.getSettings().setSupportZoom(false);
        mBinding.webView.getSettings().setDisplayZoomControls(false); //不显示webview缩放按钮
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setBlockNetworkImage(false);//解决图片不显示
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//排版适应屏幕
        mBinding.webView.getSettings().setLoadsImagesAutomatically(true);
        // The X5 settings extension may be absent, so content caching is enabled only when it is
        // returned.
        IX5WebSettingsExtension ex = mBinding.webView.getSettingsExtension();
        if (ex != null) {
            ex.setContentCacheEnable(true);
        }

        //播放视频无需用户交互
        try {
            // Passed through invokeMiscMethod. Any exception, including one from a missing X5
            // extension, is caught so setup continues.
            Bundle data = new Bundle();
            data.putBoolean("require", false);
            mBinding.webView.getX5WebViewExtension().invokeMiscMethod("setVideoPlaybackRequiresUserGesture", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Compatibility mode lets secure pages load some insecure resources; the setting exists
        // only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (mBinding.templateBlurTitle.isCanBack()) {
                    mBinding.webView.canGoBack();
                }
                // Progress runs 0..100 and the bar hides on reaching 100. onPageFinished also
                // hides it, in case 100 is never reported.
                if (newProgress <= 100) {
                    mBinding.processBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        mBinding.processBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Only in URL mode; in HTML mode the bar keeps the title from the Intent.
                if (!TextUtils.isEmpty(mUrl)) {
                    mBinding.templateBlurTitle.setTitleText(s);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                // Replaces the page's alert with a dialog. result.confirm() runs as the dialog is
                // shown, so the page's script continues without waiting for the user. Returning
                // true suppresses the default alert.
                new MaterialDialog.Builder(WebViewActivity.this)
                        .title("温馨提示")
                        .content(message)
                        .positiveColor(getResources().getColor(R.color.black_v1))
                        .positiveText("确定")
                        .showListener(dialog -> result.confirm())
                        .show();
                return true;
            }
        });
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Each new navigation shows the progress bar again after the previous finish hid
                // it.
                mBinding.processBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // URI.create throws on malformed text; the catch then falls through to default
                    // handling.
                    final URI uri = URI.create(url);
                    // Navigating to about:blank closes the activity rather than showing a blank
                    // page.
                    if ("about:blank".equals(uri.toString())) {
                        finish();
                        return true;
                    }

                    final String scheme = uri.getScheme();
                    // A scheme other than http or https is handed to the system; for example, a
                    // tel: link opens the dialer. If no app handles it, startActivity throws, the
                    // catch logs it, and default handling applies.
                    if (!OUTSIDE_SCHEMES.contains(scheme)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    final URI uri = URI.create(request.getUrl().toString());
                    if ("about:blank".equals(uri.toString())) {
                        finish();
                        return true;
                    }

                    final String scheme = uri.getScheme();
                    if (!OUTSIDE_SCHEMES.contains(scheme)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // String.valueOf turns a null page title into the text null in the bar.
                if (!TextUtils.isEmpty(mUrl)) {
                    mBinding.templateBlurTitle.setTitleText(String.valueOf(webView.getTitle()));
                }

                mBinding.processBar.setProgress(100);
                // Hiding is posted so it runs after the progress update is applied.
                mBinding.processBar.post(() -> {
                    mBinding.processBar.setVisibility(View.GONE);
                });

                //加载https://openauth.ys7.com/trust/device需要加载资源
                if (s.startsWith("https://openauth.ys7.com/trust/device")) {
                    // For one third-party device-trust page, appends a script tag so that page
                    // loads an extra external script once it has finished.
                    mBinding.webView.evaluateJavascript("javascript:var head = document.getElementsByTagName('head')[0];\n" +
                            "    var script = document.createElement('script');\n" +
                            "    script.type = 'text/javascript';\n" +
                            "    script.src = 'https://www.appsite.example/test/invoke.js';\n" +
                            "    head.appendChild(script);", null);
                }

            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // Load errors are only logged; no native error state is shown.
                LLog.d(TAG, "onReceivedError");
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                LLog.d(TAG, "onReceivedError");
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(webView, request, errorResponse);
                LLog.d(TAG, "onReceivedHttpError");
            }
        });
        // Exposes JSInterfaceImp to page scripts as window.androidlistener; it is registered
        // before any content loads.
        mBinding.webView.addJavascriptInterface(new JSInterfaceImp(), "androidlistener");
        // URL mode loads directly. Otherwise the HTML extra is parsed with Jsoup and rewritten
        // before loading, or a placeholder tip replaces the web view when there is no HTML.
        if (TextUtils.isEmpty(mUrl)) {
            if (!TextUtils.isEmpty(mHtml)) {
                Document doc = Jsoup.parse(TextUtils.isEmpty(mHtml) ? "<p>暂无内容</p>" : mHtml);
                Element body = doc.body();
                // Removes body margin and padding so the fragment fills the view width.
                body.attr("style", "margin:0;padding:0");
                Elements select = doc.select("img");
                for (int i = 0; i < select.size(); i++) {
                    Element element = select.get(i);
                    String src = element.attr("src");
                    if (!TextUtils.isEmpty(src)) {
                        final Uri uri = Uri.parse(src);
                        // Images whose host contains the hard-coded domain but does not start with
                        // image2 or download get their src pointed at the image2 host, with the
                        // same path plus a fixed suffix. For example, a www host with path /a.jpg
                        // becomes the image2 host with /a.jpg and the suffix. Concatenating with
                        // an empty string turns a null host into the text null, which never
                        // matches.
                        if (("" + uri.getHost()).contains("appsite.example")) {
                            if (!("" + uri.getHost()).startsWith("image2") && !("" + uri.getHost()).startsWith("download")) {
                                element.attr("src", "https://image2.appsite.example" + uri.getPath() + "!sm600nw");
                            }
                        }
                    }
                }
                doc.body().append("<p style=\"text-align: center; color: transparent; height: 0\">end</p>");
                // With a null base URL, relative links and images in the fragment have no page
                // address to resolve against.
                mBinding.webView.loadDataWithBaseURL(null,
                        doc.outerHtml(),
                        "text/html", "UTF-8", null);
            } else {
                mBinding.textViewTip.setText("暂无内容");
                mBinding.webView.setVisibility(View.GONE);
            }
        } else {
            mBinding.webView.loadUrl(mUrl);
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGetUserInfoByTokenPresenter.detachPresenter();

        // Resets any orientation the page requested through the bridge.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        try {
            // The web view is taken out of its parent before destroy(), so it is no longer in the
            // view hierarchy when torn down. A failure here is only logged.
            if (mBinding.webView.getParent() != null && ViewCompat.isAttachedToWindow(mBinding.webView)) {
                ((ViewGroup) mBinding.webView.getParent()).removeView(mBinding.webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.webView.destroy();
    }


    @Override
    public void onBackPressed() {
        // Order of checks: a landscape page that intercepts Back is rotated to portrait. Otherwise
        // web history is walked back. Then, if the page disabled Back via hideToolbar, only a
        // debug toast appears. Only after all that does the activity close.
        if (mInterceptHorizontalBackPressed && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else if (!mBinding.templateBlurTitle.isCanBack()) {
            ToastUtil.showToastDebug("当前页面不可返回");
        } else {
            super.onBackPressed();
        }
    }


    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        // The back arrow goes through onBackPressed, so it follows the same rules as the system
        // Back key. The left icon instead asks for confirmation and closes regardless of web
        // history or the can-back flag.
        mBinding.templateBlurTitle.getBinding().imageViewBack.setOnClickListener(view -> onBackPressed());
        mBinding.templateBlurTitle.getBinding().imageViewLeft.setOnClickListener(
                view -> new MaterialDialog.Builder(WebViewActivity.this)
                        .title("温馨提示")
                        .content("确定关闭当前页面吗？")
                        .positiveColor(getResources().getColor(R.color.black_v1))
                        .negativeColor(getResources().getColor(R.color.grey))
                        .positiveText("关闭")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .show()
        );

        mBinding.templateBlurTitle.getBinding().relativeLayoutMoreDot.setOnClickListener(view -> {
            showMoreDialog();
        });

        // HTML mode has no page URL to share or open, so the more button is hidden.
        if (TextUtils.isEmpty(mUrl)) {
            mBinding.templateBlurTitle.setUseMoreDot(false);
        }

        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.templateBlurTitle.setTitleText(mTitle);
        }
        // Tapping the title area scrolls the page back to the top.
        mBinding.templateBlurTitle.getBinding().linearLayoutCenter.setOnClickListener(v -> {
            mBinding.webView.scrollTo(0, 0);
        });
    }


    private void showMoreDialog() {
        // The page's getConfig() result arrives as a JSON string in the callback. When the page
        // returns nothing, the string is empty or the text null, and openDialogWithConfig falls
        // back to its defaults.
        mBinding.webView.evaluateJavascript("javascript:getConfig()", config -> {
            openDialogWithConfig(config);
        });
    }

    private void openDialogWithConfig(String config) {
        try {
            HashMap<String, Object> configFromJs = new HashMap<>();
            // Defaults used only when the page gives no config: sharing and copying are allowed
            // only for pages outside the hard-coded domain, and no share override is set.
            configFromJs.put("canSharePage", !TextUtils.isEmpty(mBinding.webView.getUrl()) && !mBinding.webView.getUrl().contains("appsite.example"));
            configFromJs.put("sharePage", "");
            configFromJs.put("canCopy", !TextUtils.isEmpty(mBinding.webView.getUrl()) && !mBinding.webView.getUrl().contains("appsite.example"));
            // A non-empty config replaces the defaults entirely, so any key the page omits reads
            // as null below. For example, {"canCopy":false} leaves canSharePage and sharePage
            // null.
            if (!TextUtils.isEmpty(config) && !"null".equals(config)) {
                Type type = new TypeToken<HashMap<String, Object>>() {
                }.getType();
                configFromJs = mGson.fromJson(config, type);
            }


            List<IndustryModel> shareItems = IndustryModel.generateSharePlatforms(false);
            List<IndustryModel> moreItems = new ArrayList<>();
            // The refresh item, type 0, is always present. The click handler switches on each
            // item's type, so types must stay unique within moreItems.
            moreItems.add(new IndustryModel(0, "刷新", R.drawable.ic_baseline_refresh_24, getResources().getColor(R.color.black)));

            // Gson yields Boolean for JSON true/false and String for JSON strings. A value of
            // another type makes these casts throw; the outer catch logs it and no menu is shown.
            Boolean canSharePage = (Boolean) configFromJs.get("canSharePage");
            String sharePage = (String) configFromJs.get("sharePage");
            Boolean canCopy = (Boolean) configFromJs.get("canCopy");
            // Copy and open-in-browser need a current URL and appear when canCopy is true or
            // missing. Copy-link appears only when canSharePage is false or missing, so a config
            // with canSharePage true shows only open-in-browser.
            if (canCopy == null || canCopy) {
                if (!TextUtils.isEmpty(mBinding.webView.getUrl())) {
                    if (canSharePage == null || !canSharePage) {
                        moreItems.add(new IndustryModel(1, "复制链接", R.drawable.ic_baseline_link_24, getResources().getColor(R.color.black)));
                    }
                    moreItems.add(new IndustryModel(2, "在浏览器打开", R.drawable.ic_baseline_open_in_browser_24, getResources().getColor(R.color.black)));
                }
            }

            String url = mBinding.webView.getUrl();
            Uri uri = null;
            if (!TextUtils.isEmpty(url)) {
                uri = Uri.parse(url);
            }

            // If a sheet from an earlier call is still showing, no new one opens, which absorbs
            // double taps and repeated requestShare calls.
            if (shareBottomSheetDialog != null && shareBottomSheetDialog.getDialog() != null && shareBottomSheetDialog.getDialog().isShowing()) {
                return;
            }
            // The title is the page title, or the fixed more label when there is no URL. The share
            // row is null when the page set canSharePage false, or when there is neither a
            // sharePage override nor a current URL; && binds before ||. For example, canSharePage
            // null, sharePage empty and a URL present still give the share row.
            shareBottomSheetDialog = BottomMenuSheetDialog.newInstance(uri == null ? "更多" : mBinding.webView.getTitle(),
                    canSharePage != null && !canSharePage || (TextUtils.isEmpty(sharePage) && TextUtils.isEmpty(mBinding.webView.getUrl()))
                            ? null : shareItems,
                    moreItems)
                    .setOnGetParamsListener(new BottomMenuSheetDialog.OnGetParamsListener() {
                        @Override
                        public BottomMenuSheetDialog.Params onGetParams() {
                            // Share texts: for agency users, meaning isAgency equals 1, the user
                            // name is prefixed to the title. The message links to a short page
                            // carrying the sheet's QR data, Base64-encoded.
                            return new BottomMenuSheetDialog.Params(
                                    LauncherActivity.userBean.getContent().getIsAgency() == 1 ? LauncherActivity.userBean.getContent().getUserName() + "分享的" + mBinding.templateBlurTitle.getTitleText() : mBinding.templateBlurTitle.getTitleText(),
                                    "快来围观《" + mBinding.templateBlurTitle.getTitleText() + "》吧https://app.appsite.example/njf/t.html?s=" + Base64Util.encodeData(shareBottomSheetDialog.getQrcodeData()),

                                    "快来围观《" + mBinding.templateBlurTitle.getTitleText() + "》吧https://app.appsite.example/njf/t.html?s=" + Base64Util.encodeData(shareBottomSheetDialog.getQrcodeData()),
                                    "https://image2.appsite.example/ic_launcher.png"
                            );
                        }

                        @Override
                        public ShareModel onGetShareModel() {
                            // The link is the page's sharePage override when given, else the
                            // current URL. The push payload embeds that same link inside a JSON
                            // string built by concatenation.
                            return new ShareModel(1025)
                                    .setLinkUrl(TextUtils.isEmpty(sharePage) ? mBinding.webView.getUrl() : sharePage)
                                    .setPushUrl("{\"Class\": \"NJFCancellationServiceVC\",\"url\": \"" + (TextUtils.isEmpty(sharePage) ? mBinding.webView.getUrl() : sharePage) + "\"}");
                        }
                    })
                    .setOnMenuItemClickListener((dialog1, view, position) -> {
                        // position indexes moreItems, which holds only the utility items, and the
                        // item's type picks the action.
                        IndustryModel item = moreItems.get(position);
                        switch (item.getType()) {
                            case 1:
                                ShareUtil.copy(WebViewActivity.this, mBinding.webView.getUrl());
                                ToastUtil.showToast("复制成功");
                                break;
                            case 2:
                                // Opens the current URL through a chooser, but only when some app
                                // can handle the view intent.
                                Uri uri1 = Uri.parse(mBinding.webView.getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(Intent.createChooser(intent, "在浏览器打开"));
                                }
                                break;
                            case REQUEST_LOGIN_COPY:
                                mBinding.webView.loadUrl("http://soft.imtt.qq.com/browser/tes/feedback.html");
                                break;
                            case 0:
                                try {
                                    // Refresh clears the cache, including disk files, before
                                    // reloading so resources are fetched again. A failed clear
                                    // still reloads.
                                    mBinding.webView.clearCache(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mBinding.webView.reload();
                                break;
                            case 1025:
                                try {
                                    new MaterialDialog.Builder(WebViewActivity.this)
                                            .title("执行js代码")
                                            .positiveText("do js")
                                            .negativeText("cancel")
                                            .input("javascript:", "javascript:", false, (dialog, input) -> {
                                                        String js = input.toString().trim();
                                                        mBinding.webView.evaluateJavascript(js, value -> {
                                                            new MaterialDialog.Builder(WebViewActivity.this)
                                                                    .title("result")
                                                                    .content("" + value)
                                                                    .positiveText("copy")
                                                                    .negativeText("close")
                                                                    .onPositive((resultDialog, which) -> {
                                                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                                        ClipData mClipData = ClipData.newPlainText("", "" + value);
                                                                        if (cm != null) {
                                                                            cm.setPrimaryClip(mClipData);
                                                                            ToastUtil.showToast("复制成功");
                                                                        }
                                                                    })
                                                                    .show();
                                                        });
                                                    }
                                            )
                                            .show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showToast(e.toString());
                                }
                                break;
                            case 1026:
                                try {
                                    mBinding.webView.clearCache(true);
                                    ToastUtil.showToast("清理成功");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showToast(e.toString());
                                }
                                mBinding.webView.reload();
                                break;
                            case 1027:
                                try {
                                    new MaterialDialog.Builder(WebViewActivity.this)
                                            .title("goto")
                                            .positiveText("go")
                                            .negativeText("cancel")
                                            .inputType(InputType.TYPE_TEXT_VARIATION_URI)
                                            .input("https://", TextUtils.isEmpty(mBinding.webView.getUrl()) ? "https://" : mBinding.webView.getUrl(), false, (dialog, input) -> {
                                                        String js = input.toString().trim();
                                                        mBinding.webView.loadUrl(js);
                                                    }
                                            )
                                            .show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showToast(e.toString());
                                }
                                break;
                            case 1028:
                                try {
                                    mBinding.webView.evaluateJavascript("javascript:openConsole()", ToastUtil::showToast);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showToast(e.toString());
                                }
                                break;
                            case 1029:
                                mBinding.webView.showDebugView("https://debugtbs.qq.com");
                                break;
                            default:
                                break;
                        }

                        // Every click closes the sheet after its action runs.
                        dialog1.dismiss();
                    });
            try {
                // show() can throw, for example once state has been saved; the error is only
                // logged.
                shareBottomSheetDialog.show(getSupportFragmentManager(), "BottomMenuSheetDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_LOGIN_COPY reopens the more menu; other codes and
        // cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOGIN_COPY:
                    showMoreDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * js 注入方法实现
     */
    class JSInterfaceImp implements JSInterface {
        /**
         * Separate Gson used to serialize the location handed to the page.
         */
        private final Gson innerGson = new Gson();

        @JavascriptInterface
        public boolean requestShare() {
            // Returns true once the menu is scheduled; the sheet opens later on the UI thread.
            // false means the host check failed.
            if (!checkNongUrl()) return false;
            mBinding.webView.post(() -> {
                showMoreDialog();
            });
            return true;
        }

        /**
         * Not gated by checkNongUrl. Needs the WeChat client and shows a toast without it. An
         * empty userName falls back to the default mini-program id literal.
         */
        @JavascriptInterface
        public void launchMini(String path, String userName) {
            mBinding.webView.post((() -> {
                IWXAPI api = WXAPIFactory.createWXAPI(WebViewActivity.this, "YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showToast("请安装微信客户端");
                    return;
                }
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = TextUtils.isEmpty(userName) ? "YOUR_MINI_PROGRAM_ID" : userName; // 填小程序原始id
                req.path = path;// 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                api.sendReq(req);
            }));
        }


        /**
         * Not gated. Prefixing with an empty string shows a null message as the text null.
         */
        @JavascriptInterface
        public void showToast(String string) {
            mBinding.webView.post((() -> {
                ToastUtil.showToast("" + string);
            }));
        }

        @JavascriptInterface
        public String getDomain() {
            if (!checkNongUrl()) return null;
            return Constants.getBaseUrl();
        }


        @JavascriptInterface
        public void refreshUserInfo() {
            if (!checkNongUrl()) return;
            // Asynchronous: the user data reaches the page through onRefreshUserCallbacks, not as
            // a return value.
            mGetUserInfoByTokenPresenter.getUserInfoByToken();
        }

        @JavascriptInterface
        public String getUserInfo() {
            if (!checkNongUrl()) return null;
            // Returns the current user's content as text from its toString. Pages outside the
            // allowed host get null.
            return LauncherActivity.userBean.getContent().toString();
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            if (!checkNongUrl()) return null;
            return DeviceUtil.getDeviceInfo();
        }

        @JavascriptInterface
        public String getLocationInfo() {
            if (!checkNongUrl()) return null;
            // The static LauncherActivity.sBDLocation serialized as JSON; a null location gives
            // the text null.
            return innerGson.toJson(LauncherActivity.sBDLocation);
        }

        @JavascriptInterface
        public int getVersionCode() {
            if (!checkNongUrl()) return 0;
            // A blocked caller receives 0 rather than a real version code.
            return CheckUpdateUtil.getCurrentVersionCode(WebViewActivity.this);
        }

        @JavascriptInterface
        public void onUnregister() {
            if (!checkNongUrl()) return;
            // Logout on the UI thread: close the loading dialog, clear push tags and stored login,
            // post the event asking the main screen to finish, start a fresh main screen, then
            // close this one.
            mBinding.webView.post(() -> {
                myLoadingDialog.closeDialog();
                MobPush.cleanTags();
                LoginUtil.clearUserInfo();
                EventBus.getDefault().post(new FirstEvent("FINISHMAINACTIVITY_ACTION"));
                Intent intent = MainActivity.newIntent(WebViewActivity.this);
                WebViewActivity.this.startActivity(intent);
                finish();
            });
        }

        @JavascriptInterface
        public int getStatusBarHeight() {
            return ImmersionBar.getStatusBarHeight(WebViewActivity.this);
        }


        @JavascriptInterface
        public boolean interceptHorizontalBackPressed(boolean isIntercept) {
            // Not gated. Stores the flag read by onBackPressed and returns the value just set.
            return mInterceptHorizontalBackPressed = isIntercept;
        }

        @JavascriptInterface
        public void setRequestedOrientation(int orientation) {
            // Not gated. The int goes straight to Activity.setRequestedOrientation, so the page
            // must send ActivityInfo orientation constants, such as 1 for portrait.
            mBinding.webView.post(() -> {
                WebViewActivity.this.setRequestedOrientation(orientation);
            });
        }

        @JavascriptInterface
        public void hideSystemBar(String action) {
            if (!checkNongUrl()) return;
            mBinding.webView.post(() -> {
                // Maps the action name to an index, then the index to an ImmersionBar flag. An
                // unknown name leaves -1 and changes nothing. For example, hideBar hides both
                // system bars and showBar restores them.
                if (TextUtils.isEmpty(action)) return;
                int index = -1;
                switch (action) {
                    case "hideStatusBar":
                        index = 0;
                        break;
                    case "hideNavigationBar":
                        index = 1;
                        break;
                    case "hideBar":
                        index = 2;
                        break;
                    case "showBar":
                        index = 3;
                        break;
                    default:
                        break;
                }
                switch (index) {
                    case 0:
                        ImmersionBar.with(WebViewActivity.this)
                                .autoDarkModeEnable(true)
                                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                                .init();
                        break;
                    case 1:
                        ImmersionBar.with(WebViewActivity.this)
                                .autoDarkModeEnable(true)
                                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                .init();
                        break;
                    case 2:
                        ImmersionBar.with(WebViewActivity.this)
                                .autoDarkModeEnable(true)
                                .hideBar(BarHide.FLAG_HIDE_BAR)
                                .init();
                        break;
                    case 3:
                        ImmersionBar.with(WebViewActivity.this)
                                .autoDarkModeEnable(true)
                                .hideBar(BarHide.FLAG_SHOW_BAR)
                                .init();
                        break;
                    default:
                        break;
                }
            });
        }

        @JavascriptInterface
        public void hideToolbar(String action) {
            if (!checkNongUrl()) return;
            mBinding.webView.post((() -> {
                // Same two-step mapping, but for the title bar. Here hideBar and showBar toggle
                // the whole title bar, unlike the same names in hideSystemBar.
                if (TextUtils.isEmpty(action)) return;
                int index = -1;
                switch (action) {
                    case "hideBack":
                        index = 0;
                        break;
                    case "showBack":
                        index = 1;
                        break;
                    case "hideMenu":
                        index = 2;
                        break;
                    case "showMenu":
                        index = 3;
                        break;
                    case "hideBar":
                        index = 4;
                        break;
                    case "showBar":
                        index = 5;
                        break;
                    default:
                        break;
                }
                switch (index) {
                    case 0:
                        // With can-back off, onBackPressed still walks web history, then shows
                        // only a debug toast instead of closing.
                        mBinding.templateBlurTitle.setCanBack(false);
                        break;
                    case 1:
                        mBinding.templateBlurTitle.setCanBack(true);
                        break;
                    case 2:
                        mBinding.templateBlurTitle.getBinding().relativeLayoutMoreDot.setVisibility(View.GONE);
                        break;
                    case 3:
                        mBinding.templateBlurTitle.getBinding().relativeLayoutMoreDot.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        mBinding.templateBlurTitle.setVisibility(View.GONE);
                        break;
                    case 5:
                        mBinding.templateBlurTitle.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }));
        }

        @JavascriptInterface
        public void finish() {
            if (!checkNongUrl()) return;
            // Qualified with WebViewActivity.this, because an unqualified finish here would name
            // this bridge method itself.
            mBinding.webView.post(WebViewActivity.this::finish);
        }

        @JavascriptInterface
        public String getToken() {
            if (!checkNongUrl()) return null;
            // The login token is handed only to pages on the allowed host.
            return TokenUtil.getToken();
        }

        @JavascriptInterface
        public void startActivity(String intentUri) {
            if (!checkNongUrl()) return;
            // Parses an intent: URI. Adding the browsable category and clearing the component and
            // selector mean the target is resolved by action, data and category, and only
            // activities accepting browsable intents qualify. Parse or launch errors are logged.
            if (!TextUtils.isEmpty(intentUri)) {
                runOnUiThread((() -> {
                    try {
                        Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        WebViewActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }));
            }
        }

        @JavascriptInterface
        public void openImage(String[] urls, int position) {
            // Not gated. Opens the image preview at position over the given URLs converted to
            // media entries; failures are only logged.
            runOnUiThread(() -> {
                try {
                    SelectorHelper.defaultPreview(PictureSelector.create(WebViewActivity.this))
                            .openExternalPreview(position, SelectorHelper.convert2LocalMedias(urls));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        // 仅本站域名及其子域名下的页面可调用受限接口
        private boolean checkNongUrl() {
            String currentUrl;
            try {
                // Reads the URL on the UI thread through a FutureTask and blocks until it returns.
                // When the caller is already on the UI thread, runOnUiThread runs the task at
                // once, so get() does not wait forever. Any exception denies access.
                FutureTask<String> task = new FutureTask<>(() -> mBinding.webView.getUrl());
                runOnUiThread(task);
                currentUrl = task.get();
            } catch (Exception e) {
                return false;
            }
            if (TextUtils.isEmpty(currentUrl)) return false;
            // A null host becomes the text null and fails. A subdomain passes through the
            // dot-prefixed suffix check, while a host that merely ends in the domain's letters
            // without a dot before them fails.
            String host = "" + Uri.parse(currentUrl).getHost();
            return host.equals("appsite.example") || host.endsWith(".appsite.example");
        }
    }

}
