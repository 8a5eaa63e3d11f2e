package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;

/**
 * The "详情" page of the older goods detail: the goods' description (html) in a web view; links open in it.
 */
public class GoodsDetailFragment extends Fragment {

    private WebView webView;
    private CommodityDetailsBean commodityDetailsBean;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goodsdetailfragment, container, false);
        view.findViewById(R.id.hint_tool_bar_background_b).setVisibility(View.GONE);
        webView = view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        showDescription();
        return view;
    }

    /** Keeps the goods and shows their description once the page is made. */
    public void setData(CommodityDetailsBean commodityDetailsBean) {
        this.commodityDetailsBean = commodityDetailsBean;
        showDescription();
    }

    private void showDescription() {
        if (webView == null || commodityDetailsBean == null) return;
        webView.loadDataWithBaseURL(null, commodityDetailsBean.getContent().getGoodsDetails().getDescription(),
                "text/html", "utf-8", null);
    }
}
