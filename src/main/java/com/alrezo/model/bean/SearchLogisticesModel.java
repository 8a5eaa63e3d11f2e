/*
 * Holds a response listing express-delivery companies: a result/error/date envelope and a list of
 * ContentBean entries. Each entry has a numeric id, English and Chinese names, a creation time and
 * a fristPinyin string. All members are plain accessors or toString, and nothing here sorts,
 * filters or validates the list.
 */
package com.alrezo.model.bean;

import com.alrezo.model.BaseAbsModel;

import java.io.Serializable;
import java.util.List;

/**
 * 快递代码表
 */
public class SearchLogisticesModel extends BaseAbsModel implements Serializable {

    private String result;
    private String error;
    /**
     * A long here, unlike the String date in SearchDataBean and ShoppingCartBean.
     */
    private long date;
    /**
     * Stays null unless set; there is no empty default like the one in SearchDataBean.Content.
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

    /**
     * Includes the content list, which prints each ContentBean through the toString defined below.
     */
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
     * A static nested class, so it can be created on its own without a SearchLogisticesModel
     * instance, unlike the inner classes in SearchDataBean.
     */
    public static class ContentBean {

        private int expressDeliveryId;
        private String expressDeliveryEN;
        private String expressDeliveryCN;
        /**
         * createTime is kept as text and is never parsed here.
         */
        private String createTime;
        /**
         * The getter and setter follow the field's spelling: getFristPinyin and setFristPinyin.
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
