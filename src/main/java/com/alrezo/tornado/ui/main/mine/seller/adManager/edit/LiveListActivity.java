/*
 * Lets the user page through live courses for the signed-in user's teacher ID and pick one as a
 * link target. onCreate binds views, makes this activity the XRecyclerView's refresh and load-more
 * listener, and asks the presenter for page 1. The presenter answers through getLiveListSuccess or
 * getLiveListFail, which close the loading dialog, stop the list's refresh and load-more states,
 * and update datasList. The page field is shared by every request path and both callbacks, so its
 * value when a result arrives decides whether the list is replaced or extended. Picking a row
 * posts the choice on the EventBus and closes the screen.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.list.LiveListAdapter;
import com.alrezo.tornado.contract.LiveListView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.presenter.LiveListPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveListActivity extends BaseDartBarActivity implements XRecyclerView.LoadingListener, LiveListView, LiveListAdapter.ClickLisenter {
    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    XRecyclerView rcviewContent;
    LinearLayout activityCommodityList;
    /**
     * Rows accumulated across pages. clickItem indexes into this list by adapter position, so it
     * must stay in the same order as the data handed to the adapter.
     */
    private List<LiveListBean.Content> datasList = new ArrayList<>();
    private LiveListAdapter liveListAdapter;
    private LiveListPresenter liveListPresenter;
    /**
     * 1-based number of the last page requested. A value of 1 makes the next success replace the
     * list instead of appending to it.
     */
    private int page = 1;
    private MyLoadingDialog myLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the commodity list layout, which supplies the title bar and the rcview_content
        // list.
        setContentView(R.layout.activity_commodity_list);
        initViews();
        initView();
        liveListPresenter = new LiveListPresenter(this);
        // The first request passes the user ID, the teacher ID, a fixed 1, and page, which is 1
        // here.
        liveListPresenter.getLiveList(FengViewModel.getUserBean().getUserID(),FengViewModel.getUserBean().getTeacherID(),1,page);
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
        rcviewContent.setLayoutManager(new LinearLayoutManager(MyApplication.instance));
        rcviewContent.setAdapter(liveListAdapter);
        rcviewContent.setLoadingListener(this);
        liveListAdapter.setClickLisenter(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next successful result clear the old rows.
        page = 1;
        rcviewContent.setLoadingMoreEnabled(true);
        liveListPresenter.getLiveList(FengViewModel.getUserBean().getUserID(),FengViewModel.getUserBean().getTeacherID(),1,page);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request is answered, and a failed load lowers it
        // again, so retrying after a failure asks for the same page.
        page++;
        liveListPresenter.getLiveList(FengViewModel.getUserBean().getUserID(),FengViewModel.getUserBean().getTeacherID(),1,page);
    }

    @Override
    public void clickItem(int position) {
        FirstEvent firstEvent = new FirstEvent("LINKURL");
        // Packs the pick as a comma-joined string led by type code 10. For example, teacherID 7,
        // courseID 42 and name Yoga give 10,7,42,Yoga. The name and image also travel on their own
        // in the other two fields.
        firstEvent.setExtend("10," + datasList.get(position).teacherID + ","+  datasList.get(position).courseID +","+ datasList.get(position).courseName);
        firstEvent.setExtend2(datasList.get(position).courseName);
        firstEvent.setExtend3(datasList.get(position).courseImg);
        EventBus.getDefault().post(firstEvent);
        // Finishes right after posting, so the choice reaches subscribers of LINKURL events, not
        // the caller through an activity result.
        finish();
    }

    @Override
    public void getLiveListSuccess(LiveListBean liveListBean) {
        myLoadingDialog.closeDialog();
        // Page 1 means a first load or a refresh, so the old rows are dropped before the new ones
        // are added.
        if (page==1){
            datasList.clear();
        }
        // An empty page turns load-more off; a refresh turns it back on.
        if (liveListBean.content.size() == 0){
            rcviewContent.setLoadingMoreEnabled(false);
        }
        // Both completion calls are made whichever gesture started the request, so neither the
        // refresh spinner nor the load-more spinner keeps running.
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
        datasList.addAll(liveListBean.content);
        liveListAdapter.notifyDataChange(datasList);
    }

    @Override
    public void getLiveListFail(String string) {
        myLoadingDialog.closeDialog();
        // Example: a failed load of page 3 leaves page at 2. A failed page-1 load leaves it at 1,
        // because it is never lowered below 1.
        if (page > 1) {
            page--;
        }
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
        ToastUtil.showToast(string);
    }

    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        titleRight = findViewById(R.id.title_right);
        rcviewContent = findViewById(R.id.rcview_content);
        activityCommodityList = findViewById(R.id.activity_commodity_list);
        // Back just closes the screen without posting any event.
        titleBack.setOnClickListener(view -> {
            finish();
        });
    }
}
