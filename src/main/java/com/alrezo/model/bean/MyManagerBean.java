/*
 * Serializable record of an image id int, a name and a type code.
 */
package com.alrezo.model.bean;

import java.io.Serializable;

public class MyManagerBean implements Serializable {
    public int imgIDS;
    public String name;
    public int type; // 1. 发布 职位招聘
}
