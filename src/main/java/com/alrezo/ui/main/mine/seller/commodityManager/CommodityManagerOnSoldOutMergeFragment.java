/*
 * Shows a merchant's goods, fetched with state 3, in a paged pull-to-refresh list and lets the
 * user put them on the shelf, either one at a time from a row or several at once in edit mode.
 * onCreateView binds the views, builds the adapter and two presenters, and sends the first page
 * request. The page field is set by onRefresh and onLoadMore before each request and read back in
 * the list callback, which replaces the list on page 1 and appends on later pages. A successful
 * put-away resets to page 1, reloads, leaves edit mode and posts a FirstEvent on the default
 * EventBus.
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
import com.alrezo.adapter.CommodityManagerSoldOutMergeAdapter;
import com.alrezo.contract.GroupGoodsListView;
import com.alrezo.contract.OutGoodsView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GroupGoodsListModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GetGroupGoodsListPresenter;
import com.alrezo.presenter.OutGoodsPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.seller.releaseCommodity.ReleaseCommodityActivityNew;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommodityManagerOnSoldOutMergeFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Passed as the second argument of outGoods on both put-away paths, the batch dialog and the
     * single-row dialog.
     */
    private static final int REMOVE_STH_STATE = 0;
    /**
     * State sent with every list request here: the first load, lazyLoad, refresh, load-more and
     * the reload after a put-away.
     */
    private static final int ON_OFFER_STATE = 3;

    /**
     * 1-based page of the latest list request; the list callback reads it when the response
     * arrives to choose between replacing and appending.
     */
    public int page = 1;
    /**
     * Set true only when changeEditState finds a non-empty list, and false in changeUnEditState.
     */
    public boolean isEditState;

    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;
    Unbinder unbinder;

    private GetGroupGoodsListPresenter mGetGroupGoodsListPresenter;
    private OutGoodsPresenter mOutGoodsPresenter;
    public CommodityManagerSoldOutMergeAdapter mCommodityManagerSoldOutAdapter;

    private MyLoadingDialog myLoadingDialog;

    /**
     * The state argument is not stored; the fragment is returned with no arguments.
     */
    public static CommodityManagerOnSoldOutMergeFragment newInstance(int state) {
        CommodityManagerOnSoldOutMergeFragment fragment = new CommodityManagerOnSoldOutMergeFragment();
        return fragment;
    }

    /**
     * 获取商品列表
     */
    public void getData(int state_param, int page) {
        // Callable only after onCreateView has built the presenters, and LauncherActivity.userBean
        // with its content must be non-null or this throws.
        mGetGroupGoodsListPresenter.getGroupList(LauncherActivity.userBean.content.merchantID, state_param, page);
    }

    /**
     * 上架商品
     */

    public void toPutaway() {
        // getCheckDatas is a comma-separated id string, so an empty one means nothing is checked
        // and no dialog opens; for "12,15,20" the split gives 3 and the prompt counts 3 goods.
        if (!TextUtils.isEmpty(mCommodityManagerSoldOutAdapter.getCheckDatas())) {

            new MaterialDialog.Builder(getContext())
                    .title("上架商品")
                    .content("确认上架 " + mCommodityManagerSoldOutAdapter.getCheckDatas().split(",").length + " 个商品？")
                    .positiveText("上架")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The loading dialog opens after the request is sent and is closed by
                            // either OutGoodsView callback.
                            mOutGoodsPresenter.outGoods(mCommodityManagerSoldOutAdapter.getCheckDatas(), REMOVE_STH_STATE);
                            dialog.dismiss();
                            myLoadingDialog.showDialog();

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Only the cancel button leaves edit mode; dismissing the dialog
                            // another way keeps the checkboxes shown.
                            changeUnEditState();
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * 更改为编辑状态
     */

    public void changeEditState() {
        // With a null or empty list nothing changes, and the activity is not told either;
        // getActivity must be a CommodityManagerActivity for the cast below.
        if (mCommodityManagerSoldOutAdapter.getDatasList() != null && mCommodityManagerSoldOutAdapter.getDatasList().size() > 0) {

            isEditState = true;
            // Refresh and load-more are turned off so the list cannot be reloaded or extended
            // while items are being checked.
            rcviewContent.setPullRefreshEnabled(false);
            rcviewContent.setLoadingMoreEnabled(false);
            mCommodityManagerSoldOutAdapter.showCanPutaway();
            ((CommodityManagerActivity) getActivity()).changePutawayEditState();

        }
    }

    /**
     * 更改为未编辑状态
     */

    public void changeUnEditState() {
        // Runs unconditionally, so it is also used after a successful put-away even if edit mode
        // was never entered.
        isEditState = false;
        rcviewContent.setPullRefreshEnabled(true);
        rcviewContent.setLoadingMoreEnabled(true);
        ((CommodityManagerActivity) getActivity()).changePutawayUnEditState();
        mCommodityManagerSoldOutAdapter.showCanNotPutaway();
    }

    @Override
    protected void lazyLoad() {
        // Requests the current page without showing the loading dialog; if page is above 1, the
        // response is appended rather than replacing the list.
        getData(ON_OFFER_STATE, page);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_commodity_manager_on_sold_out, container, false);
        // Must run before rcviewContent and txtNodataTip are touched below, since binding is what
        // assigns them.
        unbinder = ButterKnife.bind(this, view);

        myLoadingDialog = new MyLoadingDialog(getContext());

        rcviewContent.setLoadingListener(this);
        mCommodityManagerSoldOutAdapter = new CommodityManagerSoldOutMergeAdapter();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(mCommodityManagerSoldOutAdapter);

        mCommodityManagerSoldOutAdapter.setClickListener(new CommodityManagerSoldOutMergeAdapter.ClickListener() {
            @Override
            public void clickChange(int commodityDetailsKeyID, int position) {
                Intent intent = ReleaseCommodityActivityNew.newIntent(getContext(), commodityDetailsKeyID);
                startActivity(intent);
            }

            @Override
            public void shangJia(int commodityDetailsKeyID, int position) {
                new MaterialDialog.Builder(getContext())
                        .title("上架商品")
                        .content("确认上架该商品？")
                        .positiveText("上架")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The single id is sent as a string, the same format as the batch
                                // call's comma-separated list.
                                mOutGoodsPresenter.outGoods(commodityDetailsKeyID + "", REMOVE_STH_STATE);
                                dialog.dismiss();
                                myLoadingDialog.showDialog();

                            }
                        })
                        .show();
            }
        });

        // The presenters are made with the view, since onDestroyView detaches them with it; a view
        // made again for the same page gets its own.
        mGetGroupGoodsListPresenter = new GetGroupGoodsListPresenter(new GroupGoodsListView() {
            @Override
            public void onSuccess(GroupGoodsListModel model) {
                // Closed on every response, including refreshes and load-mores that never opened
                // the dialog.
                myLoadingDialog.closeDialog();
                List<GroupGoodsListModel.ContentBean.GoodsListBean> list = new ArrayList<>();
                list = model.getContent().getGoodsList();
                // For page 2 with 10 items they are appended; with 0 items the list stays as is
                // and page stays 2, so the next load-more asks for page 3.
                if (page > 1) {
                    if (list.size() > 0) {
                        mCommodityManagerSoldOutAdapter.getDatasList().addAll(list);
                        mCommodityManagerSoldOutAdapter.notifyDataSetChanged();
                    }

                } else if (page == 1) {
                    // Page 1 decides the empty tip and hands the whole new list to the adapter in
                    // place of the old one.
                    if (model.getContent().getGoodsList().size() == 0) {
                        txtNodataTip.setVisibility(View.VISIBLE);
                        txtNodataTip.setText("暂无商品");
                    } else {
                        txtNodataTip.setVisibility(View.GONE);
                    }
                    mCommodityManagerSoldOutAdapter.notifyDataChangeUncheck(list);
                }
                // Both completions are signalled whatever started the request, so the refresh and
                // load-more indicators stop either way.
                rcviewContent.loadMoreComplete();
                rcviewContent.refreshComplete();
            }

            @Override
            public void onFailure(String error) {
                // On failure the list is left unchanged and a load-more's page is stepped back.
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
                // Page 1 is never stepped back below 1, since only pages above 1 are decremented.
                if (page > 1) {
                    page--;
                }
                rcviewContent.loadMoreComplete();
                rcviewContent.refreshComplete();
            }
        });


        mOutGoodsPresenter = new OutGoodsPresenter(new OutGoodsView() {
            @Override
            public void onSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();
                // Resetting to page 1 makes the reload's callback replace the list instead of
                // appending to it.
                page = 1;
                getData(ON_OFFER_STATE, page);
                changeUnEditState();
                // Lets subscribers on the default bus react to the put-away with the
                // "GETDATA_IN_REVIEW_STATE" message.
                EventBus.getDefault().post(new FirstEvent("GETDATA_IN_REVIEW_STATE"));

            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });
        // page is a fragment field, so a view built again after onDestroyView requests whatever
        // page was last reached.
        getData(ON_OFFER_STATE, page);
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
        // Presenters are detached before the views are unbound, ahead of the view fields being
        // cleared.
        mGetGroupGoodsListPresenter.detachPresenter();
        mOutGoodsPresenter.detachPresenter();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Setting page to 1 before the request makes its callback replace the list.
        page = 1;
        getData(ON_OFFER_STATE, page);

    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; the failure callback steps it back.
        page++;
        getData(ON_OFFER_STATE, page);
    }
}
