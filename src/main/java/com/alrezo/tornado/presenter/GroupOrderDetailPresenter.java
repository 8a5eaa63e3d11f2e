/*
 * Loads the detail of an order that has not been grouped, from either the buyer's side or the
 * seller's side, and reports it to a view held in this class's own field. The two public shortcuts
 * pass TAG_BUY or TAG_SELLER as the flag to the general method. That method asks the remote
 * source, sends a "success" reply to the success callback, and sends any other result or a source
 * failure to the fail callback. detachPresenter clears the view, so late replies are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteGroupOrderDetailSource;
import com.alrezo.tornado.model.source.sourceInterface.GroupOrderDetailSource;

public class GroupOrderDetailPresenter extends BasePresenter<GroupOrderDetailView> {
    /**
     * Flag values sent with the request: 0 selects the buyer side and 1 the seller side in the
     * shortcuts below.
     */
    public static final int TAG_BUY = 0;
    public static final int TAG_SELLER = 1;

    private GroupOrderDetailView groupOrderDetailView;
    private RemoteGroupOrderDetailSource remoteGroupOrderDetailSource;

    public GroupOrderDetailPresenter(GroupOrderDetailView groupOrderDetailView) {
        this.groupOrderDetailView = groupOrderDetailView;
        attachPresenter(this.groupOrderDetailView);
        remoteGroupOrderDetailSource = new RemoteGroupOrderDetailSource();
    }


    @Deprecated
    public void getUnGroupOrderDetail(int orderMasterID,int flag) {
        remoteGroupOrderDetailSource.getGroupOrderDetail(orderMasterID, flag, new GroupOrderDetailSource.GroupOrderDetailSourceCallback() {
            @Override
            public void onLoaded(OrderDetailModel orderDetailModel) {
                if (groupOrderDetailView != null) {
                    if (orderDetailModel.getResult().equals("success")) {
                        groupOrderDetailView.getUnGroupOrderDetailSuccess(orderDetailModel);
                    } else {
                        groupOrderDetailView.getUnGroupOrderDetailFail(orderDetailModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (groupOrderDetailView != null) {
                    groupOrderDetailView.getUnGroupOrderDetailFail(error);
                }
            }
        });
    }
    public void getBuyerUnGroupOrderDetail(int orderMasterID) {
        // For example, order 42 becomes getUnGroupOrderDetail(42, 0).
        getUnGroupOrderDetail(orderMasterID, TAG_BUY);
    }

    public void getSellerUnGroupOrderDetail(int orderMasterID) {
        // For example, order 42 becomes getUnGroupOrderDetail(42, 1).
        getUnGroupOrderDetail(orderMasterID, TAG_SELLER);
    }

    @Override
    public void detachPresenter() {
        this.groupOrderDetailView = null;
    }
}
