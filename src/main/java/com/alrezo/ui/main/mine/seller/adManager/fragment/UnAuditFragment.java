/*
 * A list tab that always requests the ad list for the signed-in user with the fixed values 2, 1,
 * 0, the same triple AdsItemFragment sends for UN_AUDIT. The base class calls getData once the
 * activity exists, and that call alone shows the loading dialog. onRefresh, onLoadMore and
 * reGetData repeat the request with the current page. notifyData resets the rows on page 1 and
 * appends later pages, and getDataError undoes a failed page step. Row taps contact the platform
 * through the host activity or open the edit screen for the tapped row.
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
import com.alrezo.adapter.ad_adapter.UnAuditFragmentAdapter;
import com.alrezo.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.ui.main.mine.seller.adManager.edit.EditAndModificationActivity;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UnAuditFragment extends AdBaseFragment implements XRecyclerView.LoadingListener, UnAuditFragmentAdapter.ClickLisenter {
    /**
     * Assigned by UnAuditFragment_ViewBinding during ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    Unbinder unbinder;

    private UnAuditFragmentAdapter unAuditFragmentAdapter;
    /**
     * Rows accumulated across pages; adapter positions index into this list, not into the base
     * class's per-response list.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();
    /**
     * Current request page, starting at 1.
     */
    private int page = 1;

    public UnAuditFragment() {

    }

    public static UnAuditFragment newInstance() {
        UnAuditFragment fragment = new UnAuditFragment();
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
        unAuditFragmentAdapter = new UnAuditFragmentAdapter();
        unAuditFragmentAdapter.setClickLisenter(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(unAuditFragmentAdapter);
        rcviewContent.setLoadingListener(this);
        return rootView;
    }

    @Override
    public void getData() {
        //0 待付款，1 待编辑，2 待审核 ，3 投放中、4 审核失败
        myLoadingDialog.showDialog();
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                ,2, 1,  0, page);
    }

    @Override
    public void getDataError() {
        // Keeps the page at 1 or more; a failed load of page 2 returns it to 1.
        if (page > 1) {
            page--;
        }
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
    }

    @Override
    public void notifyData(List<AdManagerContentModel> datasList) {
        // An empty page ends paging until the next refresh turns load more back on.
        if (datasList.size() == 0) {
            rcviewContent.setLoadingMoreEnabled(false);
        }

        // The parameter shadows this field, hence this. A first page replaces the rows, and any
        // later page is appended.
        if (page == 1) {
            this.datasList.clear();
        }
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
        this.datasList.addAll(datasList);
        unAuditFragmentAdapter.notifyDataChange(this.datasList);
    }

    /**
     * Requests the given page directly; no loading dialog is shown on this path.
     */
    public void reGetData(int page) {
        this.page = page;
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                ,2, 1,  0, page);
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
        // Load more may have been switched off by an empty page, so a refresh turns it back on.
        rcviewContent.setLoadingMoreEnabled(true);
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                ,2, 1,  0, page);
    }

    @Override
    public void onLoadMore() {
        // The page goes up before the request and is rolled back in getDataError if it fails.
        page = page + 1;
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                ,2, 1,  0, page);
    }

    /**
     * Requires the host to be AdvertisementManagerActivity; its service-info presenter does the
     * request while its own dialog shows.
     */
    @Override
    public void clickContactPlatform() {
        ToastUtil.showToastDebug("click");
        ((AdvertisementManagerActivity) getActivity()).serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
        ((AdvertisementManagerActivity) getActivity()).myLoadingDialog.showDialog();
    }

    /**
     * Passes false with the row's key ID, type ID and the row model; position indexes the
     * accumulated datasList.
     */
    @Override
    public void clickModification(int position) {
        ToastUtil.showToastDebug("click");
        EditAndModificationActivity.intentThere2(getContext(), false, datasList.get(position).getKeyID(), datasList.get(position).getTypeID(), datasList.get(position));
    }
}
