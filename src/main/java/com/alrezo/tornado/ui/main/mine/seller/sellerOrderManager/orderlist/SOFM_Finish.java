/*
 * Fragment for one tab of the seller order list, backed by SellerOrderAdapter_Finish. Pages
 * arriving through setView accumulate in dataList. A tapped row opens through
 * JumpToOrderDetailUtil, using an id chosen from the row's sale type, state and completion state.
 * Paging and the list view are inherited from SellerOrderManagerFragment_Base.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrezo.tornado.adapter.sellerOrderList.SellerOrderAdapter_Finish;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SOFM_Finish extends SellerOrderManagerFragment_Base implements SellerOrderAdapter_Finish.FinishClickLisenter {
    private SellerOrderAdapter_Finish sellerOrderAdapter_finish;
    private MyLoadingDialog myLoadingDialog;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;

    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    /**
     * Id chosen by the most recent ItemClick; it is read only within that call.
     */
    private int keyID;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sellerOrderAdapter_finish = new SellerOrderAdapter_Finish();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(sellerOrderAdapter_finish);

        myLoadingDialog = new MyLoadingDialog(getActivity());

        // The setter named setUnsendClickLisenter registers this fragment for FinishClickLisenter
        // callbacks.
        sellerOrderAdapter_finish.setUnsendClickLisenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myLoadingDialog = null;

    }


    @Override
    public void setView(OrderListModel orderListModel) {
        // Page 1 replaces, later pages append, and a null model empties the list at any page.
        if (page == 1) {
            dataList.clear();
        }
        if (orderListModel != null)
            dataList.addAll(orderListModel.getContent().getData());
        else dataList.clear();

        sellerOrderAdapter_finish.notifyDataChange(dataList);
    }

    @Override
    public void ItemClick(int position) {
        if (jumpToOrderDetailUtil == null) {
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        }

        // Sale type 3 uses KeyID when state is 0, or when state is 99 with completion state -1,
        // and the group-buy details key otherwise. For example, sale type 3, state 99 and
        // completion state 0 gives the group-buy key. Every other sale type uses KeyID.
        if (dataList.get(position).getSaleType() == 3) {
            if (dataList.get(position).getState() == 0) {
                keyID = dataList.get(position).getKeyID();
            } else {
                if (dataList.get(position).getState() == 99 && dataList.get(position).getCompleteState() == -1) {
                    keyID = dataList.get(position).getKeyID();
                } else {
                    keyID = dataList.get(position).getGroupBuyDetailsKeyID();
                }
            }
        } else {
            keyID = dataList.get(position).getKeyID();
        }
        jumpToOrderDetailUtil.jumpToSellerOD(dataList.get(position).getState(), dataList.get(position).getSaleType(), keyID);


    }
}
