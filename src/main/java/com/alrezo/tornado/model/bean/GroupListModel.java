package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GroupListModel extends BaseAbsModel {
    private String cityName;
    private ContentBean content;
    private int countNum;
    private String dingChuangImg;
    private String dingChuangName;
    private String direction;
    private String entrance;
    private String error;
    private String hangUpTheVideo;
    private int keyID;
    private String likCellURL;
    private String living;
    private String localChoose;
    private MerchantInfoBean merchantInfo;
    private MsgContentBean msgContent;
    private int msgType;
    private String result;
    private String senderName;
    private String senderPortrait;
    private int senderUserId;
    private int state;
    private int type;

    public String getCityName() {
        return cityName;
    }

    public ContentBean getContent() {
        return content;
    }

    public int getCountNum() {
        return countNum;
    }

    public String getDingChuangImg() {
        return dingChuangImg;
    }

    public String getDingChuangName() {
        return dingChuangName;
    }

    public String getDirection() {
        return direction;
    }

    public String getEntrance() {
        return entrance;
    }

    public String getError() {
        return error;
    }

    public String getHangUpTheVideo() {
        return hangUpTheVideo;
    }

    public int getKeyID() {
        return keyID;
    }

    public String getLikCellURL() {
        return likCellURL;
    }

    public String getLiving() {
        return living;
    }

    public String getLocalChoose() {
        return localChoose;
    }

    public void setLocalChoose(String localChoose) {
        this.localChoose = localChoose;
    }

    public MerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }

    public MsgContentBean getMsgContent() {
        return msgContent;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getResult() {
        return result;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderPortrait() {
        return senderPortrait;
    }

    public int getSenderUserId() {
        return senderUserId;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public static class ContentBean extends BaseAbsModel {
    }

    public static class MerchantInfoBean extends BaseAbsModel {
        private String cityName;

        public String getCityName() {
            return cityName;
        }
    }

    public static class MsgContentBean extends BaseAbsModel {
        private String fromJson;

        public String getFromJson() {
            return fromJson;
        }
    }
}
