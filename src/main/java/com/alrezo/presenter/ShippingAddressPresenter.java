package com.alrezo.presenter;
import com.alrezo.tornado.presenter.BasePresenter;

import com.alrezo.tornado.contract.ShippingAddressView;
import com.alrezo.tornado.model.bean.address.ShippingAddressModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteShippingAddressSource;
import com.alrezo.tornado.model.source.sourceInterface.ShippingAddressSource;

/**
 * 收货地址
 */

public class ShippingAddressPresenter extends BasePresenter<ShippingAddressView> {

    /**
     * This reference is checked in both callbacks and set to null on detach.
     */
    private ShippingAddressView  shippingAddressView;
    private RemoteShippingAddressSource remoteShippingAddressSource;

    public ShippingAddressPresenter(ShippingAddressView shippingAddressView) {
        this.shippingAddressView = shippingAddressView;
        attachPresenter(this.shippingAddressView);
        remoteShippingAddressSource = new RemoteShippingAddressSource();
    }

    /**
     * userID and country go to the data source unchanged; no default is applied for a null
     * country.
     */
    public void getShippingAddress(int userID,String country){
        remoteShippingAddressSource.getShippingAddress(userID, country, new ShippingAddressSource.ShippingAddressSourceCallback() {
            @Override
            public void onLoaded(ShippingAddressModel shippingAddressModel) {
                if(shippingAddressView == null){

                }else{
                    // Only an exact "success" result counts as success. The full model is passed
                    // so the view can read the address list itself.
                    if(shippingAddressModel.getResult().equals("success")){
                        shippingAddressView.getShippingAddressSuccess(shippingAddressModel);
                    }else {
                        shippingAddressView.getShippingAddressFail(shippingAddressModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(shippingAddressView == null){

                }else {
                    // The data source's error text is shown as the failure reason without any
                    // mapping.
                    shippingAddressView.getShippingAddressFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        // After this, responses still in flight are dropped silently.
        shippingAddressView = null;
    }
}
