/*
 * Fetch of a DetailModel for one int goodsId, answered through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.DetailModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetDetailsInfoWithIdSource {

    void getDetailsInfoWithId(int goodsId, MyBaseCallback<DetailModel> myBaseCallback);
}
