/*
 * Shows one tab of the seller's order list on a fragment whose RecyclerView and page counter come
 * from SellerOrderManagerFragment_Base. Results arrive at setView, which replaces the rows on page
 * 1 and appends them on later pages. Order counts arrive at setRedPoint, which passes them to the
 * hosting SellerOrderManagerActivity2 and asks it to refresh its red points. Tapping a row opens
 * that order's seller detail page.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.alrezo.adapter.sellerOrderList.SellerOrderAdapter_Evaluate;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataNumModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class SOFM_Evaluate extends SellerOrderManagerFragment_Base implements SellerOrderAdapter_Evaluate.UnsendClickLisenter{

    private SellerOrderAdapter_Evaluate sellerOrderAdapter_evaluate;
    /**
     * Rows in adapter order. ItemClick indexes into this list by position.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    private MyLoadingDialog myLoadingDialog;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;

    private OrderListContentDataNumModel orderListContentDataNumModel;

    public SOFM_Evaluate() {}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is set up in onActivityCreated, after the superclass call, because getContext needs
        // the fragment to be attached to its activity.
        sellerOrderAdapter_evaluate = new SellerOrderAdapter_Evaluate();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(sellerOrderAdapter_evaluate);
        myLoadingDialog = new MyLoadingDialog(getContext());
        // Row taps come back to ItemClick with the adapter position.
        sellerOrderAdapter_evaluate.setUnsendClickLisenter(this);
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
        // Page 1 means a fresh load, so stale rows are cleared before the new ones are added. Any
        // later page is appended.
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(orderListModel.getContent().getData());
        sellerOrderAdapter_evaluate.notifyDataChange(dataList);
    }

    @Override
    public void setRedPoint(OrderListContentDataNumModel orderListContentDataNumModel) {
        // The counts are stored here and copied into the host's dataNum before the host's
        // setRedPoint is called. The cast throws ClassCastException if the fragment sits in any
        // other activity type.
        this.orderListContentDataNumModel = orderListContentDataNumModel;
        ((SellerOrderManagerActivity2) getActivity()).dataNum = orderListContentDataNumModel;
        ((SellerOrderManagerActivity2) getActivity()).setRedPoint();
    }

    @Override
    public void ItemClick(int position) {
        // Created on the first tap and reused after that.
        if (jumpToOrderDetailUtil == null){
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        }
        // Sale type 3 rows use GroupBuyDetailsKeyID as the order key, and every other sale type
        // uses KeyID.
        if (dataList.get(position).getSaleType() == 3) {
            jumpToOrderDetailUtil.JumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), dataList.get(position).getGroupBuyDetailsKeyID());
        }else{
            jumpToOrderDetailUtil.JumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), dataList.get(position).getKeyID());
        }
    }
}
