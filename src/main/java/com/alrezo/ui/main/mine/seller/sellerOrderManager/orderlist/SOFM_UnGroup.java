/*
 * Shows one tab of the seller's order list on top of SellerOrderManagerFragment_Base, which
 * provides the RecyclerView and the page counter. setView clears the rows on page 1 and appends
 * later pages. setRedPoint hands order counts to the hosting SellerOrderManagerActivity2. A row
 * tap opens the seller order detail keyed by the row's GroupBuyDetailsKeyID.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.alrezo.adapter.sellerOrderList.SellerOrderAdapter_UnGroup;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataNumModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 *
 */
/*
* 拼团未成团
* */
@SuppressLint("ValidFragment")
public class SOFM_UnGroup extends SellerOrderManagerFragment_Base implements SellerOrderAdapter_UnGroup.UngroupClickLisenter {

    private SellerOrderAdapter_UnGroup sellerOrderAdapter_unPay;
    /**
     * Rows in adapter order. clickItem looks up the tapped order by its position in this list.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    private MyLoadingDialog myLoadingDialog;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    private int keyID;

    private OrderListContentDataNumModel orderListContentDataNumModel;

    public SOFM_UnGroup() {}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is built here because getContext needs the fragment to be attached, which holds by
        // onActivityCreated.
        sellerOrderAdapter_unPay = new SellerOrderAdapter_UnGroup();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(sellerOrderAdapter_unPay);
        myLoadingDialog = new MyLoadingDialog(getContext());
        // Row taps come back to clickItem with the adapter position.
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
        // Page 1 replaces the old rows, and any later page is appended to them.
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(orderListModel.getContent().getData());
        sellerOrderAdapter_unPay.notifyDataChange(dataList);
    }

    @Override
    public void setRedPoint(OrderListContentDataNumModel orderListContentDataNumModel) {
        // The counts are copied into the host's dataNum before the host is asked to redraw its red
        // points. A host of another type makes the cast throw.
        this.orderListContentDataNumModel = orderListContentDataNumModel;
        ((SellerOrderManagerActivity2) getActivity()).dataNum = orderListContentDataNumModel;
        ((SellerOrderManagerActivity2) getActivity()).setRedPoint();
    }

    @Override
    public void clickItem(int position) {
        if (jumpToOrderDetailUtil == null){
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        }
        // Every row on this tab opens by GroupBuyDetailsKeyID, with no check on sale type or
        // state.
        keyID = dataList.get(position).getGroupBuyDetailsKeyID();
        jumpToOrderDetailUtil.JumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), keyID);
    }
}
