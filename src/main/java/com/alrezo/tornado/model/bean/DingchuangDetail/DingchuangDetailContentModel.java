/*
 * Holds one list entry as a mutable bean whose fields cover shop details, location, RTMP/FLV/HLS
 * addresses, chat identifiers, monitor details and paging values, almost all reached through a
 * plain getter and setter pair. It implements MultiItemEntity so a multi-type list adapter can ask
 * getItemType which row form to draw, and that answer depends only on whether adInfoModels is
 * null. Accessors store and return references as they are, so any list passed in or handed out is
 * shared with the caller rather than copied. Nested merchant data sits in a separate
 * DingchuangDetailMerchantInfoModel kept in the deprecated merchantInfo field.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Marked deprecated, so code that uses this type gets compiler warnings, but the class still keeps
 * all of its fields and behaviour.
 */
@Deprecated
public class DingchuangDetailContentModel extends BaseAbsModel implements MultiItemEntity {


    /**
     * These are the only two values getItemType can return, so any code that keys row layouts on
     * the item type has to use these same constants.
     */
    public static final int TYPE_MONITOR_ITEM = 0;
    public static final int TYPE_MONITOR_BANNER = 1;

    /**
     * Declared transient, so any serialization that honours the modifier leaves it out, and a copy
     * rebuilt that way reads false here whatever the original held.
     */
    private transient   boolean localClick;

    // Items carrying ad infos are shown as a banner
    @Override
    public int getItemType() {
        // Only null is tested, not emptiness: an adInfoModels set to an empty list of size 0 still
        // yields TYPE_MONITOR_BANNER (1), and only a null list yields TYPE_MONITOR_ITEM (0).
        if (adInfoModels==null)
            return TYPE_MONITOR_ITEM;
        else
            return TYPE_MONITOR_BANNER;
    }



    public String getEquipmentID() {
        return equipmentID;
    }


    public void setEquipmentID(String equipmentID) {
        this.equipmentID = equipmentID;
    }

    public String getMonitoringImg() {
        return monitoringImg;
    }

    public void setMonitoringImg(String monitoringImg) {
        this.monitoringImg = monitoringImg;
    }

    public int getMonitoringManageKeyID() {
        return monitoringManageKeyID;
    }

    public void setMonitoringManageKeyID(int monitoringManageKeyID) {
        this.monitoringManageKeyID = monitoringManageKeyID;
    }
    public int getSeeWindowKeyID() {
        return seeWindowKeyID;
    }

    public void setSeeWindowKeyID(int seeWindowKeyID) {
        this.seeWindowKeyID = seeWindowKeyID;
    }

    public String getMonitoringName() {
        return monitoringName;
    }

    public void setMonitoringName(String monitoringName) {
        this.monitoringName = monitoringName;
    }

    public String getMonitoringURL() {
        return monitoringURL;
    }

    public void setMonitoringURL(String monitoringURL) {
        this.monitoringURL = monitoringURL;
    }

    public int getMonitoringState() {
        return monitoringState;
    }

    public void setMonitoringState(int monitoringState) {
        this.monitoringState = monitoringState;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getPageviews() {
        return pageviews;
    }

    public void setPageviews(String pageviews) {
        this.pageviews = pageviews;
    }

    public String getSeeWindowName() {
        return seeWindowName;
    }

    public void setSeeWindowName(String seeWindowName) {
        this.seeWindowName = seeWindowName;
    }

    public String getCameraID() {
        return cameraID;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }
    public int getRateType() {
        return rateType;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public String getTypeIDName() {
        return typeIDName;
    }

    public void setTypeIDName(String typeIDName) {
        this.typeIDName = typeIDName;
    }

    public String getTypeID2Name() {
        return typeID2Name;
    }

    public void setTypeID2Name(String typeID2Name) {
        this.typeID2Name = typeID2Name;
    }
    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }
    public int getLiveOnlineNum() {
        return liveOnlineNum;
    }

    public void setLiveOnlineNum(int liveOnlineNum) {
        this.liveOnlineNum = liveOnlineNum;
    }

    /**
     * The paging and query values are all kept as Strings, so a page number of 2 is held as "2",
     * and nothing in this class checks or parses them.
     */
    private String page;
    private String keyword;
    private String sort;
    private String order;
    private String pageSize;
    /**
     * Nested merchant details are kept as a separate object; the field starts null and stays null
     * until setMerchantInfo is called.
     */
    @Deprecated
    private DingchuangDetailMerchantInfoModel merchantInfo;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }



