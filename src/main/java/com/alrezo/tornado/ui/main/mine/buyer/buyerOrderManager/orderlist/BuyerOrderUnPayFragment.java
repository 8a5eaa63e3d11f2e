/*
 * Lists the buyer's orders for order state 0 on top of the shared list fragment. That base class
 * reads the state through onGetOrderState and hands each loaded page back to onRefreshList. The
 * loaded rows are kept in datasList and passed to the adapter. The adapter's click callbacks index
 * into that same list to open a shop, open order detail or cancel an order. Cancelling goes
 * through a confirm dialog and CancleOrderPresenter, and a successful reply reloads page 1, as do
 * bus events carrying REGETORDERLIST_UNPAY or PAY_SUCCESS_ACTION.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.os.Bundle;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.adapter.buyerorderlist.BuyerOrderUnpayAdapter;
import com.alrezo.tornado.contract.CancleOrderView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.CancleOrderPresenter;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class BuyerOrderUnPayFragment extends BaseBuyerOrderListFragment implements BuyerOrderUnpayAdapter.ClickLisenter, CancleOrderView{
    private BuyerOrderUnpayAdapter buyerOrderUnpayAdapter;
    /**
     * Rows shown by the adapter; every click handler reads a row by its adapter position, so this
     * list must match what was last passed to notifyDataChange.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    /**
     * Order state sent with list requests and passed on when opening order detail.
     */
    private int orderState = 0;

    /**
     * A FirstEvent whose message equals this text makes getOrderList reload page 1.
     */
    public static final String REGETORDERLIST_UNPAY = "REGETORDERLIST_UNPAY";
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;

    private TipDialogFragment tipDialogCancleOrder;
    private CancleOrderPresenter cancleOrderPresenter;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Last response received, kept only so onGetRefreshDate can read its date.
     */
    private OrderListModel mOrderListModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        myLoadingDialog = new MyLoadingDialog(getActivity());

        buyerOrderUnpayAdapter = new BuyerOrderUnpayAdapter();
        buyerOrderUnpayAdapter.setClickLisenter(this);
        cancleOrderPresenter = new CancleOrderPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the first page once the host activity exists; page 1 makes onRefreshList replace
        // the rows instead of appending to them.
        requestOrderList(1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy to match the registration in onCreate, so a fragment whose view
        // is rebuilt keeps getting bus events.
        EventBus.getDefault().unregister(this);
        cancleOrderPresenter.detachPresenter();
    }

    @Override
    protected void onRecyclerViewSetAdapter() {
        mRecyclerView.setAdapter(buyerOrderUnpayAdapter);
    }

    @Override
    protected int onGetOrderState() {
        return orderState;
    }

    @Override
    protected void onRefreshList(OrderListModel response, int pageNum) {
        // Page 1 is a fresh load, so earlier rows are dropped and later pages append; e.g. 10 rows
        // plus page 2 with 10 rows gives 20, while page 1 with 10 rows gives 10.
        if(pageNum == 1){
            datasList.clear();
        }

        mOrderListModel = response;
        if(response != null){
            datasList.addAll(response.getContent().getData());
        }else{
            datasList.clear();
        }

        buyerOrderUnpayAdapter.notifyDataChange(datasList);
    }

    //刷新事件
    @Subscribe
    public void getOrderList(FirstEvent firstEvent) {
        if(firstEvent.getMsg().equals(REGETORDERLIST_UNPAY)){
            requestOrderList(1);
        }
    }

    //刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {
        if(firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")){
            requestOrderList(1);
        }
    }


    @Override
    public long onGetRefreshDate() {
        long time = 0;
        try {
            // Returns 0 when no response has arrived yet or its date is not a decimal long,
            // because any exception from the lookup or the parse is caught and printed.
            time = Long.parseLong(mOrderListModel.getDate());
        }catch (Exception e){
            e.printStackTrace();

        }

        return time;
    }


    @Override
    public void clickPayInfull(int position) {

    }

    @Override
    public void clickPaySubscription(int position) {

    }

    @Override
    public void onPayPreSaleFull(int position) {

    }

    @Override
    public void clickShop(int position) {
        ShopDetailsActivity2.intentThere(getContext(), datasList.get(position).getMerchantID());
    }

    @Override
    public void clickItem(int position) {
        if(null == jumpToOrderDetailUtil){
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        }
        jumpToOrderDetailUtil.JumpToBuyerOD(orderState, datasList.get(position).getSaleType(), datasList.get(position).getKeyID());
    }


    @Override
    public void clickCancleOrder(int position) {
        // Nothing is sent until the buyer confirms; the row is looked up in datasList only when
        // the positive button is tapped, so the index refers to the list as it is at that moment.
        new MaterialDialog.Builder(getContext())
                .content("确认取消订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        myLoadingDialog.showDialog();
                        // The key ID is turned into a String by concatenation, and the user ID
                        // comes from the current user bean.
                        cancleOrderPresenter.cancleOrder(FengViewModel.getUserBean().getUserID(), datasList.get(position).getKeyID() + "",  datasList.get(position).getOrderNo());
                    }
                })
                .show();
    }

    @Override
    public void cancleOrderSuccess(BaseModel response) {
        // Closes the loading dialog opened in clickCancleOrder; the failure path closes it too.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("订单取消成功");
        // Reloads from page 1 so the list matches the server after the cancel.
        requestOrderList(1);
    }

    @Override
    public void cancleOrderFail(String fail) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(fail);
        // The server message is shown first; when it contains the no-access text, a second toast
        // asks the buyer to log in again.
        if(fail.contains("无权访问")){
            ToastUtil.showToast("登录失效，请重新登录");
        }
    }
}
