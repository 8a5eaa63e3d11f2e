/*
 * Shows monitoring entries in a two-column grid with swipe refresh and load-more paging, fetched
 * through MonitoringDingchuangListPresenter by page number and keyword. page and strKeyword hold
 * the current query. lazyLoad, the tip retry and refresh reset page to 1, onLoadMore advances it,
 * and a failure steps it back. Page 1 replaces datasList and later pages append to it. An empty
 * later page turns load-more off until refresh or getData turns it on again. Clicks open
 * DingchuangVideoPlayActivity2 with two key IDs from datasList, and video playback in the adapter
 * stops in onStop.
 */
package com.alrezo.ui.main.dingchuang.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.MonitoringAdapter;
import com.alrezo.contract.MonitoringDingchuangListView;
import com.alrezo.model.bean.monitorlist.MonitorListModel;
import com.alrezo.presenter.MonitoringDingchuangListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MonitoringListFragment extends BaseFragment implements MonitoringDingchuangListView , SwipeRefreshLayout.OnRefreshListener,MonitoringAdapter.ClickListener, XRecyclerView.LoadingListener {

    private MyLoadingDialog myLoadingDialog;
    private MonitoringAdapter dingchuangingAdapter;
    private MonitoringDingchuangListPresenter monitoringDingchuangListPresenter;
    Unbinder unbinder;
    @BindView(R.id.rcview_listcontent)
    XRecyclerView rcviewListcontent;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;
    @BindView(R.id.srefresh)
    SwipeRefreshLayout srefresh;

    /**
     * Holds the page of the request in flight or last finished, and is read by the success
     * callback to decide between replace and append.
     */
    private int page = 1;
    private List<MonitorListModel.ContentBean> datasList = new ArrayList<>();
    /**
     * Stays null until getData stores a keyword. onRefresh sets it back to null.
     */
    private String strKeyword=null;

    @OnClick(R.id.txt_nodata_tip)
    void click() {
        // The retry restarts at page 1 but keeps the current keyword.
        page=1;
        monitoringDingchuangListPresenter.getMonitoringDingchuangList(page,strKeyword);
        myLoadingDialog.showDialog();
        txtNodataTip.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoad() {
        // The first load resets page so its result replaces datasList.
        page=1;
        monitoringDingchuangListPresenter.getMonitoringDingchuangList(page,strKeyword);
        myLoadingDialog.showDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_monitoringing_dingchuang_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        myLoadingDialog = new MyLoadingDialog(getContext());
        dingchuangingAdapter = new MonitoringAdapter();
        // The fragment handles item clicks itself through clickItem.
        dingchuangingAdapter.setClickListener(this);
        monitoringDingchuangListPresenter = new MonitoringDingchuangListPresenter(this);
        rcviewListcontent.setLayoutManager(new GridLayoutManager(getContext(), 2));//瀑布流属性设置
        rcviewListcontent.setAdapter(dingchuangingAdapter);
        srefresh.setOnRefreshListener(this);
        // The list's own pull refresh is turned off, and srefresh drives refreshing instead.
        rcviewListcontent.setPullRefreshEnabled(false);
        rcviewListcontent.setLoadingListener(this);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onStop() {
        super.onStop();
        // Stops adapter video playback whenever the fragment leaves the foreground.
        dingchuangingAdapter.stopPlayVideo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Here the presenter is detached together with the views, before unbinding.
        monitoringDingchuangListPresenter.detachPresenter();
        unbinder.unbind();
    }

    @Override
    public void getMonitoringDingchuangListSuccess(MonitorListModel monitorListModel) {
        // The tip shows only when the first page is empty. An empty later page keeps the earlier
        // items visible.
        if (monitorListModel.getContent().size()==0&&page==1){
            txtNodataTip.setVisibility(View.VISIBLE);
            rcviewListcontent.setVisibility(View.GONE);
        }else {
            txtNodataTip.setVisibility(View.GONE);
            rcviewListcontent.setVisibility(View.VISIBLE);
        }
        // For example, if page 4 comes back empty, load-more is switched off so scrolling stops
        // requesting page 5.
        if (page==1){
            datasList.clear();
        }else if (monitorListModel.getContent().size()==0){
            rcviewListcontent.setLoadingMoreEnabled(false);
        }
        datasList.addAll(monitorListModel.getContent());
        dingchuangingAdapter.notifyDataChange(datasList);
        // Ends the load-more footer state whether or not this response came from onLoadMore.
        rcviewListcontent.loadMoreComplete();//停止记载更多
        myLoadingDialog.closeDialog();
        srefresh.setRefreshing(false);
    }

    @Override
    public void getMonitoringDingchuangListFail(String error) {
        // For example, a failed page 3 returns page to 2, so the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        srefresh.setRefreshing(false);
        rcviewListcontent.loadMoreComplete();//停止记载更多
    }

    @Override
    public void onRefresh() {
        page=1;
        // A refresh drops any keyword and starts from page 1 of the unfiltered list.
        strKeyword=null;
        monitoringDingchuangListPresenter.getMonitoringDingchuangList(page,strKeyword);
        // Re-enables load-more, which an earlier empty page may have switched off.
        rcviewListcontent.setLoadingMoreEnabled(true);
    }

    @Override
    public void clickItem(int position) {
        // The adapter position indexes datasList directly.
        DingchuangVideoPlayActivity2.intentThere2(getContext(), datasList.get(position).getSeeWindowKeyID(), datasList.get(position).getMonitoringManageKeyID());
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and a failure undoes it.
        page++;
        monitoringDingchuangListPresenter.getMonitoringDingchuangList(page,strKeyword);
    }
    public void getData(int page, String strKeyWord){
        // Stores the new keyword for later load-more calls and re-enables load-more, which an
        // earlier empty page may have switched off.
        this.page=1;
        this.strKeyword=strKeyWord;
        rcviewListcontent.setLoadingMoreEnabled(true);
        monitoringDingchuangListPresenter.getMonitoringDingchuangList(page,strKeyword);
    }
}
