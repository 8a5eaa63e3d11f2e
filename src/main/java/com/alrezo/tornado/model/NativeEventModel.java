/*
 * Event that carries an int type and a string payload. The Object constructor turns any payload
 * into Gson JSON, so a string passed as (Object) "a" is stored with its quotes as "\"a\"", while
 * the String constructor stores its text unchanged.
 */
package com.alrezo.tornado.model;

import com.google.gson.Gson;

public class NativeEventModel extends BaseAbsModel {
    private int type;
    private String what;

    public NativeEventModel(int type) {
        this.type = type;
    }
    public NativeEventModel(int type, String what) {
        this.type = type;
        this.what = what;
    }
    public NativeEventModel(int type, Object what) {
        this.type = type;
        this.what = new Gson().toJson(what);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored String, typed as Object.
     */
    public Object getWhat() {
        return what;
    }

    public void setWhat(String what) {
        this.what = what;
    }
}
