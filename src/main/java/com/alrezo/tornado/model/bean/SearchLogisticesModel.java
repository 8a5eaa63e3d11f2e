/*
 * Holds a response that lists delivery companies: result, error and a numeric date wrap a list of
 * ContentBean entries, each pairing an id with English and Chinese names, a creation time and a
 * fristPinyin string. Every field is private behind accessors that store and return values
 * unchanged, and toString prints every field, including each entry through its own toString.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.io.Serializable;
import java.util.List;

public class SearchLogisticesModel extends BaseAbsModel implements Serializable {

    private String result;
    private String error;
    /**
     * Held as a long, unlike the String date in SearchDataBean and ShoppingCartBean, so getDate()
     * yields a number that needs no parsing.
     */
    private long date;
    /**
     * Null until set, since no empty list is created here, so callers iterating getContent() must
     * handle null.
     */
    private List<ContentBean> content;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "SearchLogisticesModel{" +
                "result='" + result + '\'' +
                ", error='" + error + '\'' +
                ", date=" + date +
                ", content=" + content +
                '}';
    }

    /**
     * One delivery company entry; its toString output is what the outer toString shows for each
     * element of content.
     */
    public static class ContentBean {

        private int expressDeliveryId;
        private String expressDeliveryEN;
        private String expressDeliveryCN;
        private String createTime;
        /**
         * Stored exactly as given; no member here derives it from expressDeliveryCN.
         */
        private String fristPinyin;

        public int getExpressDeliveryId() {
            return expressDeliveryId;
        }

        public void setExpressDeliveryId(int expressDeliveryId) {
            this.expressDeliveryId = expressDeliveryId;
        }

        public String getExpressDeliveryEN() {
            return expressDeliveryEN;
        }

        public void setExpressDeliveryEN(String expressDeliveryEN) {
            this.expressDeliveryEN = expressDeliveryEN;
        }

        public String getExpressDeliveryCN() {
            return expressDeliveryCN;
        }

        public void setExpressDeliveryCN(String expressDeliveryCN) {
            this.expressDeliveryCN = expressDeliveryCN;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFristPinyin() {
            return fristPinyin;
        }

        public void setFristPinyin(String fristPinyin) {
            this.fristPinyin = fristPinyin;
        }

        @Override
        public String toString() {
            return "ContentBean{" +
                    "expressDeliveryId=" + expressDeliveryId +
                    ", expressDeliveryEN='" + expressDeliveryEN + '\'' +
                    ", expressDeliveryCN='" + expressDeliveryCN + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", fristPinyin='" + fristPinyin + '\'' +
                    '}';
        }
    }
}
