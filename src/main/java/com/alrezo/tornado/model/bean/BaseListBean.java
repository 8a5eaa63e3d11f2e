/*
 * Holds a list-style server response: a list of Content records plus result, error and date
 * strings, on top of whatever BaseAbsModel adds. Content is one flat record whose fields span many
 * kinds of data, such as live channels, courses and lecturers, orders and payments, auction items,
 * shipping addresses, coupons, articles and certification. Any one response fills only the fields
 * it carries, and the rest keep Java defaults: 0 for numbers and null for strings and lists. Log
 * records hang off Content through its log list. Content and Log implement Serializable, so the
 * types of any fields added to them must be serializable too.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.io.Serializable;
import java.util.List;

/**
 * 返回数据模版类
 */
public class BaseListBean extends BaseAbsModel {

    /**
     * Nothing here initialises the list, so it is null until assigned; check for null as well as
     * for an empty list before iterating.
     */
    public List<Content> content;//返回的内容

    /**
     * result, error and date are plain strings with no parsing or validation in this class, so
     * date is never turned into a time value here.
     */
    public String result;//返回的结果

    public String error;//错误原因

    public String date;//时间

    /**
     * Static nested class, so a Content can be built and serialized without an enclosing
     * BaseListBean; its fields are public and mutable, and each of its List fields starts as null.
     */
    public static class Content implements Serializable {

        public int xiaoLiang;//销量
        public String channelID;//直播频道id
        public List<String> merchantFlvUrl;//商户播放地址
        /**
         * Stored as an int flag, 1 for shown and 0 for hidden; other values are not rejected here.
         */
        public int isShow;//是否显示 1是 0否
        /**
         * This record status is separate from the state field in Log.
         */
        public int state;//状态0：失效 1：启用

        public String orderNo;//订单编号

        /**
         * The only field with an explicit initialiser, and 0 is also the int default, so the
         * starting value is the same either way; it holds selection state on the client side and
         * toString prints it with the response fields.
         */
        public int flaghehe = 0;//判断选中状态

        //直播
        public String mobileChannelID;//直播频道id

        public int articleType;// 0精彩图文  1精彩讲座

