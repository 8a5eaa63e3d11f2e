package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class NewVersionUpdateModel extends AbsBaseModel<NewVersionUpdateModel.ContentBean> {

    public static class ContentBean extends BaseAbsModel {
        private String changelog;
        private String installUrl;
        /**
         * Kept as text, exactly as the server sends it.
         */
        private String md5;
        /**
         * A long, so values past Integer.MAX_VALUE still fit.
         */
        private long size;
        /**
         * state and versionNo are ints, so each reads 0 when the reply leaves it out.
         */
        private int state;
        private String versionName;
        private int versionNo;

        public String getChangelog() {
            return changelog;
        }

        public String getInstallUrl() {
            return installUrl;
        }

        public String getMd5() {
            return md5;
        }

        public long getSize() {
            return size;
        }

        public int getState() {
            return state;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionNo() {
            return versionNo;
        }
    }
}
