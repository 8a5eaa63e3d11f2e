/*
 * Serializable holder of an int imgIDS, a name and an int type.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

public class MyManagerBean implements Serializable {

    public int imgIDS;
    public String name;
    public int type;
}
