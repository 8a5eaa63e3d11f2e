/*
 * Shows a list in an XRecyclerView in one of three modes chosen by an intent extra: friends'
 * dynamics, nearby dynamics or nearby groups. intentThere puts the user IDs and mode into the
 * intent. onCreate reads them, and initView sets the adapter, title and first load for that mode.
 * In friend mode GetTheDynamicPresenter fetches pages, and getTheDynamicSuccess or
 * getTheDynamicFail merges them into datasList. The page field is shared by the first load and
 * every load-more. Likes go through a LikePresenter created on first use, and clickPosition
 * remembers the row. The main-thread handler closes the loading dialog and shows the join toasts.
 */
package com.alrezo.tornado.ui.main.circle.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.CircleDynamicAdapter;
import com.alrezo.tornado.contract.GetTheDynamicView;
import com.alrezo.tornado.contract.LikeView;
import com.alrezo.tornado.model.bean.NearbyGrouds.NearbyGroudsContentModel;
import com.alrezo.tornado.model.bean.NearbyGrouds.NearbyGroudsModel;
import com.alrezo.tornado.model.bean.TheDynamic.TheDynamicContentModel;
import com.alrezo.tornado.model.bean.TheDynamic.TheDynamicModel;
import com.alrezo.tornado.presenter.GetTheDynamicPresenter;
import com.alrezo.tornado.presenter.LikePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleDynamicActivity extends BaseDartBarActivity implements XRecyclerView.LoadingListener,
        CircleDynamicAdapter.ClickLisenterCallback, LikeView, GetTheDynamicView {


    /**
     * Extra key for the user IDs; onCreate reads it only in friend mode.
     */
    private static final String USERIDS_KEY = "userIDs_key";

    /**
     * Extra key for the mode; one of friendsthedynamic, nearbyTheDynamic or nearbyGrouds.
     */
    private static final String TYPE_KEY = "type_key";

    /**
     * 启动本页面
     *
     * @param context
     * @param userIDs 获取当前的动态需要
     * @param type    本activity目前有3个跳转进来的点
     */
    public static void intentThere(Context context, String userIDs, int type) {
        // The mode and IDs travel as extras, so onCreate can read them back even when the activity
        // is rebuilt from its intent.
        Intent intent = new Intent(context, CircleDynamicActivity.class);
        intent.putExtra(USERIDS_KEY, userIDs);
        intent.putExtra(TYPE_KEY, type);
        context.startActivity(intent);
    }

    /**
     * 好友动态
     */
    public static final int friendsthedynamic = 1;
    /**
     * 附近动态
     */
    public static final int nearbyTheDynamic = 2;
    /**
     * 附近圈子
     */
    public static final int nearbyGrouds = 3;


    /**
     * Defaults to 0 when the extra is missing; then initView matches no branch, and no adapter,
     * title or load is set.
     */
    int type;

    /**
     * Starts at 1 and only grows, in onLoadMore; getTheDynamicSuccess replaces the list on page 1
     * and appends on later pages.
     */
    int page = 1;
    private GetTheDynamicPresenter getTheDynamicPresenter;
    private String userIDs;
    private List<TheDynamicContentModel> datasList = new ArrayList<>();
    private CircleDynamicAdapter mAdapter;
    LinearLayoutManager layoutManager;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Handler codes: 100 closes the dialog after the group lists are walked, 200 and 400 report a
     * join result and also close it.
     */
    private final int NOTIFY_NEARBYGROUDS_TAG = 100;
    private final int JOINGROUDSUCCESS_TAG = 200;
    private final int JOINGROUDFAIL_TAG = 400;
    /**
     * Created on the main thread with no looper argument, so handleMessage runs on the UI thread
     * even when a background thread sends.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case JOINGROUDSUCCESS_TAG:
                    ToastUtil.showToast("已申请");
                    myLoadingDialog.closeDialog();
                    break;
                case JOINGROUDFAIL_TAG:
                    ToastUtil.showToast("申请失败");
                    myLoadingDialog.closeDialog();
                    break;
                case NOTIFY_NEARBYGROUDS_TAG:
                    myLoadingDialog.closeDialog();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_dynamic);
        initViews();
        myLoadingDialog = new MyLoadingDialog(this);
        type = getIntent().getIntExtra(TYPE_KEY, 0);
        // Other modes leave userIDs null, since only friend mode passes it to the presenter.
        if (type == friendsthedynamic)
            userIDs = getIntent().getStringExtra(USERIDS_KEY);
        initView();
    }

    private boolean isDestroy;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        // Both presenters are created only in some paths, such as the first like or friend mode,
        // so each may be null here.
        if (likePresenter != null)
            likePresenter.detachPresenter();
        if (getTheDynamicPresenter != null)
            getTheDynamicPresenter.detachPresenter();
    }

    private void initView() {
        titleRight.setVisibility(View.INVISIBLE);
        layoutManager = new LinearLayoutManager(this);
        recyclerViewTestRv.setLayoutManager(layoutManager);
        recyclerViewTestRv.setLoadingListener(this);
        // Only the two dynamic modes set an adapter; in nearbyGrouds mode mAdapter stays null.
        if (type == nearbyTheDynamic) {
            mAdapter = new CircleDynamicAdapter();
            mAdapter.setClickLisenterCallback(this);
            recyclerViewTestRv.setAdapter(mAdapter);
            titleCenter.setText("附近动态");
            getNearbyTheDynamicDatas();
        } else if (type == friendsthedynamic) {
            mAdapter = new CircleDynamicAdapter();
            mAdapter.setClickLisenterCallback(this);
            recyclerViewTestRv.setAdapter(mAdapter);
            titleCenter.setText("圈友动态");
            getTheDynamicPresenter = new GetTheDynamicPresenter(this);
            // The first request uses page 1; later pages come from onLoadMore.
            getTheDynamicPresenter.getTheDynamic(userIDs, page);
        } else if (type == nearbyGrouds) {
            titleCenter.setText("附近圈子");
            getNearbyGroudsDatas();
        }

    }

    /**
     * 获取附近动态
     */
    private void getNearbyTheDynamicDatas() {
        myLoadingDialog.showDialog();
    }

    /**
     * 获取附近圈子
     */
    private void getNearbyGroudsDatas() {
        myLoadingDialog.showDialog();
        // The request parameters are the user ID, the current page and the coordinates held in
        // Constants, each turned into a string.
        Map<String, String> map = new HashMap<>();
        map.put("userID", FengViewModel.getUserBean().getUserID() + "");
        map.put("page", page + "");
        map.put("longitude", "" + Constants.myLongitude + "");
        map.put("latitude", "" + Constants.myLatitude + "");
    }

    /**
     * 获取附近群List
     *
     * @param nearbyGroudsModel
     */
    private void getGroupsDatas(final NearbyGroudsModel nearbyGroudsModel) {
        // Walks the groups off the main thread, then posts NOTIFY_NEARBYGROUDS_TAG so the dialog
        // is closed on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < nearbyGroudsModel.getContent().size(); i++) {
                }
                handle.sendEmptyMessage(NOTIFY_NEARBYGROUDS_TAG);
            }
        }).start();
    }

    /**
     * 获取附近群List
     *
     * @param nearbyGroudsContentModelList
     */
    private void getGroupsDatas(final List<NearbyGroudsContentModel> nearbyGroudsContentModelList) {
        // Same as the overload above, but it takes the group list directly instead of the model
        // that wraps it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < nearbyGroudsContentModelList.size(); i++) {
                }
                handle.sendEmptyMessage(NOTIFY_NEARBYGROUDS_TAG);
            }
        }).start();
    }


    @Override
    public void onRefresh() {
        // Refresh only ends the pull indicator; page is not reset and nothing is reloaded.
        recyclerViewTestRv.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        LLog.d("onLoadMore", "onLoadMore");
        // page is raised before the request; example: from 1 it becomes 2, and friend mode asks
        // for page 2, while the nearby loaders read the field directly.
        int i = ++page;
        if (type == nearbyGrouds) {
            getNearbyGroudsDatas();
        } else if (type == nearbyTheDynamic)
            getNearbyTheDynamicDatas();
        else if (type == friendsthedynamic)
            getTheDynamicPresenter.getTheDynamic(userIDs, i);
    }

    private int clickPosition;

    private LikePresenter likePresenter;

    @Override
    public void clickLike(int p) {
        // likeSuccess gets only the new count, so the row is taken from the position clicked last.
        clickPosition = p;
        if (likePresenter == null)
            likePresenter = new LikePresenter(this);
        // The like targets the keyID of the tapped row in datasList.
        likePresenter.like_thedynamic(FengViewModel.getUserBean().getUserID(), datasList.get(p).getKeyID());
    }

    @Override
    public void likeSuccess(String data) {
        // The reply is the new like count as text; a non-numeric reply throws
        // NumberFormatException from parseInt.
        datasList.get(clickPosition).setFavourNum(Integer.parseInt(data));
        mAdapter.notifyDataChange(datasList);
    }

    @Override
    public void likeFail(String s) {
        ToastUtil.showToast(s);
    }

    @Override
    public void getTheDynamicSuccess(TheDynamicModel theDynamicModel) {
        myLoadingDialog.closeDialog();
        // An empty page shows "已无数据" and leaves the list unchanged, but page stays raised;
        // example: an empty page 3 means the next load-more asks for 4.
        if (theDynamicModel.getContent().size() > 0) {
            // Page 1 takes the presenter's list as datasList, so later pages are appended to that
            // same list object.
            if (page == 1)
                datasList = theDynamicModel.getContent();
            else if (page > 1)
                datasList.addAll(theDynamicModel.getContent());
            mAdapter.notifyDataChange(datasList);
        } else {
            ToastUtil.showToast("已无数据");
        }
        // Called on both the data and the no-data path, and in the fail callback, so the load-more
        // footer always stops.
        recyclerViewTestRv.loadMoreComplete();
    }

    @Override
    public void getTheDynamicFail(String data) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(data);
        recyclerViewTestRv.loadMoreComplete();
    }

    //---------获取控件
    private void initViews() {

        // Each cast expects the view type used in activity_circle_dynamic; the fields stay null
        // until onCreate calls this.
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        recyclerViewTestRv = (XRecyclerView) findViewById(R.id.recycler_view_test_rv);
        activityCircleDynamic = (LinearLayout) findViewById(R.id.activity_circle_dynamic);

        titleBack.setOnClickListener(v -> finish());
    }

    /**
     * View references filled by initViews; initView uses titleRight, titleCenter and
     * recyclerViewTestRv, so it must run afterwards.
     */
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    XRecyclerView recyclerViewTestRv;
    LinearLayout activityCircleDynamic;
    //---------获取控件

}
