/*
 * Carries one system-message record as a mutable serializable bean, with no validation, conversion
 * or cross-field logic. Each field is read and written only through its own getter and setter. All
 * state lives in the instance, so every holder of the same object sees the others' changes. Fields
 * left unset keep Java defaults (0 for int, null for String and Integer), except saleType, which
 * starts at 1.
 */
package com.alrezo.tornado.model.bean.systemmessage;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java serialization computes that
 * id from the class shape. Adding, removing or retyping a field changes the id, and previously
 * serialized instances then fail to deserialize with InvalidClassException.
 */
public class SystemMessageContentModel implements Serializable {
    private int keyID;
    private int tag;
    /**
     * 用户id集合
     */
    private String userIds;
    /**
     * Plain ints with no range checks: negative or zero values are stored as given, and an unset
     * one reads as 0, indistinguishable from an explicit 0.
     */
    private int orderKeyId;
    private int page;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Declared below its accessors; Java resolves fields regardless of their position, so
     * reordering declarations does not change behavior.
     */
    private String icon;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getOrderKeyId() {
        return orderKeyId;
    }

    public void setOrderKeyId(int orderKeyId) {
        this.orderKeyId = orderKeyId;
    }

    public String getUserIds() {

        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * May return null when the value was never set, because the field is a boxed Integer.
     * Assigning the result to an int unboxes it and throws NullPointerException in that case.
     */
    public Integer getCommonState() {
        return commonState;
    }

    public void setCommonState(Integer commonState) {
        this.commonState = commonState;
    }

    /**
     * Boxed, so null is a separate state from 0, unlike the int fields, where an unset value
     * simply reads 0.
     */
    private Integer commonState;
    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    /**
     * The only field with an initializer, which runs during construction. A new instance reports 1
     * here until setSaleType is called, whereas every other unset int in the class reads 0.
     */
    private int saleType = 1;

    /**
     * 组件名称
     */

    private String moduleName;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Same rule as getCommonState: the result can be null, so callers unboxing it to int must
     * check it first.
     */
    public Integer getModuleID() {
        return moduleID;
    }

    public void setModuleID(Integer moduleID) {
        this.moduleID = moduleID;
    }

    /**
     * 组件id
     */
    private Integer moduleID;

    /**
     * 订单号
     */
   private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 未读数量
     */
   private int unreadNumber;

    /**
     * No bounds are kept, so a caller can store a negative count. Nothing here increments or
     * resets it; it changes only through setUnreadNumber.
     */
    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }

    public String getModuleImg() {
        return moduleImg;
    }

    public void setModuleImg(String moduleImg) {
        this.moduleImg = moduleImg;
    }

    /**
     * 图片
     */
   private String moduleImg;
    /**
     * 消息类型
     */
    private int msgType;
    /**
     * 用户id
     */
    private int userID;
    /**
     * 状态
     */
    private int state;
    /**
     * 消息的内容
     */
    private String content;
    /**
     * 本消息跳转的url
     */
    private String linkURL;
    /**
     * 消息存储的时间
     */
    private String createtime;
    /**
     * 用户图像
     */
    private String userImage;
    /**
     * 跳转的目标内容
     */
    private String intentUri;
    /**
     * 推送的url
     */
    private String pushUrl;
    private String miniPath;

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getIntentUri() {
        return intentUri;
    }

    public void setIntentUri(String intentUri) {
        this.intentUri = intentUri;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }
}
