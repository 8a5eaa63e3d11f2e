/*
 * Serializable holder that pairs a single wuliu string with a list of WuliuContentDataModel
 * entries, read and replaced through plain getters and setters.
 */
package com.alrezo.model.bean.wuliu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WuliuContentModel implements Serializable {

    private String wuliu;
    /**
     * Starts as an empty ArrayList, so getData returns a non-null list until setData replaces it;
     * after setData(null), getData returns null.
     */
    private List<WuliuContentDataModel> data = new ArrayList<>();

    @Override
    public String toString() {
        return "WuliuContentModel{" +
                "wuliu='" + wuliu + '\'' +
                ", data=" + data +
                '}';
    }

    public String getWuliu() {
        return wuliu;
    }

    public void setWuliu(String wuliu) {
        this.wuliu = wuliu;
    }

    public List<WuliuContentDataModel> getData() {
        return data;
    }

    public void setData(List<WuliuContentDataModel> data) {
        this.data = data;
    }
}
