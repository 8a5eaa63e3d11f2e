/*
 * Declares a fetch keyed by an int type. AdInfosCallback receives an AdInfosModel or an error
 * string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.adinfos.AdInfosModel;

public interface AdInfosSource {

    void getAdInfos(int type, AdInfosCallback callback);

    public interface AdInfosCallback {

        public void onLoaded(AdInfosModel model);

        public void onNotAvailable(String error);
    }
}
