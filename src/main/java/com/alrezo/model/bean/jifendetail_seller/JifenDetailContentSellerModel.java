/*
 * Holds a long points total and a list of seller detail entries, with plain accessors and a
 * toString that prints both values.
 */
package com.alrezo.model.bean.jifendetail_seller;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JifenDetailContentSellerModel implements Serializable {
    private long jiFen;

    private List<JifenDetailContentDataSellerModel> data;

    /**
     * The list starts empty, so callers can add to getData at once; setData replaces the reference
     * outright, so a null passed in stays null.
     */
    public JifenDetailContentSellerModel(){
        data = new ArrayList<>();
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
