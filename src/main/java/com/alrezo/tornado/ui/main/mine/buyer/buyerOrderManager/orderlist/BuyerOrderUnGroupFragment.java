/*
 * Shows the buyer's orders in state 17 as a paged list using MyTuangouAdapter. The base class
 * loads pages through onGetOrderState and hands each response to onRefreshList. Adapter taps open
 * the shop or the group-buy detail for the row at that position in datasList.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.os.Bundle;
import android.view.View;

import com.alrezo.tornado.adapter.MyTuangouAdapter;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.Group_BuyerOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BuyerOrderUnGroupFragment extends BaseBuyerOrderListFragment implements MyTuangouAdapter.ClickLisenter {

    private View view;

    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    private MyTuangouAdapter myTuangouAdapter;

    private int orderState = 17;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myTuangouAdapter = new MyTuangouAdapter();
        myTuangouAdapter.setClickLisenter(this);
    }

    @Override
    protected void onRecyclerViewSetAdapter() {
        mRecyclerView.setAdapter(myTuangouAdapter);
    }

    @Override
    protected int onGetOrderState() {
        return orderState;
    }

    @Override
    protected void onRefreshList(OrderListModel dataModel, int pageNum) {
        // Page 1 replaces the rows and later pages append. A null model empties the list whatever
        // the page.
        if (pageNum == 1) {
            datasList.clear();
        }
        if (dataModel != null) {
            datasList.addAll(dataModel.getContent().getData());
        }else {
            datasList.clear();
        }
        myTuangouAdapter.notifyDataChange(datasList);
    }

    @Override
    public void clickShop(int position) {
        ShopDetailsMergeActivity.intentThere(getContext(), datasList.get(position).getMerchantID());
    }

    @Override
    public void clickItem(int position) {
        // The detail is opened by the row's group-buy key, not by its KeyID.
        Group_BuyerOrderDetailActivity.intent(getContext(), datasList.get(position).getGroupBuyDetailsKeyID());
    }

}