        /**
         * Builds one long string of name=value pairs: string fields are wrapped in single quotes,
         * numbers and lists are not, and a null prints as null (inside quotes for strings). Lists
         * print through their own toString, and because Log does not override toString, each log
         * entry shows only its class name and hash. The order does not follow declaration order,
         * and a newly added field will not appear until it is appended here.
         */
        @Override
        public String toString() {
            return "Content{" +
                    "flaghehe=" + flaghehe +
                    ", mobileChannelID='" + mobileChannelID + '\'' +
                    ", xiaoLiang=" + xiaoLiang +
                    ", channelID='" + channelID + '\'' +
                    ", merchantFlvUrl=" + merchantFlvUrl +
                    ", liveStatus=" + liveStatus +
                    ", notifyNum=" + notifyNum +
                    ", articleType=" + articleType +
                    ", linkURL='" + linkURL + '\'' +
                    ", pKeyID=" + pKeyID +
                    ", payDatetime='" + payDatetime + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", speakContent='" + speakContent + '\'' +
                    ", speakImg='" + speakImg + '\'' +
                    ", reviewNum=" + reviewNum +
                    ", log=" + log +
                    ", courseID=" + courseID +
                    ", courseName='" + courseName + '\'' +
                    ", courseImg='" + courseImg + '\'' +
                    ", courseInfo='" + courseInfo + '\'' +
                    ", teacherInfo='" + teacherInfo + '\'' +
                    ", teacherID=" + teacherID +
                    ", teacherName='" + teacherName + '\'' +
                    ", teacherPhone='" + teacherPhone + '\'' +
                    ", teacherTel='" + teacherTel + '\'' +
                    ", livePrice='" + livePrice + '\'' +
                    ", vodPrice='" + vodPrice + '\'' +
                    ", livePriceNum=" + livePriceNum +
                    ", vodPriceNum=" + vodPriceNum +
                    ", liveDatetime='" + liveDatetime + '\'' +
                    ", liveTime=" + liveTime +
                    ", teacherAddress='" + teacherAddress + '\'' +
                    ", liuLiang='" + liuLiang + '\'' +
                    ", mobilePushRTMP='" + mobilePushRTMP + '\'' +
                    ", chatRoomID='" + chatRoomID + '\'' +
                    ", chatGroupsID='" + chatGroupsID + '\'' +
                    ", buyType=" + buyType +
                    ", dingChuangName='" + dingChuangName + '\'' +
                    ", dingChuangImg='" + dingChuangImg + '\'' +
                    ", dingChuangInfo='" + dingChuangInfo + '\'' +
                    ", shangChanGuiFan='" + shangChanGuiFan + '\'' +
                    ", address='" + address + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", phone='" + phone + '\'' +
                    ", tel='" + tel + '\'' +
                    ", jiaoTong='" + jiaoTong + '\'' +
                    ", deviceID='" + deviceID + '\'' +
                    ", pushRTMP='" + pushRTMP + '\'' +
                    ", playRTMP='" + playRTMP + '\'' +
                    ", playFLV='" + playFLV + '\'' +
                    ", playHLS='" + playHLS + '\'' +
                    ", distance='" + distance + '\'' +
                    ", jiFen=" + jiFen +
                    ", typeID2=" + typeID2 +
                    ", newsImg='" + newsImg + '\'' +
                    ", viewNum=" + viewNum +
                    ", typeIDName='" + typeIDName + '\'' +
                    ", typeID2Name='" + typeID2Name + '\'' +
                    ", merchantNotice='" + merchantNotice + '\'' +
                    ", name='" + name + '\'' +
                    ", parent=" + parent +
                    ", parentIds='" + parentIds + '\'' +
                    ", typeImg='" + typeImg + '\'' +
                    ", sort=" + sort +
                    ", isShow=" + isShow +
                    ", addressID=" + addressID +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", area='" + area + '\'' +
                    ", withaddress='" + withaddress + '\'' +
                    ", receive='" + receive + '\'' +
                    ", receivephone='" + receivephone + '\'' +
                    ", isDefault=" + isDefault +
                    ", provinceName='" + provinceName + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", liveOnlineNum=" + liveOnlineNum +
                    ", favourNum=" + favourNum +
                    ", qiPaiPrice=" + qiPaiPrice +
                    ", dangQianPrice=" + dangQianPrice +
                    ", yiKouPrice=" + yiKouPrice +
                    ", pricePlus='" + pricePlus + '\'' +
                    ", endDatetime='" + endDatetime + '\'' +
                    ", chatRoomPrice='" + chatRoomPrice + '\'' +
                    ", chatRoomPaiQuan='" + chatRoomPaiQuan + '\'' +
                    ", jpKeyID=" + jpKeyID +
                    ", chuPrice=" + chuPrice +
                    ", type=" + type +
                    ", payType='" + payType + '\'' +
                    ", isPay=" + isPay +
                    ", ayDatetime='" + ayDatetime + '\'' +
                    ", goodsID=" + goodsID +
                    ", goodsName='" + goodsName + '\'' +
                    ", goodsImg='" + goodsImg + '\'' +
                    ", saleType=" + saleType +
                    ", shopName='" + shopName + '\'' +
                    ", logourl='" + logourl + '\'' +
                    ", moduleID=" + moduleID +
                    ", moduleName='" + moduleName + '\'' +
                    ", moduleImg='" + moduleImg + '\'' +
                    ", userGender=" + userGender +
                    ", userImage='" + userImage + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userPhone='" + userPhone + '\'' +
                    ", discountCouponID=" + discountCouponID +
                    ", couponDigit=" + couponDigit +
                    ", couponMoney=" + couponMoney +
                    ", shoppingTotalMoney=" + shoppingTotalMoney +
                    ", cutMoney=" + cutMoney +
                    ", yiLingDigit=" + yiLingDigit +
                    ", finishDate='" + finishDate + '\'' +
                    ", logUrl='" + logUrl + '\'' +
                    ", merchantID=" + merchantID +
                    ", title='" + title + '\'' +
                    ", author='" + author + '\'' +
                    ", description='" + description + '\'' +
                    ", advImg='" + advImg + '\'' +
                    ", clickNum='" + clickNum + '\'' +
                    ", isRecommend='" + isRecommend + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", typeName='" + typeName + '\'' +
                    ", keyID=" + keyID +
                    ", userID=" + userID +
                    ", typeID=" + typeID +
                    ", content='" + content + '\'' +
                    ", totalMoney=" + totalMoney +
                    ", state=" + state +
                    ", createtime='" + createtime + '\'' +
                    ", authFlag='" + authFlag + '\'' +
                    ", authID=" + authID +
                    ", authMoney='" + authMoney + '\'' +
                    ", authName='" + authName + '\'' +
                    ", authState=" + authState +
                    ", isShouFei=" + isShouFei +
                    '}';
        }

