/*
 * Fetch for a String shopId, answered with GrabInfoByLastTokenModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GrabInfoByLastTokenModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetGrabInfoByLastTokenSource {

    void getGrabInfoByLastToken(String shopId, MyBaseCallback<GrabInfoByLastTokenModel> myBaseCallback);
}
