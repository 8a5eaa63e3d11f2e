/*
 * Argument-free fetch answered with GetAdvListModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GetAdvListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetAdvListViewSource {

    void getAdvList(MyBaseCallback<GetAdvListModel> callback);
}
