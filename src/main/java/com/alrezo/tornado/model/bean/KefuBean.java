/*
 * Envelope of String result, error and date around one Content of public contact fields; neither
 * class implements Serializable.
 */
package com.alrezo.tornado.model.bean;

/**
 * 客服信息
 */
public class KefuBean {

    public String date;
    public String result;
    public String error;

    public Content content;

    public static class Content{
        public String phone;
        public int state;
        public String userName;
        public String userID;
        public String userImage;
        public int keyID;
        public String workTime;
        public String address;
        public String createtime;
    }
}
