/*
 * Paged lookup taking a type ID and a store user ID string; its AdvModel result or a failure
 * message goes to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GetAdvContent.AdvModel;

public interface GetJingPaiSource {
    interface GetJingPaiSourceCallback {
        void onloaded(AdvModel advModel);

        void onNotAvailable(String msg);
    }

    void getJingPai(int page, int amount, int typeId, String storeUserId,
                    GetJingPaiSourceCallback callback);
}
