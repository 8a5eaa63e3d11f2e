/*
 * Models a response that carries a result string, an error string, a long date and a list of
 * ContentBean entries. Each entry describes one monitoring feed: ids, name, URL, image, state, a
 * validity flag, a view count, a window name, timestamps, a device id and a local play flag. All
 * members are plain getters and setters. The class does not implement Serializable, and content
 * stays null until setContent is called.
 */
package com.alrezo.model.bean.monitorlist;

import java.util.List;

public class MonitorListModel {

    private String result;
    private String error;
    /**
     * Held as a long with no formatting or checks, so it reads 0 when never set.
     */
    private long date;
    /**
     * Not initialized, so getContent returns null until setContent runs, and callers that iterate
     * it must check for null first.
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
     * Because it is a static nested class, entries can be created without an outer
     * MonitorListModel instance; it is not Serializable either.
     */
    public static class ContentBean {

        /**
         * The ids are primitive ints that read 0 when unset; merchantID and seeWindowKeyID are
         * plain numbers with no link to other objects here.
         */
        private int monitoringManageKeyID;
        private int merchantID;
        private int seeWindowKeyID;
        private String monitoringName;
        private String monitoringURL;
        private int monitoringState;
        private String createtime;
        private String lastUpdateTime;
        /**
         * An int, not a boolean, so any integer is accepted, and getIsValid returns it exactly as
         * stored.
         */
        private int isValid;
        private int pageviews;
        private String seeWindowName;
        private String monitoringImg;

        /**
         * Kept as a String, unlike the int ids declared above.
         */
        private String equipmentID;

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

        /**
         * Declared apart from the other fields and defaulting to false; isPlayCamera() reads it
         * and setPlayCamera writes it, so under JavaBean naming both belong to the property
         * playCamera.
         */
        private boolean isPlayCamera;

        public boolean isPlayCamera() {
            return isPlayCamera;
        }

        public void setPlayCamera(boolean playCamera) {
            isPlayCamera = playCamera;
        }
    }
}
