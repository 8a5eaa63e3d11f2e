/*
 * Lists the cameras near the device in a two-column grid, one page at a time, from
 * eduDingChuang/getNearByDingChuang.do. onCreate starts a location request, builds the grid with a
 * load-more footer and fetches page 1 through initData. A pull-up raises page and calls initData
 * again; onError lowers it again. Requests sent before the location callback has run carry 0.00
 * for both coordinates.
 */
package com.alrezo.tornado.ui.main.circle.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.NearWindowAdapter;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LocationUtil;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.view.CustomGifHeader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 附近摄像头: the windows (cameras) near this device, a page at a time (eduDingChuang/getNearByDingChuang.do), as the circle's
 * dynamic page lists the nearby lives.
 */
public class NearWindowActivity extends BaseDartBarActivity {

    private NearWindowAdapter mAdapter;
    private XRefreshView xRefreshView;
    /**
     * Longitude and latitude as strings, set only by the location callback and null until then.
     */
    private String longStr, laiStr;
    /**
     * Page number of the request in flight, starting at 1; shared by onLoadMore and the rollback
     * in onError.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_window);
        ((TextView) findViewById(R.id.title_center)).setText("附近摄像头");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        findViewById(R.id.title_right).setVisibility(View.INVISIBLE);
        // The callback only saves the coordinates; it does not reload, so the first page may
        // already have gone out with 0.00.
        new LocationUtil().getMyLocation(bdLocation -> {
            longStr = bdLocation.getLongitude() + "";
            laiStr = bdLocation.getLatitude() + "";
        });
        RecyclerView recyclerView = findViewById(R.id.rcview_content);
        xRefreshView = findViewById(R.id.xrefreshview);
        mAdapter = new NearWindowAdapter(this);
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setPullLoadEnable(true);
        // Loading is pull-up only: no pull-down refresh and no automatic load at the end of the
        // list.
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Raised first so initData asks for the next page; onError undoes this when the
                // call fails.
                page++;
                initData();
            }
        });
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userID", Constants.getUserID() + "");
        params.put("page", page + "");
        // Missing coordinates become 0.00, so the request never carries an empty value.
        params.put("longitude", TextUtils.isEmpty(longStr) ? "0.00" : longStr);
        params.put("latitude", TextUtils.isEmpty(laiStr) ? "0.00" : laiStr);
        NetWorkUtils.post().url(Constants.BASE_URL + "eduDingChuang/getNearByDingChuang.do").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(NearWindowActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                // Page 1 failing leaves page at 1; a later page failing goes back one, so page 4
                // failing returns to 3 and the next pull-up asks for 4 again.
                if (page > 1) {
                    page--;
                    xRefreshView.stopLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // isJson result 0 is read as a list response and 1 as an error response; any other
                // result leaves the screen unchanged.
                if (GsonUtils.isJson(response) == 0) {
                    BaseListBean bean = new Gson().fromJson(response, BaseListBean.class);
                    if (bean.content != null && bean.content.size() > 0) {
                        // Items go to the adapter, and stopLoadMore(false) lets the footer take
                        // the next pull-up.
                        mAdapter.setData(bean.content);
                        xRefreshView.stopLoadMore(false);
                    } else {
                        // The all-loaded toast is only for pages after the first;
                        // setLoadComplete(true) ends loading either way, without lowering page.
                        if (page > 1) {
                            Toast.makeText(NearWindowActivity.this, "数据已经加载完", Toast.LENGTH_SHORT).show();
                        }
                        xRefreshView.setLoadComplete(true);
                    }
                } else if (GsonUtils.isJson(response) == 1) {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    Toast.makeText(NearWindowActivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
