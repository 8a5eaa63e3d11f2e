/*
 * Submits changed order details for an order number through a remote source and passes the reply
 * to the view as success or failure. The details are the receive, receivePhone and receiveAddress
 * strings plus a total amount. The view is cleared by detachPresenter, and every callback checks
 * it before use.
 */
package com.alrezo.presenter;

import com.alrezo.contract.EditOrderView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteEditOrderSource;
import com.alrezo.model.source.sourceInterface.EditOrderSource;

public class EditOrderPresenter extends BasePresenter<EditOrderView> {

    private EditOrderView editOrderView;
    private RemoteEditOrderSource remoteEditOrderSource;

    public EditOrderPresenter(EditOrderView editOrderView) {
        this.editOrderView = editOrderView;
        attachPresenter(this.editOrderView);

        remoteEditOrderSource = new RemoteEditOrderSource();
    }

    /**
     * totalMoney is a float and is passed on unchanged. A float cannot hold most decimal amounts
     * exactly; for example, 0.1 is stored as a nearby binary value.
     */
    public void editOrder(String orderNo, String receive, String receivePhone, String receiveAddress, float totalMoney) {
        // Despite its name, editGoodsState is the source call that carries this order edit.
        remoteEditOrderSource.editGoodsState(orderNo, receive, receivePhone, receiveAddress, totalMoney, new EditOrderSource.EditOrderSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (editOrderView != null) {
                    // Exact match on "success"; anything else reports getError() through
                    // editOrderFail.
                    if (baseModel.getResult().equals("success")) {
                        editOrderView.editOrderSuccess(baseModel);
                    } else {
                        editOrderView.editOrderFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (editOrderView != null) {
                    editOrderView.editOrderFail(errorMessage);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        editOrderView = null;
    }
}
