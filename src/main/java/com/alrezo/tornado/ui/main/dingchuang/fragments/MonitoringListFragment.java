/*
 * Shows a two-column, paged grid of monitoring entries and opens a monitor room for the tapped
 * entry. The views, adapter and presenter are set up in onCreateView, but the first request is
 * made in lazyLoad, an override from BaseFragment, not in onCreateView. The presenter reports back
 * through getMonitoringDingchuangListSuccess or getMonitoringDingchuangListFail. Both use the page
 * field to decide whether results replace or extend datasList and whether a failure rolls the page
 * back. The public getData restarts the list with a new keyword.
 */
package com.alrezo.tornado.ui.main.dingchuang.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.MonitoringAdapter;
import com.alrezo.tornado.contract.MonitoringDingchuangListView;
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel;
import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;
import com.alrezo.tornado.presenter.MonitoringDingchuangListPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 监控列表
 */
public class MonitoringListFragment extends BaseFragment implements MonitoringDingchuangListView, SwipeRefreshLayout.OnRefreshListener, MonitoringAdapter.ClickListener, XRecyclerView.LoadingListener {

    Unbinder unbinder;
    @BindView(R.id.rcview_listcontent)
    XRecyclerView rcviewListcontent;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;
    @BindView(R.id.srefresh)
    SwipeRefreshLayout srefresh;
    private MyLoadingDialog myLoadingDialog;
    private MonitoringAdapter dingchuangingAdapter;
    private int page = 1;
    private List<MonitorListModel> datasList = new ArrayList<>();
    /**
     * Null until getData sets it; it is sent with every request, and onRefresh resets it to null.
     */
    private String strKeyword = null;

    private MonitoringDingchuangListPresenter monitoringDingchuangListPresenter;

    public MonitoringListFragment() {
    }
    /**
     * Uses the presenter and dialog created in onCreateView, so it must run after that method.
     */
    @Override
    protected void lazyLoad() {
        page = 1;
        monitoringDingchuangListPresenter.getMonitoringDingchuangList(1, strKeyword);
        myLoadingDialog.showDialog();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoringing_dingchuang_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        myLoadingDialog = new MyLoadingDialog(getActivity());
        dingchuangingAdapter = new MonitoringAdapter();
        dingchuangingAdapter.setClickListener(this);
        monitoringDingchuangListPresenter = new MonitoringDingchuangListPresenter(this);
        rcviewListcontent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcviewListcontent.setAdapter(dingchuangingAdapter);
        srefresh.setOnRefreshListener(this);
        // Only the SwipeRefreshLayout handles pull-down; the recycler keeps load-more, which it
        // reports to onLoadMore.
        rcviewListcontent.setPullRefreshEnabled(false);
        rcviewListcontent.setLoadingListener(this);
        return view;
    }

    /**
     * Retry from the no-data tip: resets the page so the response replaces the list, then hides
     * the tip until the success callback decides again.
     */
    @OnClick(R.id.txt_nodata_tip)
    void click() {
        page = 1;
        monitoringDingchuangListPresenter.getMonitoringDingchuangList(1, strKeyword);
        myLoadingDialog.showDialog();
        txtNodataTip.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls the adapter's stopPlayVideo whenever the fragment stops.
        dingchuangingAdapter.stopPlayVideo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, and both are tied to the view's
        // lifetime rather than to onDetach.
        monitoringDingchuangListPresenter.detachPresenter();
        unbinder.unbind();
    }


    @Override
    public void onRefresh() {
        // Drops any keyword and reloads page 1, with load-more enabled again by getData.
        getData(1, null);
    }

    @Override
    public void onLoadMore() {
        // The page is increased before the request, and a failure undoes it.
        page++;
        monitoringDingchuangListPresenter.getMonitoringDingchuangList(page, strKeyword);

    }


    @Override
    public void getMonitoringDingchuangListSuccess(MonitorListModels monitorListModels) {
        // Only an empty first page shows the no-data tip.
        if (monitorListModels.getContent().size() == 0 && page == 1) {
            txtNodataTip.setVisibility(View.VISIBLE);
            rcviewListcontent.setVisibility(View.GONE);
        } else {
            txtNodataTip.setVisibility(View.GONE);
            rcviewListcontent.setVisibility(View.VISIBLE);
        }
        if (page == 1) {
            datasList.clear();
        } else if (monitorListModels.getContent().size() == 0) {
            rcviewListcontent.setLoadingMoreEnabled(false);
        }
        // Example: page 1 with 8 items followed by page 2 with 8 leaves 16 in datasList.
        datasList.addAll(monitorListModels.getContent());
        dingchuangingAdapter.notifyDataChange(datasList);
        rcviewListcontent.loadMoreComplete();
        myLoadingDialog.closeDialog();
        srefresh.setRefreshing(false);
    }

    @Override
    public void getMonitoringDingchuangListFail(String msg) {
        // Rolls back the increment from onLoadMore, so a failed page 4 becomes 3 again; the
        // visible rows and their visibility stay unchanged.
        if (page > 1) {
            page--;
        }
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
        srefresh.setRefreshing(false);
        rcviewListcontent.loadMoreComplete();
    }

    @Override
    public void clickItem(int position) {
        // The position indexes datasList directly, the list the adapter was last given.
        startActivity(MonitorRoomActivity.newIntent(getContext(), datasList.get(position).getMonitoringManageKeyID()));
    }

    /**
     * Resets the page field to 1 so the response replaces the list, stores the keyword and enables
     * load-more again; the page argument is only passed on to the request.
     */
    public void getData(int page, String strKeyword) {
        this.page = 1;
        this.strKeyword = strKeyword;
        rcviewListcontent.setLoadingMoreEnabled(true);
        monitoringDingchuangListPresenter.getMonitoringDingchuangList(page, strKeyword);
    }
}
