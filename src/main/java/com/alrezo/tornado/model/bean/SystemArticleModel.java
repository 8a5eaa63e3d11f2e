package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class SystemArticleModel extends BaseAbsModel {
    private ContentBean content;
    private String error;
    private String result;

    public ContentBean getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    /**
     * The article sits two levels down, at content.getArticle(). Either level is null when the
     * reply omits it.
     */
    public static class ContentBean extends BaseAbsModel {
        private ArticleBean article;

        public ArticleBean getArticle() {
            return article;
        }

        public static class ArticleBean extends BaseAbsModel {
            private String title;
            /**
             * This content is the article's body, not the reply's content field.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

        }
    }
}
