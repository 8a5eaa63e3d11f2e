// Stand-in for XUpdate, the app update library (com.xuexiang.xupdate, not served): how the update is downloaded.
package com.xuexiang.xupdate.entity;

public class DownloadEntity {
    private boolean showNotification;

    public DownloadEntity setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }
}
