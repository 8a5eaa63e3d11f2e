/*
 * Fragment for one tab of the seller order list: it wires a SellerOrderAdapter_Evaluate to the
 * inherited rcviewContent and gathers pages passed to setView into dataList. A tapped row opens
 * the order detail through JumpToOrderDetailUtil. The page counter and the list view come from
 * SellerOrderManagerFragment_Base.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrezo.tornado.adapter.sellerOrderList.SellerOrderAdapter_Evaluate;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SOFM_Evaluate extends SellerOrderManagerFragment_Base implements SellerOrderAdapter_Evaluate.UnsendClickLisenter {

    private SellerOrderAdapter_Evaluate sellerOrderAdapter_evaluate;
    private MyLoadingDialog myLoadingDialog;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;

    private List<OrderListContentDataModel> dataList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sellerOrderAdapter_evaluate = new SellerOrderAdapter_Evaluate();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(sellerOrderAdapter_evaluate);

        myLoadingDialog = new MyLoadingDialog(getActivity());

        sellerOrderAdapter_evaluate.setUnsendClickLisenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialog reference created in onActivityCreated.
        myLoadingDialog = null;
    }


    @Override
    public void setView(OrderListModel orderListModel) {
        // Page 1 starts a fresh list and later pages append; a null model empties the list at any
        // page, so the adapter then shows nothing.
        if (page == 1) {
            dataList.clear();
        }
        if (orderListModel != null)
            dataList.addAll(orderListModel.getContent().getData());
        else dataList.clear();

        sellerOrderAdapter_evaluate.notifyDataChange(dataList);
    }

    @Override
    public void ItemClick(int position) {
        // Created lazily on the first tap and reused afterwards.
        if (jumpToOrderDetailUtil == null) {
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        }


        // Sale type 3 rows open by their group-buy details key and all others by KeyID; the row's
        // state and sale type are passed with it.
        if (dataList.get(position).getSaleType() == 3) {
            jumpToOrderDetailUtil.jumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), dataList.get(position).getGroupBuyDetailsKeyID());

        } else {
            jumpToOrderDetailUtil.jumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), dataList.get(position).getKeyID());
        }
    }
}
