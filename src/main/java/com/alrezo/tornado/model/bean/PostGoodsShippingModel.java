/*
 * Carries an int address id and a map from Integer keys to int arrays, set through one of three
 * constructors or through the setters. The map and its arrays are stored by reference, so changes
 * the caller makes afterwards show through getPairHashMap.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.HashMap;

public class PostGoodsShippingModel extends BaseAbsModel {

    private int addressId;

    private HashMap<Integer, int[]> pairHashMap;

    public PostGoodsShippingModel() {
    }

    public PostGoodsShippingModel(int addressId, HashMap<Integer, int[]> pairHashMap) {
        this.addressId = addressId;
        this.pairHashMap = pairHashMap;
    }

    /**
     * Leaves pairHashMap null, so callers of getPairHashMap must check for null.
     */
    public PostGoodsShippingModel(int addressId) {
        this.addressId = addressId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public HashMap<Integer, int[]> getPairHashMap() {
        return pairHashMap;
    }

    public void setPairHashMap(HashMap<Integer, int[]> pairHashMap) {
        this.pairHashMap = pairHashMap;
    }
}
