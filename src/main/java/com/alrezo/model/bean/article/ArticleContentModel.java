/*
 * Wraps a single article object so it can travel as one Serializable value, with a getter, a
 * setter and a toString that delegates to the article.
 */
package com.alrezo.model.bean.article;

import java.io.Serializable;

public class ArticleContentModel implements Serializable {
    /**
     * Null until setArticle is called, in which case toString prints "article=null".
     */
    private ArticleContentArticleModel article;

    public ArticleContentArticleModel getArticle() {
        return article;
    }

    public void setArticle(ArticleContentArticleModel article) {
        this.article = article;
    }

    @Override
    public String toString() {
        return "ArticleContentModel{" +
                "article=" + article +
                '}';
    }
}
