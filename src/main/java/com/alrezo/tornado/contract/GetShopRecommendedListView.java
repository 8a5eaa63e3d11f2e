/*
 * Specializes AbstractBaseView with GroupListModel, the same type argument GroupListView uses.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GroupListModel;

public interface GetShopRecommendedListView extends AbstractBaseView<GroupListModel> {

}
