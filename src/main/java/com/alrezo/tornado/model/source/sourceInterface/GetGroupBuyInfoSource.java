/*
 * Fetch of a GroupInfoModel for one int tuanId through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GroupInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetGroupBuyInfoSource {

    void getGroupBuyInfo(int tuanId, MyBaseCallback<GroupInfoModel> myBaseCallback);
}
