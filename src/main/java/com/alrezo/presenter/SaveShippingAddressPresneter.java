/*
 * Saves a shipping address for a user through a remote source and passes the outcome to a view.
 * The constructor stores the view, registers it with attachPresenter, then creates the source.
 * saveShippingAddress forwards all twelve address fields with a callback that maps the result
 * string to saveShippongAddressSuccess or saveShippongAddressFail. detachPresenter clears the
 * stored view, which turns any later callback into a no-op.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SaveShippongAddressView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteShippingAddressSource;
import com.alrezo.model.source.sourceInterface.ShippingAddressSource;

public class SaveShippingAddressPresneter extends BasePresenter<SaveShippongAddressView> {

    private SaveShippongAddressView saveShippongAddressView;
    private RemoteShippingAddressSource remoteShippingAddressSource;

    public SaveShippingAddressPresneter(SaveShippongAddressView saveShippongAddressView) {
        this.saveShippongAddressView = saveShippongAddressView;
        attachPresenter(this.saveShippongAddressView);
        remoteShippingAddressSource = new RemoteShippingAddressSource();
    }

    /**
     * Arguments are forwarded in declaration order; addressID, isDefault and tag reach the source
     * unchanged, so any meaning they carry is decided there.
     */
    public void saveShippingAddress(int addressID, String province, String city, String area, String provinceCityArea, String detailedAddress, String withaddress, String receive, String receivephone, int userID, int isDefault, String tag) {
        remoteShippingAddressSource.saveShippingAddress(addressID, province, city, area, provinceCityArea, detailedAddress, withaddress, receive, receivephone, userID, isDefault, tag, new ShippingAddressSource.SaveShippingAddressSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (saveShippongAddressView != null) {
                    if (baseModel.getResult().equals("success")) {
                        // On success the view gets the whole BaseModel, not just its result
                        // string.
                        saveShippongAddressView.saveShippongAddressSuccess(baseModel);
                    } else {
                        saveShippongAddressView.saveShippongAddressFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (saveShippongAddressView != null) {
                    saveShippongAddressView.saveShippongAddressFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        saveShippongAddressView = null;
    }
}
