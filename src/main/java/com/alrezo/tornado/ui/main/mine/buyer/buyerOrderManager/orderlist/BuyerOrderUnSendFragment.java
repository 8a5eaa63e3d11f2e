/*
 * Lists the buyer's orders for order state 1 through the shared list fragment. onGetOrderState
 * supplies the state, and onRefreshList fills datasList, which every adapter click callback
 * indexes into. From a row the buyer can open the shop, order detail, after-sale detail or the
 * application, open the goods page again, or send the merchant a reminder through
 * SendMessagePresenter. Unlike the state 2 list, the bus registration and the presenter last for
 * the whole fragment, from onCreate to onDestroy, while the adapter's countdowns are cleared each
 * time the view is destroyed. Its own refresh text, PAY_SUCCESS_ACTION and two other bus messages
 * reload page 1.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.os.Bundle;

import com.alrezo.tornado.adapter.buyerorderlist.BuyerOrderUnsendAdapter;
import com.alrezo.tornado.contract.SendMessageView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.SendMessagePresenter;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.AllpyCSActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class BuyerOrderUnSendFragment extends BaseBuyerOrderListFragment implements BuyerOrderUnsendAdapter.ClickLisenter, SendMessageView {
    private BuyerOrderUnsendAdapter buyerOrderUnsendAdapter;
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    private int orderState = 1;

    public static final String REGETORDERLIST_UNSEND = "REGETORDERLIST_UNSEND";
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;

    private MyLoadingDialog myLoadingDialog;
    private SendMessagePresenter sendMessagePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so refresh events still arrive
        // while the view is destroyed and rebuilt.
        EventBus.getDefault().register(this);
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(getContext());
        myLoadingDialog = new MyLoadingDialog(getActivity());
        sendMessagePresenter = new SendMessagePresenter(this);

        buyerOrderUnsendAdapter = new BuyerOrderUnsendAdapter();
        buyerOrderUnsendAdapter.setClickLisenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestOrderList(1);
    }

    @Override
    public void onDestroyView() {
        // The adapter is created once in onCreate and outlives each view, so its countdowns are
        // cleared every time the view goes away, before super tears it down.
        if(buyerOrderUnsendAdapter != null){
            buyerOrderUnsendAdapter.clearCountdown();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unregistered and detached at the end of the fragment's life, matching their setup in
        // onCreate.
        sendMessagePresenter.detachPresenter();
        super.onDestroy();
    }

    @Override
    protected void onRecyclerViewSetAdapter() {
        mRecyclerView.setAdapter(buyerOrderUnsendAdapter);
    }

    @Override
    protected int onGetOrderState() {
        return orderState;
    }

    @Override
    protected void onRefreshList(OrderListModel response, int pageNum) {
        // Page 1 replaces the rows, later pages append, and a null response empties the list.
        if(pageNum == 1){
            datasList.clear();
        }

        if(response != null){
            datasList.addAll(response.getContent().getData());
        }else{
            datasList.clear();
        }


        buyerOrderUnsendAdapter.notifyDataChange(datasList);
    }

    //刷新事件
    @Subscribe
    public void getOrderList(FirstEvent firstEvent) {
        // Has no thread mode, so it runs on the posting thread; PayResult below is delivered on
        // the main thread.
        if(firstEvent.getMsg().equals(REGETORDERLIST_UNSEND)){
            requestOrderList(1);
        }
    }

    //刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {
        // Any of three messages triggers the same reload of page 1.
        if(firstEvent.getMsg().equals("PAY_SUCCESS_ACTION") || firstEvent.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")
                || firstEvent.getMsg().equals("REFRESH_JINTUIKUAN")){
            requestOrderList(1);
        }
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

        // Sale type 3 rows open by their group-buy details key; all others open by the order key
        // ID.
        if(datasList.get(position).getSaleType() == 3){
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState, datasList.get(position).getSaleType(), datasList.get(position).getGroupBuyDetailsKeyID());
        }else{
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState, datasList.get(position).getSaleType(), datasList.get(position).getKeyID());
        }
    }

    @Override
    public void clickCuifahuo(int position) {
        // The reminder is built from the row's merchant user ID, goods ID, name and image, key ID
        // as a String, order number and sale type; the literal and null arguments are passed as
        // they stand.
        sendMessagePresenter.sendMessage("1", datasList.get(position).getMerchantUserID(), null,
                1, null, datasList.get(position).getGoodsID(), datasList.get(position).getGoodsName(), datasList.get(position).getGoodsImg(),
                datasList.get(position).getKeyID()+"", datasList.get(position).getOrderNo(), null, null, datasList.get(position).getSaleType(), 0);
        // The loading dialog opens after the request is started and is closed by
        // sendMessageSuccess or sendMessageFail.
        myLoadingDialog.showDialog();
    }

    @Override
    public void clickFuweikuan(int positon) {

    }

    @Override
    public void clickBuyAgain(int position) {
        // Opens the goods page for the row's goods ID; startActivity needs the fragment to be
        // attached.
        startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), datasList.get(position).getGoodsID(),0));
    }

    @Override
    public void clickSaleAfter(int position) {
        // Same three outcomes as in BuyerOrderUnReceiveFragment: detail when IsAfterMake is 1,
        // otherwise the application when IsSureAftermarket is 1, otherwise nothing.
        if(datasList.get(position) != null){
            if(datasList.get(position).getIsAfterMake() == 1){
                //跳转到售后详情页面
                jumpToShouhouDetailUtil.JumpToBuyerSHD(datasList.get(position).getShouHouState(), datasList.get(position).getOrderNo());
            }else {
                if(datasList.get(position).getIsSureAftermarket() == 1){
                    AllpyCSActivity.intentThere(getContext(), datasList.get(position));
                }
            }
        }
    }


    @Override
    public void sendMessageSuccess(BaseModel response) {
        myLoadingDialog.closeDialog();
        // Only shows a toast; the list is not reloaded after a reminder.
        ToastUtil.showToast("已催商家发货");
    }

    @Override
    public void sendMessageFail(String fail) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(fail);
        // The server message is shown first; a no-access message adds a second toast asking the
        // buyer to log in again.
        if(fail.contains("无权访问")){
            ToastUtil.showToast("登录失效，请重新登录");
        }
    }
}
