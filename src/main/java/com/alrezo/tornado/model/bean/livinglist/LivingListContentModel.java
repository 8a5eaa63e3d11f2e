/*
 * Extends BaseAbsModel and holds a list of DingchuangDetailContentModel entries named seeWindows.
 * The list is created empty, so the getter returns non-null until a setter passes null.
 */
package com.alrezo.tornado.model.bean.livinglist;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;

import java.util.ArrayList;
import java.util.List;

public class LivingListContentModel extends BaseAbsModel {
    private List<DingchuangDetailContentModel> seeWindows;

    public LivingListContentModel() {
        this.seeWindows = new ArrayList<>();
    }

    public List<DingchuangDetailContentModel> getSeeWindows() {
        return seeWindows;
    }

    /**
     * Replaces the list by reference, so no copy is made.
     */
    public void setSeeWindows(List<DingchuangDetailContentModel> seeWindows) {
        this.seeWindows = seeWindows;
    }
}
