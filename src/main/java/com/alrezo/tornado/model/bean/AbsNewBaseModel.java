package com.alrezo.tornado.model.bean;

/**
 * Response wrapper of the newer endpoints; same fields as AbsBaseModel.
 */
public class AbsNewBaseModel<T> extends AbsBaseModel<T> {
}
