/*
 * Looks up agency information by an agent UUID string and returns a GetAgencyInfoModel through
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GetAgencyInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetUserInfoByAgencyUUIDSource {
    void getUserInfoByAgencyUUID(String agentUUID, MyBaseCallback<GetAgencyInfoModel> myBaseCallback);

}
