/*
 * Wraps two lists of JuBaoContentDataModel, MyData and toData. The accessors store and return the
 * caller's list reference itself, so a change made through either side shows in both.
 */
package com.alrezo.model.bean.ShouHouManager.JuBao;

import java.io.Serializable;
import java.util.List;

public class JuBaoContentModel implements Serializable{
    /**
     * Serializing this object works only if the assigned lists' classes are serializable, because
     * List itself does not extend Serializable.
     */
    private List<JuBaoContentDataModel> MyData;
    private List<JuBaoContentDataModel> toData;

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
