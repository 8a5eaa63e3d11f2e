/*
 * Holds a list-style result: raw result, error and date strings around a list of Content entries.
 * Each Content is a flat record of a live room or course, with shop, teacher, location, price,
 * stream and play address fields. All fields are public and mutable with no checks, so callers
 * read and write them directly and must handle a null list or null fields themselves. Content is a
 * non-static inner class, so each entry keeps a reference to its enclosing LiveListBean, and both
 * levels are Serializable. The only behaviour is Content.toString, which dumps the fields for
 * logging.
 */
package com.alrezo.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveListBean implements Serializable {

    /**
     * Null until assigned; an empty list and null are different cases, so check both before
     * indexing.
     */
    public List<Content> content;
    /**
     * Kept as raw text; nothing here parses result or date, so their format is whatever the sender
     * supplies.
     */
    public String result;
    public String error;
    public String date;

    /**
     * Non-static, so building one outside LiveListBean needs an enclosing instance, as in bean.new
     * Content(), and serializing a Content also writes that enclosing bean.
     */
    public class Content implements Serializable{

        public String area;
        public String cameraId;
        public String cityName;
        public String dingChuangInfo;
        public int favourNum;
        public String liveDatetime;
        public int liveStatus;
        /**
         * Prices appear twice: livePriceNum and vodPriceNum as ints, livePrice and vodPrice as
         * strings. Nothing here keeps each pair in step, so code that changes one must update the
         * other.
         */
        public int livePriceNum;
        public String liveTime;
        public int merchantID;
        public String phone;
        public String shopName;
        public String teacherAddress;
        public String teacherName;
        public int vodPriceNum;
        /**
         * Declared as ArrayList rather than List, so any value assigned must be an ArrayList.
         * toString prints it in the list's bracket form, for example [u1, u2].
         */
        public ArrayList<String> merchantFlvUrl;
        public String city;
        public String address;
        public String dingChuangImg;
        public String dingChuangName;

        public String tel; // 座机
        public String jiaoTong;
        public String shangChanGuiFan; // 商铺工作环境

        public int buyType;

        public int courseID;

        public String courseName;

        public String courseImg;

        public int typeID;

        public int typeID2;

        public String courseInfo;

        public String teacherInfo;//直播间介绍

        public int teacherID;//老师的ID

        public String teacherPhone;//手机号

        public String teacherTel;//座机号

        public String fileFormat;

        public String fileID;

        public String fileSize;

        public String streamID;

        public String videoID;

        public String videoUrl;

        public String deviceID;

        public String channelID;

        public String mobileChannelID;

        public String provinceName;

        public String areaName;

        public String liuLiang;

        public String mobilePushRTMP;

        public String chatRoomID;

        public String chatGroupsID;

        public String livePrice ;

        public String vodPrice;

        /**
         * Coordinates and distance are strings, so any arithmetic needs parsing first, and the
         * caller must handle a null or empty value.
         */
        public String longitude;

        public String latitude;

        public int viewNum;//浏览量

        public int liveOnlineNum;//在线人数

        public String jiFen;//积分

        public String province;//省份

        public String createtime;//创建时间

        public int keyID;//键

        /**
         * Kept apart from liveStatus; nothing in this class links the two values.
         */
        public int state;//直播活动订单状态(0=等待缴费,1=等待视频文件上传,2=生成点播地址中 ,3=点播地址已生成)

        public String typeIDName;

        public String typeID2Name;

        public String distance;

        /**
         * The push and play addresses are independent strings, and any of them may be null.
         */
        public String pushRTMP;

        public String playRTMP;

        public String playFLV;
        public String playHLS;

        /**
         * Lists every Content field. Strings are wrapped in single quotes, so a null prints as
         * 'null' and an empty one as ''. Ints and the URL list print bare. Example: keyID 5 and
         * courseName null give "keyID=5" and "courseName='null'" in the output. Long text fields
         * such as courseInfo are printed in full.
         */
        @Override
        public String toString() {
            return "Content{" +
                    "merchantFlvUrl=" + merchantFlvUrl +
                    ", fileFormat='" + fileFormat + '\'' +
                    ", fileID='" + fileID + '\'' +
                    ", fileSize='" + fileSize + '\'' +
                    ", streamID='" + streamID + '\'' +
                    ", videoID='" + videoID + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", cameraId='" + cameraId + '\'' +
                    ", keyID=" + keyID +
                    ", liveStatus=" + liveStatus +
                    ", dingChuangName='" + dingChuangName + '\'' +
                    ", dingChuangImg='" + dingChuangImg + '\'' +
                    ", merchantID=" + merchantID +
                    ", dingChuangInfo='" + dingChuangInfo + '\'' +
                    ", shangChanGuiFan='" + shangChanGuiFan + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", area='" + area + '\'' +
                    ", address='" + address + '\'' +
                    ", phone='" + phone + '\'' +
                    ", tel='" + tel + '\'' +
                    ", jiaoTong='" + jiaoTong + '\'' +
                    ", deviceID='" + deviceID + '\'' +
                    ", channelID='" + channelID + '\'' +
                    ", mobileChannelID='" + mobileChannelID + '\'' +
                    ", provinceName='" + provinceName + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", livePriceNum=" + livePriceNum +
                    ", vodPriceNum=" + vodPriceNum +
                    ", favourNum=" + favourNum +
                    ", liuLiang='" + liuLiang + '\'' +
                    ", mobilePushRTMP='" + mobilePushRTMP + '\'' +
                    ", chatRoomID='" + chatRoomID + '\'' +
                    ", chatGroupsID='" + chatGroupsID + '\'' +
                    ", buyType=" + buyType +
                    ", courseID=" + courseID +
                    ", courseName='" + courseName + '\'' +
                    ", courseImg='" + courseImg + '\'' +
                    ", typeID=" + typeID +
                    ", typeID2=" + typeID2 +
                    ", courseInfo='" + courseInfo + '\'' +
                    ", teacherInfo='" + teacherInfo + '\'' +
                    ", teacherID=" + teacherID +
                    ", teacherName='" + teacherName + '\'' +
                    ", teacherPhone='" + teacherPhone + '\'' +
                    ", teacherTel='" + teacherTel + '\'' +
                    ", livePrice='" + livePrice + '\'' +
                    ", vodPrice='" + vodPrice + '\'' +
                    ", liveDatetime='" + liveDatetime + '\'' +
                    ", liveTime='" + liveTime + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", teacherAddress='" + teacherAddress + '\'' +
                    ", viewNum=" + viewNum +
                    ", liveOnlineNum=" + liveOnlineNum +
                    ", jiFen='" + jiFen + '\'' +
                    ", pushRTMP='" + pushRTMP + '\'' +
                    ", playRTMP='" + playRTMP + '\'' +
                    ", playFLV='" + playFLV + '\'' +
                    ", playHLS='" + playHLS + '\'' +
                    ", state=" + state +
                    ", createtime='" + createtime + '\'' +
                    ", typeIDName='" + typeIDName + '\'' +
                    ", typeID2Name='" + typeID2Name + '\'' +
                    ", distance='" + distance + '\'' +
                    '}';
        }
    }

}
