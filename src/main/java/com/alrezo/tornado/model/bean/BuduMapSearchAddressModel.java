/*
 * Wraps the list of address results from a map search.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuduMapSearchAddressModel implements Serializable{
    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list unless setAddressList is
     * given null.
     */
    private List<BuduMapSearchAddressContentModel> addressList = new ArrayList<>();

    public List<BuduMapSearchAddressContentModel> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<BuduMapSearchAddressContentModel> addressList) {
        this.addressList = addressList;
    }
}
