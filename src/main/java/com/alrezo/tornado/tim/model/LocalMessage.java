/*
 * Plain data holder for one conversation row: the last message text, display name, time, avatar,
 * conversation type, unread count, shop and custom-server names, and a group-broadcast flag.
 * Values go in through the full constructor or the setters and come out through the getters,
 * without any checks or conversions.
 */
package com.alrezo.tornado.tim.model;

import com.tencent.TIMConversationType;

public class LocalMessage {

    /**
     * Fields are package-private, so classes in this package can read or write them without going
     * through the accessors.
     */
    String lastString;
    String name;
    long time;
    String avatar;
    TIMConversationType type;
    /**
     * Unread count, exposed through getUnderReadNum and setUnderReadNum.
     */
    long underReadNum;
    String shopName;
    String customServerName;
    boolean isGroupBroadcast;

    /**
     * Stores every argument as given, nulls included, with no validation.
     */
    public LocalMessage(String lastString, String name, long time, String avatar, TIMConversationType type, long underReadNum, String shopName, String customServerName,boolean isGroupBroadcast) {
        this.lastString = lastString;
        this.name = name;
        this.time = time;
        this.avatar = avatar;
        this.type = type;
        this.underReadNum = underReadNum;
        this.shopName = shopName;
        this.customServerName = customServerName;
        this.isGroupBroadcast = isGroupBroadcast;
    }

    /**
     * Leaves the strings and type null, the numbers zero and the broadcast flag false until the
     * setters run.
     */
    public LocalMessage() {
    }

    public String getLastString() {
        return lastString;
    }

    public void setLastString(String lastString) {
        this.lastString = lastString;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public long getUnderReadNum() {
        return underReadNum;
    }

    public void setUnderReadNum(long underReadNum) {
        this.underReadNum = underReadNum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCustomServerName() {
        return customServerName;
    }

    public void setCustomServerName(String customServerName) {
        this.customServerName = customServerName;
    }

    public boolean isGroupBroadcast() {
        return isGroupBroadcast;
    }

    /**
     * The setter drops the "is" prefix, matching the bean convention for a boolean property named
     * groupBroadcast.
     */
    public void setGroupBroadcast(boolean groupBroadcast) {
        isGroupBroadcast = groupBroadcast;
    }
}
