/*
 * View callbacks for the default address request: success hands over an AbsBaseModel wrapping
 * FindAddressListModel.ContentBeanX.ContentBean, and failure hands over only a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;

public interface ShoppingDefaultAddressView extends BaseView {

    void onGetShoppingDefaultAddressViewSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> model);

    void onGetShoppingDefaultAddressViewFail(String message);

}
