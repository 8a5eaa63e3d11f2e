package com.alrezo.tornado.model.bean.ShouHouManager;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class OrderListModel extends BaseAbsModel {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean extends BaseAbsModel {
        private List<OrderListContentDataModel> data;
        private int dataNum;

        public List<OrderListContentDataModel> getData() {
            return data;
        }

        public int getDataNum() {
            return dataNum;
        }
    }
}
