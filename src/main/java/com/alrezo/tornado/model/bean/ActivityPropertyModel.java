package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Reply of commodityDetails/getActivityProperty.do: the running sale activity (its name, isShow "1"
 * when the home page shows its entrance image activityImg, and isH5 "1" when it is shown as a web
 * page rather than the native sale page); result and error come from AbsBaseModel.
 */
public class ActivityPropertyModel extends AbsBaseModel<ActivityPropertyModel.ContentBean> {

    public static class ContentBean extends BaseAbsModel {
        private String activityName;
        /**
         * isH5 and isShow are strings, so compare them with "1".equals(...), which also copes with
         * null.
         */
        private String isH5;
        private String isShow;
        /**
         * Only used when isShow is "1".
         */
        private String activityImg;

        public String getActivityName() {
            return activityName;
        }

        public String getIsH5() {
            return isH5;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getActivityImg() {
            return activityImg;
        }
    }
}
