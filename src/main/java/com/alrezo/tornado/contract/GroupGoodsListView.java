/*
 * Specializes AbstractBaseView with GroupGoodsListModel as its type argument and adds no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GroupGoodsListModel;

public interface GroupGoodsListView extends AbstractBaseView<GroupGoodsListModel> {
}
