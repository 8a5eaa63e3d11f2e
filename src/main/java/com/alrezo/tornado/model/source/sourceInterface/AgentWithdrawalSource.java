/*
 * Declares a withdrawal request that carries its amount as a String rather than a number, together
 * with a pay password, and returns a BaseModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface AgentWithdrawalSource {
    void agentWithdrawal(String fundAmount, String payPassword, MyBaseCallback<BaseModel> callback);
}
