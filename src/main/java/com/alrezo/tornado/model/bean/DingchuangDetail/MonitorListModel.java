/*
 * Holds one monitoring entry for a merchant window: server-sent identity, state, address and
 * cover-image fields, plus client-side camera switch, played and chosen flags. Every method is a
 * plain getter or setter, so nothing checks a value or keeps fields consistent with each other.
 * That includes monitoringState against isValid, and cameraSwitch against localCameraSwitchModel.
 * Only isLocalChoose is transient, so Java serialization skips it and a deserialized copy always
 * reads false.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail;

import com.lornera.app.http.model.api.CameraSwitch;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or retyping a field changes it, and copies serialized before the change then fail to
 * read with InvalidClassException.
 */
public class MonitorListModel implements Serializable {
    private int monitoringManageKeyID;//监控管理表ID
    private int merchantID;// 商家ID
    private int seeWindowKeyID;// 窗口ID
    private String monitoringName;// 监控名称
    private String monitoringURL;// 监控地址
    /**
     * The setter accepts any int, so codes other than the two listed can be stored and read back
     * unchanged.
     */
    private int monitoringState;// 状态 0：禁用/黑名单 1：启用
    private String createtime;// 创建时间
    private String lastUpdateTime;// 最后更新时间
    /**
     * By the field's own comment the valid code is -1 rather than 1. Compare against that exact
     * code instead of treating the int as a boolean, where any nonzero value would pass.
     */
    private int isValid;// 是否有效 0: 无效 -1 有效
    private int pageviews;// 浏览量
    private String equipmentID;// 设备编号
    /**
     * Used only for the non-realtime window, alongside imgLastUpdateTime below; both are plain
     * strings with no format check.
     */
    private String monitoringImg;//非实时窗口封面图
    private String imgLastUpdateTime;//非实时窗口封面图更新时间
    private String airagDeviceId;// 萤石云设备号

    /**
     * 窗口名称，用在非实时窗口
     */
    private String seeWindowName;

    /**
     * 直播观看地址
     */
    private String rtmpUrl;

    /**
     * 萤石云设备序列号
     */
    private String deviceSerial;
    /**
     * 萤石云的开关默认1 ， 关闭0
     */
    private String cameraSwitch;

    /**
     * 开关值，只在本地使用
     */
    private CameraSwitch localCameraSwitchModel;

    /**
     * 是否已经播放
     */
    private boolean isPlayCamera;

    /**
     * Transient fields are left out of Java serialization and come back as false after readObject.
     */
    private transient boolean isLocalChoose;

    public int getMonitoringManageKeyID() {
        return monitoringManageKeyID;
    }

    public void setMonitoringManageKeyID(int monitoringManageKeyID) {
        this.monitoringManageKeyID = monitoringManageKeyID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public int getPageviews() {
        return pageviews;
    }

    public void setPageviews(int pageviews) {
        this.pageviews = pageviews;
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

    public String getImgLastUpdateTime() {
        return imgLastUpdateTime;
    }

    public void setImgLastUpdateTime(String imgLastUpdateTime) {
        this.imgLastUpdateTime = imgLastUpdateTime;
    }

    public String getAiragDeviceId() {
        return airagDeviceId;
    }

    public void setAiragDeviceId(String airagDeviceId) {
        this.airagDeviceId = airagDeviceId;
    }

    public String getSeeWindowName() {
        return seeWindowName;
    }

    public void setSeeWindowName(String seeWindowName) {
        this.seeWindowName = seeWindowName;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getCameraSwitch() {
        return cameraSwitch;
    }

    public void setCameraSwitch(String cameraSwitch) {
        this.cameraSwitch = cameraSwitch;
    }

    /**
     * Because the field keeps its "is" prefix while the accessors drop it, JavaBeans tools see a
     * boolean property named playCamera, not isPlayCamera.
     */
    public boolean isPlayCamera() {
        return isPlayCamera;
    }

    public void setPlayCamera(boolean playCamera) {
        isPlayCamera = playCamera;
    }

    /**
     * Java callers read isLocalChoose(); Kotlin reads the property "localChoose" through
     * getLocalChoose() and setLocalChoose().
     */
    public boolean isLocalChoose() {
        return isLocalChoose;
    }

    /**
     * Reads the same field as isLocalChoose(), so the two accessors always agree. Keep both
     * pointing at isLocalChoose if the field is renamed.
     */
    public boolean getLocalChoose() {
        return isLocalChoose;
    }

    public void setLocalChoose(boolean localChoose) {
        isLocalChoose = localChoose;
    }

    public CameraSwitch getLocalCameraSwitchModel() {
        return localCameraSwitchModel;
    }

    public void setLocalCameraSwitchModel(CameraSwitch localCameraSwitchModel) {
        this.localCameraSwitchModel = localCameraSwitchModel;
    }
}
