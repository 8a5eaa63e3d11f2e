/*
 * Holds a shop-details response as public fields only, with no accessors: an envelope whose
 * Content carries the shop's Merchant and its list of GoodsData. The nested types are non-static
 * inner classes, so building one in code needs an enclosing ShopDetailsBean, and every type here
 * is Serializable.
 */
package com.alrezo.model.bean;

import java.io.Serializable;
import java.util.List;

public class ShopDetailsBean implements Serializable {


    public String result;
    public String error;
    public String date;
    public Content content;

    public class Content implements Serializable {
        public List<GoodsData> goodsData;
        public Merchant merchant;

    }

    public class GoodsData implements Serializable {
        //优惠价格
        public double discountPrice;
        //商品id
        public int goodsID;
        public String goodsImg;
        //商品名称
        public String goodsName;
        public double goodsPrice;//商品价格
        public int merchantID;
        //销售类型 0-无;,1-现售;2-预售;3-团购;4-活动
        public int saleType;
        //商品销量
        public int xiaoLiang;
    }

    /**
     * Carries merchantName and shopName as separate fields, and nothing here keeps them in step.
     */
    public class Merchant implements Serializable {
        public int userID;
        public int merchantID;
        public String merchantName;
        public String logoUrl;
        public String phone;
        //商家等级
        public int mLevel;
        public String shopName;
        public String shopType;
        //会员等级
        public int jiFenLevel;
        public String authList;
        public String address;
        public String notice;//商家公告
    }
}
