/*
 * Generic, serializable expandable list item whose toString returns its Gson JSON, including
 * fields inherited from the library parent.
 */
package com.alrezo.tornado.model;

import com.chad.old.library.adapter.base.entity.AbstractExpandableItem;
import com.google.gson.Gson;

import java.io.Serializable;

public abstract class AbstractExpandableModelItem<T> extends AbstractExpandableItem<T> implements Serializable {
    @Override
    public String toString() {
        return new Gson().toJson(this);//数据转json
    }
}
