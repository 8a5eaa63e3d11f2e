/*
 * Generic, Serializable base for expandable list items. Its toString builds a new Gson on each
 * call and returns the whole object as JSON.
 */
package com.alrezo.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.google.gson.Gson;

import java.io.Serializable;

abstract public class AbstractExpandableModelItem<T> extends AbstractExpandableItem<T> implements Serializable {
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
