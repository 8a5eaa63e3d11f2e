/*
 * Shows one tab of the seller's order list on top of SellerOrderManagerFragment_Base, which
 * supplies the RecyclerView and the page counter. setView replaces the rows on page 1 and appends
 * later pages. setRedPoint forwards order counts to the hosting SellerOrderManagerActivity2. A row
 * tap chooses which id identifies the order from its sale type, state and completeState, then
 * opens the seller order detail.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.alrezo.adapter.sellerOrderList.SellerOrderAdapter_Finish;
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
public class SOFM_Finish extends SellerOrderManagerFragment_Base implements SellerOrderAdapter_Finish.FinishClickLisenter{

    private SellerOrderAdapter_Finish sellerOrderAdapter_finish;
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    private MyLoadingDialog myLoadingDialog;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    /**
     * Key chosen by the latest ItemClick. It is set and read within that one call.
     */
    private int keyID;

    private OrderListContentDataNumModel orderListContentDataNumModel;

    public SOFM_Finish() {}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sellerOrderAdapter_finish = new SellerOrderAdapter_Finish();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(sellerOrderAdapter_finish);
        myLoadingDialog = new MyLoadingDialog(getContext());
        sellerOrderAdapter_finish.setUnsendClickLisenter(this);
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
        // A first page replaces the rows, and later pages extend them, so the list grows across
        // load-mores.
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(orderListModel.getContent().getData());
        sellerOrderAdapter_finish.notifyDataChange(dataList);
    }

    @Override
    public void setRedPoint(OrderListContentDataNumModel orderListContentDataNumModel) {
        // The host's dataNum is assigned before its setRedPoint runs. The cast requires a
        // SellerOrderManagerActivity2 host.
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
        // Example: a type-3 row with state 99 and completeState 1 falls to the last branch and
        // opens by GroupBuyDetailsKeyID. The same row with completeState -1 opens by KeyID, as
        // does any type-3 row with state 0.
        if (dataList.get(position).getSaleType() == 3) {
            //拼团订单
            if (dataList.get(position).getState() == 0){
                //状态为0时使用KeyID
                keyID = dataList.get(position).getKeyID();
            }else if (dataList.get(position).getState() == 99 && dataList.get(position).getCompleteState() == -1){
                //状态为99且completeState为-1时使用KeyID
                keyID = dataList.get(position).getKeyID();
            }else{
                //其余情况使用GroupBuyDetailsKeyID
                keyID = dataList.get(position).getGroupBuyDetailsKeyID();
            }
        }else{
            // Every sale type other than 3 uses KeyID, whatever its state.
            keyID = dataList.get(position).getKeyID();
        }
        // The chosen key is passed together with the row's own state and sale type.
        jumpToOrderDetailUtil.JumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), keyID);
    }
}
