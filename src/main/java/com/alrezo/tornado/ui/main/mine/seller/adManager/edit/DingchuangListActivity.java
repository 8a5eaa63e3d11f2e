/*
 * Lists the merchant's monitoring groups and lets the user pick one monitor inside a group as an
 * ad link. A single GetMerchantMonitoringPresenter request returns the whole list, with no paging.
 * The initial load, onRefresh and the SwipeRecyclerView load-more trigger all repeat that same
 * request. Each success replaces datasList and pushes it to MerchantMonitoringGroupAdapter.
 * Choosing an item posts a LINKURL FirstEvent carrying the group and monitor details and closes
 * the screen.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetMerchantMonitoringView;
import com.alrezo.tornado.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.presenter.GetMerchantMonitoringPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.MerchantMonitoringGroupAdapter;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的监控列表
 */
public class DingchuangListActivity extends BaseDartBarActivity
        implements XRecyclerView.LoadingListener {

    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    ImageView mImgTitleRight;
    RelativeLayout mTitleRight;
    LinearLayout mRlayoutTitlebar;
    SwipeRecyclerView mRecyclerView;
    StickyNestedScrollView mNavScrollView;
    LinearLayout mActivityCommodityList;

    private GetMerchantMonitoringPresenter mGetMerchantMonitoringPresenter;

    /**
     * Replaced in full on every successful response rather than appended to, because each response
     * is the complete list.
     */
    private List<MerchantMonitoringModel.ContentBean> datasList = new ArrayList<>();
    private MerchantMonitoringGroupAdapter dingchuangListAdapter;
    private MyLoadingDialog myLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list_sticky);
        initViews();
        initView();
        //presenter初始化
        mGetMerchantMonitoringPresenter = new GetMerchantMonitoringPresenter(new GetMerchantMonitoringView() {
            @Override
            public void getSuccess(MerchantMonitoringModel merchantMonitoringModel) {
                myLoadingDialog.closeDialog();
                // Clearing first means a repeat request from load-more replaces the rows instead
                // of duplicating them.
                datasList.clear();
                // Returns before notifying the adapter. On an empty response the cleared list is
                // not pushed, so the rows the adapter last received stay on screen.
                if (merchantMonitoringModel.getContent().size() == 0) {
                    mRecyclerView.loadMoreFinish(false, false);
                    return;
                }
                // The second argument is true only here, after a non-empty result. The empty
                // branch passes false.
                mRecyclerView.loadMoreFinish(false, true);
                datasList.addAll(merchantMonitoringModel.getContent());
                dingchuangListAdapter.notifyDataChange(datasList);
            }

            @Override
            public void getFail(String msg) {
                myLoadingDialog.closeDialog();
                // Shows the failure message in the load-more footer, with code 0, as well as in a
                // toast.
                mRecyclerView.loadMoreError(0, msg);
                ToastUtil.showToast(msg);
            }
        });

        myLoadingDialog.showDialog();
        mGetMerchantMonitoringPresenter.getMerchantMonitoring();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGetMerchantMonitoringPresenter.detachPresenter();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        mTitleCenter.setText("我的监控列表");
        mTitleRight.setVisibility(View.INVISIBLE);

        mRecyclerView.setHasFixedSize(true);

        // The adapter reports the tapped monitor together with its group and a dialog. The dialog
        // argument is not used here.
        dingchuangListAdapter = new MerchantMonitoringGroupAdapter(this, new MerchantMonitoringGroupAdapter.Callbacks() {
            @Override
            public void onItemClick(MaterialDialog dialog, MerchantMonitoringModel.ContentBean group, MerchantMonitoringModel.ContentBean.MonitorListBean item) {
                FirstEvent firstEvent = new FirstEvent("LINKURL");
                /**
                 * 12,groupKeyID,monitorKeyID,monitoringName,monitorURL
                 */
                firstEvent.setExtend("12," + group.getKeyID() + "," + item.getMonitoringManageKeyID() + "," + item.getMonitoringName() + "," + item.getMonitoringURL());
                firstEvent.setExtend2(item.getMonitoringName());
                firstEvent.setExtend3(item.getMonitoringImg());
                EventBus.getDefault().post(firstEvent);
                // Qualified with the outer class because this code runs inside the anonymous
                // Callbacks object.
                DingchuangListActivity.this.finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.instance));
        // Adds the library's default load-more footer; the listener below decides what a load-more
        // does.
        mRecyclerView.useDefaultLoadMore();
        // Routes the SwipeRecyclerView trigger into the same onLoadMore that the XRecyclerView
        // interface declares.
        mRecyclerView.setLoadMoreListener(() -> onLoadMore());
        mRecyclerView.setAdapter(dingchuangListAdapter);
        // With auto load-more off, reaching the end of the list does not by itself start a
        // request.
        mRecyclerView.setAutoLoadMore(false);
    }


    @Override
    public void onRefresh() {
        // Issues the same full-list request as the initial load.
        mGetMerchantMonitoringPresenter.getMerchantMonitoring();
    }

    @Override
    public void onLoadMore() {
        //监控没有分页
        mGetMerchantMonitoringPresenter.getMerchantMonitoring();
    }


    private void initViews() {
        mTitleBack = (RelativeLayout) findViewById(R.id.title_back);
        mTitleCenter = (TextView) findViewById(R.id.title_center);
        mImgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        mTitleRight = (RelativeLayout) findViewById(R.id.title_right);
        mRlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        mRecyclerView = (SwipeRecyclerView) findViewById(R.id.recycler_view);
        mNavScrollView = (StickyNestedScrollView) findViewById(R.id.nav_scroll_view);
        mActivityCommodityList = (LinearLayout) findViewById(R.id.activity_commodity_list);

        // The back button only closes the screen; no event is posted.
        mTitleBack.setOnClickListener(view -> {
            finish();
        });
    }
}