    public boolean isSeeWindowsMulti() {
        return seeWindowsMulti;
    }

    public void setSeeWindowsMulti(boolean seeWindowsMulti) {
        this.seeWindowsMulti = seeWindowsMulti;
    }

    /**
     * The score is a boxed Double that defaults to null, so unboxing the result into a double
     * before a value is set throws NullPointerException.
     */
    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public boolean isLocalClick() {
        return localClick;
    }

    public void setLocalClick(boolean localClick) {
        this.localClick = localClick;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this model; the row
     * type still depends only on whether the reference is null.
     */
    public List<AdInfosContentModel> getAdInfoModels() {
        return adInfoModels;
    }

    /**
     * Setting this field can change the row type. For example, setAdInfoModels(null) on a banner
     * entry makes getItemType return 0 instead of 1, and passing any non-null list makes it return
     * 1.
     */
    public void setAdInfoModels(List<AdInfosContentModel> adInfoModels) {
        this.adInfoModels = adInfoModels;
    }
    /**
     * keyID and localKeyID are separate fields with their own accessors, and setting one never
     * changes the other.
     */
    private int keyID;
    @Deprecated
    private int merchantID;
    private int userID;
    private int typeID;
    private int typeID2;
    private int state;
    private int viewNum;
    private int favourNum;
    private int liuLiang;
    private int distance;
    /**
     * jiFen is a long, unlike the int counters around it, so values above Integer.MAX_VALUE
     * (2147483647) fit here but would overflow if copied into an int.
     */
    private long jiFen;
    /**
     * Coordinates are primitive doubles that start at 0.0, so an entry whose position was never
     * set cannot be told apart from one really at 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    private String shopName;
    private String typeIDName;
    private String typeID2Name;
    private String shopLogo;
    private String province;
    private String city;
    private String area;
    private String areaId;
    private String ycProductKey;
    private String ycDeviceSn;
    private String concentrator;
    private String airagDeviceId;
    private String cityName;
    private String provinceName;
    private List<AdInfosContentModel> adInfoModels;
    private String areaName;
    /**
     * Both string lists start out as empty ArrayLists, so their getters return a non-null list
     * until a setter stores null. Nothing in this class keeps their sizes matched.
     */
    private ArrayList<String> merchantFlvUrl = new ArrayList<String>();
    private ArrayList<String> merchantFlvName = new ArrayList<String>();
    private String dingChuangName;
    private String dingChuangImg;
    private String dingChuangInfo;
    private String shangChanGuiFan;
    private String chatRoomID;
    private String chatGroupsID;
    private String chatRoomIdTim;
    /**
     * liveOnlineNum is a primitive int that defaults to 0 when no value is set.
     */
    private int liveOnlineNum;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String address;

    public String getTeacherTel() {
        return teacherTel;
    }

    public void setTeacherTel(String teacherTel) {
        this.teacherTel = teacherTel;
    }

    private String teacherTel;

    private String createtime;
    private String equipmentID;
    private String deviceID;
    private String mobilePushRTMP;
    private String pushRTMP;

    public String getMobileChannelID() {
        return mobileChannelID;
    }

    public void setMobileChannelID(String mobileChannelID) {
        this.mobileChannelID = mobileChannelID;
    }

    private String playRTMP;
    private String playFLV;
    private String playHLS;
    private String channelID;

    private String mobileChannelID;
    private String phone;
    private String tel;
    private String monitoringImg;
    private String monitoringName;
    private String monitoringURL;
    private String lastUpdateTime;
    private String pageviews;
    private String seeWindowName;
    private String cameraID;
    private int monitoringState;
    private int monitoringManageKeyID;
    private int seeWindowKeyID;
    private boolean seeWindowsMulti;
    private int rateType;

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    private int liveStatus;

    public List<MonitorListModel> getMonitorList() {
        return monitorList;
    }

    public void setMonitorList(List<MonitorListModel> monitorList) {
        this.monitorList = monitorList;
    }

    /**
     * Unlike the two ArrayList fields, monitorList has no initializer, so getMonitorList returns
     * null until setMonitorList is called.
     */
    private List<MonitorListModel> monitorList;

    @Deprecated
    public List<Integer> getMerchantMonitoringListID() {
        return merchantMonitoringListID;
    }

    public void setMerchantMonitoringListID(List<Integer> merchantMonitoringListID) {
        this.merchantMonitoringListID = merchantMonitoringListID;
    }

    /**
     * Kept as a List of boxed Integer, so any element may be null, and unboxing such an element
     * into an int throws NullPointerException.
     */
    private List<Integer> merchantMonitoringListID;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }

