/*
 * Shows one tab of the seller's order list on top of SellerOrderManagerFragment_Base, which holds
 * the RecyclerView and the page counter. setView replaces the rows on page 1 and appends later
 * pages. setRedPoint hands order counts to the hosting SellerOrderManagerActivity2. Each row
 * offers two taps: the row itself opens the seller order detail, and a second control opens
 * LookLogisticsActivity with that order's shipping fields.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.alrezo.adapter.sellerOrderList.SellerOrderAdapter_UnReceive;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataNumModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
/*
* UNReceive = 待收货
* */
@SuppressLint("ValidFragment")
public class SOFM_UnReceive extends SellerOrderManagerFragment_Base  implements SellerOrderAdapter_UnReceive.UnsendClickLisenter{

    private SellerOrderAdapter_UnReceive sellerOrderAdapter_unPay;
    /**
     * Rows in adapter order. Both click handlers index into this list by position.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    private MyLoadingDialog myLoadingDialog;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;

    private OrderListContentDataNumModel orderListContentDataNumModel;

    public SOFM_UnReceive() {}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is created once the fragment is attached, so getContext is available for the layout
        // manager and the dialog.
        sellerOrderAdapter_unPay = new SellerOrderAdapter_UnReceive();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(sellerOrderAdapter_unPay);
        myLoadingDialog = new MyLoadingDialog(getContext());
        // Row and logistics taps come back to clickItem and clickWuliu.
        sellerOrderAdapter_unPay.setUnsendClickLisenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myLoadingDialog = null;
    }

    @Override
    public void setView(OrderListModel orderListModel) {
        // On page 1 stale rows are cleared first. Later pages append, so the adapter receives
        // everything loaded so far.
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(orderListModel.getContent().getData());
        sellerOrderAdapter_unPay.notifyDataChange(dataList);
    }

    @Override
    public void setRedPoint(OrderListContentDataNumModel orderListContentDataNumModel) {
        // The host's dataNum is set before its setRedPoint is called. The cast requires a
        // SellerOrderManagerActivity2 host and throws otherwise.
        this.orderListContentDataNumModel = orderListContentDataNumModel;
        ((SellerOrderManagerActivity2) getActivity()).dataNum = orderListContentDataNumModel;
        ((SellerOrderManagerActivity2) getActivity()).setRedPoint();
    }


    @Override
    public void clickItem(int position) {
        // Created on the first tap and reused after that.
        if (jumpToOrderDetailUtil == null){
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        }
        // Sale type 3 rows open by GroupBuyDetailsKeyID, and every other sale type opens by KeyID.
        if (dataList.get(position).getSaleType() == 3) {
            jumpToOrderDetailUtil.JumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), dataList.get(position).getGroupBuyDetailsKeyID());
        }else{
            jumpToOrderDetailUtil.JumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), dataList.get(position).getKeyID());
        }
    }

    @Override
    public void clickWuliu(int position) {
        // Passes the row's WuLiuTypeName, WuLiuType, WuLiuNo and OrderNo, taken from the same
        // position the adapter reported.
        LookLogisticsActivity.intentThere(getActivity(), dataList.get(position).getWuLiuTypeName(),
                dataList.get(position).getWuLiuType(), dataList.get(position).getWuLiuNo(), dataList.get(position).getOrderNo());
    }
}
