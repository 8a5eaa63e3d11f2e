/*
 * Declares getCashDetail, which takes user_id, index and limit ints and answers through its nested
 * callback with a CashDetailModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.cashdetail.CashDetailModel;

public interface CashDetailSoure {

    void getCashDetail(int user_id, int index,int limit, CashDetailSoureCallback callback);

    public interface CashDetailSoureCallback {
        public void onLoaded(CashDetailModel model);

        public void onNotAvailable(String error);
    }
}
