package com.alrezo.tornado.model.bean.tuangou;

import com.alrezo.tornado.model.bean.AbsBaseModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class TuangouModel extends AbsBaseModel<Object> {
}
