/*
 * Declares a fetch with no parameters; its AdvDepositInfoModel result, or an error string on
 * failure, is handed to the nested callback rather than returned.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AdManager.AdvDepositInfoModel;

public interface AdvDepositInfoSource {

    void getAdvDepositInfo(AdvDepositInfoSourceCallback callback);

    interface AdvDepositInfoSourceCallback{
        void onLoaded(AdvDepositInfoModel advDepositInfoModel);

        void onNotAvailable(String error);
    }
}
