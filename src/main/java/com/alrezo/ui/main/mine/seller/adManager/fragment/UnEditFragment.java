/*
 * A list tab that always requests the ad list for the signed-in user with the fixed values 1, 1,
 * 0, the same triple AdsItemFragment sends for UN_EDIT. getData, called by the base class once the
 * activity exists, shows the loading dialog before the request. Refresh, load-more and reGetData
 * send it without the dialog. notifyData resets or extends the rows by page, and getDataError
 * undoes a failed page step. Taps either ask the host activity for service info or open the edit
 * screen through intentThere with true.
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
import com.alrezo.adapter.ad_adapter.UnEditFragmentAdapter;
import com.alrezo.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.ui.main.mine.seller.adManager.edit.EditAndModificationActivity;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UnEditFragment extends AdBaseFragment implements XRecyclerView.LoadingListener, UnEditFragmentAdapter.ClickLisenter {
    /**
     * Assigned through ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    Unbinder unbinder;

    private UnEditFragmentAdapter unEditFragmentAdapter;


    /**
     * Page of the current request, starting at 1; refresh resets it and load-more raises it.
     */
    private int page = 1;
    /**
     * Rows gathered over all loaded pages; clickEdit indexes into it by adapter position.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();

    public UnEditFragment() {

    }

    public static UnEditFragment newInstance() {
        UnEditFragment fragment = new UnEditFragment();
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

        unEditFragmentAdapter = new UnEditFragmentAdapter();
        unEditFragmentAdapter.setClickLisenter(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(unEditFragmentAdapter);
        rcviewContent.setLoadingListener(this);

        return rootView;
    }
    /**
     * Requests the given page directly, without the loading dialog that getData shows.
     */
    public void reGetData(int page) {
        this.page = page;
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                , 1, 1, 0, page);
    }
    @Override
    public void getData() {
        //0 待付款，1 待编辑，2 待审核 ，3 投放中、4 审核失败
        //oconType 0 待付款，0:待编辑 1 投放中 2已过期 3 审核失败,
        myLoadingDialog.showDialog();
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                , 1, 1, 0, page);
    }

    @Override
    public void getDataError() {
        // Floor of 1: a failed page 1 stays at 1, and a failed page 4 goes back to 3.
        if (page > 1) {
            page--;
        }
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
    }

    @Override
    public void notifyData(List<AdManagerContentModel> datasList) {
        // Stops further load-more once a page comes back empty; onRefresh re-enables it.
        if (datasList.size() == 0) {
            rcviewContent.setLoadingMoreEnabled(false);
        }

        // this names the field because the parameter shadows it. Page 1 starts the list over, and
        // other pages extend it.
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Undoes any earlier switch-off of load more caused by an empty page.
        rcviewContent.setLoadingMoreEnabled(true);
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                , 1, 1, 0, page);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request and undone in getDataError on failure.
        page = page + 1;
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                , 1, 1, 0, page);
    }

    /**
     * The host must be AdvertisementManagerActivity, whose presenter fetches the service info
     * while its dialog shows.
     */
    @Override
    public void clickContactPlatform() {
        ((AdvertisementManagerActivity) getActivity()).serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
        ((AdvertisementManagerActivity) getActivity()).myLoadingDialog.showDialog();
    }

    /**
     * Opens the edit screen with true and the tapped row's key ID and type ID, but not the row
     * model, unlike the intentThere2 call in the other two tabs.
     */
    @Override
    public void clickEdit(int position) {
        ToastUtil.showToastDebug("click");
        EditAndModificationActivity.intentThere(getContext(), true, datasList.get(position).getKeyID(), datasList.get(position).getTypeID());
    }
}
