/*
 * Base for observable, serializable data-binding models whose text form is their Gson JSON;
 * toJson(true) also writes null fields as JSON null, while toJson(false) falls back to toString.
 */
package com.alrezo.tornado.model;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public abstract class BaseAbsModel extends BaseObservable implements Serializable {


    @Override
    public String toString() {
        return toJson();
    }

    public String toString(boolean has) {
        return toJson(has);
    }

    public String toJson() {
        return new Gson().toJson(this);//数据转json
    }

    public String toJson(boolean has) {
        if (has) {

            return new GsonBuilder().serializeNulls().create().toJson(this);//数据转json
        }
        // Goes through toString, so a subclass that overrides toString also changes what
        // toJson(false) returns.
        return toString();
    }
}
