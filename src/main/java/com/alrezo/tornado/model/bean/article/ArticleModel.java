package com.alrezo.tornado.model.bean.article;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ArticleModel extends BaseAbsModel {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean extends BaseAbsModel {
        private ArticleBean article;

        public ArticleBean getArticle() {
            return article;
        }

        public static class ArticleBean extends BaseAbsModel {
        }
    }
}
