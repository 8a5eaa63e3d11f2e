/*
 * Shows a paged list of articles below a banner of ad images, and the integer "typeID" extra picks
 * the article category: 1 or 2 sets both the title and the articleType request parameter. onCreate
 * binds the layout views first. It then builds a header view inside AgriculturalServiceAdapter
 * that holds the banner, a caption and a heart button. Two independent POST requests start during
 * setup: the ad request fills the banner and its captions, and the article request loads page 1.
 * Only pull-up loading is enabled, so later pages come only from onLoadMore, which bumps the
 * shared page counter before calling initData again.
 */
package com.alrezo.tornado.ui.main.circle.dynamic;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AgriculturalServiceAdapter;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.model.bean.DataInfoBean;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.view.BannerView;
import com.alrezo.tornado.view.CustomGifHeader;
import com.alrezo.tornado.view.PeriscopeLayout2;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ThreePolicyActivity extends BaseDartBarActivity {


    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    RecyclerView recyclerView;
    XRefreshView xRefreshView;
    LinearLayout activityThreePolicy;
    LinearLayoutManager layoutManager;

    AgriculturalServiceAdapter mAdapter;
    BannerView mBanner;
    View headerView;
    TextView content;
    ImageView clickHeart;
    PeriscopeLayout2 heartAi;
    RelativeLayout layout_2;

    private int typeID;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_policy);
        // initViews must run first, because initView reads titleCenter, titleRight, recyclerView
        // and xRefreshView, which stay null until findViewById has bound them.
        initViews();
        initView();
    }

    private void initView() {
        // A missing extra defaults to 0, which matches neither branch here or in initData. The
        // title then stays as laid out, and no articleType parameter is sent.
        typeID = getIntent().getIntExtra("typeID", 0);
        if (typeID == 1) {
            titleCenter.setText("三农政策");

        } else if (typeID == 2) {
            titleCenter.setText("农业动态");
        }
        titleRight.setVisibility(View.INVISIBLE);

        mAdapter = new AgriculturalServiceAdapter(this);
        // The banner, caption text, heart button and heart animation layout are all looked up
        // inside the header view returned by the adapter, not in the activity layout.
        headerView = mAdapter.setHeaderView(R.layout.top_base_layout, recyclerView);
        mBanner = headerView.findViewById(R.id.view_pager);
        content = headerView.findViewById(R.id.etxt_content);
        clickHeart = headerView.findViewById(R.id.click_heart);
        heartAi = headerView.findViewById(R.id.heart_ai);
        layout_2 = headerView.findViewById(R.id.layout);

        clickHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap adds one heart to the PeriscopeLayout2 animation, and nothing is sent
                // to the server.
                heartAi.addHeart();
            }
        });
        // The banner request starts before the list's layout manager and adapter are attached, but
        // its callback only touches header views, which already exist at this point.
        initBanner();
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setCustomHeaderView(header);
        recyclerView.setAdapter(mAdapter);
        //设置是否可以上拉加载
        xRefreshView.setPullLoadEnable(true);
        //设置是否可以下拉刷新
        xRefreshView.setPullRefreshEnable(false);
        // Auto load-more is off, so page advances only when the listener below receives
        // onLoadMore.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);

        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions count the header view as index 0, so position - 1 indexes the
                // adapter's data. The handler only logs that item's keyID.
                LLog.d("canshu", "keyID:" + mAdapter.getItem(position - 1).keyID);
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // page is incremented before the request so initData sends the next page number.
                // With pull-refresh disabled, nothing resets it to 1.
                page++;
                initData();
            }

        });
        // The first load sends page 1, taken from the field initializer.
        initData();
    }

    /**
     * Requests ads with a fixed typeID of 5 and the user ID from FengViewModel. It collects each
     * ad's advImg into an array in response order and passes both the array and the parsed bean to
     * the overload below. An empty content list or an isJson result other than 0 leaves the banner
     * unset, and a network error is logged and shown as a toast.
     */
    private void initBanner() {
        Map<String, String> map1 = new HashMap<>();
        map1.put("userID", "" + FengViewModel.getUserBean().getUserID());
        map1.put("typeID", "5");
        NetWorkUtils.post().url(Constants.BASE_URL + "adv/getAdv.do").params(map1).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("qqq", e.getMessage() + "::::错误信息");
                Toast.makeText(ThreePolicyActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("onResponseBean", response + ":::::轮播图片");
                if (GsonUtils.isJson(response) == 0) {
                    BaseListBean user = new Gson().fromJson(response, new TypeToken<BaseListBean>() {
                    }.getType());
                    if (user.content.size() > 0) {
                        String[] strings = new String[user.content.size()];
                        for (int i = 0; i < user.content.size(); i++) {
                            strings[i] = user.content.get(i).advImg;
                        }
                        initBanner(strings, user);
                    }
                }
            }
        });

    }

    /**
     * Wraps each image URL in a DataInfoBean so the banner page at index i shows imgs[i], and that
     * page's caption is read from beans.content at the same index. For example, three ads give
     * pages 0 to 2, and selecting page 2 sets content to the third ad's title. The two lists stay
     * aligned only because imgs was built from beans.content in the same order.
     */
    private void initBanner(String[] imgs, BaseListBean beans) {
        List<DataInfoBean> bannerList = new ArrayList<>();
        for (String img :
                imgs) {
            DataInfoBean info = new DataInfoBean();
            info.setImgUrl(img);
            bannerList.add(info);
        }
        mBanner.setData(bannerList);
        mBanner.setAutoPlay(3000, 1000);
        mBanner.setShowNavPoint(true);
        mBanner.setNavGravity(5);
        mBanner.setNavPointColor(Color.GRAY, Color.WHITE);
        mBanner.setCycleAdapter(new BannerView.CycleAdapter<DataInfoBean>() {
            @Override
            public void onCreateViewList(List<View> viewList, List<DataInfoBean> newDataList) {
                // Builds one center-cropped ImageView on a white background per data item, and
                // Glide loads each URL into it asynchronously. The order of viewList sets the page
                // order.
                for (int i = 0; i < newDataList.size(); i++) {
                    ImageView img = new ImageView(ThreePolicyActivity.this);
                    img.setBackgroundColor(Color.WHITE);
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(ThreePolicyActivity.this)
                            .load(newDataList.get(i).getImgUrl())
                            .into(img);
                    viewList.add(img);
                }
            }

            @Override
            public void onPageSelected(int position) {
                content.setText(beans.content.get(position).title);
            }

            @Override
            public void onItemClick(DataInfoBean dataInfoBean, View view) {
                super.onItemClick(dataInfoBean, view);
            }
        });
    }

    /**
     * Posts the current page of articles for the chosen category, using the user ID from Constants
     * rather than from FengViewModel as the banner request does. The footer is stopped as
     * successful when the page has items and marked complete when the page is empty. It is stopped
     * as failed on a network error or on an error body (isJson result 1), whose error field is
     * shown in a toast.
     */
    private void initData() {
        Map<String, String> map1 = new HashMap<>();
        map1.put("userID", "" + Constants.getUserID());
        if (typeID == 1) {
            map1.put("articleType", "1");
        } else if (typeID == 2) {
            map1.put("articleType", "2");
        }
        map1.put("page", "" + page);
        NetWorkUtils.post().url(Constants.BASE_URL + "sysArticle/getArticleList.do").params(map1).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ThreePolicyActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                xRefreshView.stopLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("qqq", response + ":::::::res三农");
                if (GsonUtils.isJson(response) == 0) {
                    BaseListBean user = new Gson().fromJson(response, new TypeToken<BaseListBean>() {
                    }.getType());
                    if (user.content.size() > 0) {
                        mAdapter.setData(user.content);
                        xRefreshView.stopLoadMore(true);

                    } else {
                        // The "all loaded" toast appears only after page 1, so an empty first page
                        // marks loading complete without any message.
                        if (page > 1)
                            Toast.makeText(ThreePolicyActivity.this, "数据已经全部加载完", Toast.LENGTH_SHORT).show();
                        xRefreshView.setLoadComplete(true);
                    }

                } else if (GsonUtils.isJson(response) == 1) {
                    BaseBean user = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    Toast.makeText(ThreePolicyActivity.this, user.error, Toast.LENGTH_SHORT).show();
                    xRefreshView.stopLoadMore(false);

                }
            }
        });
    }

    /**
     * Binds the title bar, list and refresh views from the activity layout, and the back button
     * just finishes the activity.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        recyclerView = (RecyclerView) findViewById(R.id.rcview_content);
        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        activityThreePolicy = (LinearLayout) findViewById(R.id.activity_three_policy);
        titleBack.setOnClickListener(v -> finish());
    }

}
