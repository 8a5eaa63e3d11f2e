/*
 * Unpaged list fetch filtered by int tag, sort and saleType that delivers a GroupGoodsListModel.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GroupGoodsListModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GroupGoodsListSource {
    void groupList(int tag, int sort, int saleType, MyBaseCallback<GroupGoodsListModel>  myBaseCallback);
}
