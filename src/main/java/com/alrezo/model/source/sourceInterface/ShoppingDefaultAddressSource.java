/*
 * Declares one fetch keyed by an int user ID; the nested callback receives a
 * ShoppingDefaultAddressModel on success or a message string otherwise.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.address.ShoppingDefaultAddressModel;

/**
 * 获取购物车默认的地址
 */
public interface ShoppingDefaultAddressSource {


    void getShoppingDefaultAddress(int user_id, ShoppingDefaultAddressSourceCallback callback);



    interface ShoppingDefaultAddressSourceCallback {

        void onLoaded(ShoppingDefaultAddressModel shoppingDefaultAddressModel);

        void onNotAvailable(String msg);
    }

}
