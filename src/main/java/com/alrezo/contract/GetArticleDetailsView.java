/*
 * Generic success/failure callbacks typed to ArticleModel for article details.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ArticleModel;

public interface GetArticleDetailsView extends AbstractBaseView<ArticleModel>{
}
