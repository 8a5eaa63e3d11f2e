package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GoodsSystemModel extends BaseAbsModel {
    private List<ContentBean> content;
    private String error;
    private String result;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
        private boolean localChecked;
        private String name;
        private List<ContentBean> subList;
        private int typeID;
        private String typeImg;

        public boolean isLocalChecked() {
            return localChecked;
        }

        public void setLocalChecked(boolean localChecked) {
            this.localChecked = localChecked;
        }

        public String getName() {
            return name;
        }

        public List<ContentBean> getSubList() {
            return subList;
        }

        public int getTypeID() {
            return typeID;
        }

        public String getTypeImg() {
            return typeImg;
        }
    }
}