    public void setTeacherPhone(String teacherPhone) {
        this.teacherPhone = teacherPhone;
    }

    /**
     * These two fields are public, so callers can read and write them directly as well as through
     * getCourseName, setCourseName, getTeacherPhone and setTeacherPhone, and both routes act on
     * the same value.
     */
    public String teacherPhone;
    public String courseName;
    private String jiaoTong;
    /**
     * isValid is a plain int, not a boolean; any int is accepted and stored unchanged, with no
     * mapping to true or false.
     */
    private int isValid;
    private Double score;
    /**
     * localTargetMonitor and the other local-prefixed fields are changed only through their own
     * setters; no other method here reads or updates them.
     */
    private boolean localTargetMonitor;

    public int getLocalFansNumber() {
        return localFansNumber;
    }

    public void setLocalFansNumber(int localFansNumber) {
        this.localFansNumber = localFansNumber;
    }

    private int localFansNumber;
    private int localFollowState;
    private String urlBefore;

    public String getAiragDeviceId() {
        return airagDeviceId;
    }

    public void setAiragDeviceId(String airagDeviceId) {
        this.airagDeviceId = airagDeviceId;
    }
    public boolean isLocalTargetMonitor() {
        return localTargetMonitor;
    }

    public void setLocalTargetMonitor(boolean localTargetMonitor) {
        this.localTargetMonitor = localTargetMonitor;
    }

    public int getLocalFollowState() {
        return localFollowState;
    }

    public void setLocalFollowState(int localFollowState) {
        this.localFollowState = localFollowState;
    }



    public String getUrlBefore() {
        return urlBefore;
    }

    public void setUrlBefore(String urlBefore) {
        this.urlBefore = urlBefore;
    }

    public String getChatRoomIdTim() {
        return chatRoomIdTim;
    }

    public void setChatRoomIdTim(String chatRoomIdTim) {
        this.chatRoomIdTim = chatRoomIdTim;
    }

    public String getYcDeviceSn() {
        return ycDeviceSn;
    }

    public void setYcDeviceSn(String ycDeviceSn) {
        this.ycDeviceSn = ycDeviceSn;
    }

    public String getYcProductKey() {
        return ycProductKey;
    }

