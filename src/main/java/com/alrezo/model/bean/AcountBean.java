/*
 * Models an account response: result, error and date strings wrap a Content with a float balance
 * and a list of Data rows carrying ids, a float amount, a time, a type and a state.
 */
package com.alrezo.model.bean;

import java.io.Serializable;
import java.util.List;

public class AcountBean implements Serializable {

    public String result;
    public String error;
    public String date;
    public Content content;

    public class Content implements Serializable {

        public float balance;//账户余额
        public List<Data> data;// 账户信息
    }

    public class Data implements Serializable {

        public int keyID;
        public int userID;
        public float totalMoney;
        public String createtime;
        public int typeID;//账户类型
        public String content;//交易记录
        public int state;
    }
}
