/*
 * Holds one chat user's profile for display: id, gender code, image, name, phone, an extension
 * string, updalsTassy and two flags for mute and friend status. Every accessor stores or returns
 * its field unchanged, and toString prints all nine fields.
 */
package com.alrezo.tornado.model.bean.chatuserdata;

import java.io.Serializable;

public class ChatUserDataContentModel implements Serializable {
    private int userID;//用户ID
    private int userGender;//性别
    private String userImage;//头像
    private String userName;//昵称
    private String userPhone;//电话号码
    private String extend;//拓展字段
    private String updalsTassy;
    /**
     * The accessors isMute() and setMute() follow the JavaBeans boolean pattern for a property
     * named "mute", not "isMute", so property-based mappers and field-based mappers see different
     * names.
     */
    private boolean isMute;//是否禁言
    /**
     * Likewise exposed through isFriend() and setFriend() as the property "friend"; it defaults to
     * false until set.
     */
    private boolean isFriend;//是否为好友

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public String getUpdalsTassy() {
        return updalsTassy;
    }

    public void setUpdalsTassy(String updalsTassy) {
        this.updalsTassy = updalsTassy;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    @Override
    public String toString() {
        // Includes userPhone, so any log line that prints this object also prints the phone
        // number.
        return "ChatUserDataContentModel{" +
                "userID=" + userID +
                ", userGender=" + userGender +
                ", userImage='" + userImage + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", extend='" + extend + '\'' +
                ", updalsTassy='" + updalsTassy + '\'' +
                ", isMute=" + isMute +
                ", isFriend=" + isFriend +
                '}';
    }
}
