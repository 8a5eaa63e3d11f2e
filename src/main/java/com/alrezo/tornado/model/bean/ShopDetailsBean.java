/*
 * Holds a shop details response as plain public fields: result, error and date around a Content
 * that pairs one Merchant with a list of GoodsData. Every nested class implements Serializable,
 * and there are no accessors or initialisers, so content, merchant and goodsData stay null until
 * assigned.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;
import java.util.List;

public class ShopDetailsBean implements Serializable{

    public String result;
    public String error;
    public String date;
    public Content content;

    public static class Content  implements Serializable{

        public Merchant merchant;
        public List<GoodsData> goodsData;
    }

    public static class Merchant  implements Serializable{

        public String shopType;
        public String merchantName;
        public String shopName;
        public String logoUrl;
        public String address;
        public String phone;
        public int userID;
        public int merchantID;
        public int mLevel;
        public String authList;
        public String notice;
        public int jiFenLevel;
    }

    /**
     * A separate type from SearchDataBean.GoodsData, carrying a subset of that class's public
     * fields.
     */
    public static class GoodsData  implements Serializable{

        public int saleType;
        public String goodsImg;
        public int merchantID;
        public double goodsPrice;
        public double discountPrice;
        public int goodsID;
        public String goodsName;
        public int xiaoLiang;
    }
}
