/*
 * Fragment for one tab of the seller order list, backed by SellerOrderAdapter_UnGroup, which is
 * held in the field named sellerOrderAdapter_unPay. setView gathers pages into dataList, and a
 * tapped row opens its detail through JumpToOrderDetailUtil. Paging and rcviewContent come from
 * SellerOrderManagerFragment_Base.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrezo.tornado.adapter.sellerOrderList.SellerOrderAdapter_UnGroup;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SOFM_UnGroup extends SellerOrderManagerFragment_Base implements SellerOrderAdapter_UnGroup.UngroupClickLisenter {
    private SellerOrderAdapter_UnGroup sellerOrderAdapter_unPay;
    private MyLoadingDialog myLoadingDialog;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;

    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    private int keyID;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sellerOrderAdapter_unPay = new SellerOrderAdapter_UnGroup();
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

        // Rows here always open by their group-buy details key, whatever their sale type; state
        // and sale type are passed alongside.
        keyID = dataList.get(position).getGroupBuyDetailsKeyID();
        jumpToOrderDetailUtil.jumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), keyID);
    }
}
