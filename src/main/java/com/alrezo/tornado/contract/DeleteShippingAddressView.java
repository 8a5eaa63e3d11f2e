/*
 * Unlike most views here, the success callback passes a plain String rather than a model.
 */
package com.alrezo.tornado.contract;

public interface DeleteShippingAddressView extends BaseView {
    void deleteShippingAddressSuccess(String orderNo);
    void deleteShippingAddressFail(String msg);
}
