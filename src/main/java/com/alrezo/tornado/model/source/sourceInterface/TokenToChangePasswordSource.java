/*
 * Contract changing the password from only the new value, with no old password or code passed,
 * returning a BaseModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface TokenToChangePasswordSource {

    void tokenToChangePassword(String newPassword, final MyBaseCallback<BaseModel> callback);


}
