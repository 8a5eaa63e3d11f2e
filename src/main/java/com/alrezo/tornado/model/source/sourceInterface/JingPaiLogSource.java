/*
 * Paged lookup for one agent ID that reports an AdManagerModel or a message to the nested
 * callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AdManager.AdManagerModel;

public interface JingPaiLogSource {

    interface JingPaiLogSourceCallback {

        void onLoaded(AdManagerModel tezhengListModel);

        void onNotAvailable(String msg);
    }

    void getJingPaiLog(int agentID,  int page, int amount, JingPaiLogSourceCallback callback);
}
