/*
 * Binds AbstractBaseView to GroupGoodsListModel and adds no further callbacks.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GroupGoodsListModel;

public interface GroupGoodsListView extends AbstractBaseView<GroupGoodsListModel> {
}
