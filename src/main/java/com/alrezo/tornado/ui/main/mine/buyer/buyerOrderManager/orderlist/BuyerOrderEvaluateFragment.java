/*
 * Shows the buyer's orders for state 3 through BuyerOrderEvaluateAdapter, and handles that
 * adapter's row callbacks: shop, detail, a more menu with logistics and delete, buy again, and
 * after-sales. Deletion goes through DelOrderPresenter behind a confirmation dialog and a loading
 * dialog, and success reloads page 1. Several EventBus messages also reload page 1. The adapter,
 * presenters and helpers are built in onCreate, which runs before the base class's onCreateView
 * installs the adapter.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.adapter.buyerorderlist.BuyerOrderEvaluateAdapter;
import com.alrezo.tornado.contract.DelOrderView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.DelOrderPresenter;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.AllpyCSActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class BuyerOrderEvaluateFragment extends BaseBuyerOrderListFragment implements BuyerOrderEvaluateAdapter.ClickLisenter, DelOrderView {

    /**
     * EventBus message string that, like the other names checked in getOrderList, makes this list
     * reload from page 1.
     */
    public static final String REGETORDERLIST_UNEVALUAT = "REGETORDERLIST_UNEVALUAT";
    /**
     * Passed to the base class as the order state; since it is not 99, the time filter bar is not
     * switched on.
     */
    private int orderState = 3;
    /**
     * Rows shown by the adapter; every adapter callback position indexes into this list.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    private BuyerOrderEvaluateAdapter buyerOrderEvaluateAdapter;
    private ChoiceMenuWordPopup choiceMenuWordPopup_more;
    /**
     * Row whose more menu was opened last, read later by the popup's item listener and the delete
     * confirmation.
     */
    private int clickmorePosition;
    private List<String> moreList = new ArrayList<>();
    private DelOrderPresenter delOrderPresenter;
    private MyLoadingDialog myLoadingDialog;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and unregistered in onDestroy, so a fragment that gets a new
        // view after its old one is destroyed keeps getting bus events.
        EventBus.getDefault().register(this);
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(getContext());
        delOrderPresenter = new DelOrderPresenter(this);
        myLoadingDialog = new MyLoadingDialog(getActivity());
        buyerOrderEvaluateAdapter = new BuyerOrderEvaluateAdapter();
        buyerOrderEvaluateAdapter.setClickLisenter(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load of page 1 once the host activity exists.
        requestOrderList(1);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unregistered and detached here, in the lifecycle step that matches where they were set
        // up in onCreate.
        delOrderPresenter.detachPresenter();
        super.onDestroy();
    }

    @Override
    protected void onRecyclerViewSetAdapter() {
        mRecyclerView.setAdapter(buyerOrderEvaluateAdapter);
    }


    @Override
    protected int onGetOrderState() {
        return orderState;
    }

    @Override
    protected void onRefreshList(OrderListModel model, int page) {
        // Page 1 clears the rows before appending, and a null model clears them all. For example,
        // 10 rows plus a page 2 with 10 more gives 20.
        if (page == 1) {
            datasList.clear();
        }
        if (model != null) {
            datasList.addAll(model.getContent().getData());
        } else {
            datasList.clear();
        }
        buyerOrderEvaluateAdapter.notifyDataChange(datasList);

    }

    @Subscribe
    public void getOrderList(FirstEvent firstEvent) {
        // Any one of these messages reloads page 1; other messages are ignored.
        if (firstEvent.getMsg().equals(REGETORDERLIST_UNEVALUAT)
                || firstEvent.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")
                || firstEvent.getMsg().equals("POSTEVALUATESUCCESS_ACTION")
                || firstEvent.getMsg().equals("REFRESH_TUIHUOTUIKUAN")
                || firstEvent.getMsg().equals("REFRESH_JINTUIKUAN")) {
            requestOrderList(1);
        }
    }

    @Override
    public void clickShop(int position) {
        ShopDetailsActivity2.intentThere(getContext(), datasList.get(position).getMerchantID());
    }

    @Override
    public void clickItem(int position) {
        // Sale type 3 opens the detail by its group-buy id instead of KeyID.
        if (datasList.get(position).getSaleType() == 3)
            startActivity(BuyerOrderDetailActivity.newIntent(getContext(), datasList.get(position).getSaleType(), datasList.get(position).getGroupBuyDetailsKeyID()));
        else
            startActivity(BuyerOrderDetailActivity.newIntent(getContext(), datasList.get(position).getSaleType(), datasList.get(position).getKeyID()));
    }

    @Override
    public void clickmore(TextView textView, int position) {
        clickmorePosition = position;
        moreList.clear();
        if (!TextUtils.isEmpty(datasList.get(position).getWuLiuNo())) {
            moreList.add("查看物流");
            moreList.add("删除订单");
            choiceMenuWordPopup_more = new ChoiceMenuWordPopup(getContext(),
                    onItemClickListener1, moreList, textView.getWidth());
            choiceMenuWordPopup_more.showAsDropDown(textView, 0, -ScreenUtils.dip2px(getContext(), 100f));
        } else {
            moreList.add("删除订单");
            choiceMenuWordPopup_more = new ChoiceMenuWordPopup(getContext(),
                    onItemClickListener1, moreList, textView.getWidth());
            choiceMenuWordPopup_more.showAsDropDown(textView, 0, -ScreenUtils.dip2px(getContext(), 60f));
        }
    }

    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (choiceMenuWordPopup_more != null) {
                choiceMenuWordPopup_more.dismiss();
            }
            switch (position) {
                case 0:
                    if (!TextUtils.isEmpty(datasList.get(clickmorePosition).getWuLiuNo())) {
                        LookLogisticsActivity.intentThere(getContext(), datasList.get(clickmorePosition).getWuLiuTypeName()
                                , datasList.get(clickmorePosition).getWuLiuType(), datasList.get(clickmorePosition).getWuLiuNo(), datasList.get(clickmorePosition).getOrderNo());
                    } else {
                        new MaterialDialog.Builder(getContext())
                                .content("确认删除订单？")
                                .positiveText("删除")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        myLoadingDialog.showDialog();
                                        // The order is deleted by its merged order number, not by
                                        // its KeyID.
                                        delOrderPresenter.delOrder(datasList.get(clickmorePosition).getMergeOrderNo());
                                    }
                                })
                                .show();
                    }
                    break;
                case 1:
                    new MaterialDialog.Builder(getContext())
                            .content("确认删除订单？")
                            .positiveText("删除")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    myLoadingDialog.showDialog();
                                    delOrderPresenter.delOrder(datasList.get(clickmorePosition).getMergeOrderNo());
                                }
                            })
                            .show();
                    break;
            }
        }
    };

    @Override
    public void clickBuyagain(int position) {
        startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), datasList.get(position).getGoodsID(),0));

    }

    @Override
    public void clickEvaluate(int position) {
        // Rows with completion state 91 are ignored.
        if (datasList.get(position).getCompleteState() == 91) {
            return;
        }
        datasList.get(position).getCompleteState();
    }

    @Override
    public void clickSaleAfter(int position) {
        if (datasList.get(position) == null) {
            return;
        }
        // An existing after-sales request opens its detail by after-sales state and order number;
        // otherwise an eligible row opens the application screen, and any other row does nothing.
        if (datasList.get(position).getIsAfterMake() == 1) {//有申请售后
            jumpToShouhouDetailUtil.JumpToBuyerSHD(datasList.get(position).getShouHouState(), datasList.get(position).getOrderNo());
        } else if (datasList.get(position).getIsSureAftermarket() == 1) {//申请售后
            AllpyCSActivity.intentThere(getContext(), datasList.get(position));

        }
    }

    @Override
    public void delOrderSuccess(BaseModel model) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("删除订单成功");
        // Page 1 is reloaded so the deleted order leaves the list.
        requestOrderList(1);
    }

    @Override
    public void delOrderFail(String error) {
        myLoadingDialog.closeDialog();

        ToastUtil.showToast(error);
        // A no-access error opens the login screen in addition to the toast.
        if (error.contains("无权访问")) {
            startActivity(LoginV2Activity.newIntent(requireContext(), true));
        }
    }
}
