package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class DoubleCatStateModel extends BaseAbsModel {
    private ContentBean content;
    private String error;
    private String result;

    public ContentBean getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
        private String cityName;
        /**
         * isHaveLive, isHaveMonitoring and correspondingMonitoring are ints, and a missing one
         * reads as 0.
         */
        private int correspondingMonitoring;
        private double distance;
        private int isHaveLive;
        private int isHaveMonitoring;
        private int seeWindowId;
        /**
         * Doubles that read 0.0 when absent, which is a real point on the map. distance is
         * likewise 0.0 when not sent.
         */
        private double longitude;
        private double latitude;

        public String getCityName() {
            return cityName;
        }

        public int getCorrespondingMonitoring() {
            return correspondingMonitoring;
        }

        public double getDistance() {
            return distance;
        }

        public int getIsHaveLive() {
            return isHaveLive;
        }

        public int getIsHaveMonitoring() {
            return isHaveMonitoring;
        }

        public int getSeeWindowId() {
            return seeWindowId;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
