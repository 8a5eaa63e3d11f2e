package com.alrezo.tornado.model.bean;

import java.io.Serializable;

/**
 * The class name starts with a lowercase letter; references elsewhere must match it exactly. The
 * outer class is not Serializable, though both nested classes are.
 */
public class articleBean {
    public String result;//	请求结果
    public String error;//	错误内容
    public String date;//	时间日期
    public Content content;//data对象
    /**
     * Content repeats Article's fields and also holds its own Article in article.
     */
    public static class Content implements Serializable {
        public String title;//	标题
        public String keyID;//	新闻主键ID
        public String newsImg;// 新闻图片地址
        public String description;//	描述
        public String content;//	新闻内容
        public String articleType;//  文章类型
        public Article article;//文章

    }
    public static class Article implements Serializable {
        public String title;//	标题
        public String keyID;//	新闻主键ID
        public String newsImg;//	新闻图片地址
        public String description;//	描述
        public String content;//	内容
        public String articleType;//	文章类型

    }
}
