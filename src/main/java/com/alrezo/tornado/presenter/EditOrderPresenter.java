/*
 * Changes an order's receiver name, phone and address by order number through a remote source and
 * reports to an EditOrderView. The constructor stores the view and builds the source; editOrder
 * sends the four strings via the source's editGoodsState method with a callback, and
 * detachPresenter clears the view so replies after detach are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.EditOrderView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteEditOrderSource;
import com.alrezo.tornado.model.source.sourceInterface.EditOrderSource;

/**
 * 修改收货地址
 */
public class EditOrderPresenter extends BasePresenter<EditOrderView> {
    private EditOrderView editOrderView;
    private RemoteEditOrderSource remoteEditOrderSource;

    public EditOrderPresenter(EditOrderView editOrderView) {
        this.editOrderView = editOrderView;
        this.attachPresenter(editOrderView);
        remoteEditOrderSource = new RemoteEditOrderSource();
    }

    public void editOrder(String orderNo, String receive, String receivePhone, String receiveAddress) {
        remoteEditOrderSource.editGoodsState(orderNo, receive, receivePhone, receiveAddress, new EditOrderSource.EditOrderSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (editOrderView != null) {
                    // Only "success" calls editOrderSuccess with the whole model; any other result
                    // passes its error text to editOrderFail.
                    if (baseModel.getResult().equals("success")) {
                        editOrderView.editOrderSuccess(baseModel);
                    } else {
                        editOrderView.editOrderFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (editOrderView != null) {
                    editOrderView.editOrderFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        editOrderView = null;
    }
}
