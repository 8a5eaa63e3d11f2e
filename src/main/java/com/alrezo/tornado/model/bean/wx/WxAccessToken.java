package com.alrezo.tornado.model.bean.wx;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class WxAccessToken extends BaseAbsModel {
}
