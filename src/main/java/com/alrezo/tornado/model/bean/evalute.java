package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class evalute extends BaseAbsModel {

    public static class EvaluteContentModel extends BaseAbsModel {
    }

    public static class EvaluteModel extends BaseAbsModel {
    }
}
