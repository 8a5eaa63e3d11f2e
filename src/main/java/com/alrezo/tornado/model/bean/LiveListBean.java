package com.alrezo.tornado.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveListBean implements Serializable {
    public String result;
    public String date;
    public String error;
    public List<Content> content;


    /**
     * Both the outer bean and each entry are Serializable, and merchantFlvUrl is an ArrayList,
     * which is Serializable too.
     */
    public static class Content implements Serializable{
        /**
         * Prints every field. A new field must be added here as well, or it will not show up in
         * the output.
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

        /**
         merchantFlvUrl	Array		any	当课程直播时，已授权的店铺的列表
         fileFormat	String		any	视频录制的文件格式。
         fileID	String		any	视频录制的唯一文件ID		.
         fileSize	String		any	视频录制的文件大小，单位为KB		.
         streamID	String		any	0	直播码。
         videoID	String		any	点播视频的videoID		.
         videoUrl	String		any	点播视频的URL		.
         cameraId	String		any	摄像头ID (返回null就不提示)		.
         keyID	int		下播记录ID，回调会传上来。
         liveStatus	int		0	直播状态 0 没认证 1审核中 2未开播 3直播中 4 录播中 5审核通过
         dingChuangName	String		定制名称		.
         dingChuangImg	String		定制的logo的地址，在直播界面显示。		.
         merchantID	int		店铺ID		.
         dingChuangInfo	String		产品描述的html		.
         shangChanGuiFan	String		主题的逗号分割的字符串		.
         province	String		省		.
         city	String		市		.
         area	String		区县		.
         address	String		详细地址		.
         phone	String		商家手机号		.
         tel	String		商家电话号码		.
         jiaoTong	String		交通指南		.
         deviceID	String		服务器端通道直播信息		.
         channelID	String		注册的pc端的硬件的通道ID		.
         mobileChannelID	String		注册的手机端的软件的通道ID		.
         provinceName	String		省的名字		.
         cityName	String		市的名字		.
         areaName	String		区县的名字		.
         shopName	String		店铺名字		.
         livePriceNum	int		直播时的金额，分了。		.
         vodPriceNum	int		点播时的金额，分了。		.
         favourNum	int		点赞数量		.
         liuLiang	String		流量计算		.
         mobilePushRTMP	String		软件推流的地址。		.
         chatRoomID	String		融云的聊天室ID		.
         chatGroupsID	String		融云的聊天群ID 		.
         buyType	int		直播的购买类型 0：可大额赠送，不可播放 1：可直播，可录播，不可大额赠送		.
         courseID	int		直播课程的ID 		.
         courseName	String		课程名称 		.
         courseImg	String		直播封面 		.
         typeID	int		直播课程的选择类型1		.
         typeID2	int		直播课程的选择类型2		.
         courseInfo	String		直播课程的介绍描述 		.
         teacherInfo	String		老师的简介 		.
         teacherID	int		讲课老师的主键ID		.
         teacherName	String		讲课老师的名字		.
         teacherPhone	String		老师联系电话		.
         teacherTel	String		老师座机电话		.
         livePrice	String		直播课程收费的金额 		.
         vodPrice	String		点播课程收费的金额 		.
         liveDatetime	String		直播开始时间 		.
         liveTime	String		直播结束时间 		.
         longitude	String		经度 		.
         latitude	String		纬度 		.
         teacherAddress	String		老师的授课地址 		.
         viewNum	int		浏览人数		.
         liveOnlineNum	int		直播在线人数		.
         jiFen	String		系统使用的，获取累积值		.
         pushRTMP	String		推流地址 		.
         playRTMP	String		rtmp拉流地址 		.
         playFLV	String		flv格式拉流地址 		.
         playHLS	String		hls的播放地址 		.
         state	int		当前的状态 0，没有支付, 1 支付完成，已收货		.
         createtime	String		创建时间		.
         typeIDName	String		选择类型1的名字		.
         typeID2Name	String		选择类型2的名字		.
         distance	String		距离		.
         */

        public ArrayList<String> merchantFlvUrl;
        /**
         * The field table gives fileSize in KB, kept as a String.
         */
        public String fileFormat;
        public String fileID;
        public String fileSize;
        public String streamID;
        public String videoID;
        public String videoUrl;
        /**
         * Per the field table, a null cameraId means no prompt is shown.
         */
        public String cameraId;
        public int keyID;
        /**
         * liveStatus codes: 0 not certified, 1 under review, 2 not started, 3 live, 4 recording, 5
         * approved.
         */
        public int liveStatus;
        public String dingChuangName;
        public String dingChuangImg;
        public int merchantID;
        public String dingChuangInfo;
        /**
         * A comma-separated string that is not split here.
         */
        public String shangChanGuiFan;
        public String province;
        public String city;
        public String area;
        public String address;
        public String phone;
        public String tel;
        public String jiaoTong;
        public String deviceID;
        public String channelID;
        public String mobileChannelID;
        public String provinceName;
        public String cityName;
        public String areaName;
        public String shopName;
        /**
         * livePriceNum and vodPriceNum are amounts in fen, so 1999 means 19.99 yuan.
         */
        public int livePriceNum;
        public int vodPriceNum;
        public int favourNum;
        public String liuLiang;
        public String mobilePushRTMP;
        public String chatRoomID;
        public String chatGroupsID;
        public int buyType;//0：可大额赠送，不可播放 1：可直播，可录播，不可大额赠送
        public int courseID;
        public String courseName;
        public String courseImg;//直播封面
        public int typeID;
        public int typeID2;
        public String courseInfo;
        public String teacherInfo;
        public int teacherID;
        public String teacherName;
        public String teacherPhone;
        public String teacherTel;
        /**
         * A text price, separate from the integer livePriceNum and vodPriceNum fields.
         */
        public String livePrice;
        public String vodPrice;
        /**
         * Per the field table, liveDatetime is the start time and liveTime is the end time, both
         * as Strings.
         */
        public String liveDatetime;
        public String liveTime;
        /**
         * Coordinates are Strings and must be parsed before any arithmetic.
         */
        public String longitude;
        public String latitude;
        public String teacherAddress;
        public int viewNum;
        public int liveOnlineNum;
        public String jiFen;
        public String pushRTMP;
        public String playRTMP;
        public String playFLV;
        public String playHLS;
        /**
         * state 0 means unpaid. state 1 means paid and received.
         */
        public int state;
        public String createtime;
        public String typeIDName;
        public String typeID2Name;
        /**
         * A String here, while MerchantBean holds distance as a double.
         */
        public String distance;
    }
}