    public void setYcProductKey(String ycProductKey) {
        this.ycProductKey = ycProductKey;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
    public String getConcentrator() {
        return concentrator;
    }

    public void setConcentrator(String concentrator) {
        this.concentrator = concentrator;
    }
    public int getLocalKeyID() {
        return localKeyID;
    }

    public void setLocalKeyID(int localKeyID) {
        this.localKeyID = localKeyID;
    }

    private int localKeyID;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    private String webUrl;

    public String getDingChuangName() {
        return dingChuangName;
    }

    public void setDingChuangName(String dingChuangName) {
        this.dingChuangName = dingChuangName;
    }

    public String getDingChuangImg() {
        return dingChuangImg;
    }

    public void setDingChuangImg(String dingChuangImg) {
        this.dingChuangImg = dingChuangImg;
    }

    public String getDingChuangInfo() {
        return dingChuangInfo;
    }

    public void setDingChuangInfo(String dingChuangInfo) {
        this.dingChuangInfo = dingChuangInfo;
    }

    public String getShangChanGuiFan() {
        return shangChanGuiFan;
    }

    public void setShangChanGuiFan(String shangChanGuiFan) {
        this.shangChanGuiFan = shangChanGuiFan;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
    public String getJiaoTong() {
        return jiaoTong;
    }

    public void setJiaoTong(String jiaoTong) {
        this.jiaoTong = jiaoTong;
    }
    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getMobilePushRTMP() {
        return mobilePushRTMP;
    }

    public void setMobilePushRTMP(String mobilePushRTMP) {
        this.mobilePushRTMP = mobilePushRTMP;
    }

    public String getPushRTMP() {
        return pushRTMP;
    }

    public void setPushRTMP(String pushRTMP) {
        this.pushRTMP = pushRTMP;
    }

    public String getPlayRTMP() {
        return playRTMP;
    }

    public void setPlayRTMP(String playRTMP) {
        this.playRTMP = playRTMP;
    }

    public String getPlayFLV() {
        return playFLV;
    }

    public void setPlayFLV(String playFLV) {
        this.playFLV = playFLV;
    }

    public String getPlayHLS() {
        return playHLS;
    }

    public void setPlayHLS(String playHLS) {
        this.playHLS = playHLS;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getChatRoomID() {
        return chatRoomID;
    }

    public void setChatRoomID(String chatRoomID) {
        this.chatRoomID = chatRoomID;
    }

    public String getChatGroupsID() {
        return chatGroupsID;
    }

    public void setChatGroupsID(String chatGroupsID) {
        this.chatGroupsID = chatGroupsID;
    }
    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Returns the live list, so a caller that appends a URL changes this model's contents
     * directly.
     */
    public ArrayList<String> getMerchantFlvUrl() {
        return merchantFlvUrl;
    }

    /**
     * Stores whatever reference is passed, including null, which replaces the empty default list
     * so that getMerchantFlvUrl then returns null.
     */
    public void setMerchantFlvUrl(ArrayList<String> merchantFlvUrl) {
        this.merchantFlvUrl = merchantFlvUrl;
    }
    public ArrayList<String> getMerchantFlvName() {
        return merchantFlvName;
    }

    public void setMerchantFlvName(ArrayList<String> merchantFlvName) {
        this.merchantFlvName = merchantFlvName;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }
    /**
     * Returns null unless setMerchantInfo has been given an object, since the field has no
     * initializer.
     */
    @Deprecated
    public DingchuangDetailMerchantInfoModel getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(DingchuangDetailMerchantInfoModel merchantInfo) {
        this.merchantInfo = merchantInfo;
    }
    @Deprecated
    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }
    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }
    public int getTypeID2() {
        return typeID2;
    }

    public void setTypeID2(int typeID2) {
        this.typeID2 = typeID2;
    }
    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }
    public int getFavourNum() {
        return favourNum;
    }

    public void setFavourNum(int favourNum) {
        this.favourNum = favourNum;
    }
    public int getLiuLiang() {
        return liuLiang;
    }

    public void setLiuLiang(int liuLiang) {
        this.liuLiang = liuLiang;
    }
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
    public long getJiFen() {
        return jiFen;
    }

    public void setJiFen(long jiFen) {
        this.jiFen = jiFen;
    }
    /**
     * Longitude and latitude have independent setters; nothing checks their ranges, so
     * out-of-range values such as 200.0 are stored as given.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
