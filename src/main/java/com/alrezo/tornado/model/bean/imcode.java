package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class imcode extends BaseAbsModel {

    public static class IMCodeModel extends BaseAbsModel {
    }
}
