/*
 * Holds one order-summary response as a tree of public fields: the top level carries the result,
 * error and date strings plus a Content, which pairs one DataNum of per-state counters with a list
 * of Data order lines, and each Data may carry its own DataNum. No method changes state. The only
 * behaviour is the toString chain, where each level's string concatenation calls the next level's
 * toString, so printing the bean prints the whole tree. A null content, dataNum or data prints as
 * "null" rather than throwing, because string concatenation turns a null reference into that text.
 */
package com.alrezo.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDataPanBean implements Serializable {

    public String result;
    public String error;
    public String date;
    /**
     * Content is a non-static inner class, so each instance holds a hidden reference to its
     * enclosing OrderDataPanBean, and Java serialization of a Content also writes that outer bean.
     */
    public Content content;

    @Override
    public String toString() {
        return "OrderDataPanBean{" + "result='" + result + '\'' + ", error='" + error + '\'' + ", date='" + date + '\'' + ", content=" + content + '}';
    }


    public class Content implements Serializable {

        public DataNum dataNum;
        /**
         * A null list prints as "null" in toString and an empty list prints as "[]".
         */
        public List<Data> data;

        @Override
        public String toString() {
            return "Content{" + "dataNum=" + dataNum + ", data=" + data + '}';
        }
    }

    /**
     * Plain int counters that stay 0 unless set; both Content and each Data can hold their own
     * instance.
     */
    public class DataNum implements Serializable {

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
            return "DataNum{" + "daiBaoXiuNum=" + daiBaoXiuNum + ", juBaoNum=" + juBaoNum + ", daiShouHouNum=" + daiShouHouNum + ", daiPingJiaNum=" + daiPingJiaNum + ", daiTuiKuanNum=" + daiTuiKuanNum + ", daiHuanHuoNum=" + daiHuanHuoNum + ", daiFaHouNum=" + daiFaHouNum + ", weiFuKuanNum=" + weiFuKuanNum + '}';
        }
    }

    /**
     * One order line, holding raw values as received: timestamps stay plain strings that nothing
     * here parses or checks, and money uses double except postAge, which is a float and so prints
     * with float precision.
     */
    public class Data implements Serializable {

        public double discountPrice;

        public double goodsPrice;
        /**
         * Nested counters for this line; this is a separate object from Content.dataNum and may be
         * null on its own.
         */
        public DataNum dataNum;
        public int keyID;
        public int docItem;
        public int userID;
        //商家id
        public int merchantID;

        public int cartKeyID;
        public String orderNo;

        // 商品id
        public int goodsID;
        public String goodsName;
        public String goodsImg;
        public int saleType;
        public String unit;

        //规格
        public String guiGe;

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

        //销量
        public int xiaoLiang;
        public int shouCang;
        public int goodsStock;
        public String mRemark;
        //预售发货时间
        public String yuShouJiaoQiDate;
        public int isAcceptYuShou;

        @Override
        public String toString() {
            // Prints dataNum first and goodsPrice before discountPrice, which differs from the
            // field declaration order; a null dataNum prints as "null".
            return "Data{" + "dataNum=" + dataNum + ", keyID=" + keyID + ", docItem=" + docItem + ", userID=" + userID + ", merchantID=" + merchantID + ", cartKeyID=" + cartKeyID + ", orderNo='" + orderNo + '\'' + ", goodsID=" + goodsID + ", goodsName='" + goodsName + '\'' + ", goodsImg='" + goodsImg + '\'' + ", saleType=" + saleType + ", unit='" + unit + '\'' + ", guiGe='" + guiGe + '\'' + ", goodsPrice=" + goodsPrice + ", discountPrice=" + discountPrice + ", digit=" + digit + ", postAge=" + postAge + ", isUseJiFen=" + isUseJiFen + ", jiFen=" + jiFen + ", yuShouYuFuKuan=" + yuShouYuFuKuan + ", isPayWeiKuan=" + isPayWeiKuan + ", discountCouponID=" + discountCouponID + ", discountCoupon=" + discountCoupon + ", totalMoney=" + totalMoney + ", userLiuYan='" + userLiuYan + '\'' + ", peiSongTime='" + peiSongTime + '\'' + ", receive='" + receive + '\'' + ", receivePhone='" + receivePhone + '\'' + ", receiveAddress='" + receiveAddress + '\'' + ", state=" + state + ", createtime='" + createtime + '\'' + ", payDatetime='" + payDatetime + '\'' + ", wuLiuType='" + wuLiuType + '\'' + ", wuLiuNo='" + wuLiuNo + '\'' + ", faHuoDatetime='" + faHuoDatetime + '\'' + ", shouHuoDatetime='" + shouHuoDatetime + '\'' + ", finishDatetime='" + finishDatetime + '\'' + ", shopName='" + shopName + '\'' + ", xiaoLiang=" + xiaoLiang + ", shouCang=" + shouCang + ", goodsStock=" + goodsStock + ", mRemark='" + mRemark + '\'' + ", yuShouJiaoQiDate='" + yuShouJiaoQiDate + '\'' + ", isAcceptYuShou=" + isAcceptYuShou + '}';
        }
    }
}
