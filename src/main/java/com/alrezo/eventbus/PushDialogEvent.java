/*
 * Pairs a Umeng push message with the text for a dialog: a type, a subtitle, and the strings named
 * for dismissing and confirming. All five values arrive through the one constructor and can be
 * replaced later by the setters.
 */
package com.alrezo.eventbus;

import com.umeng.message.entity.UMessage;

public class PushDialogEvent {

    private UMessage msg;

    private String type;

    private String subTitle;

    private String strDismiss;

    private String strSure;

    /**
     * References are stored as given, and no argument is checked for null.
     */
    public PushDialogEvent(UMessage msg, String type, String subTitle, String strDismiss, String strSure) {
        this.msg = msg;
        this.type = type;
        this.subTitle = subTitle;
        this.strDismiss = strDismiss;
        this.strSure = strSure;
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
}
