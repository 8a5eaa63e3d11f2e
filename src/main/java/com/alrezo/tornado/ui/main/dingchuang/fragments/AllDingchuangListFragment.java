/*
 * Shows a paged, filterable list of dingchuang entries that can switch between a single-column
 * list and a two-column staggered grid, and opens a monitor screen for the tapped entry. Creating
 * the view wires the scroll and swipe listeners, builds an adapter through changeList, creates the
 * presenter and requests the first page. Every request goes through getData, which stores the
 * type, keyword, order, sort and page in fields that refresh, load-more and retry then reuse. The
 * presenter answers through onSuccess or onFail, which merge results into datasList, the list both
 * adapters display, and stop the loading indicators.
 */
package com.alrezo.tornado.ui.main.dingchuang.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.DingchuangListAdapter;
import com.alrezo.tornado.adapter.EyesWindowAdapter;
import com.alrezo.tornado.contract.AllDingchuangListView;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.tornado.presenter.SuYuanPresenter;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.monitor.common.OneScreenMonitorActivity;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 鼎创 全部列表
 */
@Deprecated
public class AllDingchuangListFragment extends Fragment implements XRecyclerView.LoadingListener, AllDingchuangListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.rcview_listcontent)
    XRecyclerView rcviewListcontent;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;
    //数据刷新用
    @BindView(R.id.srefresh)
    SwipeRefreshLayout srefresh;
    /**
     * Shown before requests started from onCreateView or the no-data tip, and closed by both
     * onSuccess and onFail.
     */
    private MyLoadingDialog myLoadingDialog;
    /**
     * The current query; getData overwrites all of these on each call, so refresh, load-more and
     * retry repeat the same query.
     */
    public String strKeyword = "";
    public String order = "desc";
    public String sort = "viewNum";
    public int type2 = 0;
    /**
     * The page last requested; page 1 replaces datasList, while higher pages append to it.
     */
    public int page = 1;
    /**
     * Both adapters are handed this same list, and list-mode clicks index into it.
     */
    private List<DingchuangDetailContentModel> datasList = new ArrayList<>();
    //获取所有鼎创列表的接口
    private SuYuanPresenter getAllDingchuangListPresenter;
    /**
     * Refreshed from the launcher's user bean in getData only while logged in; otherwise it keeps
     * its previous value, 0 at first.
     */
    private int userID;
    /**
     * Starts false, so the changeList call in onCreateView flips it to true and the grid is the
     * first layout shown.
     */
    private boolean isShowGrid = false;
    private DingchuangListAdapter mDingchuangListAdapter;
    public EyesWindowAdapter eyesWindowAdapter;

    public AllDingchuangListFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_dingchuang_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pull-to-refresh on the recycler is off, so only the surrounding SwipeRefreshLayout
        // triggers onRefresh, while the recycler still reports load-more.
        rcviewListcontent.setLoadingListener(this);
        rcviewListcontent.setPullRefreshEnabled(false);
        // Runs before the first request so onSuccess finds an adapter for the current mode.
        changeList();
        srefresh.setOnRefreshListener(this);
        myLoadingDialog = new MyLoadingDialog(getActivity());
        getAllDingchuangListPresenter = new SuYuanPresenter(this);
        getData(type2, strKeyword, order, sort, page);
        myLoadingDialog.showDialog();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Retry from the no-data tip: reloads page 1 with the stored filters and hides the tip until
     * onSuccess decides again.
     */
    @OnClick(R.id.txt_nodata_tip)
    void click() {
        getData(type2, strKeyword, order, sort, 1);
        myLoadingDialog.showDialog();
        txtNodataTip.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        getAllDingchuangListPresenter.detachPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, and onSuccess and onFail check for that and return
        // early.
        unbinder.unbind();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Pull-down reloads page 1, keeping the current type filter, keyword, order and sort.
        getData(type2, strKeyword, order, sort, 1);
    }


    //上拉加载
    @Override
    public void onLoadMore() {
        // The page is increased before the request and lowered again on failure, so a failed
        // load-more asks for the same page next time.
        page++;
        getData(type2, strKeyword, order, sort, page);
    }

    /**
     * Every argument is stored before the request so later refresh, load-more and the page checks
     * in onSuccess and onFail see the same query.
     */
    public void getData(int type2, String strKeyword, String order, String sort, int page) {
        if (LoginUtil.isLogin)
            userID = LauncherActivity.userBean.getContent().getUserID();
        this.type2 = type2;
        this.strKeyword = strKeyword;
        this.order = order;
        this.sort = sort;
        this.page = page;
        // type2 is sent as text, for example 0 becomes "0"; the result arrives in onSuccess or
        // onFail.
        getAllDingchuangListPresenter.getRoomList("", "", type2 + "", strKeyword, order, sort, page);
    }


    /**
     * 在列表和宫格显示之间切换
     */
    public void changeList() {
        // Each call flips isShowGrid, builds a fresh adapter for the new mode and gives it the
        // rows already loaded, so switching keeps the data.
        if (isShowGrid) {
            isShowGrid = false;
            mDingchuangListAdapter = new DingchuangListAdapter();
            mDingchuangListAdapter.setClickLisenter(new DingchuangListAdapter.ClickLisenter() {
                @Override
                public void clickItem(int position) {
                    // List mode has no header offset, so the adapter position indexes datasList
                    // directly.
                    startActivity(OneScreenMonitorActivity.newIntent(getContext(), datasList.get(position).getMerchantID()));
                }
            });
            rcviewListcontent.setLayoutManager(new LinearLayoutManager(getContext()));
            rcviewListcontent.setAdapter(mDingchuangListAdapter);
            mDingchuangListAdapter.notifyDatasChange(this.datasList);
        } else {
            isShowGrid = true;
            rcviewListcontent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            eyesWindowAdapter = new EyesWindowAdapter(getContext());
            eyesWindowAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int positions) {
                    //位置减一跳过列表头
                    DingchuangDetailContentModel dingchuangDetailContentModel = eyesWindowAdapter.getItem(positions - 1);
                    startActivity(OneScreenMonitorActivity.newIntent(getContext(), dingchuangDetailContentModel.getMerchantID()));
                }
            });
            rcviewListcontent.setAdapter(eyesWindowAdapter);
            eyesWindowAdapter.notifyDataChange(datasList);
        }

    }
    @Override
    public void onSuccess(DingchuangListModel dingchuangListModel) {
        // The views are unbound, so only the dialog is closed.
        if (rcviewListcontent == null) {
            myLoadingDialog.closeDialog();
            return;
        }
        if (dingchuangListModel.getCountNum() == 0) {
            rcviewListcontent.setVisibility(View.GONE);
        } else {
            rcviewListcontent.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the rows and later pages append: page 1 with 10 rows followed by page 2
        // with 10 leaves 20 in datasList.
        if (page == 1)
            datasList.clear();
        datasList.addAll(dingchuangListModel.getContent());
        srefresh.setRefreshing(false);
        myLoadingDialog.closeDialog();
        if (isShowGrid) {
            eyesWindowAdapter.notifyDataChange(datasList);
        } else {
            mDingchuangListAdapter.notifyDatasChange(datasList);
        }
        // Both indicators are reset because either a refresh or a load-more may have started this
        // request.
        rcviewListcontent.refreshComplete();
        rcviewListcontent.loadMoreComplete();
        // Only an empty first page shows the no-data tip; if page 3 comes back empty, the rows
        // from pages 1 and 2 stay visible.
        if (page == 1 && dingchuangListModel.getContent().size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
            rcviewListcontent.setVisibility(View.GONE);
        } else {
            txtNodataTip.setVisibility(View.GONE);
            rcviewListcontent.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onFail(String msg) {
        // Undoes the increment from onLoadMore: a failed page 3 sets page back to 2, so the next
        // load-more asks for 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtil.showToast(msg);
        myLoadingDialog.closeDialog();
        // The toast and the dialog are handled before this check because neither needs the bound
        // views.
        if (rcviewListcontent == null) {
            return;
        }
        srefresh.setRefreshing(false);
        rcviewListcontent.refreshComplete();
        rcviewListcontent.loadMoreComplete();
    }

}
