/*
 * Wraps a list of BuduMapSearchAddressContentModel entries that starts as an empty ArrayList, so
 * getAddressList returns non-null until null is passed to the setter.
 */
package com.alrezo.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuduMapSearchAddressModel implements Serializable {

    private List<BuduMapSearchAddressContentModel> addressList = new ArrayList<>();

    public List<BuduMapSearchAddressContentModel> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<BuduMapSearchAddressContentModel> addressList) {
        this.addressList = addressList;
    }

    /**
     * Delegates to the list's own toString, so the output depends on each element's toString.
     */
    @Override
    public String toString() {
        return "BuduMapSearchAddressModel{" +
                "addressList=" + addressList +
                '}';
    }


}
