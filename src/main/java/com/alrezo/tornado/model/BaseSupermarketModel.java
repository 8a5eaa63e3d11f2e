/*
 * Expandable, Gson-printing item whose subclasses must also supply a multi-item type code.
 */
package com.alrezo.tornado.model;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseSupermarketModel<T> extends AbstractExpandableModelItem<T> implements MultiItemEntity {
}
