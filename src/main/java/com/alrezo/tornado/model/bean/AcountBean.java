/*
 * Holds one response in public, unvalidated fields: result, date and error strings, and a Content
 * with a float balance and a list of Data records; float keeps only about seven significant
 * digits.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;
import java.util.List;

public class AcountBean implements Serializable {
    public Content content;
    public String result;
    public String date;
    public String error;

    public static class Content implements Serializable {
        public float balance;
        public List<Data> data;

    }

    public static class Data implements Serializable {
        public int keyID;
        public int userID;
        public int typeID;
        public String content;
        public String createtime;
        public float totalMoney;
        public int state;

    }

}
