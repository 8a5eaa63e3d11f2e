/*
 * Declares one fetch keyed by homepageId and userid that delivers a MerchantModel or a failure
 * message to its callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.merchantInfos.MerchantModel;

public interface MerchantInfosSource {
    void getMerchantInfos(int homepageId, int userid, MerchantInfosCallback callback);

    interface MerchantInfosCallback {
        void onLoaded(MerchantModel merchantModel);

        void onNotAvailable(String msg);
    }
}
