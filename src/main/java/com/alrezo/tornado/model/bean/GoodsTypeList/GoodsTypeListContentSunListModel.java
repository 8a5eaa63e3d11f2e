/*
 * Adds no fields or methods; it carries exactly what GoodsTypeListContentModel does.
 */
package com.alrezo.tornado.model.bean.GoodsTypeList;

public class GoodsTypeListContentSunListModel extends GoodsTypeListContentModel {
}
