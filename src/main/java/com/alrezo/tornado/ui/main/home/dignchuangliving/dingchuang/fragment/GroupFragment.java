/*
 * Fragment that shows a paged list of group-buy listings for one merchant. The merchant comes from
 * the model passed to the constructor, and pages are fetched through GetGroupListPresenter, driven
 * by the XRecyclerView refresh and load-more callbacks. The request status, the page number and
 * the accumulated rows are shared between the request callbacks and the adapter click handlers.
 * Tapping a row opens the commodity details activity. The open-group button fetches goods details
 * and then shows a specification dialog, which locks the activity to portrait until it is
 * dismissed; the three presenters are created in onCreateView and detached in onDestroyView.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.DingChuangGroupAdapter;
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

public class GroupFragment extends BaseFragment implements XRecyclerView.LoadingListener, DingChuangGroupAdapter.ClickListener {
    /**
     * Bound in initViews from R.id.rcview_grouplist before any presenter or adapter setup touches
     * it.
     */
    XRecyclerView rcviewGrouplist;
    private DingChuangGroupAdapter dtGroupAdapter;
    /**
     * Rows from every loaded page, in order. It is cleared only when a page-1 response arrives,
     * and adapter click positions index straight into it.
     */
    private List<GroupListModel.ContentBean> datasList = new ArrayList<>();
    private MyLoadingDialog myLoadingDialog;
    /**
     * 1-based page number. getDatas resets it to 1 and onLoadMore increments it before sending.
     * The list callback reads its value when the response arrives to choose between replacing and
     * appending.
     */
    private int page = 1;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    private GetGroupBuyInfoPresenter mGetGroupBuyInfoPresenter;
    private CommodityPopup commodityPopup;
    private GetGroupListPresenter mGetGroupListPresenter;
    /**
     * The specification dialog most recently shown. It is replaced on every
     * showSpecificationDialog call and dismissed when the device turns to landscape.
     */
    private SelectSpecificationDialogFragment mSpecificationAllDialogFragment;
    /**
     * Supplies the merchant ID for list requests. Through the empty constructor it stays null, and
     * then getDatas and onLoadMore send nothing.
     */
    private DingchuangDetailContentModel dingchuangDetailContentModel;

    public GroupFragment() {
    }

    public GroupFragment(DingchuangDetailContentModel dingchuangDetailContentModel) {
        this.dingchuangDetailContentModel = dingchuangDetailContentModel;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The specification dialog is only kept in portrait. showSpecificationDialog requests
        // portrait while it shows, and its dismiss callback releases the lock.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mSpecificationAllDialogFragment != null)
                mSpecificationAllDialogFragment.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_groep, container, false);
        initViews(inflate);
        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel commodityContentGroupModel) {
                myLoadingDialog.closeDialog();
                // Equal IDs mean the logged-in user is the seller, so only a toast is shown. The
                // loading dialog is already closed on this path.
                if (FengViewModel.getUserBean().getUserID() == commodityContentGroupModel.getContent().getCommodityDetailsModel().getUserId()) {
                    ToastUtil.showToast("不能购买自己的商品");
                    return;
                }
                // Sale type 3 with no group content; the same call is made from the expired-group
                // prompt below.
                showSpecificationDialog(commodityContentGroupModel, 3, null);
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(message);
            }
        });

        mGetGroupBuyInfoPresenter = new GetGroupBuyInfoPresenter(new GetGroupBuyInfoView() {

            @Override
            public void onSuccess(GroupInfoModel groupInfoModel) {
                // The join dialog is shown when remaining time is under 1000, no places are left,
                // or nowType is 1. Otherwise the specification dialog opens straight away with the
                // group's content. For example, a residueTime of 500 takes the dialog branch. This
                // success path does not close the loading dialog.
                if (groupInfoModel.getContent().getResidueTime() < 1000 || groupInfoModel.getContent().getResidueGroupByUserNum() == 0 || groupInfoModel.getContent().getNowType() == 1) {
                    JoinPersonGroupDialogFragment fragment = JoinPersonGroupDialogFragment.newInstance(groupInfoModel.getContent());
                    // With cancel disabled, back and outside taps do nothing, so the dialog closes
                    // only through these callbacks.
                    fragment.setCancelable(false);
                    fragment.setCallbacks(new JoinPersonGroupDialogFragment.Callbacks() {
                        @Override
                        public void onJoinGroup(DialogFragment dialog, GroupListBean.Content content) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onStartGroup(DialogFragment dialog) {
                            dialog.dismiss();
                            // Reuses the commodity model the presenter kept from its own request,
                            // together with the group content just received.
                            showSpecificationDialog(mGetGroupBuyInfoPresenter.getCommodityContentGroupModel(), 3, groupInfoModel.getContent());
                        }
                    });
                    // Any exception from show is printed and swallowed, so the dialog simply does
                    // not appear.
                    try {
                        fragment.show(getChildFragmentManager(), "JoinPersonGroupDialogFragment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showSpecificationDialog(mGetGroupBuyInfoPresenter.getCommodityContentGroupModel(), 3, groupInfoModel.getContent());
                }
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                // A message containing the expired-group text triggers a prompt whose positive
                // button opens the specification dialog without group content. Any other message
                // becomes an error toast.
                if (message.contains("拼单信息已过期")) {
                    MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                            .autoDismiss(true)
                            .content("找不到好友分享的团购信息，是否重新发起拼单？")
                            .positiveText("发起拼单")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    showSpecificationDialog(mGetGroupBuyInfoPresenter.getCommodityContentGroupModel(), 3, null);
                                }
                            }).build();
                    materialDialog.show();
                } else {
                    ToastUtil.showToastError(message);
                }
            }
        });
        mGetGroupListPresenter = new GetGroupListPresenter(new GroupListView() {
            @Override
            public void onSuccess(GroupListModel getgroupListSuccess) {
                myLoadingDialog.closeDialog();
                // A page-1 response replaces the list and ends the refresh animation. Later pages
                // append and end the load-more animation.
                if (page == 1) {
                    datasList.clear();
                    rcviewGrouplist.refreshComplete();
                } else {
                    rcviewGrouplist.loadMoreComplete();
                }
                datasList.addAll(getgroupListSuccess.getContent());
                // The adapter is told about non-empty lists, and always after a refresh, so a
                // refresh that returns nothing also removes the old rows from the screen.
                if (datasList.size() > 0 || page == 1) {
                    dtGroupAdapter.notifyDataChange(datasList);
                }
            }

            @Override
            public void onFailure(String message) {
                LLog.e("getDtGroupSuccessdatasList", "getDtGroupFail");
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(message);
                // Both indicators are stopped because the failed request may have been either a
                // refresh or a load-more.
                rcviewGrouplist.refreshComplete();
                rcviewGrouplist.loadMoreComplete();
            }
        });
        // Created after the presenters but before any request starts. Requests begin in
        // onViewCreated, so the callbacks always find it set.
        myLoadingDialog = new MyLoadingDialog(getActivity());
        dtGroupAdapter = new DingChuangGroupAdapter();
        dtGroupAdapter.setClickListener(this);
        rcviewGrouplist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcviewGrouplist.setAdapter(dtGroupAdapter);
        rcviewGrouplist.setLoadingListener(this);

        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load waits until onCreateView has built the presenters, adapter and list view.
        getDatas();
    }

    public void showSpecificationDialog(final CommodityContentGroupModel commodityContentGroupModel, int saleType, GroupListBean.Content min_price) {
        // Only the reference is dropped here; no dismiss is called on the earlier instance.
        if (mSpecificationAllDialogFragment != null) {
            mSpecificationAllDialogFragment = null;
        }
        mSpecificationAllDialogFragment = SelectSpecificationDialogFragment.newInstance(commodityContentGroupModel, saleType, 0, true, false, min_price);
        mSpecificationAllDialogFragment.setCallbacks(new SelectSpecificationDialogFragment.Callbacks() {
            @Override
            public void onChooseAddress(FindAddressListModel.ContentBeanX.ContentBean address) {
            }

            @Override
            public void onAddToCartSuccess(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean) {
            }

            @Override
            public void onDialogDismiss() {
                // Undoes the portrait request made after show below.
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }

            @Override
            public void onShareGroup(GroupListBean.Content add) {
                // The specification dialog closes first. Then the share dialog gets the merchant,
                // name and image from the commodity, plus the goods ID, group key and remaining
                // count from the group it reports.
                mSpecificationAllDialogFragment.dismiss();
                SharePinDanDialogFragment.newInstance(
                        commodityContentGroupModel.getContent().getCommodityDetailsModel().getMerchantId(),
                        add.getGoodsID(),
                        commodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsName(),
                        commodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg(),
                        add.getGroupBuyDetailsKeyID(),
                        add.getResidueGroupByUserNum()
                ).show(getChildFragmentManager(), "SelectSpecificationAllDialogFragment");
            }
        });


        // The dialog is shown before portrait is requested, and the landscape handler above
        // dismisses it if rotation still happens.
        mSpecificationAllDialogFragment.show(getChildFragmentManager(), "SelectSpecificationAllDialogFragment");
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each presenter built in onCreateView is detached here, once per view lifetime.
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mGetGroupListPresenter.detachPresenter();
        mGetGroupBuyInfoPresenter.detachPresenter();
    }

    public void getDatas() {
        if (dingchuangDetailContentModel != null) {
            page = 1;
            // A keyID of 0 takes the merchant ID from the nested merchant info; any other value
            // uses the top-level merchantID. All other arguments are the same fixed values in both
            // branches and in onLoadMore.
            if (dingchuangDetailContentModel.getKeyID() == 0) {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantInfo().getMerchantID(), 1, "", 3, "", "", "", "", page);
            } else {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantID(), 1, "", 3, "", "", "", "", page);
            }
        }
    }

    @Override
    public void onRefresh() {
        getDatas();
    }

    @Override
    public void onLoadMore() {
        if (dingchuangDetailContentModel != null) {
            // The page advances before the request, so the success callback sees a page above 1
            // and appends rather than clears.
            page++;
            if (dingchuangDetailContentModel.getKeyID() == 0) {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantInfo().getMerchantID(), 1, "", 3, "", "", "", "", page);
            } else {
                mGetGroupListPresenter.getGroupList(0, dingchuangDetailContentModel.getMerchantID(), 1, "", 3, "", "", "", "", page);
            }
        }

    }

    @Override
    public void itemClick(int positio) {
        // The position indexes datasList directly, and minPrice becomes a string through
        // concatenation with "".
        startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), datasList.get(positio).getCommodityDetailsKeyID(), datasList.get(positio).getGoodsImg(), datasList.get(positio).getMinPrice() + "", datasList.get(positio).getGoodsName()));
    }

    @Override
    public void clickOpenGroep(int pisition) {
        // Either callback of the goods-details presenter closes this loading dialog.
        myLoadingDialog.showDialog();
        mGetNewGoodsDetailsPresenter.getNewGoodsDetails(datasList.get(pisition).getCommodityDetailsKeyID());
    }

    private void initViews(View view) {
        // Looks up the list view; it runs before the adapter and layout manager are attached in
        // onCreateView.
        rcviewGrouplist = (XRecyclerView) view.findViewById(R.id.rcview_grouplist);
    }
}
