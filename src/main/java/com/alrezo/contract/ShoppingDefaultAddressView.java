/*
 * Receives the default shopping address as a ShoppingDefaultAddressModel, or an error message when
 * fetching it fails.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.address.ShoppingDefaultAddressModel;

public interface ShoppingDefaultAddressView extends BaseView {
    void onGetShoppingDefaultAddressViewSuccess(ShoppingDefaultAddressModel shoppingDefaultAddressModel);
    void onGetShoppingDefaultAddressViewFail(String errorMsg);
}
