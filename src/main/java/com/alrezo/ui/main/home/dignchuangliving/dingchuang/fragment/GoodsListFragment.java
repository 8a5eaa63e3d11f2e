/*
 * Lists a merchant's goods in a paged, pull-to-refresh XRecyclerView and lets the user open an
 * item or start buying it. The merchant id comes from the constructor model: from the nested
 * merchant info when getKeyID() is 0, otherwise from the model itself. onActivityCreated builds
 * the adapter, loading dialog and both presenters, then requests page 1. The list presenter's
 * callbacks clear the list on page 1, append each page to datasList and push it to the adapter,
 * while onRefresh and onLoadMore move the shared page counter. A buy tap fetches the goods details
 * and opens a specification dialog unless the goods belong to the stored merchant id.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.alrezo.MyApplication;
import com.alrezo.adapter.list.CommodityListAdapter;
import com.alrezo.contract.GetNewGoodsDetailsView;
import com.alrezo.contract.GroupListView;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.presenter.GetGroupListPresenter;
import com.alrezo.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.MyBaseFragment;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.SelectSpecificationAllDialogFragment;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.CommodityPopup;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends MyBaseFragment implements CommodityListAdapter.ClickLisenter, XRecyclerView.LoadingListener {


    @BindView(R.id.rcview_goodslist)
    XRecyclerView rcviewGoodslist;
    Unbinder unbinder;
    private GetGroupListPresenter mGetGroupListPresenter;
    private CommodityListAdapter commodityListAdapter;
    /**
     * Holds the rows of every page loaded so far; adapter positions passed to clickItem and
     * clickBuy index into this list, so it must match what the adapter shows.
     */
    private List<GroupListModel.ContentBean> datasList = new ArrayList<>();
    private GroupListModel mGroupListModel;
    private DingchuangDetailContentModel dingchuangDetailContentModel;
    /**
     * One-based page counter shared by getData, onRefresh, onLoadMore and the failure callback,
     * which steps it back.
     */
    private int page = 1;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    /**
     * Kept so a switch to landscape can dismiss the open specification dialog.
     */
    private SelectSpecificationAllDialogFragment mSpecificationAllDialogFragment;
    private OrientationUtils mOrientationUtils;
    private MyLoadingDialog myLoadingDialog;
    private CommodityPopup commodityPopup;


    public GoodsListFragment() {
    }


    @SuppressLint("ValidFragment")
    public GoodsListFragment(DingchuangDetailContentModel dingchuangDetailContentModel) {
        this.dingchuangDetailContentModel = dingchuangDetailContentModel;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏

            if (mSpecificationAllDialogFragment != null) {
                mSpecificationAllDialogFragment.dismiss();
            }
        }

    }

    /**
     * Requests the current page for the merchant and shows the loading dialog. It uses the
     * presenter and dialog built in onActivityCreated, so it must not run before that. With a null
     * model no request is made and no dialog is shown. All other filter arguments are passed as 0
     * or empty.
     */
    public void getData() {
        if (dingchuangDetailContentModel != null) {
            if (dingchuangDetailContentModel.getKeyID() == 0) {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantInfo().getMerchantID(),
                        0,
                        "",
                        0,
                        "",
                        "",
                        "",
                        "",
                        page);
            } else {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantID(),
                        0,
                        "",
                        0,
                        "",
                        "",
                        "",
                        "",
                        page);
            }
            // The dialog is shown only for this first load; refresh and load-more rely on the
            // list's own indicators, although onSuccess and onFailure close the dialog in every
            // case.
            myLoadingDialog.showDialog();
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_list, container, false);
        // Nothing else is set up here; the list, adapter and presenters are built in
        // onActivityCreated.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and adapter are created before the presenters, because the presenters'
        // callbacks use both.
        myLoadingDialog = new MyLoadingDialog(getActivity());
        rcviewGoodslist.setLayoutManager(new LinearLayoutManager(getActivity()));
        commodityListAdapter = new CommodityListAdapter();
        rcviewGoodslist.setAdapter(commodityListAdapter);
        commodityListAdapter.setClickLisenter(this);
        rcviewGoodslist.setLoadingListener(this);
        mGetGroupListPresenter = new GetGroupListPresenter(new GroupListView() {
            @Override
            public void onSuccess(GroupListModel model) {
                mGroupListModel = model;
                myLoadingDialog.closeDialog();
                // For page 1 the old rows are dropped first. After a refresh, for example, only
                // the new first page remains.
                if (page == 1)
                    datasList.clear();
                // An empty page turns off load-more until the next refresh turns it back on.
                if (mGroupListModel.getContent().size() == 0) {
                    rcviewGoodslist.setLoadingMoreEnabled(false);
                }
                // Both indicators are stopped whichever action started the request, so neither
                // spinner is left running.
                rcviewGoodslist.loadMoreComplete();
                rcviewGoodslist.refreshComplete();
                datasList.addAll(mGroupListModel.getContent());
                commodityListAdapter.notifyDataChange(datasList);

            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                // A failed load-more steps the page back, so the next request asks for it again.
                if (page > 1) {
                    page--;
                }
                rcviewGoodslist.loadMoreComplete();
                rcviewGoodslist.refreshComplete();

                ToastUtil.showToast(error);
            }
        });

        // This second presenter serves clickBuy only; its result decides between a warning toast
        // and the specification dialog.
        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel model) {
                myLoadingDialog.closeDialog();
                //商品对应的商家id
                if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0)
                        == model.getContent().getMerchantModel().getMerchantID()) {
                    // The signed-in merchant id from preferences, with a default of 0, is compared
                    // with the goods' merchant id; when they are equal only a toast appears. With
                    // no stored id, goods whose merchant id is 0 also count as a match.
                    ToastUtil.showToast("不能购买自己的商品");
                } else {
                    // Shown through the child fragment manager, so the dialog belongs to this
                    // fragment; the field keeps it for onConfigurationChanged.
                    mSpecificationAllDialogFragment = SelectSpecificationAllDialogFragment.newInstance(model, 1);
                    mSpecificationAllDialogFragment.show(getChildFragmentManager(),
                            "SelectSpecificationAllDialogFragment");
                }
            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        // Restarts from the first page each time the activity is created, whatever the counter
        // held before.
        page = 1;
        getData();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGetGroupListPresenter.detachPresenter();
        // Clears rcviewGoodslist; a list callback that arrives after this has no view to update.
        unbinder.unbind();
    }


    @Override
    public void clickItem(int position) {
        // Debug-only toast for the item click.
        ToastUtil.showToastDebug("click");

        // The position indexes datasList; the minimum price is turned into a string by
        // concatenation before it is passed on.
        Intent intent = CommodityDetailsMergeActivity
                .newIntent(getContext(),
                        datasList.get(position).getCommodityDetailsKeyID(),
                        datasList.get(position).getGoodsImg(),
                        datasList.get(position).getMinPrice() + "",
                        datasList.get(position).getGoodsName());
        startActivity(intent);
    }

    @Override
    public void clickBuy(int position) {
        if (LoginUtil.isLogin) {

            // Both coordinates fall back to 0. A stored value of two parts joined by "-" is split,
            // and the second part goes as the first argument. For example, "30.5-120.1" passes
            // 120.1, then 30.5.
            String[] locations = {"0", "0"};
            String location = PreferenceUtils.getDynamicLocation(getContext());
            if (location.contains("-") && location.split("-").length == 2) {
                locations = location.split("-");
            }
            myLoadingDialog.showDialog();
            mGetNewGoodsDetailsPresenter.getNewGoodsDetails(datasList.get(position).getCommodityDetailsKeyID(),
                    Double.parseDouble(locations[1]),
                    Double.parseDouble(locations[0]));
        } else {
            // Users who are not logged in go to the login screen, and no details request is sent.
            LoginActivity.intentThere(getContext());
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and turns load-more back on after an empty page turned it off; the
        // page-1 success then replaces the list. A null model leaves the refresh indicator as it
        // is.
        if (dingchuangDetailContentModel != null) {
            page = 1;
            rcviewGoodslist.setLoadingMoreEnabled(true);
            if (dingchuangDetailContentModel.getKeyID() == 0) {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantInfo().getMerchantID(),
                        0,
                        "",
                        0,
                        "",
                        "",
                        "",
                        "",
                        page);
            } else {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantID(),
                        0,
                        "",
                        0,
                        "",
                        "",
                        "",
                        "",
                        page);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (dingchuangDetailContentModel != null) {
            // The page is advanced before the request; a failure steps it back, so the next
            // load-more asks for the same page again.
            page++;
            // Uses the same merchant id choice as getData. Starting from page 1, the first
            // load-more asks for page 2.
            if (dingchuangDetailContentModel.getKeyID() == 0) {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantInfo().getMerchantID(),
                        0,
                        "",
                        0,
                        "",
                        "",
                        "",
                        "",
                        page);
            } else {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantID(),
                        0,
                        "",
                        0,
                        "",
                        "",
                        "",
                        "",
                        page);
            }
        }
    }

}
