/*
 * Shows an HTML notice string passed in by the caller inside a WebView, with the given title in
 * the title bar. IntentThere() packs both strings into the launching intent, and onCreate() reads
 * them back under the same two keys. When the notice is null, the WebView is left unconfigured and
 * empty.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.tencent.bugly.crashreport.CrashReport;

public class MerchantNoticeActivity extends AppCompatActivity {

    public static final String MERCHANTNOTICE_KEY = "merchantNotice_key";
    public static final String TITLE_KEY = "TITLE_KEY";
    private String merchantNotice;
    private String strTitle;

    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    /**
     * ButterKnife.bind in onCreate wires this method to the back view's click.
     */
    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    /**
     * No task flag is added, so context should be an Activity.
     */
    public static void IntentThere(Context context, String merchantNotice, String strTitle) {
        Intent intent = new Intent(context, MerchantNoticeActivity.class);
        intent.putExtra(MERCHANTNOTICE_KEY, merchantNotice);
        intent.putExtra(TITLE_KEY, strTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_notice);
        ButterKnife.bind(this);
        titleRight.setVisibility(View.GONE);
        merchantNotice = getIntent().getStringExtra(MERCHANTNOTICE_KEY);
        strTitle = getIntent().getStringExtra(TITLE_KEY);
        // A missing title extra gives null here, which the TextView shows as empty text.
        titleCenter.setText(strTitle);

        if (merchantNotice != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Runs on every progress update, so the monitor is set again several times
                    // while a page loads.
                    CrashReport.setJavascriptMonitor(webView, true);

                }
            });

            // android 5.0以上默认不支持Mixed Content
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads every link in this same WebView and returns true, so no external
                    // browser is opened.
                    view.loadUrl(url);
                    return true;
                }
            });

            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    WebView webView = (WebView) view;
                    // 阻止父布局拦截触摸事件
                    webView.requestDisallowInterceptTouchEvent(true);
                    // Returning false lets the WebView still handle the touch after the parent has
                    // been told not to intercept.
                    return false;
                }
            });

            // With a null base URL the page is treated as about:blank, so relative links and image
            // paths in the notice do not resolve to a server.
            webView.loadDataWithBaseURL(null, merchantNotice, "text/html", "utf-8", null);

            // 计算webView的高度
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Both specs are UNSPECIFIED with size 0, letting the WebView report its unconstrained
            // desired size.
            webView.measure(w, h);
        }

    }
}
