/*
 * Fragment for one tab of the seller order list, backed by SellerOrderAdapter_UnReceive, which is
 * held in the field named sellerOrderAdapter_unPay. Pages delivered to setView collect in
 * dataList. A row tap opens the order detail through JumpToOrderDetailUtil, and clickWuliu opens
 * LookLogisticsActivity for that row. Paging and rcviewContent come from
 * SellerOrderManagerFragment_Base.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrezo.tornado.adapter.sellerOrderList.SellerOrderAdapter_UnReceive;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SOFM_UnReceive extends SellerOrderManagerFragment_Base implements SellerOrderAdapter_UnReceive.UnsendClickLisenter {

    private SellerOrderAdapter_UnReceive sellerOrderAdapter_unPay;
    private MyLoadingDialog myLoadingDialog;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;

    private List<OrderListContentDataModel> dataList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sellerOrderAdapter_unPay = new SellerOrderAdapter_UnReceive();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(sellerOrderAdapter_unPay);

        myLoadingDialog = new MyLoadingDialog(getActivity());

        sellerOrderAdapter_unPay.setUnsendClickLisenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialog reference made in onActivityCreated.
        myLoadingDialog = null;

    }


    @Override
    public void setView(OrderListModel orderListModel) {
        // Page 1 replaces, later pages append, and a null model empties the list regardless of
        // page.
        if (page == 1) {
            dataList.clear();
        }
        if (orderListModel != null)
            dataList.addAll(orderListModel.getContent().getData());
        else dataList.clear();

        sellerOrderAdapter_unPay.notifyDataChange(dataList);
    }

    @Override
    public void clickItem(int position) {
        // Built from getContext on the first tap and reused afterwards.
        if (jumpToOrderDetailUtil == null) {
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        }


        // Sale type 3 rows open by their group-buy details key and all others by KeyID, with state
        // and sale type passed alongside.
        if (dataList.get(position).getSaleType() == 3) {
            jumpToOrderDetailUtil.jumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), dataList.get(position).getGroupBuyDetailsKeyID());

        } else {
            jumpToOrderDetailUtil.jumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), dataList.get(position).getKeyID());
        }
    }

    @Override
    public void clickWuliu(int position) {
        // Passes the row's WuLiuTypeName, WuLiuType, WuLiuNo and OrderNo; position must index
        // dataList as last handed to the adapter.
        LookLogisticsActivity.intentThere(getActivity(), dataList.get(position).getWuLiuTypeName(), dataList.get(position).getWuLiuType(), dataList.get(position).getWuLiuNo(), dataList.get(position).getOrderNo());

    }
}
