/*
 * Serializable holder of a long jiFen value and a list of JifenDetailContentDataSellerModel rows.
 * It is built the same way as the buyer variant: the list starts empty, jiFen starts at 0, and the
 * setters store what they are given.
 */
package com.alrezo.tornado.model.bean.jifendetail_seller;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JifenDetailContentSellerModel implements Serializable {

    private long jiFen;
    private List<JifenDetailContentDataSellerModel> data;

    public JifenDetailContentSellerModel() {
        this.data = new ArrayList<>();
    }

    public long getJiFen() {
        return jiFen;
    }

    public void setJiFen(long jiFen) {
        this.jiFen = jiFen;
    }

    public List<JifenDetailContentDataSellerModel> getData() {
        return data;
    }

    /**
     * Stores the given list reference without copying it, and null is accepted.
     */
    public void setData(List<JifenDetailContentDataSellerModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "JifenDetailContentSellerModel{" +
                "jiFen=" + jiFen +
                ", data=" + data +
                '}';
    }
}
