/*
 * Declares one call that submits a token string and receives a BaseModel through the shared
 * generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

/**
 * 通过Token 修改密码
 */
public interface TokenToChangePasswordSource {

    void tokenToChangePassword(String token, MyBaseCallback<BaseModel> callback);
}
