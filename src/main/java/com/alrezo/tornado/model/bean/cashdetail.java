package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class cashdetail extends BaseAbsModel {

    public static class CashDetailModel extends BaseAbsModel {
    }
}
