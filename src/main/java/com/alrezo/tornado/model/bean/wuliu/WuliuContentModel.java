/*
 * Serializable holder that pairs a wuliu string with a list of WuliuContentDataModel entries; the
 * list starts empty, but setData stores whatever it is given, null included.
 */
package com.alrezo.tornado.model.bean.wuliu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


public class WuliuContentModel implements Serializable {


    private String wuliu;
    private List<WuliuContentDataModel> data = new ArrayList<>();

    @Override
    public String toString() {
        // The list is printed through its own toString, so the format of each entry depends on
        // WuliuContentDataModel.
        return "WuliuContentModel{wuliu='" + wuliu + "', data=" + data + "}";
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
