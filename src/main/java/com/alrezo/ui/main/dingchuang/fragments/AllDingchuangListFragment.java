/*
 * Shows a paged list of dingchuang entries that the user can view as a two-column grid or a
 * one-column list, with data loaded through GetAllDingchuangListPresenter. Every request goes
 * through getData, which records type2, keyword, order, sort and page in fields. Swipe refresh,
 * load-more and the empty-tip retry then repeat that last query. The presenter answers through
 * getAllDingchuangListSuccess or getAllDingchuangListFail. A success replaces datasList for page 1
 * and appends to it otherwise, then passes the shared list to whichever adapter is active, so
 * switching layout keeps the items already loaded.
 */
package com.alrezo.ui.main.dingchuang.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.DingchuangListAdapter;
import com.alrezo.adapter.EyesWindowAdapter;
import com.alrezo.contract.AllDingchuangListView;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.model.bean.dingchuanglist.DingchuangListContentModel;
import com.alrezo.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.presenter.GetAllDingchuangListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.dingchuang.FarmCamreaListActivity;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AllDingchuangListFragment extends Fragment implements XRecyclerView.LoadingListener, AllDingchuangListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rcview_listcontent)
    XRecyclerView rcviewListcontent;
    Unbinder unbinder;
    private DingchuangListAdapter mDingchuangListAdapter;
    private MyLoadingDialog myLoadingDialog;
    private GetAllDingchuangListPresenter getAllDingchuangListPresenter;
    /**
     * Stays 0 unless LoginUtil.isLogin is true when getData runs. Once set, it keeps the last
     * logged-in ID.
     */
    private int userID;
    /**
     * Holds the last query sent. These fields are written only by getData, except that page is
     * also moved by onLoadMore and the failure callback.
     */
    public String strKeyword = "";
    public String order = "desc";
    public String sort = "viewNum";
    public int type2 = 0;
    public int page = 1;
    /**
     * A new instance is created each time changeList switches into grid mode.
     */
    public EyesWindowAdapter eyesWindowAdapter;

    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;
    @BindView(R.id.srefresh)
    SwipeRefreshLayout srefresh;

    @OnClick(R.id.txt_nodata_tip)
    void click() {
        // The retry always restarts at page 1 but keeps the stored type2, keyword, order and sort.
        getData(type2, strKeyword, order, sort, 1);
        myLoadingDialog.showDialog();
        txtNodataTip.setVisibility(View.GONE);
    }

    //原数据
    private List<DingchuangListContentModel> datasList = new ArrayList<>();
    /**
     * 当前是否为网格模式
     */
    private boolean isShowGrid = false;

    public AllDingchuangListFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_dingchuang_list, container, false);
        // Binding must come first, because every bound view used below is null until it returns.
        // The returned unbinder is what onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        rcviewListcontent.setLoadingListener(this);//加载监听
        rcviewListcontent.setPullRefreshEnabled(false);//关闭列表自带的下拉刷新，由SwipeRefreshLayout处理
        // isShowGrid starts false, so this first call sets up the grid and eyesWindowAdapter.
        // mDingchuangListAdapter is only created by a later call that flips back to the list.
        changeList();//切换列表
        srefresh.setOnRefreshListener(this);
        myLoadingDialog = new MyLoadingDialog(getContext());
        // The presenter must exist before getData, which calls it directly.
        getAllDingchuangListPresenter = new GetAllDingchuangListPresenter(AllDingchuangListFragment.this);
        // Uses the stored page, which is 1 on a fresh fragment.
        getData(type2, strKeyword, order, sort, page);
        myLoadingDialog.showDialog();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is released in onDetach, not together with the views in onDestroyView.
        getAllDingchuangListPresenter.detachPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Refresh always reloads page 1, keeping the current type2, keyword, order and sort.
        getData(type2, strKeyword, order, sort, 1);

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; getData stores it again, and a failed load
        // steps it back.
        page++;//上拉加载更多
        getData(type2, strKeyword, order, sort, page);

    }

    /**
     * 加载定创列表，并记录本次的查询条件。
     *
     * @param type2
     * @param strKeyword 关键字
     * @param order
     * @param sort
     * @param page
     */
    public void getData(int type2, String strKeyword, String order, String sort, int page) {
        if (LoginUtil.isLogin) {
            userID = LauncherActivity.userBean.content.userID;
        }
        // Storing the arguments here is what lets onRefresh, onLoadMore and the tip retry repeat
        // this exact query.
        this.type2 = type2;
        this.strKeyword = strKeyword;
        this.order = order;
        this.sort = sort;
        this.page = page;
        // This fragment always passes 0 as the second argument.
        getAllDingchuangListPresenter.getallDingchuangList(userID, 0, type2, strKeyword, order, sort, page);
    }

    //列表切换
    public void changeList() {
        // Each call flips the mode and builds a fresh adapter and layout manager for the new one.
        if (isShowGrid) {
            isShowGrid = false;
            //列表模式
            mDingchuangListAdapter = new DingchuangListAdapter();
            mDingchuangListAdapter.setClickLisenter(new DingchuangListAdapter.ClickLisenter() {
                @Override
                public void clickItem(int position) {
                    // In list mode the click position indexes datasList directly.
                    FarmCamreaListActivity.intentThere(AllDingchuangListFragment.this.getContext(), datasList.get(position).getShopName(), datasList.get(position).getMerchantID());
                }
            });
            rcviewListcontent.setLayoutManager(new LinearLayoutManager(getContext()));//列表布局
            rcviewListcontent.setAdapter(mDingchuangListAdapter);
            // The new adapter is filled with the items already loaded, so switching layout sends
            // no request.
            mDingchuangListAdapter.notifyDatasChange(datasList);
        } else {
            isShowGrid = true;
            //瀑布流模式
            rcviewListcontent.setLayoutManager(new GridLayoutManager(this.getContext(), 2));//瀑布流属性设置
            eyesWindowAdapter = new EyesWindowAdapter(this.getContext());
            eyesWindowAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Grid clicks subtract one from the position before reading the adapter item.
                    // For example, position 3 reads item 2.
                    DingchuangListContentModel bean = eyesWindowAdapter.getItem(position - 1);
                    FarmCamreaListActivity.intentThere(AllDingchuangListFragment.this.getContext(), bean.getShopName(), bean.getMerchantID());
                }
            });
            rcviewListcontent.setAdapter(eyesWindowAdapter);
            eyesWindowAdapter.notifyDataChange(datasList);
        }

    }

    //获取定创成功
    @Override
    public void getAllDingchuangListSuccess(DingchuangListModel dingchuangListModel) {
        // onDestroyView nulls the bound fields, so a late response after the view is gone only
        // closes the dialog.
        if (rcviewListcontent == null) {
            myLoadingDialog.closeDialog();
            return;
        }
        if (dingchuangListModel.getCountNum() == 0) {
            rcviewListcontent.setVisibility(View.GONE);
        } else {
            rcviewListcontent.setVisibility(View.VISIBLE);
        }
        // page is the value stored for this request. Page 1 (first load, refresh or retry)
        // replaces the list, and higher pages append. For example, after two load-mores page is 3
        // and the new items follow the first two pages.
        if (page == 1) {
            datasList.clear();
        }
        datasList.addAll(dingchuangListModel.getContent());
        srefresh.setRefreshing(false);
        myLoadingDialog.closeDialog();
        // Only the adapter for the current mode is notified. The other one receives datasList when
        // changeList switches to it.
        if (isShowGrid) {
            eyesWindowAdapter.notifyDataChange(datasList);
        } else {
            mDingchuangListAdapter.notifyDatasChange(datasList);
        }
        rcviewListcontent.refreshComplete();//停止下拉刷新
        rcviewListcontent.loadMoreComplete();//停止上拉加载更多
        // The no-data tip appears only for an empty first page. An empty later page leaves the
        // loaded items visible.
        if (page == 1 && dingchuangListModel.getContent().size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
            rcviewListcontent.setVisibility(View.GONE);
        } else {
            txtNodataTip.setVisibility(View.GONE);
            rcviewListcontent.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getAllDingchuangListFail(String error) {
        // Like the success path, this stops the swipe spinner; a failed load-more steps the page
        // back so the same page is requested again.
        if (page > 1) {
            // For example, a failed request for page 3 returns page to 2, so the next load-more
            // asks for 3 again. Page 1 is never lowered.
            page--;
        }
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
        // The toast and dialog do not need bound views, so they run before this check.
        if (rcviewListcontent == null) {
            return;
        }
        srefresh.setRefreshing(false);
        rcviewListcontent.refreshComplete();//停止下拉刷新
        rcviewListcontent.loadMoreComplete();//停止上拉加载更多
    }
}
