/*
 * Argument-free fetch of GetAreaListModel, with the callback as its only parameter.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetAreaListSource {

    void getAreaList(MyBaseCallback<GetAreaListModel> myBaseCallback);
}
