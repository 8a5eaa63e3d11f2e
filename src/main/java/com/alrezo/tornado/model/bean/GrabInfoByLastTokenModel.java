package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * Reply of the grab-info look-up: its content is the sign-out message text.
 */
public class GrabInfoByLastTokenModel extends BaseModel {
}
