package com.alrezo.tornado.model.bean.DingchuangDetail;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class MerchantMonitoringModel extends BaseAbsModel {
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
     * Each group carries a keyID, a name and its own list of monitors.
     */
    public static class ContentBean extends BaseAbsModel {
        private String groupName;
        private int keyID;
        /**
         * May be null or empty for a group; check before iterating.
         */
        private List<MonitorListBean> monitorList;

        public String getGroupName() {
            return groupName;
        }

        public int getKeyID() {
            return keyID;
        }

        public List<MonitorListBean> getMonitorList() {
            return monitorList;
        }

        public static class MonitorListBean extends BaseAbsModel {
            private String monitoringImg;
            /**
             * An int, 0 if absent; monitoringURL and monitoringImg are kept as the strings sent.
             */
            private int monitoringManageKeyID;
            private String monitoringName;
            private String monitoringURL;

            public String getMonitoringImg() {
                return monitoringImg;
            }

            public int getMonitoringManageKeyID() {
                return monitoringManageKeyID;
            }

            public String getMonitoringName() {
                return monitoringName;
            }

            public String getMonitoringURL() {
                return monitoringURL;
            }
        }
    }
}
