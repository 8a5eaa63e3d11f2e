package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GetAreaListModel extends BaseAbsModel {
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

            public static class ProvinceListBean extends BaseAbsModel {

                public static class CityListBean extends BaseAbsModel {

                    public static class AreaListBean extends BaseAbsModel {
                    }
                }
            }
        }
    }
}
