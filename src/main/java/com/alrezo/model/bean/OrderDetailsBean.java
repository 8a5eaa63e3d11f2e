/*
 * Holds an order-details response: result, error and date strings and a list of Content records
 * with per-line goods, pricing, delivery and status fields. Neither class overrides toString, so
 * printing either gives the default class-name-and-hash form. Content is a non-static inner class
 * that keeps a hidden reference to the outer bean, and Java serialization writes that reference
 * along with it.
 */
package com.alrezo.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsBean implements Serializable{

    public String result;
    public String error;
    public String date;
    public List<Content> content;

    public class Content implements Serializable {

        public int keyID;
        public int docItem;
        public int userID;
        public int merchantID;
        public int cartKeyID;
        public String orderNo;
        public int goodsID;
        public String goodsName;
        public String goodsImg;
        public int saleType;
        public String unit;
        public String guiGe;
        public double goodsPrice;
        public double discountPrice;
        public int digit;
        public float postAge;
        public int isUseJiFen;
        public int jiFen;
        public double yuShouYuFuKuan;
        public int isPayWeiKuan;
        public int discountCouponID;
        public int discountCoupon;
        public double totalMoney;
        public String userLiuYan;
        public String peiSongTime;
        public String receive;
        public String receivePhone;
        public String receiveAddress;
        public int state;
        public String createtime;
        public String payDatetime;
        public String wuLiuType;
        public String wuLiuNo;
        public String faHuoDatetime;
        public String shouHuoDatetime;
        public String finishDatetime;
        public String shopName;
        /**
         * xiaoLiang and goodsStock are double here, while OrderDataPanBean.Data declares both as
         * int.
         */
        public double xiaoLiang;
        public int shouCang;
        public double goodsStock;
     
    }
}
