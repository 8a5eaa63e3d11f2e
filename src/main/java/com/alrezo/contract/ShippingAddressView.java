/*
 * Receives the shipping addresses as a ShippingAddressModel, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.address.ShippingAddressModel;

public interface ShippingAddressView extends BaseView {
    void getShippingAddressSuccess(ShippingAddressModel shippingAddressModel);
    void getShippingAddressFail(String errorMsg);
}
