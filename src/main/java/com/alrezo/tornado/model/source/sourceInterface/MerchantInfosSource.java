/*
 * Fetches a MerchantModel for a user id; results arrive through a nested callback with separate
 * success and error-string methods.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;

/**
 * 获取商户信息
 */

public interface MerchantInfosSource {
    interface MerchantInfosCallback {
        void onLoaded(MerchantModel model);
        void onNotAvailable(String error);
    }

    void getMerchantInfos(int userId, MerchantInfosCallback callback);
}
