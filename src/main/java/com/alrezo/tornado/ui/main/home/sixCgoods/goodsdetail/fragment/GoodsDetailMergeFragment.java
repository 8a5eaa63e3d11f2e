/*
 * Shows a product's HTML description in a WebView, taken either from a product group model or from
 * a supermarket product model passed in the arguments. onCreateView reads the arguments, sizes and
 * shows or hides the toolbar backdrop, and configures the WebView. Each onResume then rebuilds the
 * page from the stored model, preferring the group model. The two public setWebView methods let a
 * caller swap in a new model, which is also kept for later resumes; scrollToTop returns the page
 * to its top.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.utils.ScreenUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * 商品详情合并页面
 */
@Deprecated
public class GoodsDetailMergeFragment extends BaseFragment {
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_SUPERMARKET_MODEL = "args_supermarket_model";
    private static final String ARGS_SHOW_HINT = "args_show_hint";
    View mHintToolBarBackgroundB;
    WebView mWebView;
    private boolean mShowHint;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private SupermarketCommodityModel mSupermarketCommodityModel;

    public static GoodsDetailMergeFragment newInstance(CommodityContentGroupModel commodityContentGroupModel,boolean showHint) {

        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, commodityContentGroupModel);
        args.putBoolean(ARGS_SHOW_HINT, showHint);
        GoodsDetailMergeFragment fragment = new GoodsDetailMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static GoodsDetailMergeFragment newInstance(SupermarketCommodityModel commodityContentGroupModel,boolean showHint) {

        Bundle args = new Bundle();
        args.putSerializable(ARGS_SUPERMARKET_MODEL, commodityContentGroupModel);
        args.putBoolean(ARGS_SHOW_HINT, showHint);
        GoodsDetailMergeFragment fragment = new GoodsDetailMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read here rather than in onCreate. A missing hint flag defaults to true,
        // while without any arguments mShowHint keeps its field default of false.
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            mSupermarketCommodityModel = (SupermarketCommodityModel) getArguments().getSerializable(ARGS_SUPERMARKET_MODEL);
            mShowHint = getArguments().getBoolean(ARGS_SHOW_HINT,true);
        }
        View view = inflater.inflate(R.layout.goodsdetailfragment, container, false);
        initViews(view);
        if (getActivity()!=null){
            // The backdrop height is the status bar height plus 45dp converted to pixels; it is
            // set only when attached, because both values need the activity.
            mHintToolBarBackgroundB.getLayoutParams().height = ImmersionBar.getStatusBarHeight(getActivity())+ScreenUtils.dpToPx(getActivity(),45.0F);
        }
        initView();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume rebuilds the page from whichever model is stored.
        setWebView();
    }
    private void initView() {
        mHintToolBarBackgroundB.setVisibility(mShowHint?View.VISIBLE:View.GONE);
        mWebView.getSettings().setBuiltInZoomControls(false);//关闭内置缩放控件
        mWebView.getSettings().setSupportZoom(false);//不支持缩放
        mWebView.getSettings().setDisplayZoomControls(false);//不显示webview缩放按钮 
        mWebView.getSettings().setDomStorageEnabled(true);//启用DOM存储
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);//不阻止加载网络图片
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列显示
        mWebView.getSettings().setLoadsImagesAutomatically(true);//设置自动加载图片
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许混合内容
        // Every link opens in this same WebView; returning true tells the WebView the URL was
        // handled here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
    private void setWebView(){
        // The group model wins when both models are set.
        if (mCommodityContentGroupModel!=null){
            setWebView(mCommodityContentGroupModel);
        }else if (mSupermarketCommodityModel!=null){
            setWebView(mSupermarketCommodityModel);
        }
    }

    public void setWebView(CommodityContentGroupModel commodityContentGroupModel) {
        if (getActivity() == null||commodityContentGroupModel == null) {
            return;
        }
        mCommodityContentGroupModel = commodityContentGroupModel;
        // Parses the description with Jsoup and zeroes the body margin and padding so the content
        // meets the view edges. It then appends an invisible paragraph of zero height at the end.
        Document document = Jsoup.parse(commodityContentGroupModel.getContent().getCommodityDetailsModel().getDescription());
        document.body().attr("style", "margin:0;padding:0");
        document.body().append("<p style=\"text-align: center; color: transparent; height: 0\">end</p>");//页面最下方添加空白占位
        // Loads the rebuilt HTML as UTF-8 text/html, with no base URL and no history URL.
        mWebView.loadDataWithBaseURL(null, document.outerHtml(), "text/html", "UTF-8", null);
    }
    public void setWebView(SupermarketCommodityModel supermarketCommodityModel) {
        if (getActivity() == null||supermarketCommodityModel == null) {
            return;
        }
        mSupermarketCommodityModel = supermarketCommodityModel;
        // Same steps as the group-model overload, using the supermarket model's own description.
        Document document = Jsoup.parse(supermarketCommodityModel.getDescription());
        document.body().attr("style", "margin:0;padding:0");
        document.body().append("<p style=\"text-align: center; color: transparent; height: 0\">end</p>");//页面最下方添加空白占位
        mWebView.loadDataWithBaseURL(null, document.outerHtml(), "text/html", "UTF-8", null);
    }

    public void scrollToTop() {
        // Moves the WebView's scroll position back to the origin.
        mWebView.scrollTo(0,0);
    }

    private void initViews(View view) {
        // Binds the backdrop and the WebView, which onCreateView then sizes and initView
        // configures.
        mHintToolBarBackgroundB = view.findViewById(R.id.hint_tool_bar_background_b);
        mWebView = (WebView) view.findViewById(R.id.webview);
    }
}
