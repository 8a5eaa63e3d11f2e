/*
 * Pairs an integer id with a name; both public fields stay writable after construction.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

public class CustomerTypeBean implements Serializable{
    public int id;
    public String name;

    public CustomerTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
