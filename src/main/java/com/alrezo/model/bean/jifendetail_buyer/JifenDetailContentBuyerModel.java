/*
 * Pairs a long points total with a list of buyer detail entries, exposed through plain getters and
 * setters and printed together by toString.
 */
package com.alrezo.model.bean.jifendetail_buyer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JifenDetailContentBuyerModel implements Serializable {
    private long jiFen;

    private List<JifenDetailContentDataBuyerModel> data;

    /**
     * Starting with an empty ArrayList lets getData return a usable list on a fresh object; only a
     * later setData call can swap in another list or null.
     */
    public JifenDetailContentBuyerModel() {
        data = new ArrayList<>();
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
