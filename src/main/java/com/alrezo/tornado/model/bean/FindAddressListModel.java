package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class FindAddressListModel extends BaseAbsModel {
    /**
     * The address list is two levels down, at getContent().getContent(). The outer bean is
     * ContentBeanX because a nested class cannot share its enclosing class's name.
     */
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
            private int userID;
            /**
             * province, city and area sit beside provinceName, cityName and areaName. The setters
             * change one field at a time, so nothing keeps each pair matched.
             */
            private String withaddress;
            private String province;
            private String city;
            private String area;
            private String provinceName;
            private String cityName;
            private String areaName;
            /**
             * local and localCheck are separate flags with their own setters; setting one leaves
             * the other unchanged.
             */
            private boolean local;

            public int getUserID() {
                return userID;
            }

            public String getWithaddress() {
                return withaddress;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public boolean isLocal() {
                return local;
            }

            public void setLocal(boolean local) {
                this.local = local;
            }

            private int addressID;
            private String detailedAddress;
            /**
             * An int flag, 0 when not sent; nothing here limits how many entries have it set.
             */
            private int isDefault;
            /**
             * latitude and longitude are strings here, so parse them before any arithmetic.
             * Double.parseDouble throws on null or non-numeric text.
             */
            private String latitude;
            private boolean localCheck;
            private String longitude;
            /**
             * Set on its own and not rebuilt when the separate names change.
             */
            private String provinceCityArea;
            private String receive;
            private String receivephone;

            public int getAddressID() {
                return addressID;
            }

            public String getDetailedAddress() {
                return detailedAddress;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public String getLatitude() {
                return latitude;
            }

            public boolean isLocalCheck() {
                return localCheck;
            }

            public void setLocalCheck(boolean localCheck) {
                this.localCheck = localCheck;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getProvinceCityArea() {
                return provinceCityArea;
            }

            public void setProvinceCityArea(String provinceCityArea) {
                this.provinceCityArea = provinceCityArea;
            }

            public String getReceive() {
                return receive;
            }

            public String getReceivephone() {
                return receivephone;
            }
        }
    }
}
