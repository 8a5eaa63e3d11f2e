/*
 * Declares a paged fetch by city code and type; despite the name, its callback delivers an
 * AdManagerModel.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.AdManager.AdManagerModel;

public interface JingPaiLogSource {
    void getJingPaiLog(int cityCode, int page, int type, JingPaiLogSourceCallback callback);

    interface JingPaiLogSourceCallback {
        void onLoaded(AdManagerModel adManagerModel);

        void onNotAvailable(String msg);
    }
}
