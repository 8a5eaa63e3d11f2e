/*
 * Fetch of a user's address list, answered with FindAddressListModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface FindAddressListSource {

    void findAddressList(String userId, MyBaseCallback<FindAddressListModel> myBaseCallback);
}
