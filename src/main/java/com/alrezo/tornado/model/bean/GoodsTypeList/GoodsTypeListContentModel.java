package com.alrezo.tornado.model.bean.GoodsTypeList;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GoodsTypeListContentModel extends BaseAbsModel {
    private String mtype2;
    private String name;
    private List<SubListBean> subList;

    public String getMtype2() {
        return mtype2;
    }

    public String getName() {
        return name;
    }

    public List<SubListBean> getSubList() {
        return subList;
    }

    public static class SubListBean extends BaseAbsModel {
        private String name;
        private int typeID;

        public String getName() {
            return name;
        }

        public int getTypeID() {
            return typeID;
        }
    }
}
