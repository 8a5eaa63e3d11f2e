/*
 * Carries the message counts for one message type as a type code, a count and a flag for all
 * messages read; the constructor sets all three, and the setters can change them afterwards.
 */
package com.alrezo.tornado.eventbus;

/**
 * 通知消息未读事件
 */
public class MessageStatusEvent {
    /**
     * Stored as given; nothing here checks the value against a known set of types.
     */
    private int msgType;
    //未读信息数
    private int readMsgNum;
    //已读全部信息
    private boolean readAll;

    public MessageStatusEvent(int msgType, int readMsgNum, boolean readAll) {
        this.msgType = msgType;
        this.readMsgNum = readMsgNum;
        this.readAll = readAll;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getReadMsgNum() {
        return readMsgNum;
    }

    public void setReadMsgNum(int readMsgNum) {
        this.readMsgNum = readMsgNum;
    }

    public boolean isReadAll() {
        return readAll;
    }

    public void setReadAll(boolean readAll) {
        this.readAll = readAll;
    }
}
