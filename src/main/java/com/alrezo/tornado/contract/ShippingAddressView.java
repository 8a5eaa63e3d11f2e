/*
 * Callback contract a view implements to receive either the loaded ShippingAddressModel or a
 * failure message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.address.ShippingAddressModel;

public interface ShippingAddressView extends BaseView {

    void getShippingAddressSuccess(ShippingAddressModel model);

    void getShippingAddressFail(String message);

}
