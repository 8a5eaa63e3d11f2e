package com.alrezo.tornado.eventbus;

import com.umeng.message.entity.UMessage;

/**
 * 显示推送弹层
 */
public class PushDialogEvent {


    //推送数据
    private UMessage msg;
    private String type;
    private String subTitle;
    private String strDismiss;
    private String strSure;

    //通知消息id
    private int notifyId;

    /**
     * Builds a dialog event with explicit texts; notifyId stays 0 here.
     */
    public PushDialogEvent(UMessage msg, String type, String subTitle, String strDismiss, String strSure) {
        this.msg = msg;
        this.type = type;
        this.subTitle = subTitle;
        this.strDismiss = strDismiss;
        this.strSure = strSure;
    }

    /**
     * type is read from the push extras under the key "type"; msg must be non-null and its extra
     * must not be null, or this throws. subTitle, strDismiss and strSure stay null on this
     * path.
     */
    public PushDialogEvent(UMessage msg, int notifyId) {
        this.msg = msg;
        this.type = msg.extra.get("type");
        this.notifyId = notifyId;
    }

    public UMessage getMsg() {
        return msg;
    }

    public void setMsg(UMessage msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getStrDismiss() {
        return strDismiss;
    }

    public void setStrDismiss(String strDismiss) {
        this.strDismiss = strDismiss;
    }

    public String getStrSure() {
        return strSure;
    }

    public void setStrSure(String strSure) {
        this.strSure = strSure;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }
}
