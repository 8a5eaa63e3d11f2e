/*
 * Envelope of result, date and error around one Content describing a shop. Both classes implement
 * Serializable, so they can be passed whole wherever Java serialization is used.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

/**
 * 获取店铺信息
 */

public class MerchantBean implements Serializable {

    public String result;
    public String date;
    public String error;
    public Content content;

    public static class Content implements Serializable {

        public int merchantID;
        public int userID;
        public String shopName;
        public String characteristic;
        public String logoUrl;
        public String notice;
        public String phone;
        public String province;
        public String city;
        public String area;
        /**
         * state, typeID, typeID2 and mLevel have no meanings defined here; each is 0 when unset.
         */
        public int state;
        public String type2Name;
        public String address;
        public int typeID;
        public int typeID2;
        public int mLevel;
        public String createtime;
        public String details;
        public String latitude;
        public String longitude;
        public String typeName;
        public String authList;
        /**
         * distance and jiFen are doubles while latitude and longitude are Strings, so any distance
         * work must parse the coordinates first.
         */
        public double distance;
        public int guanZhu;
        public String merchantName;
        public int jiFenLevel;
        public int reviewNum;
        public String shopType;
        public String cityName;
        public String provinceName;
        public String areaName;
        public double jiFen;
    }
}
