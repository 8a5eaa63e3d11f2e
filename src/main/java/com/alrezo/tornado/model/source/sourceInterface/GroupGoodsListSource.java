/*
 * Paged group-goods request with a page size and a user-type string, reporting a
 * GroupGoodsListModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GroupGoodsListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GroupGoodsListSource {
    void groupList(int page, int pageSize, String userType, MyBaseCallback<GroupGoodsListModel> callback);
}
