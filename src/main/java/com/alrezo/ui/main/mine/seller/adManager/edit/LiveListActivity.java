/*
 * Shows a paged list of live courses for the logged-in user and, when a row is tapped, posts a
 * "LINKURL" event describing that course on the default EventBus and closes. onCreate binds the
 * views, sets up the list, and asks LiveListPresenter for page 1. The presenter answers through
 * getLiveListSuccess or getLiveListFail. Pull-to-refresh and load-more send the same request and
 * share the page counter. The success callback reads that counter to decide whether to replace
 * datasList or append to it. The presenter is created in onCreate, before any request, and
 * detached in onDestroy.
 */
package com.alrezo.ui.main.mine.seller.adManager.edit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.MyApplication;
import com.alrezo.adapter.list.LiveListAdapter;
import com.alrezo.contract.LiveListView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.LiveListBean;
import com.alrezo.presenter.LiveListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveListActivity extends BaseActivity implements XRecyclerView.LoadingListener, LiveListView,
        LiveListAdapter.ClickLisenter {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    @BindView(R.id.activity_commodity_list)
    LinearLayout activityCommodityList;
    /**
     * After each successful load the adapter is handed the whole datasList through
     * notifyDataChange; clickItem reads rows back from datasList by the position the adapter
     * reports.
     */
    private LiveListAdapter liveListAdapter;
    private MyLoadingDialog myLoadingDialog;
    private LiveListPresenter liveListPresenter;
    /**
     * Holds the rows of every page loaded so far. It is cleared only when a page-1 result arrives,
     * so during a refresh the old rows stay on screen until the new first page returns.
     */
    private List<LiveListBean.Content> datasList = new ArrayList<>();
    /**
     * 1-based number of the page last requested; the listeners set it before sending and the
     * callbacks read it to interpret the reply.
     */
    private int page = 1;

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
        ButterKnife.bind(this);
        initView();
        liveListPresenter = new LiveListPresenter(this);
        // The user and teacher IDs come from the static LauncherActivity.userBean, so this line
        // throws if that bean or its content is still null. The third argument is 1 in every
        // request this class makes.
        liveListPresenter.getLiveList(LauncherActivity.userBean.content.userID, LauncherActivity.userBean.content.teacherID, 1, page);
        myLoadingDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        liveListPresenter.detachPresenter();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("直播列表");
        titleRight.setVisibility(View.INVISIBLE);

        rcviewContent.setHasFixedSize(true);
        liveListAdapter = new LiveListAdapter(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(MyApplication.applicationContext));
        rcviewContent.setAdapter(liveListAdapter);
        // This activity receives the pull-to-refresh and load-more gestures; adapter taps reach
        // clickItem through setClickLisenter on the next line.
        rcviewContent.setLoadingListener(this);
        liveListAdapter.setClickLisenter(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getLiveListSuccess clear the old rows. Load-more is switched back
        // on here because an earlier empty page may have turned it off.
        page = 1;
        rcviewContent.setLoadingMoreEnabled(true);
        liveListPresenter.getLiveList(LauncherActivity.userBean.content.userID, LauncherActivity.userBean.content.teacherID, 1, page);

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and rolled back on failure, so a failed
        // load-more retries that page next time.
        page++;
        liveListPresenter.getLiveList(LauncherActivity.userBean.content.userID, LauncherActivity.userBean.content.teacherID, 1, page);
    }


    @Override
    public void clickItem(int position) {
        // The extend string joins "10", teacherID, courseID and courseName with commas. For
        // example, teacher 7, course 42 and name "Intro" give "10,7,42,Intro". NewsListActivity
        // uses the prefix 11 instead.
        FirstEvent firstEvent = new FirstEvent("LINKURL");
        StringBuilder sb = new StringBuilder();
        sb.append("10,")
                .append(datasList.get(position).teacherID)
                .append(",")
                .append(datasList.get(position).courseID)
                .append(",")
                .append(datasList.get(position).courseName);
        firstEvent.setExtend(sb.toString());
        firstEvent.setExtend2(datasList.get(position).courseName);
        firstEvent.setExtend3(datasList.get(position).courseImg);
        // The selection is posted before finish(), so the event is already on the bus when this
        // screen closes.
        EventBus.getDefault().post(firstEvent);
        finish();
    }

    @Override
    public void getLiveListSuccess(LiveListBean liveListBean) {
        myLoadingDialog.closeDialog();
        // A page of 1 means this reply answers onCreate or onRefresh, so the stale rows are
        // dropped before the first page is appended.
        if (page == 1) {
            datasList.clear();
        }
        // An empty page turns load-more off; a refresh turns it back on.
        if (liveListBean.content.size() == 0) {
            rcviewContent.setLoadingMoreEnabled(false);
        }
        // Both completion calls run on every reply because the callback cannot tell which gesture
        // started the request; the call for the gesture that was not active has nothing to stop.
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
        datasList.addAll(liveListBean.content);
        liveListAdapter.notifyDataChange(datasList);
    }

    @Override
    public void getLiveListFail(String error) {
        myLoadingDialog.closeDialog();
        // The guard keeps page from falling below 1 when the first load or a refresh fails.
        if (page > 1) {
            page--;
        }
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
        ToastUtil.showToast(error);
    }
}
