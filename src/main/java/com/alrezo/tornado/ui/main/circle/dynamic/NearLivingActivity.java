/*
 * Shows live streams near the user in a two-column grid that grows one page at a time. initView
 * sets up the grid and a pull-up load-more control, asks for the device location, and requests
 * page 1 at once with the coordinates defaulted to "0.00". Each request posts the user id, page
 * and coordinates. A non-empty content list goes to the adapter through setData, and an empty one
 * marks loading complete. Tapping a cell opens the camera list for that live's shop.
 */
package com.alrezo.tornado.ui.main.circle.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.NearLivingAdapter;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.dingchuang.FarmCamreaListActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LocationUtil;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.view.CustomGifHeader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NearLivingActivity extends BaseDartBarActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rcview_content)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.activity_near_living)
    LinearLayout activityNearLiving;

    NearLivingAdapter mAdapter;
    GridLayoutManager layoutManager;

    /**
     * Longitude and latitude as strings, sent as-is; null until initData first fills an empty
     * value with "0.00" or the location callback sets them.
     */
    String longStr, laiStr;

    /**
     * Page sent with each request; load-more raises it and a failed request lowers it again, but
     * never below 1.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_living);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    private void initView() {
        titleCenter.setText("附近直播");
        titleRight.setVisibility(View.INVISIBLE);
        // The location arrives asynchronously, so the first initData call below usually runs
        // before these strings are set; once it arrives the list is emptied and reloaded from
        // page 1.
        new LocationUtil().getMyLocation(new LocationUtil.MyLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                longStr = bdLocation.getLongitude() + "";
                laiStr = bdLocation.getLatitude() + "";
                // Clearing the adapter and resetting load-complete before asking for page 1 keeps
                // rows fetched with the placeholder coordinates from mixing with located ones, and
                // lets load-more work again if an earlier page came back empty.
                page = 1;
                mAdapter.clear();
                xRefreshView.setLoadComplete(false);
                initData();
            }
        });
        mAdapter = new NearLivingAdapter(this);
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        CustomGifHeader customGifHeader = new CustomGifHeader(this);
        xRefreshView.setCustomHeaderView(customGifHeader);
        recyclerView.setAdapter(mAdapter);
        // Only pull-up loading is on, with pull-to-refresh and auto load-more off, so each next
        // page needs a pull at the bottom of the grid.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // page starts at 1 and rises on every load-more; it goes back to 1 when the
                // location arrives.
                page++;
                initData();
            }
        });
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A cell opens the cameras of the live's shop, the extras that FarmCamreaListActivity reads.
                LiveListBean.Content item = mAdapter.getItem(position);
                FarmCamreaListActivity.intentThere(NearLivingActivity.this, item.shopName, item.merchantID);
            }
        });
        // First request, made at once with the placeholder coordinates.
        initData();
    }

    private void initData(){
        // Empty or null strings become "0.00", so both coordinate parameters are always present;
        // once set, the values persist in the fields.
        if (TextUtils.isEmpty(longStr)) {
            longStr = "0.00";
        }
        if (TextUtils.isEmpty(laiStr)) {
            laiStr = "0.00";
        }
        Map<String, String> params = new HashMap<>();
        params.put("userID", Constants.getUserID() + "");
        params.put("page", page + "");
        params.put("longitude", longStr);
        params.put("latitude", laiStr);
        NetWorkUtils.post().url(Constants.BASE_URL + "eduCourse/getNearBytLive.do").params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(NearLivingActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                xRefreshView.stopLoadMore(false);
                // Undoes the page++ from onLoadMore so the next pull retries the same page; at
                // page 1 nothing is subtracted, so a failed first request leaves page at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("qqq", response + "::::::::附近直播");
                // GsonUtils.isJson decides the shape: 0 is parsed as a LiveListBean, and 1 as a
                // BaseBean whose error is shown. Any other result does nothing, leaving the
                // load-more footer as it was.
                if (GsonUtils.isJson(response) == 0) {
                    Gson gson = new Gson();
                    LiveListBean liveListBean = gson.fromJson(response, new TypeToken<LiveListBean>() {
                    }.getType());
                    if (liveListBean.content.size() > 0) {
                        mAdapter.setData(liveListBean.content);
                        xRefreshView.stopLoadMore(false);
                    } else {
                        // An empty page ends loading. The toast appears only after the first page,
                        // so an empty first result just leaves the grid empty, and
                        // setLoadComplete(true) stops further load-more until the location
                        // callback resets it.
                        if (page > 1) {
                            Toast.makeText(NearLivingActivity.this, "数据已经加载完", Toast.LENGTH_SHORT).show();
                        }
                        xRefreshView.setLoadComplete(true);
                    }
                } else if (GsonUtils.isJson(response) == 1) {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    Toast.makeText(NearLivingActivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
