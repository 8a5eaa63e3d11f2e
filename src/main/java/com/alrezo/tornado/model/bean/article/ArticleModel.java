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

        /**
         * The body is reached as getContent().getArticle().getContent().
         */
        public static class ArticleBean extends BaseAbsModel {
            private int keyID;
            private String title;
            private String content;
            private String newsImg;
            /**
             * Kept as the server's text. Nothing here parses it.
             */
            private String createtime;
            /**
             * clickNum and favourNum read 0 when the reply omits them, the same as a true zero.
             */
            private int clickNum;
            private int favourNum;

            public int getKeyID() {
                return keyID;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getNewsImg() {
                return newsImg;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getClickNum() {
                return clickNum;
            }

            public int getFavourNum() {
                return favourNum;
            }
        }
    }
}
