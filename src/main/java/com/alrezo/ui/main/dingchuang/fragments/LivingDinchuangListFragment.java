/*
 * Shows the live dingchuang windows in a two-column grid, fetched through
 * LivingDingchuangListPresenter. The first request runs from lazyLoad with the loading dialog, and
 * swipe refresh and the empty-tip retry request the same list again. There is no paging. Each
 * response's seeWindows list goes straight to the adapter, and clicking a cell opens
 * DingchuangVideoPlayActivity2 with that item's key ID.
 */
package com.alrezo.ui.main.dingchuang.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.adapter.EyesWindowAdapter;
import com.alrezo.contract.LivingDingchuangListView;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.model.bean.dingchuanglist.DingchuangListContentModel;
import com.alrezo.model.bean.livinglist.LivingListModel;
import com.alrezo.presenter.LivingDingchuangListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

public class LivingDinchuangListFragment extends BaseFragment implements LivingDingchuangListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srefresh)
    SwipeRefreshLayout srefresh;
    @BindView(R.id.rcview_listcontent)
    RecyclerView rcviewListcontent;
    Unbinder unbinder;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;
    private EyesWindowAdapter eyesWindowAdapter;


    private MyLoadingDialog myLoadingDialog;
    private LivingDingchuangListPresenter livingDingchuangListPresenter;

    public LivingDinchuangListFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_living_dinchuang_list, container, false);
        // Binding must come before the bound views are used below.
        unbinder = ButterKnife.bind(this, view);
        myLoadingDialog = new MyLoadingDialog(getContext());
        // The presenter and dialog are created here, so lazyLoad relies on this method having run
        // first.
        livingDingchuangListPresenter = new LivingDingchuangListPresenter(this);
        srefresh.setOnRefreshListener(this);
        // A single adapter serves the whole life of this view.
        eyesWindowAdapter = new EyesWindowAdapter(getContext());
        rcviewListcontent.setLayoutManager(new GridLayoutManager(getContext(), 2));//瀑布流属性设置
        rcviewListcontent.setAdapter(eyesWindowAdapter);
        eyesWindowAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The grid here is a plain RecyclerView, and the click position is passed to
                // getItem unchanged.
                DingchuangListContentModel bean = eyesWindowAdapter.getItem(position);
                DingchuangVideoPlayActivity2.intentThere(LivingDinchuangListFragment.this.getContext(), bean.getKeyID());
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is released in onDetach, not in onDestroyView.
        livingDingchuangListPresenter.detachPresenter();
    }

    @Override
    protected void lazyLoad() {
        // This request takes no paging or filter arguments, so every call fetches the same full
        // list.
        livingDingchuangListPresenter.getLivingDingchuangList();
        myLoadingDialog.showDialog();
    }

    @Override
    public void getLivingDingchuangListSuccess(LivingListModel livingListModel) {
        // The spinner is stopped whether the request came from a swipe, lazyLoad or the tip retry.
        srefresh.setRefreshing(false);
        // An empty seeWindows list swaps the grid for the tip, which can be tapped to retry.
        if (livingListModel.getContent().getSeeWindows().size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
            rcviewListcontent.setVisibility(View.GONE);
        } else {
            txtNodataTip.setVisibility(View.GONE);
            rcviewListcontent.setVisibility(View.VISIBLE);
        }
        myLoadingDialog.closeDialog();
        // The fragment keeps no list of its own, and the adapter receives each response as
        // delivered.
        eyesWindowAdapter.setData(livingListModel.getContent().getSeeWindows(), 1);
    }

    @Override
    public void getLivingDingchuangListFail(String error) {
        // The swipe spinner is stopped on failure too.
        srefresh.setRefreshing(false);
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.txt_nodata_tip)
    void click() {

        // The retry repeats the same request as lazyLoad and hides the tip until the response
        // decides again.
        livingDingchuangListPresenter.getLivingDingchuangList();
        myLoadingDialog.showDialog();
        txtNodataTip.setVisibility(View.GONE);

    }

    @Override
    public void onRefresh() {
        // Unlike lazyLoad and the retry, this shows no loading dialog. The swipe spinner is the
        // only indicator.
        livingDingchuangListPresenter.getLivingDingchuangList();
    }
}
