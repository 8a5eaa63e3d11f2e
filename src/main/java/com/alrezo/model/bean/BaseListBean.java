/*
 * Models a list response of result, error and date strings plus a list of Content records. One
 * wide Content class declares well over a hundred public fields from unrelated groups, such as
 * addresses, prices, stream URLs and user details, so a record leaves any field it does not set at
 * its default: null for objects, 0 for numbers. A Content may also hold a list of Log entries.
 * Content.toString prints every field in declaration order, and Content and Log are non-static
 * inner classes, so each instance belongs to an enclosing BaseListBean.
 */
package com.alrezo.model.bean;

import java.io.Serializable;
import java.util.List;

public class BaseListBean implements Serializable {

    /**
     * result, error and date are all Strings here, including date, so no time parsing happens in
     * this bean.
     */
    public String result;
    public String error;
    public String date;
    /**
     * content stays null until assigned, and callers must treat a missing list and an empty list
     * as different cases.
     */
    public List<Content> content;

    /**
     * As a non-static inner class, Content keeps a hidden reference to its enclosing BaseListBean
     * and must be created as outer.new Content(), so Java serialization of a Content also writes
     * that outer object.
     */
    public class Content implements Serializable {
        /**
         * flaghehe starts at 0 on every new Content and is the first value toString prints.
         */
        public int flaghehe=0;
        public String mobileChannelID;
        //..销量
        public int xiaoLiang;
        public String channelID;

        /**
         * Concatenates every Content field in declaration order. String fields are wrapped in
         * single quotes, so a null String prints as 'null' inside the quotes, while numbers and
         * lists are appended bare and a null list prints as null. merchantFlvUrl prints in list
         * form such as [a, b], and log prints each Log with Object's default class-name-and-hash
         * form because Log does not override toString. A new field shows up here only if it is
         * also added to this chain.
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

        //..拉流地址
        public List<String> merchantFlvUrl;
        /**
         * liveStatus is an int whose values are not defined in this class.
         */
        public int liveStatus;
        //通知数量
        public int notifyNum;
        public int articleType;
        //点击直播间资讯的时候web跳转
        public String linkURL;
        /**
         * pKeyID is separate from keyID and jpKeyID, and each holds its own value.
         */
        public int pKeyID;
        public String payDatetime;
        public String orderNo;
        //直播间的发言
        public String speakContent;
        //直播间的图片
        public String speakImg;
        //直播间的回复数量
        public int reviewNum;
        /**
         * log is a list of the inner Log class; it stays null when absent, and each element is
         * tied to an enclosing BaseListBean.
         */
        public List<Log> log;
        //直播间课程ID
        public int courseID;
        //直播间课程名
        public String courseName;
        //直播间课程图片
        public String courseImg;
        //直播间课程描述
        public String courseInfo;
        //直播间老师描述
        public String teacherInfo;
        //直播间老师ID
        public int teacherID;
        //直播间老师名字
        public String teacherName;
        //直播间老师电话
        public String teacherPhone;
        //直播间老师固定电话
        public String teacherTel;
        //所需要的直播费用
        public String livePrice;
        //所需要回放的费用
        public String vodPrice;
        //...多少人购买了这个直播
        public int livePriceNum;
        //...多少人购买回放
        public int vodPriceNum;
        //直播时间(开始时间)
        public String liveDatetime;
        //直播的总时长
        public int liveTime;
        //直播老师的位置
        public String teacherAddress;
        /**
         * liuLiang is a String rather than a number, so any arithmetic on it needs parsing first.
         */
        public String liuLiang;
        //直播的推流地址
        public String mobilePushRTMP;
        //聊天室ID
        public String chatRoomID;
        //..小组群ID
        public String chatGroupsID;
        //..立即购买的传过来参数
        public int buyType;
        //..定制的name
        public String dingChuangName;
        //..定制的图片url
        public String dingChuangImg;
        //..定制的介绍
        public String dingChuangInfo;
        /**
         * shangChanGuiFan here and shengChanGuiFan in AgencyProductInfoModel are spelled
         * differently, so code mapping between the two beans must name each one explicitly.
         */
        public String shangChanGuiFan;
        public String address;
        /**
         * longitude and latitude are Strings, so they must be parsed to numbers before any map
         * math, and a null or blank value makes that parse throw.
         */
        public String longitude;
        public String latitude;
        public String phone;
        public String tel;
        public String jiaoTong;
        /**
         * deviceID and the stream address fields pushRTMP, playRTMP, playFLV and playHLS are plain
         * Strings with no format check.
         */
        public String deviceID;
        public String pushRTMP;
        public String playRTMP;
        public String playFLV;
        public String playHLS;
        /**
         * distance is a String here, unlike the int distance in
         * AgencyProductInfoModel.ContentBean.
         */
        public String distance;
        /**
         * jiFen is an int, so only whole values fit.
         */
        public int jiFen;

