package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GoodsCustomModel extends BaseAbsModel {
    private List<ContentBean> content;
    private String error;
    private String result;

    /** Unchecks every custom type. */
    public void clearLocalChecked() {
        // With no content there is nothing to uncheck, and no error is raised.
        if (content != null) {
            for (ContentBean contentBean : content) {
                contentBean.setLocalChecked(false);
            }
        }
    }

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
        /**
         * A primitive boolean, so the unchecked state is false and never null, unlike the Boolean
         * fields of the area beans.
         */
        private boolean localChecked;
        private String name;
        // Type id of the parent category.
        private int parent;
        private String parentName;
        private int typeID;

        public boolean isLocalChecked() {
            return localChecked;
        }

        public void setLocalChecked(boolean localChecked) {
            this.localChecked = localChecked;
        }

        public String getName() {
            return name;
        }

        public int getParent() {
            return parent;
        }

        public String getParentName() {
            return parentName;
        }

        public int getTypeID() {
            return typeID;
        }
    }
}
