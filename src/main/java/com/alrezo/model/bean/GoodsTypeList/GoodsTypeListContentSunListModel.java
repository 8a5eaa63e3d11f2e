/*
 * Adds no fields or methods, so it behaves exactly like GoodsTypeListContentModel under its own
 * type.
 */
package com.alrezo.model.bean.GoodsTypeList;

public class GoodsTypeListContentSunListModel extends GoodsTypeListContentModel {
}
