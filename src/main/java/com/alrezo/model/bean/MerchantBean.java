/*
 * Result holder with one Content record describing a merchant: identity, address, rating and level
 * numbers, shop type names and counts. There are no methods, so callers assign and read fields
 * directly and must check content for null.
 */
package com.alrezo.model.bean;

import java.io.Serializable;

public class MerchantBean implements Serializable{
    public String result;
    public String error;
    public String date;
    public Content content;
    /**
     * Non-static inner class that implements Serializable, so Java serialization of a
     * MerchantBean also works once content is non-null.
     */
    public class Content implements Serializable{
        public int merchantID;
        public String merchantName;
        public String phone;
        public String province;
        public String city;
        public String area;
        public String address;
        /**
         * jiFen and distance are doubles here, unlike the string forms in LiveListBean, so they
         * read 0.0 rather than null when never set.
         */
        public double jiFen;
        public String latitude;
        public String longitude;
        public String createtime;
        public int state;
        public String typeName;
        public String shopType;
        public String shopName;
        public String authList;
        public int reviewNum;
        public String details;
        public String logoUrl;
        public int guanZhu;
        public String characteristic;
        public String notice;
        public int typeID;
        public int typeID2;
        public String provinceName;
        public String cityName;
        public String areaName;
        public String type2Name;
        public double distance;
        public int mLevel;
        public int jiFenLevel;
        public int userID;
    }
}
