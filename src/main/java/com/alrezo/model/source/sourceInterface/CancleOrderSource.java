/*
 * Declares cancleOrder, which takes an int id, content text and a cancelTime string and answers
 * through its nested callback with a BaseModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface CancleOrderSource {

    void cancleOrder(int id, String content, String cancelTime, CancleOrderSourceCallback callback);

    public interface CancleOrderSourceCallback {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
