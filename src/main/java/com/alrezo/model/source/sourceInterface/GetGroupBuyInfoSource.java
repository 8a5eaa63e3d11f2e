/*
 * Fetch by int id that delivers a GroupInfoModel through the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GroupInfoModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetGroupBuyInfoSource {
    void getGroupBuyInfo(int id, MyBaseCallback<GroupInfoModel>  myBaseCallback);
}
