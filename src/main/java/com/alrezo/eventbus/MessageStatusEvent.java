/*
 * Holds a read-status change for one message type: how many messages were read and whether all of
 * them were marked read.
 */
package com.alrezo.eventbus;

public class MessageStatusEvent {

    private int msgType;

    // 已读消息的个数
    private int readMsgNum;

    // 是否全部标记为已读
    private boolean isReadAll;

    /**
     * This is the only constructor, so every instance starts with all three values supplied.
     */
    public MessageStatusEvent(int msgType, int readMsgNum, boolean isReadAll) {
        this.msgType = msgType;
        this.readMsgNum = readMsgNum;
        this.isReadAll = isReadAll;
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
        return isReadAll;
    }

    public void setReadAll(boolean readAll) {
        isReadAll = readAll;
    }
}
