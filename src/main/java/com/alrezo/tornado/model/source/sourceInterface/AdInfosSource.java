/*
 * Declares a lookup keyed by an int type, whose AdInfosModel result or error message arrives
 * through the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.adinfos.AdInfosModel;

public interface AdInfosSource {

    void getAdInfos(int type, AdInfosCallback callback);

    interface AdInfosCallback {

        void onLoaded(AdInfosModel adInfosModel);

        void onNotAvailable(String error);

    }

}
