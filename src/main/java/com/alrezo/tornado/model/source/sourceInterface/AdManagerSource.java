/*
 * Declares a paged query that takes page and pageSize plus three int filters, and hands an
 * AdManagerModel or an error string to its nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AdManager.AdManagerModel;

public interface AdManagerSource {

    void getAdInfos(int page,int pageSize,int type,int adType,int coupon,AdManagerCallback callback);

    interface AdManagerCallback {

        void onLoaded(AdManagerModel adManagerModel);

        void onNotAvailable(String error);

    }

}
