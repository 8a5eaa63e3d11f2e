/*
 * Specializes AbstractBaseView with an AbsNewBaseModel holding a List of FindAddressListModel
 * content beans, where GetAddressView holds only one.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;

import java.util.List;

public interface GetAddressCodeView extends AbstractBaseView<AbsNewBaseModel<List<FindAddressListModel.ContentBeanX.ContentBean>>> {

}
