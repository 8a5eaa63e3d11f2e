/*
 * Paged fetch keyed by a String onlyID; the failure method of its callback is spelled
 * onNorAvailable.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.TheDynamic.TheDynamicModel;

public interface GetTheDynamicSource {
    void getTheDynamic(String onlyID, int page, GetTheDynamicCallback callback);

    public interface GetTheDynamicCallback {
        void onLoaded(TheDynamicModel theDynamicModel);
        void onNorAvailable(String msg);
    }
}
