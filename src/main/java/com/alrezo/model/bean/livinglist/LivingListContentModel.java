/*
 * Wraps one list of DingchuangListContentModel entries named seeWindows, created empty in the
 * constructor and replaced wholesale by the setter.
 */
package com.alrezo.model.bean.livinglist;

import com.alrezo.model.bean.dingchuanglist.DingchuangListContentModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LivingListContentModel implements Serializable {

    private List<DingchuangListContentModel> seeWindows;

    public LivingListContentModel(){
        seeWindows = new ArrayList<>();
    }
    /**
     * Prints the list through its own toString, which in turn calls toString on each
     * DingchuangListContentModel entry.
     */
    @Override
    public String toString() {
        return "LivingListContentModel{" +
                "seeWindows=" + seeWindows +
                '}';
    }

    public List<DingchuangListContentModel> getSeeWindows() {
        return seeWindows;
    }

    public void setSeeWindows(List<DingchuangListContentModel> seeWindows) {
        this.seeWindows = seeWindows;
    }


}