        public int typeID2;
        //直播图片
        public String newsImg;
        //观看次数
        public int viewNum;
        public String typeIDName;
        public String typeID2Name;
        public String merchantNotice;
        //...次分类
        public String name;
        /**
         * parent is a single int while parentIds is a String, so any several ids it holds must be
         * split by the caller.
         */
        public int parent;
        public String parentIds;
        //..图片地址
        public String typeImg;
        /**
         * sort and isShow are ints, and this class neither orders records by sort nor filters them
         * on isShow.
         */
        public int sort;
        public int isShow;



        /**
         * The address group keeps province, city and area beside provinceName, cityName and
         * areaName as separate Strings that nothing here keeps in sync.
         */
        public int addressID;
        public String province;
        public String city;
        public String area;
        public String withaddress;
        public String receive;
        public String receivephone;
        /**
         * isDefault is an int rather than a boolean, so 0 is both the unset value and a possible
         * real value.
         */
        public int isDefault;
        public String provinceName;
        public String cityName;
        public String areaName;
        public int liveOnlineNum;
        public int favourNum;
        /**
         * These three prices are doubles, while livePrice, vodPrice, chatRoomPrice and pricePlus
         * are Strings, so using them in one calculation requires parsing the String ones first.
         */
        public double qiPaiPrice;
        public double dangQianPrice;
        public double yiKouPrice;
        public String pricePlus;
        public String endDatetime;
        public String chatRoomPrice;
        public String chatRoomPaiQuan;

        /**
         * type is a generic int distinct from typeID and typeID2.
         */
        public int jpKeyID;
        public double chuPrice;
        public int type;
        /**
         * payType is a String while isPay is an int, so the two are read in different ways.
         */
        public String payType;
        public int isPay;
        /**
         * ayDatetime is a separate field from payDatetime, and toString prints each under its own
         * name.
         */
        public String ayDatetime;


        /**
         * goodsID is an int here, whereas AgencyProductInfoModel.ContentBean keeps goodsID as an
         * Object.
         */
        public int goodsID;
        //展示商品名称
        public String goodsName;
        public String goodsImg;
        //判断商品是属于普通销售还是定制销售
        public int saleType;
        public String shopName;
        //商品图片上面的比较小的图片
        public String logourl;
        public int moduleID;
        public String moduleName;
        public String moduleImg;
        //性别
        public int userGender;
        //我的头像
        public String userImage;
        //名字
        public String userName;
        //电话
        public String userPhone;
        //优惠券的ID
        public int discountCouponID;
        /**
         * couponDigit and couponMoney are ints, as are shoppingTotalMoney and cutMoney below, so
         * they cannot hold fractional amounts, while totalMoney is a double.
         */
        public int couponDigit;
        public int couponMoney;
        //定制宝当价支付金额
        public int shoppingTotalMoney;
        //砍价的金额
        public int cutMoney;
        public int yiLingDigit;
        //完成的时间
        public String finishDate;
        /**
         * logUrl and logourl differ only in spelling and case, and Java treats them as two fields
         * with separate values.
         */
        public String logUrl;
        public int	merchantID;
        //直播间（顶部的主描述）
        public String title;
        //直播间（作者）
        public String author;
        //直播间（描述）
        public String description;
        //直播间（背景图片）
        public String advImg;
        /**
         * clickNum is a String even though viewNum and favourNum are ints, so it must be parsed
         * before any numeric use.
         */
        public String clickNum;
        //直播间（顶部主推荐）
        public String isRecommend;
        /**
         * linkUrl and linkURL are distinct fields because Java names are case-sensitive, so each
         * keeps its own value.
         */
        public String linkUrl;
        public String typeName;
        /**
         * keyID, userID, typeID, state and createtime match the names in AcountBean.Data, but
         * totalMoney here is a double where Data uses a float.
         */
        public int keyID;
        public int userID;
        public int typeID;
        public String content;
        public double totalMoney;
        public int state;
        public String createtime;
        /**
         * authFlag and authMoney are Strings while authID and authState are ints.
         */
        public String authFlag;
        public int authID;
        public String authMoney;
        public String authName;
        public int authState;
        //...是否收费
        public int isShouFei;
    }

    /**
     * Like Content, Log is a non-static inner class, so each Log keeps a reference to its
     * enclosing BaseListBean.
     */
    public class Log implements Serializable {
        public int keyID;
        /**
         * speakKeyID is an int stored separately from keyID.
         */
        public int speakKeyID;
        public String userName;
        public String speakContent;
        public int userID;
        public String createtime;
        /**
         * state is an int whose values are not interpreted in this class.
         */
        public int state;
    }
}