        /**
         * An unset field is 0, the same value as a preview, so a missing status and a preview
         * cannot be told apart.
         */
        public int liveStatus;// 0为预告  1为直播中  2为回放 3为点播回放
        public int notifyNum;

        public String linkURL;

        /**
         * pKeyID and payDatetime are described as filled only after a successful payment, so
         * before that they read 0 and null.
         */
        public int pKeyID;//（支付成功后 点赞到资料库ID）
        public String payDatetime;//（支付成功时候的支付时间）

        public String speakContent;//返回点赞的内容
        public String speakImg;//返回点赞的头像
        public int reviewNum;//点赞数
        /**
         * Each entry is a Log record; the field starts null, so check it before iterating.
         */
        public List<Log> log;//订单状态

        public int courseID;//课程ID
        public String courseName;//课程名称
        public String courseImg;//课程图片
        public String courseInfo;//课程简介
        public String teacherInfo;//讲师简介
        public int teacherID;//老师ID
        public String teacherName;//老师名称
        public String teacherPhone;//老师电话
        public String teacherTel;//老师手机
        /**
         * Money fields use different types across this class: livePrice, vodPrice, chatRoomPrice
         * and authMoney are strings; qiPaiPrice, dangQianPrice, yiKouPrice, chuPrice and
         * totalMoney are doubles; couponMoney, shoppingTotalMoney and cutMoney are ints.
         * Arithmetic needs a conversion that matches each field.
         */
        public String livePrice;//直播价格（元）
        public String vodPrice;//点播价格（元）
        public int livePriceNum;//直播获得资料库数量
        public int vodPriceNum;//点播数量
        public String liveDatetime;//直播起始时间
        /**
         * For example, a 90-minute broadcast is stored as 5400. liveDatetime stays text, so any
         * time arithmetic with the two needs that string parsed first.
         */
        public int liveTime;//持续时间（秒）
        public String teacherAddress;
        public String liuLiang;
        public String mobilePushRTMP;
        public String chatRoomID;//聊天室id
        public String chatGroupsID;//群聊id
        public int buyType;//购买方式
        public String dingChuangName;//定创介绍名称
        public String dingChuangImg;//定创介绍Img
        public String dingChuangInfo;//定创介绍描述
        public String shangChanGuiFan;
        public String address;
        /**
         * longitude, latitude and distance are strings, not numbers, so map or distance
         * calculations must parse them first.
         */
        public String longitude;
        public String latitude;
        public String phone;
        public String tel;
        public String jiaoTong;
        public String deviceID;
        public String pushRTMP;
        public String playRTMP;
        public String playFLV;
        public String playHLS;
        public String distance;
        public int jiFen;
        public int typeID2;
        public String newsImg;
        public int viewNum;
        public String typeIDName;
        public String typeID2Name;
        public String merchantNotice;
        public String name;
        public int parent;
        public String parentIds;
        public String typeImg;
        public int sort;
        public int addressID;
        public String province;
        public String city;
        public String area;
        public String withaddress;
        public String receive;
        public String receivephone;
        public int isDefault;
        public String provinceName;
        public String cityName;
        public String areaName;

