package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GetAdvListModel extends BaseAbsModel {
    /**
     * The reply's list sits one level down, at content.content, so callers go through ContentBeanX
     * to reach the items.
     */
    private ContentBeanX content;
    private String error;
    private String result;

    public ContentBeanX getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBeanX extends BaseAbsModel {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean extends BaseAbsModel {
            private int typeId;
            private String title;
            private int total;
            private String description;
            private String img;

            public int getTypeId() {
                return typeId;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal() {
                return total;
            }

            public String getDescription() {
                return description;
            }

            public String getImg() {
                return img;
            }

            /**
             * A bean of the same type nested inside this one, so the data can recurse. Walk it
             * until getContent returns null, and read it only through its getter.
             */
            private ContentBean content;

            public ContentBean getContent() {
                return content;
            }
        }
    }
}
