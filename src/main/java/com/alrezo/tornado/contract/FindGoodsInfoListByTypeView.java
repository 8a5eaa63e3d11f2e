/*
 * Binds AbstractBaseView to GroupListModel, so onSuccess receives a GroupListModel instance.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GroupListModel;

public interface FindGoodsInfoListByTypeView extends AbstractBaseView<GroupListModel> {
}
