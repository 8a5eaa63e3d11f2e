/*
 * Groups JuBaoContentDataModel records into two separate lists, toData and MyData, each null until
 * its setter runs. The getters return the stored list itself, so changes made through it show in
 * this model.
 */
package com.alrezo.tornado.model.bean.ShouHouManager.JuBao;

import java.io.Serializable;
import java.util.List;

public class JuBaoContentModel implements Serializable {

    private List<JuBaoContentDataModel> toData;
    private List<JuBaoContentDataModel> MyData;

    public void setToData(List<JuBaoContentDataModel> toData) {
        this.toData = toData;
    }

    public List<JuBaoContentDataModel> getToData() {
        return toData;
    }

    public void setMyData(List<JuBaoContentDataModel> MyData) {
        this.MyData = MyData;
    }

    public List<JuBaoContentDataModel> getMyData() {
        return MyData;
    }

}
