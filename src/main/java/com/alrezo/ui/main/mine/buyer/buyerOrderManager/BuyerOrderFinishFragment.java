/*
 * Shows one page-by-page list of the buyer's orders, fetched with order state 99, with
 * pull-to-refresh and load-more. OrderListPresenter fetches a page and calls back
 * getOrderListSuccess or getOrderListFail, which rebuild datasList, hand it to the adapter and
 * send the tab counts to the host BuyerOrderManagerActivity. Row taps arrive from the adapter as
 * positions into datasList. The "more" popup saves the tapped row in clickmorePosition so that its
 * menu handler and the delete dialog act on that row. EventBus messages and a successful delete
 * set page back to 1 and reload.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.content.Context;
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
import com.alrezo.adapter.BuyerOrderfinishAdapter;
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

public class BuyerOrderFinishFragment extends Fragment implements OrderListView, XRecyclerView.LoadingListener, BuyerOrderfinishAdapter.ClickLisenter, DelOrderView {

    /**
     * Message text that getOrderList(FirstEvent) treats as a request to reload from the first
     * page.
     */
    public static final String REGETORDERLIST_FINISH = "REGETORDERLIST_FINISH";
    @BindView(R.id.rcview_unpay)
    XRecyclerView rcviewUnpay;
    /**
     * Rows on screen: a page-1 response replaces them and later pages are appended, and every
     * adapter callback position indexes this list.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    private BuyerOrderfinishAdapter buyerOrderfinishAdapter;
    Unbinder unbinder;
    private OrderListPresenter orderListPresenter;
    private DelOrderPresenter delOrderPresenter;
    /**
     * Current page, starting at 1; a page-1 response clears datasList before adding rows.
     */
    private int page = 1;
    /**
     * Sent to the presenter as the string "99" and also passed to JumpToBuyerOD when a row is
     * opened.
     */
    private int orderState = 99;
    private MyLoadingDialog myLoadingDialog;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    /**
     * Menu labels, rebuilt on every clickmore; their order must match the cases in
     * onItemClickListener1, which dispatches by item position.
     */
    private List<String> moreList = new ArrayList<>();
    private ChoiceMenuWordPopup choiceMenuWordPopup_more;
    /**
     * Row index saved by clickmore; the menu handler and the delete confirmation read datasList at
     * this index when they run.
     */
    private int clickmorePosition;

    public BuyerOrderFinishFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buyer_order_un_pay, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registration lets getOrderList(FirstEvent) receive events; onDestroyView unregisters, so
        // both calls follow the view's lifetime.
        EventBus.getDefault().register(this);
        orderListPresenter = new OrderListPresenter(this);
        delOrderPresenter = new DelOrderPresenter(this);
        myLoadingDialog = new MyLoadingDialog(getContext());
        buyerOrderfinishAdapter = new BuyerOrderfinishAdapter();
        // Routes row taps to clickShop, clickItem, clickmore, clickBuyagain and
        // clickEvaluateAgain.
        buyerOrderfinishAdapter.setClickLisenter(this);
        // Pull-down calls onRefresh and reaching the end calls onLoadMore.
        rcviewUnpay.setLoadingListener(this);
        rcviewUnpay.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewUnpay.setAdapter(buyerOrderfinishAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resetting to page 1 makes the success callback replace the list; this needs
        // LauncherActivity.userBean to be filled already.
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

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
        // Undoes each registration made in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        orderListPresenter.detachPresenter();
        delOrderPresenter.detachPresenter();
    }

    @Subscribe
    public void getOrderList(FirstEvent firstEvent) {
        //重新拉去全部订单
        if (firstEvent.getMsg().equals(REGETORDERLIST_FINISH)) {
            page = 1;
            orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
        } else if (firstEvent.getMsg().equals("POSTEVALUATESUCCESS_ACTION")) {
            page = 1;
            orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
        }
    }

    @Override
    public void getOrderListSuccess(OrderListModel orderListModel) {
        myLoadingDialog.closeDialog();
        // Example: after pages 1 to 3 are loaded, a refresh sets page to 1, so this clears the 3
        // pages before adding the new rows.
        if (page == 1)
            datasList.clear();
        // Both indicators are stopped because the callback cannot tell whether a refresh or a
        // load-more started the request.
        rcviewUnpay.loadMoreComplete();
        rcviewUnpay.refreshComplete();
        datasList.addAll(orderListModel.getContent().getData());
        buyerOrderfinishAdapter.notifyDataChange(datasList);
        ((BuyerOrderManagerActivity) getActivity()).SetRedPoint(orderListModel.getContent().getDataNum());
    }

    @Override
    public void getOrderListFail(String error) {
        myLoadingDialog.closeDialog();
        // Undoes the increment made in onLoadMore. Example: on page 2, onLoadMore asks for 3, the
        // request fails and page goes back to 2.
        if (page > 1)
            page--;
        rcviewUnpay.loadMoreComplete();
        rcviewUnpay.refreshComplete();
        ToastUtil.showToast(error);
        // An error whose text contains the no-access message also opens the login screen, after
        // the toast.
        if (error.contains("无权访问")) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and rolled back on failure, so a failed load
        // retries that page on the next try.
        page++;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
    }

    @Override
    public void clickShop(int position) {
        // Opens the row's shop by its merchant ID.
        ShopDetailsActivity2.intentThere(getContext(), datasList.get(position).getMerchantID());
    }

    @Override
    public void clickItem(int position) {
        // Created on first tap and reused for later taps.
        if (jumpToOrderDetailUtil == null) {
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        }
        //saleType 为 3 且 completeState 不为 -1 时按团购详情 ID 跳转
        if (datasList.get(position).getSaleType() == 3 && datasList.get(position).getCompleteState() != -1) {
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState, datasList.get(position).getSaleType(), datasList.get(position).getGroupBuyDetailsKeyID());
        } else {
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState, datasList.get(position).getSaleType(), datasList.get(position).getKeyID());
        }
    }

    @Override
    public void clickmore(final TextView textView, int position) {
        clickmorePosition = position;
        moreList.clear();
        if (moreList.size() == 0) {
            // With logistics the menu has two items and is shifted up 105 dp; without logistics it
            // has only the delete item and is shifted up 60 dp.
            if (datasList.get(position).isSeeLogistics()) {
                moreList.add("查看物流");
                moreList.add("删除订单");
                // A new popup is built on every tap, as wide as the tapped TextView.
                choiceMenuWordPopup_more = new ChoiceMenuWordPopup(getContext(), onItemClickListener1, moreList, textView.getWidth());
                choiceMenuWordPopup_more.showAsDropDown(textView, 0, -ScreenUtils.dip2px(getContext(), 105));
            } else {
                moreList.add("删除订单");
                choiceMenuWordPopup_more = new ChoiceMenuWordPopup(getContext(), onItemClickListener1, moreList, textView.getWidth());
                choiceMenuWordPopup_more.showAsDropDown(textView, 0, -ScreenUtils.dip2px(getContext(), 60));
            }
        }
    }

    @Override
    public void clickBuyagain(int position) {
        // Opens the goods page for the row's goods and merchant so the buyer can order again.
        CommodityDetailsActivity2.intentThere(getContext(), datasList.get(position).getGoodsID(), datasList.get(position).getMerchantID());
    }

    @Override
    public void clickEvaluateAgain(int position) {
        EvaluateAgainActivity.intentThere(getContext(), datasList.get(position));
    }

    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        // Position 0 means logistics when the row can show it, and delete otherwise; position 1
        // exists only in the two-item menu and always means delete.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (choiceMenuWordPopup_more != null) {
                choiceMenuWordPopup_more.dismiss();
            }
            //查看物流、删除订单
            switch (position) {
                case 0:
                    if (datasList.get(clickmorePosition).isSeeLogistics()) {
                        // Passes the row's logistics type name, type, tracking number and order
                        // number to the logistics screen.
                        LookLogisticsActivity.intentThere(getContext(), datasList.get(clickmorePosition).getWuLiuTypeName(), datasList.get(clickmorePosition).getWuLiuType(), datasList.get(clickmorePosition).getWuLiuNo(), datasList.get(clickmorePosition).getOrderNo());
                    } else {
                        new MaterialDialog.Builder(getContext())
                                .content("确认删除订单？")
                                .positiveText("删除")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The loading dialog stays open until delOrderSuccess or
                                        // delOrderFail closes it.
                                        myLoadingDialog.showDialog();
                                        delOrderPresenter.delOrder(datasList.get(clickmorePosition).getKeyID());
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
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    myLoadingDialog.showDialog();
                                    delOrderPresenter.delOrder(datasList.get(clickmorePosition).getKeyID());
                                }
                            })
                            .show();
                    break;
            }
        }
    };

    @Override
    public void delOrderSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("删除订单成功");
        // Reloads from the first page so the deleted order leaves the list and the tab counts are
        // refreshed.
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
    }

    @Override
    public void delOrderFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        // The same no-access check as getOrderListFail sends the user to login.
        if (error.contains("无权访问")) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        }
    }
}
