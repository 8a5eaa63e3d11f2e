/*
 * Specializes AbstractBaseView with the AdvListModel from the GetAdvContent package as its type
 * argument.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GetAdvContent.AdvListModel;

public interface GetJingPaiListView extends AbstractBaseView<AdvListModel> {
}
