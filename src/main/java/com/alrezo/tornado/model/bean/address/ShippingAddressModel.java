package com.alrezo.tornado.model.bean.address;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ShippingAddressModel extends BaseAbsModel {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One saved address split into province, city, area and detail, each as text.
     */
    public static class ContentBean extends BaseAbsModel {
        /**
         * Reads 0 when absent, so 0 alone cannot tell a real id from a missing one.
         */
        private int addressID;
        private String areaName;
        private String cityName;
        private String detailedAddress;
        /**
         * An int flag, not a boolean. A missing value reads 0.
         */
        private int isDefault;
        private String provinceName;
        private String receive;
        private String receivephone;

        public int getAddressID() {
            return addressID;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getReceive() {
            return receive;
        }

        public String getReceivephone() {
            return receivephone;
        }
    }
}
