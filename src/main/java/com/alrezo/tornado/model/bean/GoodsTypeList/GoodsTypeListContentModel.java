package com.alrezo.tornado.model.bean.GoodsTypeList;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.GoodsSystemModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GoodsTypeListContentModel extends BaseAbsModel {
    private List<GoodsTypeListContentMtype2Model> mtype2;
    private String name;
    // The sub categories, in the shape of the goods system categories that the filters show.
    private List<GoodsSystemModel.ContentBean> subList;
    private int typeID;

    public List<GoodsTypeListContentMtype2Model> getMtype2() {
        return mtype2;
    }

    public String getName() {
        return name;
    }

    public List<GoodsSystemModel.ContentBean> getSubList() {
        return subList;
    }

    public int getTypeID() {
        return typeID;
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
