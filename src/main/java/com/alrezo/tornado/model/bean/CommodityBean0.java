package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Data read from the server.
 */
public class CommodityBean0 extends BaseAbsModel {
    private ContentBean content;
    private String error;
    private String result;

    public ContentBean getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
        /**
         * The list is one level down, at getContent().getGoodsListscontent(), and either step can
         * return null.
         */
        private List<GoodsList> goodsListscontent;

        public List<GoodsList> getGoodsListscontent() {
            return goodsListscontent;
        }
    }
}
