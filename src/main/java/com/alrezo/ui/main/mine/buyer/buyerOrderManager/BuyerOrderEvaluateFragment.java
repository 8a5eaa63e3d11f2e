/*
 * Lists the buyer's orders that are in state 3, used for evaluation, in a pull-to-refresh and
 * load-more list backed by datasList and the page counter. Each list request goes through
 * OrderListPresenter; its success or failure callback updates the list, the page counter and the
 * host activity's badge. EventBus messages, a successful deletion and a pull-to-refresh all reload
 * from page 1. Row callbacks from the adapter open the shop, the order detail, buy-again,
 * evaluation or a two-item menu for logistics and deletion, and the menu uses the row index saved
 * when it opened.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.BuyerOrderEvaluateAdapter;
import com.alrezo.contract.DelOrderView;
import com.alrezo.contract.OrderListView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.DelOrderPresenter;
import com.alrezo.presenter.OrderListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.ChoiceMenuWordPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// completeState 90商家未评价 91买家未评价
public class BuyerOrderEvaluateFragment extends Fragment implements OrderListView,
        XRecyclerView.LoadingListener, BuyerOrderEvaluateAdapter.ClickLisenter, DelOrderView {

    /**
     * Any component can post a FirstEvent carrying this text to make this list reload from its
     * first page.
     */
    public static final String REGETORDERLIST_UNEVALUAT = "REGETORDERLIST_UNEVALUAT";

    @BindView(R.id.rcview_unpay)
    XRecyclerView rcviewUnpay;
    Unbinder unbinder;

    private OrderListPresenter orderListPresenter;
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    private BuyerOrderEvaluateAdapter buyerOrderEvaluateAdapter;
    private DelOrderPresenter delOrderPresenter;

    /**
     * A 1-based page number that every request uses; it is reset to 1 by a refresh, an event or a
     * deletion and raised by load-more.
     */
    private int page = 1;
    /**
     * The order state sent, as a string, with every list request.
     */
    private int orderState = 3;
    private MyLoadingDialog myLoadingDialog;

    private ChoiceMenuWordPopup choiceMenuWordPopup_more;
    private List<String> moreList = new ArrayList<>();
    /**
     * Set by clickmore and read later by the menu listener, so logistics and deletion act on the
     * row whose button opened the menu.
     */
    private int clickmorePosition;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_buyer_order_un_pay, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Registered here and unregistered in onDestroyView, so each view instance has exactly one
        // registration; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);

        orderListPresenter = new OrderListPresenter(this);
        delOrderPresenter = new DelOrderPresenter(this);
        myLoadingDialog = new MyLoadingDialog(getContext());
        buyerOrderEvaluateAdapter = new BuyerOrderEvaluateAdapter();
        buyerOrderEvaluateAdapter.setClickLisenter(this);
        rcviewUnpay.setLoadingListener(this);
        rcviewUnpay.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewUnpay.setAdapter(buyerOrderEvaluateAdapter);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        page = 1;
        // The first load happens here, after onCreateView has created the presenters.
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, "" + orderState, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        orderListPresenter.detachPresenter();
        delOrderPresenter.detachPresenter();
    }

    @Subscribe
    public void getOrderList(FirstEvent firstEvent) {
        // Either of the two messages clears back to page 1 and fetches again; any other message is
        // ignored.
        if (firstEvent.getMsg().equals(REGETORDERLIST_UNEVALUAT)) {
            page = 1;
            orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, "" + orderState, page);
        } else if (firstEvent.getMsg().equals("POSTEVALUATESUCCESS_ACTION")) {
            page = 1;
            orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, "" + orderState, page);
        }
    }

    @Override
    public void getOrderListSuccess(OrderListModel model) {
        myLoadingDialog.closeDialog();
        // Page 1 replaces the list and later pages append to it. A failed load-more steps the
        // page counter back.
        if (page == 1) {
            datasList.clear();
        }
        rcviewUnpay.loadMoreComplete();
        rcviewUnpay.refreshComplete();
        // Appended after the optional clear; for example, a load-more that returns 10 rows on page
        // 2 grows a 10-row list to 20.
        datasList.addAll(model.getContent().getData());
        buyerOrderEvaluateAdapter.notifyDataChange(datasList);

        ((BuyerOrderManagerActivity) getActivity()).SetRedPoint(model.getContent().getDataNum());
    }

    @Override
    public void getOrderListFail(String error) {
        myLoadingDialog.closeDialog();
        rcviewUnpay.loadMoreComplete();
        rcviewUnpay.refreshComplete();
        if (page > 1) {
            page--;
        }
        ToastUtil.showToast(error);
        // Besides the toast, an error containing this marker phrase opens the login screen.
        if (error.contains("无权访问")) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, "" + orderState, page);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request, so the fetch asks for the new page; for example, going from
        // 1 to 2.
        page++;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, "" + orderState, page);
    }

    @Override
    public void clickShop(int position) {
        ShopDetailsActivity2.intentThere(getContext(), datasList.get(position).getMerchantID());
    }

    @Override
    public void clickItem(int position) {
        if (jumpToOrderDetailUtil == null) jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        // Orders with sale type 3 open their detail through the group-buy detail key, and all
        // others through the order's own key.
        if (datasList.get(position).getSaleType() == 3) {
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState, datasList.get(position).getSaleType(), datasList.get(position).getGroupBuyDetailsKeyID());
        } else {
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState, datasList.get(position).getSaleType(), datasList.get(position).getKeyID());
        }
    }

    @Override
    public void clickmore(TextView textView, int position) {
        clickmorePosition = position;
        // The menu entries are added only once; their order must match the switch positions 0
        // (logistics) and 1 (delete) in onItemClick.
        if (moreList.size() == 0) {
            moreList.add("查看物流");
            moreList.add("删除订单");
        }
        choiceMenuWordPopup_more = new ChoiceMenuWordPopup(getContext(), onItemClickListener1, moreList, textView.getWidth());
        // Shifts the popup up by 105 dp, converted to pixels, from its default spot below the
        // clicked text.
        choiceMenuWordPopup_more.showAsDropDown(textView, 0, - ScreenUtils.dip2px(getContext(),105));
    }

    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (choiceMenuWordPopup_more != null) {
                choiceMenuWordPopup_more.dismiss();
            }
            switch (position) {
                case 0:
                    LookLogisticsActivity.intentThere(getContext(), datasList.get(clickmorePosition).getWuLiuTypeName(),
                            datasList.get(clickmorePosition).getWuLiuType(),
                            datasList.get(clickmorePosition).getWuLiuNo(), datasList.get(clickmorePosition).getOrderNo());
                    break;
                case 1:
                    new MaterialDialog.Builder(getContext())
                            .content("确认删除订单？")
                            .positiveText("删除")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    myLoadingDialog.showDialog();
                                    // Deletes the row saved in clickmorePosition; delOrderSuccess
                                    // then reloads from page 1 instead of removing the row
                                    // locally.
                                    delOrderPresenter.delOrder(datasList.get(clickmorePosition).getKeyID());
                                }
                            }).show();
                    break;
            }
        }
    };

    @Override
    public void clickBuyagain(int position) {
        CommodityDetailsActivity2.intentThere(getContext(), datasList.get(position).getGoodsID(),
                datasList.get(position).getMerchantID());
    }

    @Override
    public void clickEvaluate(int position) {
        // Only states 91 and 90 open a screen; 91 opens EvaluateActivity with mode 1 and 90 opens
        // EvaluateAgainActivity, and any other state does nothing.
        if (datasList.get(position).getCompleteState() == 91)
            EvaluateActivity.intentThere(getContext(), datasList.get(position), 1);
        else if (datasList.get(position).getCompleteState() == 90)
            EvaluateAgainActivity.intentThere(getContext(), datasList.get(position));
    }

    @Override
    public void delOrderSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("删除订单成功");
        // Going back to page 1 makes getOrderListSuccess clear the list, so the deleted order
        // disappears.
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, "" + orderState, page);
    }

    @Override
    public void delOrderFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
        if (msg.contains("无权访问")) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        }
    }
}
