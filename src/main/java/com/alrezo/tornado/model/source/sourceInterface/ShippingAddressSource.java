/*
 * Contract for saving and deleting shipping addresses. Saving returns the stored address wrapped
 * in AbsBaseModel, typed as the same ContentBean entry that address lists use, while deleting
 * returns only a BaseModel. Each operation has its own callback with a success and a failure
 * method.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ShippingAddressSource {

    interface SaveShippingAddressSourceCallback {

        void onLoaded(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> saveShippingAddressOutPut);

        void onNotAvailable(String msg);

    }

    interface DeleteShippingAddressSourceCallback {

        void onLoaded(BaseModel deleteShippingAddressOutput);

        void onNotAvailable(String msg);

    }

    /**
     * All address fields, coordinates and user names included, pass as strings; only id and
     * isDefault are ints.
     */
    void saveShippingAddress(int id, String contactPeople, String cellNumber, String province, String city, String area, String address, String pinCodes, String tag, int isDefault, String carId, String latitude, String longitude, String remark, String updateUser, String createUser, SaveShippingAddressSourceCallback callback);

    /**
     * Takes the address id plus an isDel flag as an int rather than a boolean.
     */
    void deleteShippingAddress(int id, int isDel,DeleteShippingAddressSourceCallback callback);

}
