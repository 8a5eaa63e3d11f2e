/*
 * Declares agentWithdrawal, which takes an amount and a passwd, both as strings, and answers with
 * a BaseModel through MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface AgentWithdrawalSource {
    void agentWithdrawal(String amount, String passwd, MyBaseCallback<BaseModel> callback);
}
