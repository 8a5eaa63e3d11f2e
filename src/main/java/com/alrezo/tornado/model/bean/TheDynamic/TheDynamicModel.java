package com.alrezo.tornado.model.bean.TheDynamic;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class TheDynamicModel extends BaseAbsModel {
}
