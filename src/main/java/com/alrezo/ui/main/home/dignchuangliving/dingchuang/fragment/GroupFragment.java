/*
 * Shows a paginated list of group-buy goods for one merchant and lets the user open a product's
 * details or start a group purchase from a row. onCreateView wires two presenters whose callbacks
 * update the list and the loading dialog, then requests page 1 through getDatas. Refresh and
 * load-more from the XRecyclerView move the shared page counter, and the list callback uses that
 * counter to decide whether to replace or append rows in datasList. Row clicks index into
 * datasList by position, so datasList and the adapter's rows must stay in step.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.MyApplication;
import com.alrezo.adapter.DingChuangGroupAdapter;
import com.alrezo.contract.GetNewGoodsDetailsView;
import com.alrezo.contract.GroupListView;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.presenter.GetGroupListPresenter;
import com.alrezo.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.MyBaseFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.CommodityPopup;
import com.alrezo.view.popupwindow.SelectSpecificationPopupSaleGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends MyBaseFragment implements XRecyclerView.LoadingListener, DingChuangGroupAdapter.ClickListener {

    @BindView(R.id.rcview_grouplist)
    XRecyclerView rcviewGrouplist;
    Unbinder unbinder;
    private DingChuangGroupAdapter dtGroupAdapter;
    private GetGroupListPresenter mGetGroupListPresenter;
    /**
     * Every row loaded across all pages, in display order. itemClick and clickOpenGroep read it by
     * adapter position.
     */
    private List<GroupListModel.ContentBean> datasList = new ArrayList<>();
    private SelectSpecificationPopupSaleGroup mSelectSpecificationPopupSaleGroup;
    private MyLoadingDialog myLoadingDialog;

    private CommodityPopup commodityPopup;
    /**
     * 1-based page number sent with each list request. onSuccess reads it to tell a refresh (1)
     * from a load-more (above 1).
     */
    private int page = 1;
    /**
     * Set only by the one-argument constructor. When it is null, getDatas and onLoadMore send no
     * request and the list stays empty.
     */
    private DingchuangDetailContentModel dingchuangDetailContentModel;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;

    public GroupFragment() {
    }

    @SuppressLint("ValidFragment")
    public GroupFragment(DingchuangDetailContentModel dingchuangDetailContentModel) {
        this.dingchuangDetailContentModel = dingchuangDetailContentModel;
    }

    /**
     * Closes the spec popup when the screen turns to landscape. A turn to portrait leaves it as it
     * is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mSelectSpecificationPopupSaleGroup != null) mSelectSpecificationPopupSaleGroup.dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_groep, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Fetches one product's details after clickOpenGroep shows the loading dialog. Both
        // callbacks close that dialog.
        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel s) {
                myLoadingDialog.closeDialog();
                // The stored merchantID (0 if unset) is compared with the product's seller. On a
                // match only a toast is shown. Otherwise a spec popup for the product is built and
                // shown at the bottom of the list view.
                if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) == s.getContent().getMerchantModel().getMerchantID()) {
                    ToastUtil.showToast("不能购买自己的商品");
                } else {
                    mSelectSpecificationPopupSaleGroup = new SelectSpecificationPopupSaleGroup(getActivity(), s, 0);
                    mSelectSpecificationPopupSaleGroup.showAtLocation(rcviewGrouplist, Gravity.BOTTOM, 0, 0);
                }
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
            }
        });

        mGetGroupListPresenter = new GetGroupListPresenter(new GroupListView() {
            @Override
            public void onSuccess(GroupListModel s) {
                LLog.e("getDtGroupSuccessdatasList", "getDtGroupSuccess");
                myLoadingDialog.closeDialog();
                // Page 1 clears the old rows first, so a refresh replaces the list instead of
                // appending to it.
                if (page == 1) {
                    datasList.clear();
                    rcviewGrouplist.refreshComplete();
                } else rcviewGrouplist.loadMoreComplete();
                datasList.addAll(s.getContent());

                // An empty later page leaves the adapter untouched. A refresh always updates it,
                // so one that returns nothing removes the old rows.
                if (datasList.size() > 0 || page == 1) dtGroupAdapter.notifyDataChange(datasList);
            }

            // Both refresh and load-more are ended because the fragment does not record which
            // request failed.
            @Override
            public void onFailure(String msg) {
                LLog.e("getDtGroupSuccessdatasList", "getDtGroupFail");
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
                rcviewGrouplist.refreshComplete();
                rcviewGrouplist.loadMoreComplete();
            }
        });

        // The dialog is created here, before getDatas sends the first request whose callbacks
        // close it.
        myLoadingDialog = new MyLoadingDialog(getActivity());

        dtGroupAdapter = new DingChuangGroupAdapter();
        dtGroupAdapter.setClickListener(this);
        rcviewGrouplist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcviewGrouplist.setAdapter(dtGroupAdapter);
        rcviewGrouplist.setLoadingListener(this);
        // Loads page 1 as soon as the view exists.
        getDatas();

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Both presenters are detached here; onCreateView creates them again.
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mGetGroupListPresenter.detachPresenter();
        unbinder.unbind();
    }


    /**
     * Resets to page 1 and requests the list. The merchant ID comes from getMerchantInfo() when
     * getKeyID() is 0, and from getMerchantID() on the model otherwise. The other arguments are
     * the same constants onLoadMore sends.
     */
    public void getDatas() {
        if (dingchuangDetailContentModel != null) {
            page = 1;
            if (dingchuangDetailContentModel.getKeyID() == 0)
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantInfo().getMerchantID(), 0, "", 3, "", "", "", "", page);
            else
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantID(), 0, "", 3, "", "", "", "", page);
        }
    }

    @Override
    public void onRefresh() {
        getDatas();
    }

    /**
     * Moves page forward before the request, for example from 1 to 2. The success callback then
     * appends that page's rows to datasList.
     */
    @Override
    public void onLoadMore() {
        if (dingchuangDetailContentModel != null) {
            page++;
            if (dingchuangDetailContentModel.getKeyID() == 0)
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantInfo().getMerchantID(), 0, "", 3, "", "", "", "", page);
            else
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantID(), 0, "", 3, "", "", "", "", page);
        }
    }

    /**
     * Opens the product detail screen with the row's key ID, image, name and minimum price, the
     * price passed as a string.
     */
    @Override
    public void itemClick(int position) {
        Intent intent = CommodityDetailsMergeActivity.newIntent(getContext(), datasList.get(position).getCommodityDetailsKeyID(), datasList.get(position).getGoodsImg(), "" + datasList.get(position).getMinPrice(), datasList.get(position).getGoodsName());

        startActivity(intent);
    }

    @Override
    public void clickOpenGroep(int position) {
        // The stored location is used only when it splits on "-" into exactly two parts. For
        // example "30.5-120.2" gives 30.5 and 120.2. "1-2-3" has three parts, so both coordinates
        // stay at "0".
        String[] locations = new String[]{"0", "0"};
        String location = PreferenceUtils.getDynamicLocation(getContext());
        if (location.contains("-") && location.split("-").length == 2) {
            locations = location.split("-");
        }
        // The dialog stays up until one of the goods-detail callbacks closes it.
        myLoadingDialog.showDialog();
        mGetNewGoodsDetailsPresenter.getNewGoodsDetails(datasList.get(position).getCommodityDetailsKeyID(), Double.parseDouble(locations[0]), Double.parseDouble(locations[1]));
    }
}
