/*
 * Serializable base model whose toString returns the object as JSON, using a fresh Gson each time.
 */
package com.alrezo.model;

import com.google.gson.Gson;

import java.io.Serializable;

public abstract class BaseAbsModel implements Serializable {
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
