/*
 * Shows one article in a WebView. The article id and title come from the launching Intent, and the
 * title bar shows the passed title at once. initView reads the extras and creates the loading
 * dialog, initWebView configures the WebView, and only then is the dialog shown and the presenter
 * asked for the article, so the request and its callbacks have both keyIDstr and the dialog. On
 * success the fetched title replaces the passed one and the HTML body is rendered. On failure a
 * dialog that cannot be cancelled shows the error and closes the screen when confirmed. The
 * presenter is detached in onDestroy.
 */
package com.alrezo.ui.commomview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Picture;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.contract.GetArticleDetailsView;
import com.alrezo.tornado.model.bean.SystemArticleModel;
import com.alrezo.tornado.presenter.GetArticleDetailsPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.view.MyLoadingDialog;

/**
 * 平台说明类
 */
@SuppressLint("SetJavaScriptEnabled")
public class PlatformInstructionActivity extends BaseActivity {

    private static final String TAG = PlatformInstructionActivity.class.getSimpleName();

    @BindView(R.id.title_image_view_back)
    ImageView mTitleImageViewBack;
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.img_title_right)
    ImageView mImgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout mRlayoutTitlebar;
    @BindView(R.id.activity_platform_instruction)
    LinearLayout mActivityPlatformInstruction;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Intent extra key for the article id. initView reads it back with getStringExtra, so the
     * value is null when the extra is absent, and it is passed unchanged to getArticleDetails.
     */
    public static final String KEYID = "keyID";//articleid
    public static final String TITLE = "title";

    private boolean isLive = true;

    private String keyIDstr;//articleid

    private String titleStr;

    public static final String RULETYPE_STAND = "15";//规则总则


    @BindView(R.id.webView)
    WebView mWebView;

    private GetArticleDetailsPresenter mGetArticleDetailsPresenter;

    /**
     * Packs the id and title under KEYID and TITLE and starts this screen from the given context.
     * Either value may be null, and initView then reads back null.
     */
    public static void intentThere(Context context, String keyIDstr, String titleStr) {
        Intent intent = new Intent(context, PlatformInstructionActivity.class);
        intent.putExtra(KEYID, keyIDstr);
        intent.putExtra(TITLE, titleStr);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_instruction);
        ButterKnife.bind(this);
        // The callback view is built before initView runs, but it is only invoked after the
        // request at the end of onCreate. Both branches close the loading dialog shown just before
        // that request.
        mGetArticleDetailsPresenter = new GetArticleDetailsPresenter(new GetArticleDetailsView() {
            @Override
            public void onSuccess(SystemArticleModel articleModel) {
                myLoadingDialog.closeDialog();
                // When the response has no content, nothing is rendered and the title taken from
                // the Intent stays in place. The loading dialog has already been closed above.
                if (articleModel.getContent()!= null) {
                    mTitleCenter.setText(articleModel.getContent().getArticle().getTitle());
                    // The HTML arrives as a string, not a URL, so it is loaded with an explicit
                    // MIME type and encoding. With a null base URL, relative links and images in
                    // the article have no site to resolve against.
                    mWebView.loadDataWithBaseURL(null, articleModel.getContent().getArticle().getContent(), "text/html", "utf-8", null);
                    //计算webview的高度
                    final WebView webView = mWebView;
                    // Both specs are UNSPECIFIED with size 0, so measure puts no bound on either
                    // dimension and the WebView reports the size it wants for its content.
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    webView.measure(w, h);

                }
            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                // cancelable(false) stops back and outside taps from dismissing the dialog. The
                // only way out is the positive button, which also finishes the activity.
                new MaterialDialog.Builder(PlatformInstructionActivity.this)
                        .autoDismiss(true)
                        .cancelable(false)
                        .content(error)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        })
                        .show();
            }
        });
        // Order matters here: initView creates myLoadingDialog, which the next lines and both
        // callbacks use, and it reads keyIDstr before the request is made.
        initView();
        initWebView();
        myLoadingDialog.showDialog();
        // keyIDstr is null if the screen was started without the KEYID extra.
        mGetArticleDetailsPresenter.getArticleDetails(keyIDstr);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Scripts inside the article HTML run only because JavaScript is enabled here. The
        // class-level SuppressLint covers the lint warning for this setting.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        // SINGLE_COLUMN lays the content out to fit the view width, which suits a page where zoom
        // is turned off by the settings above.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link tapped inside the article is loaded in this same WebView instead of being
                // handed to another app. Returning true tells the WebView the URL has already been
                // handled.
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.setPictureListener(new WebView.PictureListener() {
            int previousHeight;

            @Override
            public void onNewPicture(WebView w, Picture p) {
                final int currentHeight = w.getContentHeight();
                final int width = w.getWidth();

                if (previousHeight != getDeviceHeight()) {
                    previousHeight = getDeviceHeight();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isLive = false;
        mGetArticleDetailsPresenter.detachPresenter();
    }

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        // INVISIBLE, unlike GONE, keeps the right slot's space, so the centre title keeps its
        // position in the bar.
        mTitleRight.setVisibility(View.INVISIBLE);


        keyIDstr = getIntent().getStringExtra(KEYID);
        titleStr = getIntent().getStringExtra(TITLE);

        // This is only a provisional title, shown until onSuccess replaces it with the article's
        // own title.
        mTitleCenter.setText(titleStr);

        LLog.d("获取到的参数", "keyIDstr:" + keyIDstr + "\n" + "titleStr:" + titleStr);
    }

}
