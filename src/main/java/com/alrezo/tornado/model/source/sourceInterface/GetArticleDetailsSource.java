/*
 * Fetch of one SystemArticleModel, selected by a String articleId, through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.SystemArticleModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetArticleDetailsSource {

    void getArticleDetails(String articleId, MyBaseCallback<SystemArticleModel> myBaseCallback);
}
