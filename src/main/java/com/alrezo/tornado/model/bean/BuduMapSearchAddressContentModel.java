package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class BuduMapSearchAddressContentModel extends BaseAbsModel {
    /**
     * adcode is an Integer and may be null, unlike countryCode below, which is an int and reads as
     * 0 when unset.
     */
    private Integer adcode;
    private String address;
    /**
     * area, city and province each have a separate code field. Names and codes are set on their
     * own, and nothing here keeps them matched.
     */
    private String area;
    private String areaCode;
    private String city;
    private String cityCode;
    /**
     * Primitive doubles, so an unset place reads as 0.0, 0.0, which is a real point on the map;
     * check for that before using them.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String province;
    private String provinceCode;

    public Integer getAdcode() {
        return adcode;
    }

    public void setAdcode(Integer adcode) {
        this.adcode = adcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    /** Parts of the address that the map search's reverse geocoding gives for the chosen place. */
    private String countryName;
    private String district;
    private String street;
    private int countryCode;
    private String streetNumber;
    /** The place chosen in the search's list (one at a time). */
    private boolean selected;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Setting true here does not clear other places. Keeping only one selected is up to the list
     * that holds them.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
