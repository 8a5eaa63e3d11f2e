/*
 * Specializes AbstractBaseView with an AbsBaseModel wrapping a single
 * FindAddressListModel.ContentBeanX.ContentBean, not a list.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;

public interface GetAddressView extends AbstractBaseView<AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean>> {

}
