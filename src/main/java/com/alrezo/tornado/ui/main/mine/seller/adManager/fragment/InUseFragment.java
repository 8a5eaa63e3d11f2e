/*
 * An older single-state tab that always requests with the fixed triple (2, 1, 1), the same one
 * AdsItemFragment sends for IN_USE. The first load goes through getData with the loading dialog,
 * while refresh, load-more and reGetData call the presenter directly without it. The base class
 * sends each response to notifyData, which replaces the list on page 1 and appends otherwise, or
 * to getDataError, which steps the page back. Row taps either ask the host activity for service
 * info or open the editing screen.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ad_adapter.InUseFragmentAdapter;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.adManager.edit.EditAndModificationActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 已投放页面
 */
@Deprecated
public class InUseFragment extends AdBaseFragment implements XRecyclerView.LoadingListener, InUseFragmentAdapter.ClickLisenter {
    XRecyclerView rcviewContent;

    private InUseFragmentAdapter inUseFragmentAdapter;
    /**
     * Rows from every page loaded so far, kept apart from the base class list, which holds only
     * the latest response.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();
    private int page = 1;

    public static InUseFragment newInstance() {
        return new InUseFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_up_pay, container, false);
        initViews(rootView);
        inUseFragmentAdapter = new InUseFragmentAdapter();
        inUseFragmentAdapter.setClickLisenter(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(inUseFragmentAdapter);
        rcviewContent.setLoadingListener(this);
        return rootView;
    }

    @Override
    public void getData() {
        // Shows the dialog that the base class closes on success; no other request path here shows
        // it.
        myLoadingDialog.showDialog();
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 2, 1, 1, page);
    }

    @Override
    public void getDataError() {
        // Example: load-more raised page to 4 and the request failed, so page drops to 3 and the
        // next load-more asks for 4 again. A failed page-1 load leaves page at 1.
        if (page > 1) {
            page--;
        }
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
    }

    @Override
    public void notifyData(List<AdManagerContentModel> datasList) {
        // An empty page turns load-more off, and a refresh turns it back on.
        if (datasList.size() == 0) {
            rcviewContent.setLoadingMoreEnabled(false);
        }
        // Page 1 replaces the rows and any higher page appends, whether the request came from
        // refresh, load-more or reGetData.
        if (page == 1) {
            this.datasList.clear();
        }
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
        this.datasList.addAll(datasList);
        inUseFragmentAdapter.notifyDataChange(this.datasList);
    }

    /**
     * Sets the page and requests it at once, without the loading dialog.
     */
    public void reGetData(int page) {
        this.page = page;
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 2, 1, 1, page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    @Override
    public void onRefresh() {
        page = 1;
        rcviewContent.setLoadingMoreEnabled(true);
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 2, 1, 1, page);
    }

    @Override
    public void onLoadMore() {
        // The page goes up before the request and is rolled back in getDataError if it fails.
        page++;
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 2, 1, 1, page);
    }

    @Override
    public void clickContactPlatform() {
        //联系客服
        ToastUtil.showToastDebug("click");
        // The cast requires the host to be AdvertisementManagerActivity, since any other host
        // throws ClassCastException here. The user id is sent as a string.
        AdvertisementManagerActivity advertisementManagerActivity = (AdvertisementManagerActivity) getActivity();
        advertisementManagerActivity.serviceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");


    }

    /**
     * position indexes this fragment's accumulated list, the same list the adapter was given in
     * notifyData. The item's key id, its type id and the model itself go to the editing screen.
     */
    @Override
    public void clickModification(int position) {
        ToastUtil.showToastDebug("click");
        //修改
        EditAndModificationActivity.intentThere2(getContext(), false, datasList.get(position).getKeyID(), datasList.get(position).getTypeID(), datasList.get(position));


    }

    private void initViews(View view) {
        rcviewContent = (XRecyclerView) view.findViewById(R.id.rcview_content);
    }
}
