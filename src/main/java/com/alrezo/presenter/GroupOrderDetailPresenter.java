/*
 * Fetches one order's details by key ID from a remote source and passes them to a view. The view
 * is stored at construction and nulled by detachPresenter. Both callbacks check it before use, so
 * responses after detaching are dropped. Any result other than "success", and any source-level
 * error, goes to the same fail method.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GroupOrderDetailView;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.source.remoteSource.RemoteGroupOrderDetailSource;
import com.alrezo.model.source.sourceInterface.GroupOrderDetailSource;

public class GroupOrderDetailPresenter extends BasePresenter<GroupOrderDetailView> {

    private GroupOrderDetailView groupOrderDetailView;
    private RemoteGroupOrderDetailSource remoteGroupOrderDetailSource;

    public GroupOrderDetailPresenter(GroupOrderDetailView groupOrderDetailView) {
        this.groupOrderDetailView = groupOrderDetailView;
        attachPresenter(this.groupOrderDetailView);
        remoteGroupOrderDetailSource = new RemoteGroupOrderDetailSource();
    }

    /**
     * keyID is forwarded unchanged, and on success the whole model is handed to
     * getUnGroupOrderDetailSuccess.
     */
    public void getUnGroupOrderDetail(int keyID) {
        remoteGroupOrderDetailSource.getGroupOrderDetail(keyID, new GroupOrderDetailSource.GroupOrderDetailSourceCallback() {
            @Override
            public void onLoaded(OrderDetailModel orderDetailModel) {
                if (groupOrderDetailView != null) {
                    if (orderDetailModel.getResult().equals("success")) {//成功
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

    @Override
    public void detachPresenter() {
        groupOrderDetailView = null;
    }
}
