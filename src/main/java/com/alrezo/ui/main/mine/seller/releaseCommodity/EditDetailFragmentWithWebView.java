/*
 * Hosts a web editor page in a WebView so the user can edit one detail record, chosen by a request
 * code and a record id passed in the fragment arguments. The fragment reads these arguments, sets
 * the title, and loads the page. When the page finishes loading, the fragment hands it the login
 * token through the page's setToken function. The page reports back through a bridge object
 * registered as "app", and a success or failure dialog follows. On back, the user chooses between
 * asking the page to save and closing without a result.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.EditDetailActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.TokenUtil;

import java.lang.ref.WeakReference;

public class EditDetailFragmentWithWebView extends BaseFragmentWithCallback {

    private static final String TAG = EditDetailFragmentWithWebView.class.getSimpleName();
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.web_view)
    WebView mWebView;
    Unbinder unbinder;
    private String url;
    /**
     * Selects the title text in initView; it is read from the arguments in onCreate.
     */
    private int mRequestCode;
    /**
     * Sent to the page as its keyID query parameter; it falls back to 0 when the arguments lack
     * the key.
     */
    private int mDetailId;

    /**
     * The values go into the arguments Bundle rather than fields, so they survive the fragment
     * being recreated, and onCreate reads them back.
     */
    public static EditDetailFragmentWithWebView newInstance(int requestCode, int detailId) {
        Bundle args = new Bundle();
        args.putInt(EditDetailActivity.REQUEST_CODE, requestCode);
        args.putInt(EditDetailActivity.DETAIL_ID, detailId);
        EditDetailFragmentWithWebView fragment = new EditDetailFragmentWithWebView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestCode = getArguments().getInt(EditDetailActivity.REQUEST_CODE);
        mDetailId = getArguments().getInt(EditDetailActivity.DETAIL_ID, 0);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_editor_detail_with_web_view, container, false);
        // Binding has to happen before initView, which uses the bound title and WebView fields;
        // onDestroyView releases the binder.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        // A request code matching neither case leaves the title text exactly as the layout defines
        // it.
        switch (mRequestCode) {
            case EditDetailActivity.EDIT_GOODS_DETAIL_REQUEST_CODE:
                mTitleCenter.setText("编辑商品详情");
                break;
            case EditDetailActivity.EDIT_PRODUCTION_STANDARD_REQUEST_CODE:
                mTitleCenter.setText("编辑生产规范");
                break;
        }
        mTitleRight.setVisibility(View.GONE);
        initWebView();
        initClick();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @SuppressWarnings("deprecation")
    private void initWebView() {
        // The record id is appended to the address; for example, mDetailId 15 yields keyID=15.
        url = "https://www.editor-host.example/app/artEditor/web/example/index.html?keyID=" + mDetailId;
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //webview client
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // evaluateJavascript only exists from KITKAT on, so older devices run the same
                // call through a javascript: URL. Both branches ignore the page's return value.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    mWebView.loadUrl("javascript:setToken(" + TokenUtil.getToken() + ")");
                    LLog.d(TAG, "javascript:setToken");
                } else {
                    mWebView.evaluateJavascript("javascript:setToken(" + TokenUtil.getToken() + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                    LLog.d(TAG, "javascript:setToken");
                }
            }
        });
        //添加js交互接口类，并起别名 app
        mWebView.addJavascriptInterface(new JavaFlirtJSInterface(this), "app");
        // The client and the bridge are installed before this load, so onPageFinished and the
        // "app" object are already in place for the first page.
        mWebView.loadUrl(url);
    }

    private void initClick() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getActivity())
                        .title("保存详情")
                        .content("是否保存详情")
                        .positiveText("保存")
                        .negativeText("不保存")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // This uses the same version split as the token push;
                                // preservation() runs in the page, and its outcome comes back only
                                // through the bridge's onComplete or onFailure.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                    mWebView.loadUrl("javascript:preservation()");
                                } else {
                                    mWebView.evaluateJavascript("javascript:preservation()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {

                                        }
                                    });
                                }
                                // Choosing to save only closes the dialog; the activity stays open
                                // until the page reports success and onComplete finishes it.
                                dialog.dismiss();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // Choosing not to save finishes without calling setResult, so the
                                // caller receives the activity's default result and no DETAIL_ID
                                // extra.
                                mFragmentCallbacks.finishActivity();
                            }
                        })
                        .show();
            }
        });
    }

    public String getToken() {
        return TokenUtil.getToken();
    }

    /**
     * The id passed here comes from the page, not from mDetailId, and it is returned to the caller
     * as DETAIL_ID with RESULT_OK. The result is set before finishActivity so the caller sees it
     * when the activity closes.
     */
    private void onComplete(final int detailId) {
        new MaterialDialog.Builder(getActivity())
                .title("保存成功")
                .positiveText("知道了")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra(EditDetailActivity.DETAIL_ID, detailId);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        mFragmentCallbacks.finishActivity();
                    }
                })
                .show();
    }

    /**
     * This only shows the error text; the activity stays open, so the user can press back and try
     * saving again.
     */
    private void onFailure(String error) {
        new MaterialDialog.Builder(getActivity())
                .title("保存失败")
                .content(error)
                .positiveText("知道了")
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the ButterKnife bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }

    protected void lazyLoad() {

    }

    public class JavaFlirtJSInterface {

        /**
         * The fragment is held weakly, so the bridge kept by the WebView does not by itself keep
         * the fragment reachable.
         */
        private WeakReference<EditDetailFragmentWithWebView> mReference;

        public JavaFlirtJSInterface(EditDetailFragmentWithWebView editDetailFragment) {
            mReference = new WeakReference<>(editDetailFragment);
        }

        // The page calls the bridge on a WebView thread; the dialogs are built on the UI thread.
        @JavascriptInterface
        public void onComplete(final int detailId) {
            mReference.get().mWebView.post(new Runnable() {
                @Override
                public void run() {
                    // This runs on the UI thread and calls the fragment's private onComplete,
                    // which the outer class lets the inner class reach.
                    mReference.get().onComplete(detailId);
                }
            });
        }

        @JavascriptInterface
        public void onFailure(final String error) {
            mReference.get().mWebView.post(new Runnable() {
                @Override
                public void run() {
                    // The page's error string becomes the content of the failure dialog unchanged.
                    mReference.get().onFailure(error);
                }
            });
        }

        @JavascriptInterface
        public String getToken() {
            // Unlike the two callbacks above, this returns straight away on the bridge's calling
            // thread, with no posting, because the page needs the token as a return value.
            return mReference.get().getToken();
        }
    }
}
