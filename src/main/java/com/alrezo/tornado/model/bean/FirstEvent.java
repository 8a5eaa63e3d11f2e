/*
 * Carries a message string, three extra strings and an unread count as one event object. The
 * constructors set the message and optionally the first extra, and the rest comes only from
 * setters. Because it is marked deprecated, code that uses it draws compiler warnings.
 */
package com.alrezo.tornado.model.bean;

@Deprecated
public class FirstEvent {
    private String mMsg;
    private String extend;
    private String extend2;
    private String extend3;
    private int unReadMesssage;

    public String getExtend3() {
        return extend3;
    }

    public void setExtend3(String extend3) {
        this.extend3 = extend3;
    }

    public String getExtend2() {
        return extend2;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public int getUnReadMesssage() {
        return unReadMesssage;
    }

    public void setUnReadMesssage(int unReadMesssage) {
        this.unReadMesssage = unReadMesssage;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    /**
     * There is no no-argument constructor, so every instance must be given a message when it is
     * created, even if that message is null.
     */
    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public FirstEvent(String msg,String extend) {
        mMsg = msg;
        this.extend=extend;
    }

    /**
     * Both getMsg and getmMsg return the same field, so either name gives the same value.
     */
    public String getMsg() {
        return mMsg;
    }

    public String getmMsg() {
        return mMsg;
    }

    /**
     * The text lists mMsg, extend, extend2 and the count, and a null string prints as null.
     */
    @Override
    public String toString() {
        return "FirstEvent{" +
                "mMsg='" + mMsg + '\'' +
                ", extend='" + extend + '\'' +
                ", extend2='" + extend2 + '\'' +
                ", unReadMesssage=" + unReadMesssage +
                '}';
    }
}
