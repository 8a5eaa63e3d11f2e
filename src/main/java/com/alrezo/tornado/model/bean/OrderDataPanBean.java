/*
 * Holds an order listing response: result, error and date strings plus one Content, which pairs a
 * DataNum block of nine int counters with a list of Data rows. The fields are public and read or
 * written directly, with no accessors or checks, so any of them may be null or 0 when absent. Each
 * Data row also has its own DataNum field, so counters can appear once per response and again once
 * per row. The toString methods nest from the outer bean down through Content, DataNum and each
 * Data row.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDataPanBean implements Serializable {

    public String result;
    public String error;
    /**
     * date is a String here, so it is kept as sent and not turned into a number.
     */
    public String date;
    /**
     * Null when absent, so reading content.data without a check throws NullPointerException.
     */
    public Content content;

    @Override
    public String toString() {
        return "OrderDataPanBean{" +
                "result='" + result + '\'' +
                ", error='" + error + '\'' +
                ", date='" + date + '\'' +
                ", content=" + content +
                '}';
    }

    /**
     * A static nested class, so it can be created without an outer OrderDataPanBean and serialized
     * on its own.
     */
    public static class Content implements Serializable {

        /**
         * Summary counters for the whole response, separate from the dataNum field inside each
         * Data row.
         */
        public DataNum dataNum;
        /**
         * The listing rows; the list prints through its own toString, one Data entry after
         * another.
         */
        public List<Data> data;

        @Override
        public String toString() {
            return "Content{" +
                    "dataNum=" + dataNum +
                    ", data=" + data +
                    '}';
        }
    }

    public static class DataNum implements Serializable {

        /**
         * Nine int counters, each 0 when unset.
         */
        public int daiBaoXiuNum;
        public int juBaoNum;
        public int daiShouHouNum;
        public int daiPingJiaNum;
        public int daiTuiKuanNum;
        public int daiHuanHuoNum;
        public int daiFaHouNum;
        public int weiFuKuanNum;
        public int daichengtuanNum;

        @Override
        public String toString() {
            return "DataNum{" +
                    "daiBaoXiuNum=" + daiBaoXiuNum +
                    ", juBaoNum=" + juBaoNum +
                    ", daiShouHouNum=" + daiShouHouNum +
                    ", daiPingJiaNum=" + daiPingJiaNum +
                    ", daiTuiKuanNum=" + daiTuiKuanNum +
                    ", daiHuanHuoNum=" + daiHuanHuoNum +
                    ", daiFaHouNum=" + daiFaHouNum +
                    ", weiFuKuanNum=" + weiFuKuanNum +
                    '}';
        }
    }

    /**
     * One listing row that mixes ids, goods details, prices, receiver details, date-time strings
     * and shop data in a single flat object.
     */
    public static class Data implements Serializable {

        /**
         * Same DataNum type as Content.dataNum; a row may carry its own instance or leave this
         * field null.
         */
        public DataNum dataNum;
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
        /**
         * Prices and totals use double, while postAge is a float and discountCoupon an int, so
         * arithmetic that mixes them widens to double.
         */
        public double goodsPrice;
        public double discountPrice;
        /**
         * digit is an int with no range check here, so 0 and negative values are stored as given.
         */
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
        public int xiaoLiang;
        public int shouCang;
        public int goodsStock;
        public String mRemark;
        public String yuShouJiaoQiDate;
        public int isAcceptYuShou;

        @Override
        public String toString() {
            // Starts with the nested dataNum, which prints as null when absent, then lists the row
            // fields with Strings in single quotes.
            return "Data{" +
                    "dataNum=" + dataNum +
                    ", keyID=" + keyID +
                    ", docItem=" + docItem +
                    ", userID=" + userID +
                    ", merchantID=" + merchantID +
                    ", cartKeyID=" + cartKeyID +
                    ", orderNo='" + orderNo + '\'' +
                    ", goodsID=" + goodsID +
                    ", goodsName='" + goodsName + '\'' +
                    ", goodsImg='" + goodsImg + '\'' +
                    ", saleType=" + saleType +
                    ", unit='" + unit + '\'' +
                    ", guiGe='" + guiGe + '\'' +
                    ", goodsPrice=" + goodsPrice +
                    ", discountPrice=" + discountPrice +
                    ", digit=" + digit +
                    ", postAge=" + postAge +
                    ", isUseJiFen=" + isUseJiFen +
                    ", jiFen=" + jiFen +
                    ", yuShouYuFuKuan=" + yuShouYuFuKuan +
                    ", isPayWeiKuan=" + isPayWeiKuan +
                    ", discountCouponID=" + discountCouponID +
                    ", discountCoupon=" + discountCoupon +
                    ", totalMoney=" + totalMoney +
                    ", userLiuYan='" + userLiuYan + '\'' +
                    ", peiSongTime='" + peiSongTime + '\'' +
                    ", receive='" + receive + '\'' +
                    ", receivePhone='" + receivePhone + '\'' +
                    ", receiveAddress='" + receiveAddress + '\'' +
                    ", state=" + state +
                    ", createtime='" + createtime + '\'' +
                    ", payDatetime='" + payDatetime + '\'' +
                    ", wuLiuType='" + wuLiuType + '\'' +
                    ", wuLiuNo='" + wuLiuNo + '\'' +
                    ", faHuoDatetime='" + faHuoDatetime + '\'' +
                    ", shouHuoDatetime='" + shouHuoDatetime + '\'' +
                    ", finishDatetime='" + finishDatetime + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", xiaoLiang=" + xiaoLiang +
                    ", shouCang=" + shouCang +
                    ", goodsStock=" + goodsStock +
                    ", mRemark='" + mRemark + '\'' +
                    ", yuShouJiaoQiDate='" + yuShouJiaoQiDate + '\'' +
                    ", isAcceptYuShou=" + isAcceptYuShou +
                    '}';
        }
    }
}
