// Stand-in for ReverseGeoCodeResult of the Baidu map SDK (com.baidu.mapapi, not served): the address of a position,
// its parts and the places near it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private String address;
    private LatLng location;
    private List<PoiInfo> poiList;
    private AddressComponent addressDetail;

    public static class AddressComponent {
        public String countryName;
        public String province;
        public String city;
        public String district;
        public String street;
        public int adcode;
        public int countryCode;
        public String streetNumber;
    }

    /**
     * Only the location is set; address, poiList and addressDetail stay null.
     */
    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
