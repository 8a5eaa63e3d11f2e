/*
 * Shows a paged, pull-to-refresh list of ad-manager entries for the current user and lets each row
 * open a payment dialog or a platform-contact request. onCreateView wires the adapter and the
 * list's loading callbacks. Refresh, load-more, getData and reGetData all call getAdManager with
 * fixed arguments 1, 0, 0 and the current page, and notifyData or getDataError handles the
 * outcome. The shared page field ties these together: notifyData replaces the list only on page 1,
 * and getDataError steps page back after a failure.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.adapter.ad_adapter.UnPayFragmentAdapter;
import com.alrezo.tornado.databinding.FragmentUpPayBinding;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.tornado.uiv2.FengViewModel;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UnPayFragment extends AdBaseFragment implements XRecyclerView.LoadingListener ,UnPayFragmentAdapter.ClickLisenter{

    /**
     * Current page number; onRefresh resets it to 1 and onLoadMore increments it before
     * requesting.
     */
    private int page = 1;
    private FragmentUpPayBinding mBinding;
    /**
     * Holds every loaded page in order; the whole list is handed to the adapter after each load,
     * and row positions index into it.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();
    private UnPayFragmentAdapter unPayFragmentAdapter;

    public static UnPayFragment newInstance() {
        return new UnPayFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentUpPayBinding.inflate(inflater,container,false);
        unPayFragmentAdapter = new UnPayFragmentAdapter();
        unPayFragmentAdapter.setClickLisenter(this);
        mBinding.rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rcviewContent.setAdapter(unPayFragmentAdapter);
        // Routes the list's pull-to-refresh and scroll-to-end gestures to onRefresh and onLoadMore
        // below.
        mBinding.rcviewContent.setLoadingListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Unlike getData, this shows no loading dialog; passing 1 makes the next notifyData replace
     * the list instead of appending.
     */
    public void reGetData(int pageNo) {
        this.page = pageNo;
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(),1,0,0,pageNo);
    }

    @Override
    public void getData() {
        myLoadingDialog.showDialog();
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(),1,0,0,page);
    }

    @Override
    public void getDataError() {
        mBinding.rcviewContent.refreshComplete();
        mBinding.rcviewContent.loadMoreComplete();
        // Undoes the increment from a failed load-more, e.g. page 3 fails and goes back to 2, so
        // the next load-more asks for 3 again; page 1 stays at 1.
        if (page > 1) page--;
    }

    @Override
    public void notifyData(List<AdManagerContentModel> adManagerContentModels) {
        // An empty page turns off load-more here; a refresh to page 1 turns it back on.
        if(adManagerContentModels.size() == 0)
        {
            mBinding.rcviewContent.setLoadingMoreEnabled(false);
        }

        // Clears before adding so a first-page result replaces old rows rather than duplicating
        // them.
        if(page == 1 )    datasList.clear();

        mBinding.rcviewContent.refreshComplete();
        mBinding.rcviewContent.loadMoreComplete();

        datasList.addAll(adManagerContentModels);

        unPayFragmentAdapter.notifyDataChange(datasList);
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
        page =1;
        // Re-enables load-more, which notifyData turns off after an empty page.
        mBinding.rcviewContent.setLoadingMoreEnabled(true);
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(),1,0,0,page);
    }


    @Override
    public void onLoadMore() {
        page++;
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(),1,0,0,page);
    }

    @Override
    public void clickContactPlatform() {
        ((AdvertisementManagerActivity)getActivity()).serviceInfosPresneter.getServiceInfos(""+ FengViewModel.getUserBean().getUserID());
    }

    @Override
    public void clickPay(int poi) {
        // poi is a row position in datasList; the dialog gets 8, that entry's price, its key ID as
        // a string and its order number.
        PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(8, datasList.get(poi).getChuPrice(), datasList.get(poi).getKeyID() + "", datasList.get(poi).getOrderNo());
        payDialogFragment.
                setCallbacks(new PayDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {

                    }

                    @Override
                    public void onPaySuccess() {
                    }
                });
        payDialogFragment.show(getChildFragmentManager(), "PayDialogFragment");
    }
}
