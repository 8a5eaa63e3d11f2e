/*
 * Requests one page of footprint entries for a user ID and reports a GetMyFootprintModel through
 * the shared MyBaseCallback type.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GetMyFootprintModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetMyFootprintListSource {
    void getMyFootprintList(int userID, int page, MyBaseCallback<GetMyFootprintModel> callBack);
}
