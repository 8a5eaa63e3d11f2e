/*
 * Declares one operation that takes an order code, a group user id, reason text, a type, a user
 * id, a reason description, three separate image strings and an extra string, and answers through
 * the nested callback with a BaseModel or an error.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ApplyShouhouSource {
    void applyShouhou(String orderCode, String groupUserId, String shouhouReason, int shouhouType,
                      int userId, String shouhouReasonDesc, String shouhouImages1, String shouhouImages2, String shouhouImages3, String extra, ApplyShouhouSourceCallback callback);

    interface ApplyShouhouSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }
}
