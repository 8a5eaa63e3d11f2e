/*
 * Removes a user's shipping address by ID and passes the outcome to a DeleteShippingAddressView.
 * The constructor stores the view and creates a RemoteShippingAddressSource, deleteShippingAddress
 * sends both IDs with a callback, and detachPresenter nulls the view so callbacks that arrive
 * afterwards do nothing.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.DeleteShippingAddressView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteShippingAddressSource;
import com.alrezo.tornado.model.source.sourceInterface.ShippingAddressSource;

/**
 * 删除收货地址
 */
public class DeleteShippingAddressPresenter extends BasePresenter<DeleteShippingAddressView> {
    private DeleteShippingAddressView deleteShippingAddressView;
    private RemoteShippingAddressSource remoteShippingAddressSource;

    public DeleteShippingAddressPresenter(DeleteShippingAddressView deleteShippingAddressView) {
        this.deleteShippingAddressView = deleteShippingAddressView;
        this.attachPresenter(deleteShippingAddressView);
        remoteShippingAddressSource = new RemoteShippingAddressSource();
    }

    public void deleteShippingAddress(int userID, int addressID) {
        remoteShippingAddressSource.deleteShippingAddress(userID, addressID, new ShippingAddressSource.DeleteShippingAddressSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (deleteShippingAddressView != null) {
                    if (baseModel.getResult().equals("success")) {
                        // Unlike the other delete presenters here, success passes only the model's
                        // content to the view, not the whole model.
                        deleteShippingAddressView.deleteShippingAddressSuccess(baseModel.getContent());
                    } else {
                        // Any result other than "success" is a failure and carries the server's
                        // error text.
                        deleteShippingAddressView.deleteShippingAddressFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // Reached when the source could not deliver a model; its error string takes the
                // same failure path.
                if (deleteShippingAddressView != null) {
                    deleteShippingAddressView.deleteShippingAddressFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        deleteShippingAddressView = null;
    }
}
