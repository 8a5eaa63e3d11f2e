/*
 * A list tab that always requests the ad list for the signed-in user with the fixed values 2, 1,
 * 1, the same triple AdsItemFragment sends for IN_USE. The base class calls getData once the
 * activity is created, and only that path shows the loading dialog. Refresh, load-more and
 * reGetData send the same request without it. notifyData replaces rows on page 1 and appends
 * otherwise, and getDataError steps the page back. A row tap either asks the host activity for
 * service info or opens the edit screen for that row.
 */
package com.alrezo.ui.main.mine.seller.adManager.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.ad_adapter.InUseFragmentAdapter;
import com.alrezo.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.ui.main.mine.seller.adManager.edit.EditAndModificationActivity;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class InUseFragment extends AdBaseFragment implements XRecyclerView.LoadingListener, InUseFragmentAdapter.ClickLisenter {
    /**
     * Assigned by InUseFragment_ViewBinding when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    Unbinder unbinder;

    private InUseFragmentAdapter inUseFragmentAdapter;
    /**
     * Rows accumulated across pages, separate from the base class's per-response list; adapter
     * positions index into this one.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();
    /**
     * Page of the current request, starting at 1 and shared by refresh, load-more and the error
     * rollback.
     */
    private int page = 1;

    public InUseFragment() {

    }

    public static InUseFragment newInstance() {
        InUseFragment fragment = new InUseFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_up_pay, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        inUseFragmentAdapter = new InUseFragmentAdapter();
        inUseFragmentAdapter.setClickLisenter(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(inUseFragmentAdapter);
        rcviewContent.setLoadingListener(this);
        return rootView;
    }

    @Override
    public void getData() {
        //0 待付款，1 待编辑，2 待审核 ，3 投放中、4 审核失败, 5 过期
        //oconType 0 待付款，0:待编辑 1 投放中 2已过期 3 审核失败,
        myLoadingDialog.showDialog();
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                , 2, 1, 1, page);
    }

    /**
     * Never goes below 1, so a failed first page stays at page 1.
     */
    @Override
    public void getDataError() {
        if (page > 1) {
            page--;
        }
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
    }

    @Override
    public void notifyData(List<AdManagerContentModel> datasList) {
        // An empty page turns load more off, and onRefresh turns it on again.
        if (datasList.size() == 0) {
            rcviewContent.setLoadingMoreEnabled(false);
        }

        // The field is reached through this because the parameter shadows it. Page 1 replaces the
        // rows, and later pages append to them.
        if (page == 1) {
            this.datasList.clear();
        }
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
        this.datasList.addAll(datasList);
        inUseFragmentAdapter.notifyDataChange(this.datasList);
    }
    /**
     * Sets the page and requests it without showing the loading dialog, unlike getData.
     */
    public void reGetData(int page) {
        this.page = page;
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                , 2, 1, 1, page);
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Re-enables load more, which an earlier empty page may have switched off.
        rcviewContent.setLoadingMoreEnabled(true);
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                , 2, 1, 1, page);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; getDataError steps it back if the load fails.
        page = page + 1;
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                , 2, 1, 1, page);
    }

    /**
     * Casts the host to AdvertisementManagerActivity, so this fragment must live in that activity;
     * its presenter fetches the service info while its dialog shows.
     */
    @Override
    public void clickContactPlatform() {
        ToastUtil.showToastDebug("click");
        ((AdvertisementManagerActivity) getActivity()).serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
        ((AdvertisementManagerActivity) getActivity()).myLoadingDialog.showDialog();
    }

    /**
     * position indexes the accumulated datasList; false is passed together with the row's key ID,
     * its type ID and the row model.
     */
    @Override
    public void clickModification(int position) {
        ToastUtil.showToastDebug("click");
        EditAndModificationActivity.intentThere2(getContext(), false, datasList.get(position).getKeyID(), datasList.get(position).getTypeID(), datasList.get(position));
    }
}
