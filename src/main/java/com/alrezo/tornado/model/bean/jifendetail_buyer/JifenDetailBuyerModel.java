package com.alrezo.tornado.model.bean.jifendetail_buyer;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class JifenDetailBuyerModel extends BaseAbsModel {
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

    /**
     * jiFen here is text, not a number; parse it before any arithmetic and expect null when
     * absent.
     */
    public static class ContentBean extends BaseAbsModel {
        /**
         * Entries each carry a signed jiFen and a state; null when omitted.
         */
        private List<JifenDetailContentDataBuyerModel> data;
        private String jiFen;

        public List<JifenDetailContentDataBuyerModel> getData() {
            return data;
        }

        public String getJiFen() {
            return jiFen;
        }
    }
}
