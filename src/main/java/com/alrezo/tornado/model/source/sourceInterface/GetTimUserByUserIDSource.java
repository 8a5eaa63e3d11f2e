/*
 * Takes an agent UUID string and reports a TimUserByUserIDModel via MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.TimUserByUserIDModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetTimUserByUserIDSource {
    void getTimUserByUserID(String agentUUID, MyBaseCallback<TimUserByUserIDModel> myBaseCallback);
}
