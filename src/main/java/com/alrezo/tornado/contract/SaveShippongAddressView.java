/*
 * Declares address-save callbacks: success receives an AbsBaseModel wrapping the nested
 * FindAddressListModel ContentBean type, and failure receives an error string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;

public interface SaveShippongAddressView extends BaseView{
    void saveShippongAddressSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> result);
    void saveShippongAddressFail(String error);
}
