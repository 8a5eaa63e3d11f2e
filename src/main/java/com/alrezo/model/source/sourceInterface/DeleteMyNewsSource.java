/*
 * Declares deleteMyNews, which takes user_id, news_id and type ints. DeleteMyNewsCallback receives
 * a BaseModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface DeleteMyNewsSource {

    void deleteMyNews(int user_id, int news_id, int type, DeleteMyNewsCallback callback);

    public interface DeleteMyNewsCallback{

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
