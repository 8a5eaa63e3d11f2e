package com.alrezo.tornado.model.bean.GetAdvPayContentByAdvList;

import com.alrezo.tornado.model.bean.AbsBaseModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class PayModel extends AbsBaseModel<PayContentModel> {
}
