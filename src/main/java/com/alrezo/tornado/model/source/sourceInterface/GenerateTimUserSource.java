/*
 * Declares two generate calls: one with no arguments that yields a UserBean, and one for a given
 * user id that yields an IMCodeModel, both via MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.imcode.IMCodeModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GenerateTimUserSource {

    void generateTimUserSource(MyBaseCallback<UserBean> myBaseCallback);

    void generateVisitorTimUserSource(String userId, MyBaseCallback<IMCodeModel> myBaseCallback);
}
