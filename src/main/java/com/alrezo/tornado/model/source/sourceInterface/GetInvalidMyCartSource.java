/*
 * Fetch of an InvalidMyCartModel for one int id through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.InvalidMyCartModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetInvalidMyCartSource {

    void getInvalidMyCart(int id, MyBaseCallback<InvalidMyCartModel> myBaseCallback);
}
