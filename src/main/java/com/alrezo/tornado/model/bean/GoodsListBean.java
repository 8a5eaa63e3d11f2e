/*
 * Serializable holder for a goods list reply, with public fields read and written directly and no
 * accessors.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean implements Serializable {
    public String result;
    public String error;
    public String date;
    public List<Content> content;

    /**
     * Content must itself be Serializable, because serializing the outer bean also writes each
     * list element.
     */
    public static class Content implements Serializable {
        public int goodsID;
        public String goodsName;
        public String goodsImg;
        public double goodsPrice;
        public double discountPrice;
        public int xiaoLiang;
        public int saleType;
        public int minOrderDigit;
        public int merchantID;
        public String shopName;
    }
}
