/*
 * Success passes a plain result string rather than a model; failure passes a message.
 */
package com.alrezo.contract;

public interface DeleteShippingAddressView extends BaseView {
    void deleteShippingAddressSuccess(String result);

    void deleteShippingAddressFail(String msg);
}
