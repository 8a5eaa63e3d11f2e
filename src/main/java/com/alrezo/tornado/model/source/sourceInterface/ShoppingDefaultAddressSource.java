/*
 * Contract fetching the default shipping address without arguments; the address arrives as the
 * same AbsBaseModel-wrapped ContentBean type that ShippingAddressSource's save callback receives.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;

public interface ShoppingDefaultAddressSource {

    interface ShoppingDefaultAddressSourceCallback {

        void onLoaded(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> getShoppingDefaultAddressOutput);
        void onNotAvailable(String msg);

    }

    void getShoppingDefaultAddress(ShoppingDefaultAddressSourceCallback callback);

}
