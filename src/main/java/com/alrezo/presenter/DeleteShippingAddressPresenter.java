/*
 * Deletes a user's shipping address through a remote source and maps the reply onto the view's
 * success and failure methods. Unlike the sibling presenters, success hands the view only
 * getContent() from the reply, not the whole model. The view field is nulled by detachPresenter
 * and checked in each callback, so replies after detach are discarded.
 */
package com.alrezo.presenter;

import com.alrezo.contract.DeleteShippingAddressView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteShippingAddressSource;
import com.alrezo.model.source.sourceInterface.ShippingAddressSource;

public class DeleteShippingAddressPresenter extends BasePresenter<DeleteShippingAddressView> {

    private DeleteShippingAddressView deleteShippingAddressView;
    /**
     * Created in the constructor, one per presenter; only its delete call is used here.
     */
    private RemoteShippingAddressSource remoteShippingAddressSource;

    public DeleteShippingAddressPresenter(DeleteShippingAddressView deleteShippingAddressView) {
        this.deleteShippingAddressView = deleteShippingAddressView;
        attachPresenter(this.deleteShippingAddressView);

        remoteShippingAddressSource = new RemoteShippingAddressSource();
    }

    public void deleteShippingAddress(int userID, int addressID) {
        remoteShippingAddressSource.deleteShippingAddress(userID, addressID, new ShippingAddressSource.DeleteShippingAddressSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (deleteShippingAddressView != null) {
                    if (baseModel.getResult().equals("success")) {
                        // Only the content part of the reply is forwarded; on success the view
                        // receives neither the result nor the error field.
                        deleteShippingAddressView.deleteShippingAddressSuccess(baseModel.getContent());
                    } else {
                        deleteShippingAddressView.deleteShippingAddressFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (deleteShippingAddressView != null) {
                    deleteShippingAddressView.deleteShippingAddressFail(errorMessage);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        deleteShippingAddressView = null;
    }
}
