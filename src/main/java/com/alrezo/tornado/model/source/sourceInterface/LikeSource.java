/*
 * Three like actions for news, articles and dynamics that share one LikeCallback answered with a
 * BaseModel; each takes a user ID and one further integer.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface LikeSource {

    interface LikeCallback {

        void onLikeLoaded(BaseModel tezhengListModel);

        void onLikeNotAvailable(String msg);
    }

    void like_news(int userid, int Memo, LikeCallback callback);

    void like_article(int userid, int articleID, LikeCallback callback);

    void like_thedynamic(int userid, int pemo, LikeCallback callback);

}
