/*
 * Holds a single price string for a choice-menu list row, set by the constructor.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

/**
 * 主要用于精选类的专家会支付,话语权支付等筛选列表字段
 */
public class ChoiceMenuListViewBean implements Serializable{
    public String price;

    public ChoiceMenuListViewBean(String price){
        this.price=price;
    }
}
