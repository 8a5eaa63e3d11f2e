/*
 * Serializable holder of a long jiFen value and a list of JifenDetailContentDataBuyerModel rows.
 * The list starts empty, the number starts at 0, and the setters replace either one as given.
 */
package com.alrezo.tornado.model.bean.jifendetail_buyer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JifenDetailContentBuyerModel implements Serializable {

    /**
     * A long, so values beyond the int range fit; it starts at 0.
     */
    private long jiFen;
    private List<JifenDetailContentDataBuyerModel> data;

    public JifenDetailContentBuyerModel() {
        this.data = new ArrayList<>();
    }

    public long getJiFen() {
        return jiFen;
    }

    public void setJiFen(long jiFen) {
        this.jiFen = jiFen;
    }

    public List<JifenDetailContentDataBuyerModel> getData() {
        return data;
    }

    public void setData(List<JifenDetailContentDataBuyerModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "JifenDetailContentBuyerModel{" +
                "jiFen=" + jiFen +
                ", data=" + data +
                '}';
    }
}
