/*
 * Shows the merchant's goods list, fetched with state 1 and paged through pull-to-refresh and
 * load-more, and lets the seller take goods off sale one at a time or as a checked batch. The
 * group-goods presenter feeds list pages into the adapter. The out-goods presenter sends removals,
 * and a successful removal resets to page 1, refetches, leaves selection mode and posts an
 * EventBus event. The page field is shared by every request and both list callbacks, so it must
 * match the request in flight. Both presenters are built in onCreateView and detached in
 * onDestroyView before the views are unbound.
 */
package com.alrezo.ui.main.mine.seller.commodityManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.CommodityManagerOnSaleMergeAdapter;
import com.alrezo.contract.GroupGoodsListView;
import com.alrezo.contract.OutGoodsView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GroupGoodsListModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GetGroupGoodsListPresenter;
import com.alrezo.presenter.OutGoodsPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.MyBaseFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.ui.main.mine.seller.releaseCommodity.ReleaseCommodityActivityNew;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommodityManagerOnSaleMergeFragment extends MyBaseFragment implements XRecyclerView.LoadingListener {
    private static final int ON_OFFER_STATE = 1;     //在售状态获取
    private static final int REMOVE_STH_STATE = 3;   //下架状态
    Unbinder unbinder;
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;

    private MyLoadingDialog myLoadingDialog;
    private GetGroupGoodsListPresenter mGetGroupGoodsListPresenter;
    private OutGoodsPresenter mOutGoodsPresenter;

    /**
     * Number of the last requested list page, starting at 1. Refresh resets it, load-more raises
     * it, and a failed load-more lowers it again.
     */
    public int page = 1;
    /**
     * Null until onCreateView runs, so toSoldout, changeEditState and changeUnEditState throw if
     * called before the view exists.
     */
    public CommodityManagerOnSaleMergeAdapter mCommodityManagerOnSaleAdapter;

    public CommodityManagerOnSaleMergeFragment() {
        // Required empty public constructor
    }

    public static CommodityManagerOnSaleMergeFragment newInstance(int state_param) {
        CommodityManagerOnSaleMergeFragment fragment = new CommodityManagerOnSaleMergeFragment();
        return fragment;
    }

    /**
     * Uses the merchant id of the user held statically on LauncherActivity. Results arrive in the
     * GroupGoodsListView callbacks set up in onCreateView.
     */
    public void getData(int state_param, int page) {
        mGetGroupGoodsListPresenter.getGroupList(LauncherActivity.userBean.content.merchantID, state_param, page);
    }

    /**
     * Set true by changeEditState and false by changeUnEditState.
     */
    public boolean isEditState;

    /**
     * Asks to confirm a batch removal of the checked goods and does nothing when none are checked.
     * getCheckDatas is treated as a comma-separated id string, so "12,15,20" shows a count of 3.
     * Confirming sends that string with 3 and shows the loading dialog, which either OutGoodsView
     * callback closes. Cancelling leaves selection mode.
     */
    public void toSoldout() {
        if (!TextUtils.isEmpty(mCommodityManagerOnSaleAdapter.getCheckDatas())) {
            new MaterialDialog.Builder(getContext())
                    .title("下架商品")
                    .content("确认下架 " + mCommodityManagerOnSaleAdapter.getCheckDatas().split(",").length + " 个商品？")
                    .positiveText("下架")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mOutGoodsPresenter.outGoods(mCommodityManagerOnSaleAdapter.getCheckDatas(), 3);
                            dialog.dismiss();
                            myLoadingDialog.showDialog();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            changeUnEditState();
                            dialog.dismiss();
                        }
                    })
                    .show();

            //下架商品接口
        }
    }

    /**
     * Enters selection mode only when the adapter holds at least one item. Pull-refresh and
     * load-more are turned off so a reload cannot replace the list while items are checked. The
     * host activity is told to switch its controls, and the cast throws unless getActivity is a
     * CommodityManagerActivity.
     */
    public void changeEditState() {
        if (mCommodityManagerOnSaleAdapter.getDatasList() != null && mCommodityManagerOnSaleAdapter.getDatasList().size() > 0) {
            isEditState = true;
            rcviewContent.setPullRefreshEnabled(false);
            rcviewContent.setLoadingMoreEnabled(false);
            mCommodityManagerOnSaleAdapter.showCanSoldout();
            ((CommodityManagerActivity) getActivity()).changeSoldoutEditState();
        }
    }

    /**
     * Leaves selection mode unconditionally, even if it was never entered. It restores refresh and
     * load-more and switches the adapter back through showCanNotSoldout.
     */
    public void changeUnEditState() {
        isEditState = false;
        rcviewContent.setPullRefreshEnabled(true);
        rcviewContent.setLoadingMoreEnabled(true);
        ((CommodityManagerActivity) getActivity()).changeSoldoutUnEditState();
        mCommodityManagerOnSaleAdapter.showCanNotSoldout();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_commodity_manager_on_sale, container, false);
        // Binding must come first, because rcviewContent and txtNodataTip are used just below.
        unbinder = ButterKnife.bind(this, view);

        myLoadingDialog = new MyLoadingDialog(getContext());
        rcviewContent.setLoadingListener(this);

        mCommodityManagerOnSaleAdapter = new CommodityManagerOnSaleMergeAdapter();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(mCommodityManagerOnSaleAdapter);
        // Row actions: clickChange opens the release screen for the item, xiajia confirms removing
        // one item, and clickitem opens its details page.
        mCommodityManagerOnSaleAdapter.setClickListener(new CommodityManagerOnSaleMergeAdapter.ClickListener() {
            @Override
            public void clickChange(int commodityDetailsKeyID, int position) {
                Intent intent = ReleaseCommodityActivityNew.newIntent(getContext(), commodityDetailsKeyID);
                startActivity(intent);
            }

            @Override
            public void xiajia(int commodityDetailsKeyID, int position) {
                new MaterialDialog.Builder(getContext())
                        .title("下架商品")
                        .content("确认下架该商品？")
                        .positiveText("下架")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // A single removal sends its one id as a string, the same shape as
                                // the batch string, with state 3.
                                mOutGoodsPresenter.outGoods(commodityDetailsKeyID + "", 3);
                                dialog.dismiss();
                                myLoadingDialog.showDialog();
                            }
                        })
                        .show();
            }

            @Override
            public void clickitem(int commodityDetailsKeyID, int position) {
                Intent intent = CommodityDetailsMergeActivity.newIntent(getContext(), commodityDetailsKeyID, "", "", "");
                startActivity(intent);
            }
        });

        // One callback serves the first load, refresh and load-more, and the page value tells them
        // apart.
        mGetGroupGoodsListPresenter = new GetGroupGoodsListPresenter(new GroupGoodsListView() {
            @Override
            public void onSuccess(GroupGoodsListModel model) {
                myLoadingDialog.closeDialog();
                java.util.List<GroupGoodsListModel.ContentBean.GoodsListBean> list = new ArrayList<>();
                list = model.getContent().getGoodsList();
                // Later pages are appended only when non-empty. An empty page leaves the list as
                // is and page stays raised, so after an empty page 3 the next load-more asks for
                // page 4.
                if (page > 1) {
                    if (list.size() > 0) {
                        mCommodityManagerOnSaleAdapter.getDatasList().addAll(list);
                        mCommodityManagerOnSaleAdapter.notifyDataSetChanged();
                    }
                } else if (page == 1) {
                    if (model.getContent().getGoodsList().size() == 0) {
                        txtNodataTip.setVisibility(View.VISIBLE);
                        txtNodataTip.setText("暂无商品");
                    } else {
                        txtNodataTip.setVisibility(View.GONE);
                    }
                    mCommodityManagerOnSaleAdapter.notifyDataChangeUnCheck(list);
                }
                // Both indicators are ended because this same callback finishes both a refresh and
                // a load-more.
                rcviewContent.loadMoreComplete();
                rcviewContent.refreshComplete();
            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
                // Rolls back a failed load-more. For example, page 3 failing returns page to 2, so
                // the next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                rcviewContent.loadMoreComplete();
                rcviewContent.refreshComplete();
            }
        });

        // After a removal succeeds, the list reloads from page 1 with state 1 and selection mode
        // is left. A FirstEvent is then posted on the default EventBus for any subscriber.
        mOutGoodsPresenter = new OutGoodsPresenter(new OutGoodsView() {
            @Override
            public void onSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();
                page = 1;
                getData(1, page);
                changeUnEditState();
                EventBus.getDefault().post(new FirstEvent("GETDATA_REMOVE_STH_STATE"));
            }

            @Override
            public void onFailure(String error) {
                // On failure, page and selection mode are left unchanged.
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        // The first request needs both presenters built above. The loading dialog shown after it
        // is closed by either list callback.
        getData(1, page);
        myLoadingDialog.showDialog();
        return view;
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
        // Presenters are detached before unbinding nulls rcviewContent and txtNodataTip.
        mGetGroupGoodsListPresenter.detachPresenter();
        mOutGoodsPresenter.detachPresenter();
        unbinder.unbind();
    }


    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, whose result replaces the list rather than being appended.
        page = 1;
        getData(1, page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. A failed load-more rolls it back.
        page++;
        getData(1, page);
    }
}
