/*
 * Holds one monitor-list response: a result string, an error message, a long date value and a list
 * of ContentBean entries. Each ContentBean carries the monitoring entry's ids, name, URL, image,
 * state and times, plus two flags the app sets itself: whether the entry is locally chosen and
 * whether its camera is playing. All members are plain getters and setters with no checks.
 */
package com.alrezo.tornado.model.bean.monitorlist;

import java.util.List;

public class MonitorListModel {

    private String result;
    private String error;
    private long date;
    /**
     * Null until setContent is called or a mapper fills it; getContent returns this list itself
     * rather than a copy.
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
     * Static nested, so it can be created without an enclosing MonitorListModel, as reflective
     * mappers need.
     */
    public static class ContentBean {


        /**
         * Marked transient, so Java serialization and Gson's default settings skip it: it keeps
         * only what the app sets and is never read from or written to the payload, unlike
         * isPlayCamera just below.
         */
        private transient boolean isLocalChoose;//是否为自选, false否，true是
        /**
         * Not transient, so a serializer writing this bean includes it.
         */
        private boolean isPlayCamera;//是否正在播放摄像头， false否，true是

        public boolean isLocalChoose() {
            return isLocalChoose;
        }

        public void setLocalChoose(boolean localChoose) {
            isLocalChoose = localChoose;
        }

        public boolean isPlayCamera() {
            return isPlayCamera;
        }

        public void setPlayCamera(boolean playCamera) {
            isPlayCamera = playCamera;
        }

        /**
         * Identifiers are split by type: equipmentID is a string, while the KeyID and merchantID
         * fields are ints.
         */
        private String equipmentID;
        private String monitoringImg;
        private int monitoringManageKeyID;
        private int merchantID;
        private int seeWindowKeyID;
        private String monitoringName;
        private String monitoringURL;
        /**
         * monitoringState and isValid are kept as raw ints; no meaning for their values is defined
         * in this class.
         */
        private int monitoringState;
        /**
         * Times are kept as the strings received and are not parsed, while the outer date is a
         * long.
         */
        private String createtime;
        private String lastUpdateTime;
        private int isValid;
        private int pageviews;
        private String seeWindowName;

        public String getEquipmentID() {
            return equipmentID;
        }

        public void setEquipmentID(String equipmentID) {
            this.equipmentID = equipmentID;
        }

        public String getMonitoringImg() {
            return monitoringImg;
        }

        public void setMonitoringImg(String monitoringImg) {
            this.monitoringImg = monitoringImg;
        }

        public int getMonitoringManageKeyID() {
            return monitoringManageKeyID;
        }

        public void setMonitoringManageKeyID(int monitoringManageKeyID) {
            this.monitoringManageKeyID = monitoringManageKeyID;
        }

        public int getMerchantID() {
            return merchantID;
        }

        public void setMerchantID(int merchantID) {
            this.merchantID = merchantID;
        }

        public int getSeeWindowKeyID() {
            return seeWindowKeyID;
        }

        public void setSeeWindowKeyID(int seeWindowKeyID) {
            this.seeWindowKeyID = seeWindowKeyID;
        }

        public String getMonitoringName() {
            return monitoringName;
        }

        public void setMonitoringName(String monitoringName) {
            this.monitoringName = monitoringName;
        }

        public String getMonitoringURL() {
            return monitoringURL;
        }

        public void setMonitoringURL(String monitoringURL) {
            this.monitoringURL = monitoringURL;
        }

        public int getMonitoringState() {
            return monitoringState;
        }

        public void setMonitoringState(int monitoringState) {
            this.monitoringState = monitoringState;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public int getIsValid() {
            return isValid;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public int getPageviews() {
            return pageviews;
        }

        public void setPageviews(int pageviews) {
            this.pageviews = pageviews;
        }

        public String getSeeWindowName() {
            return seeWindowName;
        }

        public void setSeeWindowName(String seeWindowName) {
            this.seeWindowName = seeWindowName;
        }
    }
}
