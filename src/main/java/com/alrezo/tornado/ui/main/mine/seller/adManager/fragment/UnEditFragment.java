/*
 * An older single-state tab that requests with the fixed triple (1, 1, 0), the same one
 * AdsItemFragment sends for UN_EDIT. Loading and paging follow the other single-state tabs with
 * one difference: a loadingMore flag, set only by onLoadMore, decides whether a failure steps the
 * page back. The base class delivers responses to notifyData or getDataError. Row taps either
 * request service info from the host activity or open the editing screen through intentThere.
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
import com.alrezo.tornado.adapter.ad_adapter.UnEditFragmentAdapter;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.adManager.edit.EditAndModificationActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 未付定金  未编辑页面
 */
@Deprecated
public class UnEditFragment extends AdBaseFragment implements XRecyclerView.LoadingListener, UnEditFragmentAdapter.ClickLisenter {
    XRecyclerView rcviewContent;
    private UnEditFragmentAdapter unEditFragmentAdapter;
    private int page = 1;
    private List<AdManagerContentModel> datasList = new ArrayList<>();
    /**
     * True only between onLoadMore and the response that ends it; notifyData, getDataError and
     * onRefresh all clear it.
     */
    private boolean loadingMore = false;

    public static UnEditFragment newInstance() {
        return new UnEditFragment();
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
        unEditFragmentAdapter = new UnEditFragmentAdapter();
        unEditFragmentAdapter.setClickLisenter(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(unEditFragmentAdapter);
        rcviewContent.setLoadingListener(this);
        return rootView;
    }

    /**
     * Does not set loadingMore, so if reGetData(3) fails the page stays at 3, unlike the tabs that
     * step back whenever the page is above 1.
     */
    public void reGetData(int page) {
        this.page = page;
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 1, 1, 0, page);
    }

    @Override
    public void getData() {
        myLoadingDialog.showDialog();
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 1, 1, 0, page);
    }

    @Override
    public void getDataError() {
        // Only a failed load-more rolls back. Example: page 2 is loaded, load-more makes it 3 and
        // fails, and page returns to 2; a failed refresh or reGetData leaves page unchanged.
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
    }

    @Override
    public void notifyData(List<AdManagerContentModel> datasList) {
        // Any response ends the load-more, so a failure from a later request does not roll the
        // page back.
        loadingMore = false;
        if (datasList.size() == 0) {
            // An empty page turns load-more off until the next refresh.
            rcviewContent.setLoadingMoreEnabled(false);
        }
        // Page 1 replaces the rows; later pages are appended.
        if (page == 1) {
            this.datasList.clear();
        }
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
        this.datasList.addAll(datasList);
        unEditFragmentAdapter.notifyDataChange(this.datasList);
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
        // Clearing the flag means a failure that arrives after this refresh cannot step page from
        // 1 down to 0.
        loadingMore = false;
        rcviewContent.setLoadingMoreEnabled(true);
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 1, 1, 0, page);
    }

    @Override
    public void onLoadMore() {
        // The page goes up before the request and goes back down if it fails.
        page++;
        loadingMore = true;
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 1, 1, 0, page);
    }

    /**
     * Requires the host to be AdvertisementManagerActivity, because the cast throws otherwise. The
     * user id is sent as a string.
     */
    @Override
    public void clickContactPlatform() {
        // 联系客服
        AdvertisementManagerActivity advertisementManagerActivity = (AdvertisementManagerActivity) getActivity();
        advertisementManagerActivity.serviceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");


    }

    /**
     * Unlike the modify action in the other tabs, this calls intentThere with true and passes only
     * the key and type ids, without the model.
     */
    @Override
    public void clickEdit(int position) {
        ToastUtil.showToastDebug("click");
        // 点击 编辑
        EditAndModificationActivity.intentThere(getContext(), true, datasList.get(position).getKeyID(), datasList.get(position).getTypeID());


    }

    private void initViews(View view) {
        rcviewContent = (XRecyclerView) view.findViewById(R.id.rcview_content);
    }


}
