/*
 * Declares delete, save and fetch operations for shipping addresses, each taking a user ID and
 * answering through its own callback interface. The save and delete callbacks share one shape, a
 * BaseModel or a message, while the fetch yields a ShippingAddressModel.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.address.ShippingAddressModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ShippingAddressSource {

    void deleteShippingAddress(int user_id, int addressID,DeleteShippingAddressSourceCallback callback);

    /**
     * Takes addressID as a String, unlike deleteShippingAddress, which takes it as an int, so
     * callers must convert accordingly.
     */
    void saveShippingAddress(int user_id,String addressID,String receayerName,String phone,String provience, String city,
                             String area, String strretName,String detailAddress,int isDefault, int tempType, String postalCode,
                             SaveShippingAddressSourceCallback callback);

    void getShippingAddress(int user_id, String addressID, ShippingAddressSourceCallback callback);



    interface ShippingAddressSourceCallback {

        void onLoaded(ShippingAddressModel shippingAddressModel);

        void onNotAvailable(String msg);
    }

    interface SaveShippingAddressSourceCallback {

        void onLoaded(BaseModel data);

        void onNotAvailable(String msg);
    }

    interface DeleteShippingAddressSourceCallback {

        void onLoaded(BaseModel data);

        void onNotAvailable(String msg);
    }

}
