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

    /**
     * A goods type. subList holds children of this same class, so the tree can go deeper than two
     * levels.
     */
    public static class ContentBean extends BaseAbsModel {
        private int parent;
        private String parentName;
        private String keyword;
        /**
         * Whether this entry's child list is shown open. It changes only through its setter.
         */
        private boolean localShowChild;

        public int getParent() {
            return parent;
        }

        public String getParentName() {
            return parentName;
        }

        /**
         * These setters let the app fill or rename entries itself, besides the ones read from the
         * reply.
         */
        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public boolean isLocalShowChild() {
            return localShowChild;
        }

        public void setLocalShowChild(boolean localShowChild) {
            this.localShowChild = localShowChild;
        }

        private boolean localChecked;
        private String name;
        /**
         * Children of the same type. Nothing in this class fills it, and a leaf has no children in
         * it.
         */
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

        public void setName(String name) {
            this.name = name;
        }

        public List<ContentBean> getSubList() {
            return subList;
        }

        public int getTypeID() {
            return typeID;
        }

        public void setTypeID(int typeID) {
            this.typeID = typeID;
        }

        public String getTypeImg() {
            return typeImg;
        }
    }
}
