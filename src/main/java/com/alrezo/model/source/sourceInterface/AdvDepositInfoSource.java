/*
 * Declares a fetch with no parameters for an AdvDepositInfoModel. The caller supplies
 * AdvDepositInfoSourceCallback, whose onLoaded takes the model and whose onNotAvailable takes an
 * error message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.AdManager.AdvDepositInfoModel;

public interface AdvDepositInfoSource {

    void getAdvDepositInfo(AdvDepositInfoSourceCallback callback);

    public interface AdvDepositInfoSourceCallback{

        public void onLoaded(AdvDepositInfoModel model);

        public void onNotAvailable(String error);
    }
}
