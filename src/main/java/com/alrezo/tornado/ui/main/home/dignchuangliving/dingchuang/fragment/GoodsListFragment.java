/*
 * Shows a merchant's goods as a paged, pull-to-refresh list and lets the user open an item's
 * detail page or start buying it. Three presenters built in onActivityCreated share the work: the
 * group list presenter fills datasList page by page, the goods details presenter feeds the buy
 * button, and the group-buy info presenter's callbacks choose between a join-group dialog and the
 * specification dialog. The page counter and datasList are shared by getData, onRefresh,
 * onLoadMore and the list callbacks. The presenters must exist before any request or click, and
 * they are detached in onDestroyView.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.list.CommodityListAdapter;
import com.alrezo.tornado.contract.GetGroupBuyInfoView;
import com.alrezo.tornado.contract.GetNewGoodsDetailsView;
import com.alrezo.tornado.contract.GroupListView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.GroupInfoModel;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.presenter.GetGroupBuyInfoPresenter;
import com.alrezo.tornado.presenter.GetGroupListPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.commomview.SharePinDanDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.JoinPersonGroupDialogFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.home.commodity.goods.SelectSpecificationDialogFragment;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.CommodityPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces, so adapter row and buy clicks and the list's refresh and
 * load-more gestures all come back into this class.
 */
public class GoodsListFragment extends BaseFragment implements CommodityListAdapter.ClickLisenter, XRecyclerView.LoadingListener {
    private static final String TAG = "GoodsListFragment";
    /**
     * Looked up in initViews during onCreateView; onActivityCreated runs after that, so the list
     * is set up only once the view exists.
     */
    XRecyclerView rcviewGoodslist;
    private CommodityListAdapter commodityListAdapter;
    private CommodityPopup commodityPopup;
    /**
     * Holds every item loaded so far across pages; adapter click positions index into this list,
     * so it must stay in step with what the adapter shows.
     */
    private List<GroupListModel.ContentBean> datasList = new ArrayList<>();
    /**
     * Page number sent with each list request, starting at 1; onLoadMore raises it, onRefresh and
     * onActivityCreated reset it to 1.
     */
    private int page = 1;
    /**
     * Stays null when the no-argument constructor is used, and then getData, onRefresh and
     * onLoadMore send no request at all.
     */
    private DingchuangDetailContentModel dingchuangDetailContentModel;
    private GetGroupListPresenter mGetGroupListPresenter;
    private GroupListModel mGroupListModel;
    private MyLoadingDialog myLoadingDialog;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    /**
     * Kept so a landscape change can dismiss the open dialog and onShareGroup can close it before
     * the share dialog opens.
     */
    private SelectSpecificationDialogFragment mSpecificationAllDialogFragment;
    private GetGroupBuyInfoPresenter mGetGroupBuyInfoPresenter;

    public GoodsListFragment() {
    }

