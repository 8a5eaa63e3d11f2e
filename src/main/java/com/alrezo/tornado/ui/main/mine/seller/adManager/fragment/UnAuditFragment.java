/*
 * An older single-state tab that requests with the fixed triple (2, 1, 0), the same one
 * AdsItemFragment sends for UN_AUDIT. Its views come from the view binding for the fragment_up_pay
 * layout, so mBinding must be set in onCreateView before any list call. The first load shows the
 * loading dialog through getData, and later pages come from refresh, load-more or reGetData. The
 * base class passes each response to notifyData or getDataError. Row taps request service info
 * from the host activity or open the editing screen.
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
import com.alrezo.tornado.adapter.ad_adapter.UnAuditFragmentAdapter;
import com.alrezo.tornado.databinding.FragmentUpPayBinding;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.adManager.edit.EditAndModificationActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 已付正款 未审核页面
 */
@Deprecated
public class UnAuditFragment extends AdBaseFragment implements XRecyclerView.LoadingListener, UnAuditFragmentAdapter.ClickLisenter {

    /**
     * Set in onCreateView; every list update and spinner call goes through its rcviewContent.
     */
    private FragmentUpPayBinding mBinding;
    private UnAuditFragmentAdapter unAuditFragmentAdapter;
    /**
     * Rows from every page loaded so far; clickModification indexes into it.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();
    private int page = 1;

    public static UnAuditFragment newInstance() {
        return new UnAuditFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentUpPayBinding.inflate(inflater, container, false);

        unAuditFragmentAdapter = new UnAuditFragmentAdapter();
        unAuditFragmentAdapter.setClickLisenter(this);
        mBinding.rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rcviewContent.setAdapter(unAuditFragmentAdapter);
        mBinding.rcviewContent.setLoadingListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void getData() {
        myLoadingDialog.showDialog();
        // The dialog shown here is closed only by the base class's success handler.
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 2, 1, 0, page);
    }

    @Override
    public void getDataError() {
        // At page 1 there is nothing to undo. Example: page 2 fails, page returns to 1, and the
        // next load-more asks for 2 again.
        if (page > 1) {
            page--;
        }
        mBinding.rcviewContent.refreshComplete();
        mBinding.rcviewContent.loadMoreComplete();
    }

    @Override
    public void notifyData(List<AdManagerContentModel> datasList) {
        // An empty response turns load-more off until the next refresh.
        if (datasList.size() == 0) {
            mBinding.rcviewContent.setLoadingMoreEnabled(false);
        }
        // Page 1 replaces the rows; any later page is appended to them.
        if (page == 1) {
            this.datasList.clear();
        }
        mBinding.rcviewContent.refreshComplete();
        mBinding.rcviewContent.loadMoreComplete();
        this.datasList.addAll(datasList);
        unAuditFragmentAdapter.notifyDataChange(this.datasList);
    }

    /**
     * Jumps to a given page without the dialog. With 1 the list is replaced, and above 1 the page
     * is appended.
     */
    public void reGetData(int page) {
        this.page = page;
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 2, 1, 0, page);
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
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes notifyData clear the old rows when the response arrives.
        page = 1;
        mBinding.rcviewContent.setLoadingMoreEnabled(true);
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 2, 1, 0, page);
    }

    @Override
    public void onLoadMore() {
        page++;
        // The page is incremented before the request; a failed load-more steps it back in getDataError.
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), 2, 1, 0, page);
    }

    @Override
    public void clickContactPlatform() {
        // 联系客服
        ToastUtil.showToastDebug("click");
        // Works only when the host is AdvertisementManagerActivity, because the cast throws
        // otherwise. The user id is sent as a string.
        AdvertisementManagerActivity advertisementManagerActivity = (AdvertisementManagerActivity) getActivity();
        advertisementManagerActivity.serviceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");


    }

    /**
     * position comes from the adapter and indexes datasList. The whole model is passed along with
     * its key and type ids.
     */
    @Override
    public void clickModification(int position) {
        //修改
        ToastUtil.showToastDebug("click");
        EditAndModificationActivity.intentThere2(getContext(), false, datasList.get(position).getKeyID(), datasList.get(position).getTypeID(), datasList.get(position));


    }
}
