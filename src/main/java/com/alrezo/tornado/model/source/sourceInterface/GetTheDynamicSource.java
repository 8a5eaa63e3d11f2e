/*
 * Paged TheDynamicModel lookup keyed by a store user ID string, with success or a message reported
 * to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.TheDynamic.TheDynamicModel;

public interface GetTheDynamicSource {

    interface GetTheDynamicCallback {

        void onLoaded(TheDynamicModel backModel);

        void onNorAvailable(String msg);
    }



    void getTheDynamic(String storeUserID, int page, GetTheDynamicCallback callback);
}
