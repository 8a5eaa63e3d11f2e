package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class SuyuanAreaListModel extends BaseAbsModel {
    // The provinces of the area group; the filter row checks them like the area picker does.
    private List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean> list;
    /**
     * The group's name. The list may be null when the reply omits it.
     */
    private String name;

    public List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    /**
     * Holds no fields. The list uses the area picker's ProvinceListBean instead.
     */
    public static class ListBean extends BaseAbsModel {
    }
}
