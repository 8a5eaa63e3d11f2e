/*
 * Declares clearDevideToken keyed by user_id. ClearDevideTokenSourceCallback receives a BaseModel
 * via onLoaded or an error string via onNotAvailable.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ClearDevideTokenSource {

    void clearDevideToken(int user_id, ClearDevideTokenSourceCallback callback);

    public interface ClearDevideTokenSourceCallback {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
