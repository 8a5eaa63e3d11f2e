/*
 * Paged recommended-list request that reports a GroupListModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetShopRecommendedListSource {
    void getShopRecommendedList(int page, MyBaseCallback<GroupListModel> myBaseCallback);
}
