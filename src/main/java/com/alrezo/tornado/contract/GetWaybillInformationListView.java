/*
 * Specializes AbstractBaseView with WaybillInformationListModel as its type argument and adds no
 * members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.WaybillInformationListModel;

public interface GetWaybillInformationListView extends AbstractBaseView<WaybillInformationListModel> {
}
