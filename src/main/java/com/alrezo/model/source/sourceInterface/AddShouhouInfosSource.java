/*
 * Declares one call taking a refund id plus good_status, reason and proof strings.
 * AddShouhouInfosSourceCallback receives either a BaseModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AddShouhouInfosSource {

    void getAdInfos(int refund_id, String good_status, String reason, String proof, AddShouhouInfosSourceCallback callback);

    public interface AddShouhouInfosSourceCallback {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
