/*
 * Fetch that takes a String page and delivers an ArticleModel through the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ArticleModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetArticleDetailsSource {
    void getArticleDetails(String page, MyBaseCallback<ArticleModel> myBaseCallback);
}
