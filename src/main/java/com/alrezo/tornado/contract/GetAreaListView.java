/*
 * Specializes AbstractBaseView with the whole GetAreaListModel as its type argument, unlike
 * GetAreasListView.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GetAreaListModel;

public interface GetAreaListView extends AbstractBaseView<GetAreaListModel> {
}
