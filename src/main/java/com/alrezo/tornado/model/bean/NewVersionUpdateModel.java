package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class NewVersionUpdateModel extends BaseAbsModel {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean extends BaseAbsModel {
        private int state;
        private int versionNo;
        private String versionName;
        private String changelog;
        private String installUrl;
        private long size;
        private String md5;

        public int getState() {
            return state;
        }

        public int getVersionNo() {
            return versionNo;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getChangelog() {
            return changelog;
        }

        public String getInstallUrl() {
            return installUrl;
        }

        public long getSize() {
            return size;
        }

        public String getMd5() {
            return md5;
        }
    }
}
