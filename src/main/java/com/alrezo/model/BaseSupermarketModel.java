/*
 * Empty abstract base that joins the JSON-printing expandable item with MultiItemEntity, so
 * subclasses must supply getItemType.
 */
package com.alrezo.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

abstract public class BaseSupermarketModel<T> extends AbstractExpandableModelItem<T> implements MultiItemEntity {
}
