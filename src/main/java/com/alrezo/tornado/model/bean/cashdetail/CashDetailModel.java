package com.alrezo.tornado.model.bean.cashdetail;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class CashDetailModel extends BaseAbsModel {
    private List<CashDetailModel.ContentBean.TypeBean> content;
    private String error;
    private String result;

    public List<CashDetailModel.ContentBean.TypeBean> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
    }
}