    public GoodsListFragment(DingchuangDetailContentModel dingchuangDetailContentModel) {
        this.dingchuangDetailContentModel = dingchuangDetailContentModel;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The specification dialog asks for portrait while shown, so a switch to landscape
        // dismisses it; its onDialogDismiss callback then releases the orientation lock.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mSpecificationAllDialogFragment != null)
                mSpecificationAllDialogFragment.dismiss();
        }
    }

    public void getData() {
        if (dingchuangDetailContentModel != null) {
            // A keyID of 0 takes the merchant id from the nested merchant info, any other keyID
            // uses the model's own merchant id; onRefresh and onLoadMore repeat this choice, so a
            // change here must be made in all three places.
            if (dingchuangDetailContentModel.getKeyID() == 0) {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantInfo().getMerchantID(), 1, "", 0, "", "", "", "", page);
            } else {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantID(), 1, "", 0, "", "", "", "", page);
            }
            // The blocking loading dialog is shown only for this first load and for clickBuy;
            // refresh and load-more rely on the list's own indicators.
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
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_goods_list, container, false);
        initViews(v);// 初始化控件
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dialog, adapter and presenters are built before getData at the end of this method,
        // because the request's callbacks use all of them.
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
                // A page-1 result replaces the list and later pages are appended; after three
                // pages, a refresh sets page to 1, so the reply clears the three pages and shows
                // only the new first page.
                if (page == 1) {
                    datasList.clear();
                }
                // An empty page turns off load-more until the next refresh turns it back on.
                if (mGroupListModel.getContent().size() == 0) {
                    rcviewGoodslist.setLoadingMoreEnabled(false);
                }
                // Both completion calls are made whichever gesture started the request, so neither
                // indicator is left spinning.
                rcviewGoodslist.loadMoreComplete();
                rcviewGoodslist.refreshComplete();
                datasList.addAll(mGroupListModel.getContent());
                commodityListAdapter.notifyDataChange(datasList);
            }

            @Override
            public void onFailure(String resultCode) {
                myLoadingDialog.closeDialog();
                // The page counter is stepped back on a failed load-more, so the next request asks
                // for the same page again.
                if (page > 1) {
                    page--;
                }
                rcviewGoodslist.loadMoreComplete();
                rcviewGoodslist.refreshComplete();
                ToastUtil.showToast(resultCode);
            }
        });
        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel commodityContentGroupModel) {
                myLoadingDialog.closeDialog();

                // When the signed-in user's id equals the goods' owner id, a toast is shown
                // instead of the specification dialog.
                if (FengViewModel.getUserBean().getUserID() == commodityContentGroupModel.getContent().getCommodityDetailsModel().getUserId()) {
                    ToastUtil.showToast("不能购买自己的商品");
                } else {
                    // The dialog opens on the sale type of the first entry in goodsSaleTypeList,
                    // so that list must hold at least one entry or get(0) throws.
                    showSpecificationDialog(commodityContentGroupModel, commodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList().get(0).getSaleType(), null);
                }
            }

            @Override
            public void onFailure(String resultCode) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(resultCode);
            }
        });
        mGetGroupBuyInfoPresenter = new GetGroupBuyInfoPresenter(new GetGroupBuyInfoView() {
            @Override
            public void onSuccess(GroupInfoModel commodityContentGroupModel) {
                // The join dialog is shown when the remaining time is below 1000, no group slots
                // remain, or nowType is 1; otherwise the specification dialog opens at once with
                // sale type 3 and the group content.
                if (commodityContentGroupModel.getContent().getResidueTime() < 1000
                        || commodityContentGroupModel.getContent().getResidueGroupByUserNum() == 0
                        || commodityContentGroupModel.getContent().getNowType() == 1) {
                    JoinPersonGroupDialogFragment fragment = null;
                    // The dialog cannot be cancelled by back or outside taps, so the user must
                    // pick one of its two callbacks.
                    fragment = JoinPersonGroupDialogFragment.newInstance(commodityContentGroupModel.getContent());
                    fragment.setCancelable(false);
                    fragment.setCallbacks(new JoinPersonGroupDialogFragment.Callbacks() {
                        @Override
                        public void onStartGroup(DialogFragment dialogFragment) {
                            dialogFragment.dismiss();
                            // Starting a group reuses the goods model stored in the group-buy
                            // presenter, with sale type 3 and this group's content; onJoinGroup
                            // below only closes the dialog.
                            showSpecificationDialog(mGetGroupBuyInfoPresenter.getCommodityContentGroupModel(), 3, commodityContentGroupModel.getContent());
                        }
                        @Override
                        public void onJoinGroup(DialogFragment dialogFragment, GroupListBean.Content model) {
                            dialogFragment.dismiss();
                        }
                    });
                    // Any exception from show, such as one thrown once the fragment's state is
                    // saved, is printed instead of ending the app.
                    try {
                        fragment.show(getChildFragmentManager(), "JoinPersonGroupDialogFragment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showSpecificationDialog(mGetGroupBuyInfoPresenter.getCommodityContentGroupModel(), 3, commodityContentGroupModel.getContent());
                }
            }

            @Override
            public void onFailure(String resultCode) {
                LLog.v(TAG, resultCode);
                myLoadingDialog.closeDialog();
                // The expired-group case is recognised by a substring of the failure text; only
                // then does a dialog offer to start a new group, which passes a null join bean, so
                // the specification dialog opens in non-join mode.
                if (resultCode.contains("拼单信息已过期")) {
                    new MaterialDialog.Builder(getContext())
                            .autoDismiss(true)
                            .content("找不到好友分享的团购信息，是否重新发起拼单？")
                            .positiveText("发起拼单")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    showSpecificationDialog(mGetGroupBuyInfoPresenter.getCommodityContentGroupModel(), 3, null);
                                }
                            })
                            .show();
                } else {
                    ToastUtil.showToastError(resultCode);
                }
            }
        });

        page = 1;
        getData();
    }

    /**
     * Builds a new dialog on each call; the fourth argument is true only when joinGroupBean is
     * non-null, which tells the dialog it is joining an existing group.
     */
    public void showSpecificationDialog(CommodityContentGroupModel goodsDetailInfoModel, int selectSaleTypeInt, GroupListBean.Content joinGroupBean) {
        // Only the old reference is dropped here; an earlier dialog still on screen is not
        // dismissed by this step.
        if (mSpecificationAllDialogFragment != null) {
            mSpecificationAllDialogFragment = null;
        }
        mSpecificationAllDialogFragment = SelectSpecificationDialogFragment.newInstance(goodsDetailInfoModel, selectSaleTypeInt, 0, joinGroupBean != null, false, joinGroupBean);
        mSpecificationAllDialogFragment.setCallbacks(new SelectSpecificationDialogFragment.Callbacks() {

            @Override
            public void onDialogDismiss() {
                // The activity is checked for null because the dialog can be dismissed after this
                // fragment has left its activity.
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }

            @Override
            public void onAddToCartSuccess(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean selectSpecificationBean) {

            }

            @Override
            public void onChooseAddress(FindAddressListModel.ContentBeanX.ContentBean addressBean) {

            }

            @Override
            public void onShareGroup(GroupListBean.Content content) {
                // Closes the specification dialog, then opens the share dialog with merchant id,
                // name and image from the goods model and goods id, group key and remaining slots
                // from the group content.
                mSpecificationAllDialogFragment.dismiss();
                SharePinDanDialogFragment
                        .newInstance(
                                goodsDetailInfoModel.getContent().getCommodityDetailsModel().getMerchantId(),
                                content.getGoodsID(),
                                goodsDetailInfoModel.getContent().getCommodityDetailsModel().getGoodsName(),
                                goodsDetailInfoModel.getContent().getCommodityDetailsModel().getGoodsImg(),
                                content.getGroupBuyDetailsKeyID(),
                                content.getResidueGroupByUserNum()
                        )
                        .show(getChildFragmentManager(), "SelectSpecificationAllDialogFragment");
            }
        });
        // Shown first, then portrait is requested; onDialogDismiss sets the orientation back to
        // unspecified.
        mSpecificationAllDialogFragment.show(getChildFragmentManager(), "SelectSpecificationAllDialogFragment");
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These presenters are created in onActivityCreated, so that method must have run before
        // the view is destroyed.
        mGetGroupListPresenter.detachPresenter();
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mGetGroupBuyInfoPresenter.detachPresenter();
    }

    @Override
    public void clickItem(int position) {
        ToastUtil.showToastDebug("click");
        // Opens the detail page with the item's key id, image, minimum price turned into a string,
        // and name, all read from datasList at the clicked position.
        startActivity(CommodityDetailsMergeActivity.newIntent(getContext(),
                datasList.get(position).getCommodityDetailsKeyID(),// 商品keyid
                datasList.get(position).getGoodsImg(),// 商品图片地址
                datasList.get(position).getMinPrice() + "",// 最低价格
                datasList.get(position).getGoodsName()// 商品名称
        ));
    }

    @Override
    public void clickBuy(int position) {
        myLoadingDialog.showDialog();
        // The reply arrives in the details presenter's onSuccess, which closes the loading dialog
        // and runs the own-goods check before any dialog opens.
        mGetNewGoodsDetailsPresenter.getNewGoodsDetails(datasList.get(position).getCommodityDetailsKeyID());
    }

    @Override
    public void onRefresh() {
        if (dingchuangDetailContentModel != null) {
            page = 1;
            // Turns load-more back on, since an empty page in onSuccess switches it off.
            rcviewGoodslist.setLoadingMoreEnabled(true);
            if (dingchuangDetailContentModel.getKeyID() == 0) {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantInfo().getMerchantID(), 1, "", 0, "", "", "", "", page);
            } else {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantID(), 1, "", 0, "", "", "", "", page);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (dingchuangDetailContentModel != null) {
            // The counter is raised before the request, so the request carries the new page
            // number; onFailure lowers it again.
            page++;
            if (dingchuangDetailContentModel.getKeyID() == 0) {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantInfo().getMerchantID(), 1, "", 0, "", "", "", "", page);
            } else {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantID(), 1, "", 0, "", "", "", "", page);
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initViews(View view) {
        // The layout must hold an XRecyclerView with this id, or the cast fails.
        rcviewGoodslist = (XRecyclerView) view.findViewById(R.id.rcview_goodslist);
    }
}
