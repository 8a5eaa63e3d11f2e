/*
 * Shows the signed-in buyer's orders with state 1 in a paged, pull-to-refresh list and turns row
 * taps into navigation or requests. OrderListPresenter loads pages, and the success and failure
 * callbacks share the page counter with onRefresh and onLoadMore, so page 1 replaces the rows and
 * later pages append. Two EventBus handlers reload page 1: one on REGETORDERLIST_UNSEND, the other
 * on the payment message on the main thread. Reminding the merchant goes through
 * SendMessagePresenter, with a loading dialog open until either of its callbacks closes it. The
 * last list response is kept so onGetRefreshDate can report its date.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.BuyerOrderUnsendAdapter;
import com.alrezo.contract.OrderListView;
import com.alrezo.contract.SendMessageView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.OrderListPresenter;
import com.alrezo.presenter.SendMessagePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.sixCgoods.OrderPayActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyerOrderUnSendFragment extends Fragment implements OrderListView, XRecyclerView.LoadingListener, BuyerOrderUnsendAdapter.ClickLisenter, SendMessageView {

    private BuyerOrderUnsendAdapter buyerOrderUnsendAdapter;
    Unbinder unbinder;
    @BindView(R.id.rcview_unpay)
    XRecyclerView rcviewUnpay;


    /**
     * Rows currently shown; click positions index into this list, which must match what the
     * adapter last received.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();

    /**
     * Page of the latest request; starts at 1 and only failures above page 1 step it back.
     */
    private int page = 1;
    private OrderListPresenter orderListPresenter;

    private SendMessagePresenter sendMessagePresenter;

    private MyLoadingDialog myLoadingDialog;
    /**
     * Last successful response; read only by onGetRefreshDate and null until the first page
     * arrives.
     */
    private OrderListModel mOrderListModel;

    /**
     * Sent as "1" with every list request and also passed to JumpToBuyerOD.
     */
    private int orderState = 1;

    /**
     * Posting a FirstEvent with this text reloads page 1 here.
     */
    public static final String REGETORDERLIST_UNSEND = "REGETORDERLIST_UNSEND";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buyer_order_un_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so there is one registration per view
        // lifetime.
        EventBus.getDefault().register(this);
        orderListPresenter = new OrderListPresenter(this);
        sendMessagePresenter = new SendMessagePresenter(this);

        myLoadingDialog = new MyLoadingDialog(getContext());
        buyerOrderUnsendAdapter = new BuyerOrderUnsendAdapter();
        buyerOrderUnsendAdapter.setClickLisenter(this);
        rcviewUnpay.setLoadingListener(this);
        rcviewUnpay.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewUnpay.setAdapter(buyerOrderUnsendAdapter);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        page = 1;
        // First load; LauncherActivity.userBean must already hold the signed-in user.
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (datasList != null) {
            // Hands the current rows to the adapter again each time the fragment resumes.
            buyerOrderUnsendAdapter.notifyDataChange(datasList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        orderListPresenter.detachPresenter();
        sendMessagePresenter.detachPresenter();
    }

    /**
     * Receives every FirstEvent on the posting thread and reacts only to REGETORDERLIST_UNSEND.
     */
    @Subscribe
    public void getOrderList(FirstEvent event) {
        if (event.getMsg().equals(REGETORDERLIST_UNSEND)) {
            page = 1;
            orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
        }
    }

    /**
     * Receives every FirstEvent as well, but on the main thread. Both handlers run for each event,
     * and each filters by its own message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            page = 1;
            orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
        }
    }

    @Override
    public void getOrderListSuccess(OrderListModel mOrderListModel) {
        myLoadingDialog.closeDialog();
        // Kept for onGetRefreshDate.
        this.mOrderListModel = mOrderListModel;

        // Page 1 replaces the rows; later pages append, so 10 plus 10 rows give 20.
        if (page == 1) {
            datasList.clear();
        }

        // Both indicators stop, since this callback can't tell a refresh from a load-more.
        rcviewUnpay.loadMoreComplete();
        rcviewUnpay.refreshComplete();

        datasList.addAll(mOrderListModel.getContent().getData());

        // The cast requires the host to be BuyerOrderManagerActivity, or it throws
        // ClassCastException.
        buyerOrderUnsendAdapter.notifyDataChange(datasList);
        ((BuyerOrderManagerActivity) getActivity()).SetRedPoint(mOrderListModel.getContent().getDataNum());
    }

    @Override
    public void getOrderListFail(String message) {
        myLoadingDialog.closeDialog();
        // Stepping back keeps the next load-more on the failed page, e.g. failed page 2 retries
        // page 2; page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        rcviewUnpay.loadMoreComplete();
        rcviewUnpay.refreshComplete();
        ToastUtil.showToast(message);
        // After the toast, a message containing this marker text also opens the login screen.
        if (message.contains("无权访问")) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success clear the old rows first.
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is stepped back if the request fails.
        ++page;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
    }

    @Override
    public long onGetRefreshDate() {
        // Before the first success mOrderListModel is null. That NullPointerException, like a date
        // that isn't a number, is caught, and the method returns 0.
        try {
            long date = Long.parseLong(mOrderListModel.getDate());
            return date;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void clickShop(int position) {
        // The position matches datasList, because each success passes the whole list to the
        // adapter.
        ShopDetailsActivity2.intentThere( getContext(),datasList.get(position).getMerchantID());
    }
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    @Override
    public void clickItem(int position) {
        // Created on the first tap and reused afterwards.
        if(jumpToOrderDetailUtil==null){
            jumpToOrderDetailUtil= new JumpToOrderDetailUtil(getContext());
        }
        // Sale type 3 rows open by getGroupBuyDetailsKeyID; all others open by getKeyID.
        if(datasList.get(position).getSaleType()==3){
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState,datasList.get(position).getSaleType(),datasList.get(position).getGroupBuyDetailsKeyID());
        }else {
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState,datasList.get(position).getSaleType(),datasList.get(position).getKeyID());
        }

    }

    @Override
    public void clickFuweikuan(int position) {
        Intent intent = new Intent(getActivity(), OrderPayActivity.class);
        // The key ID is sent as text and the order number as it is.
        intent.putExtra("TYPE_KEY", 7);
        intent.putExtra("KEYID_KEY", datasList.get(position).getKeyID() + "");
        intent.putExtra("ORDERID_KEY", datasList.get(position).getOrderNo());
        // Amount left after the getYuShouYuFuKuan percentage of getDiscountPrice × getDigit, sent
        // as text: price 50, digit 2 and 30 give 50 × 2 × 0.7 = "70.0". Dividing by 100.0 keeps
        // the factor fractional.
        intent.putExtra("PRICE_KEY", datasList.get(position).getDiscountPrice() * datasList.get(position).getDigit() * ((100 - datasList.get(position).getYuShouYuFuKuan()) / 100.0) + "");
        startActivity(intent);
    }

    @Override
    public void clickCuifahuo(int position) {
        // Sends a reminder to the row's merchant user, carrying that row's goods and order fields.
        // The loading dialog opens after the request starts, and sendMessageSuccess or
        // sendMessageFail closes it.
        sendMessagePresenter.sendMessage("1", datasList.get(position).getMerchantUserID(), null, 1, null,
                datasList.get(position).getGoodsID(), datasList.get(position).getGoodsName(), datasList.get(position).getGoodsImg(), datasList.get(position).getKeyID() + "", datasList.get(position).getOrderNo(), datasList.get(position).getSaleType(), 0);

        myLoadingDialog.showDialog();
    }

    @Override
    public void clickBuyAgain(int position) {
        // Opens the goods detail screen for the row's goods and merchant.
        CommodityDetailsActivity2.intentThere( getContext(),datasList.get(position).getGoodsID(),datasList.get(position).getMerchantID());
    }


    @Override
    public void sendMessageSuccess(BaseModel mBaseModel) {
        myLoadingDialog.closeDialog();
        // Shows a fixed toast; the response body is not read.
        ToastUtil.showToast("已催商家发货");
    }

    @Override
    public void sendMessageFail(String message) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(message);
        // Same as a list failure: a message containing the marker text also opens the login
        // screen.
        if (message.contains("无权访问")) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        }
    }
}