        public int liveOnlineNum;// 在线人数
        public int favourNum;// 点赞数
        public double qiPaiPrice;//起拍价
        public double dangQianPrice;//当前价
        public double yiKouPrice;//一口价
        public String pricePlus;//加价
        public String endDatetime;//交易结束时间
        public String chatRoomPrice;//聊天室价格（获得资料库数量）
        public String chatRoomPaiQuan;
        public int jpKeyID;//交易拍品ID
        public double chuPrice;//出价
        /**
         * The int default 0 matches neither listed value, so an unset status stays distinct from a
         * win or a loss.
         */
        public int type;//拍品支付状态 1中拍  2 未中拍
        /**
         * Stored as a string although its codes are numbers, so compare it as text, for example
         * "1" and not 1.
         */
        public String payType;// 微信 1 支付宝2
        public int isPay;// 是否支付 1支付 0未付款
        /**
         * ayDatetime and payDatetime are separate fields and are set independently.
         */
        public String ayDatetime;//支付时间
        public int goodsID;// 商品id
        public String goodsName;// 商品名称
        public String goodsImg;// （模版数据商品图片）
        public int saleType;// 类型1：点击量2：访问量
        public String shopName;//商品名称(模版)
        public String logourl;
        public int moduleID;//模块ID
        public String moduleName;//模块名称(副标题)
        public String moduleImg;//模块图片(分享图片)
        public int userGender;// 用户性别 1男 0女
        public String userImage;//用户头像
        public String userName;// 用户名称
        public String userPhone;// 用户手机
        public int discountCouponID;// 优惠券ID（优惠券关联用户id(抵用券)）
        public int couponDigit;// 优惠券个数
        public int couponMoney;// 优惠券抵扣金额
        public int shoppingTotalMoney;// 购物卡全部金额
        public int cutMoney;// 剩余减免金额
        public int yiLingDigit;// 剩余零元购次数
        public String finishDate;// 完成日期
        public String logUrl;//用户的头像
        public int merchantID;//商户id
        public String title;//标题
        public String author;//作者
        public String description;//描述
        public String advImg;//广告图片
        /**
         * clickNum and isRecommend are strings even though they hold a count and a yes/no flag,
         * unlike the int flags elsewhere in this class.
         */
        public String clickNum;//点击人数
        public String isRecommend;//是否推荐
        /**
         * linkUrl and the earlier linkURL are two distinct fields that differ only in letter case;
         * they are set and printed separately.
         */
        public String linkUrl;//跳转地址
        public String typeName;
        public int keyID;
        public int userID;//用户id
        public int typeID;
        /**
         * This String belongs to the nested record and is unrelated to the outer content list of
         * Content objects.
         */
        public String content;
        public double totalMoney;
        public String createtime;

        public String authFlag;
        public int authID;
        public String authMoney;//认证金
        public String authName;//认证名称
        public int authState;//认证状态

        public int isShouFei;
    }

    /**
     * Record type for the entries of Content.log; it overrides no toString, equals or hashCode, so
     * entries compare by identity and print without their fields.
     */
    public static class Log implements Serializable{
        public int speakKeyID;//返回点赞的ID
        public String speakContent;//返回点赞的内容
        public int keyID;
        public int userID;//用户id
        public String userName;
        /**
         * No values are documented for this state, and it is distinct from Content.state.
         */
        public int state;
        public String createtime;
    }
}
