/*
 * Declares three like calls, for article, news and thedynamic targets, that share one
 * LikeCallback, so a single implementation can serve all three.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface LikeSource {
    void like_article(int loginId, int thedynamicId, LikeCallback callback);

    void like_news(int loginId, int thedynamicId, LikeCallback callback);

    void like_thedynamic(int loginId, int thedynamicId, LikeCallback callback);

    interface LikeCallback {
        void onLikeLoaded(BaseModel baseModel);

        void onLikeNotAvailable(String msg);
    }
}
