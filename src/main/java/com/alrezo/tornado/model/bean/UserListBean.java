/*
 * A serializable row for a chat user list whose public fields are read and written directly, and
 * toString prints them.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

public class UserListBean implements Serializable {
    public String name;//姓名
    public String img;//头像地址
    public String sex;
    public String lastMessage;// 最后聊天的话语
    public String time;//发送时间
    public String usersID;
    public double userGoldNum;//用户的金币

    @Override
    public String toString() {
        return "UserListBean [name=" + name + ", img=" + img + ", sex=" + sex + ", lastMessage=" + lastMessage
                + ", time=" + time + ", usersID=" + usersID + ", userGoldNum=" + userGoldNum + "]";
    }

    /**
     * Declared after toString and not part of its output.
     */
    public int unreadMsgNum;// 未阅读的消息数量
}
