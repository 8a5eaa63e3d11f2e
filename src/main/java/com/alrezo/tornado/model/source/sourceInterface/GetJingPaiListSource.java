/*
 * Paged fetch by int page alone, with no page size, answered with AdvListModel through
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GetAdvContent.AdvListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetJingPaiListSource {

    void getJingPaiList(int page, MyBaseCallback<AdvListModel> myBaseCallback);
}
