package com.alrezo.tornado.model.bean.ShouHouManager;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.MerchantStatisticsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class OrderListModel extends AbsBaseModel<OrderListModel.ContentBean> {
    /** The server's time of the reply, in milliseconds as text; the per-state lists count down from it. */
    private String date;

    /**
     * Null when the reply omits it. Parse the text before counting down from it.
     */
    public String getDate() {
        return date;
    }

    public static class ContentBean extends BaseAbsModel {
        /**
         * Null, not an empty list, when the page has no data field.
         */
        private List<OrderListContentDataModel> data;
        /** The badge counts of the after-sale and order tabs, sent with every page. */
        private MerchantStatisticsModel dataNum;

        public List<OrderListContentDataModel> getData() {
            return data;
        }

        public MerchantStatisticsModel getDataNum() {
            return dataNum;
        }
    }
}
