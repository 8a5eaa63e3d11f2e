/*
 * Declares a fetch filtered by user, category and packages ids, with limit and page choosing the
 * slice. AdManagerCallback receives an AdManagerModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.AdManager.AdManagerModel;

public interface AdManagerSource {

    void getAdInfos(int user_id,int category_id,int packages_id,int limit,int page,AdManagerCallback callback);

    public interface AdManagerCallback{

        public void onLoaded(AdManagerModel model);

        public void onNotAvailable(String error);
    }
}
