/*
 * Fetch keyed by typeID, shopID, type and a String days value that answers with an AdvModel or a
 * message; its success method is spelled onloaded.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GetAdvContent.AdvModel;

public interface GetJingPaiSource {

    void getJingPai(int typeID, int shopID,int type, String days,
                    GetJingPaiSourceCallback callback);
    interface GetJingPaiSourceCallback {
        void onloaded(AdvModel advModel);
        void onNotAvailable(String msg);
    }
}
