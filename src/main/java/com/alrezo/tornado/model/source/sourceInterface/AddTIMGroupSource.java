/*
 * Declares one operation on a pair of string user ids, from and to, which is answered with a
 * BaseModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface AddTIMGroupSource {
    void addTimGroup(String fromUserId, String toUserId, MyBaseCallback<BaseModel> callback);
}
