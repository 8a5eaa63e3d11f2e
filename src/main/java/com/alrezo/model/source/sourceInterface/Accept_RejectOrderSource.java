/*
 * Declares accept_RejectOrder, which takes an id, a shop id, a password and an index and reports
 * back through its nested callback with a BaseModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface Accept_RejectOrderSource {

    void accept_RejectOrder(int id, int shop_id, String password, int index, Accept_RejectOrderCallback callback);

    public interface Accept_RejectOrderCallback {

        public void onDataLoaded(BaseModel model);

        public void onDataNotAvailable(String error);

    }
}
