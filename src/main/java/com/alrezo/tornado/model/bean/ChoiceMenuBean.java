/*
 * Describes one entry of a filter or choice menu: a display name, an id, a left or right side, a
 * selection state and an optional red-point badge with its text. Each constructor sets only some
 * of these and leaves the rest at 0, false or null.
 */
package com.alrezo.tornado.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 主要用于精选类的专家会支付,话语权支付等筛选列表字段
 */
public class ChoiceMenuBean implements Serializable {
    /**
     * Boxed, so it stays null until set, which keeps "no padding chosen" distinct from a padding
     * of 0.
     */
    public Integer padding;
    public int type;//0:左  1:右
    public String name;//数据
    public int ids;//ID
    public String redPoingString;//红点数值
    public boolean check;//是否选中
    public boolean showRedPoint;//是否显示红点

    public ChoiceMenuBean(String name, int ids) {
        this.ids = ids;
        this.name = name;
    }


    public ChoiceMenuBean(int type, String name, int ids) {
        this.type = type;
        this.ids = ids;
        this.name = name;
    }

    /**
     * Here showRedPoint is taken as given, independent of redPoingString, which stays null.
     */
    public ChoiceMenuBean(String name, int ids, boolean showRedPoint) {
        this.ids = ids;
        this.name = name;
        this.showRedPoint = showRedPoint;
    }

    public ChoiceMenuBean(String name, int ids, String redPoingString) {
        this.ids = ids;
        this.name = name;
        // showRedPoint is true only when the string is non-empty, so an empty or null count leaves
        // the red point off.
        this.showRedPoint = !TextUtils.isEmpty(redPoingString);
        this.redPoingString = redPoingString;
    }


    public ChoiceMenuBean(int type) {
        this.type = type;
    }

    public ChoiceMenuBean(int type, boolean check) {
        this.type = type;
        this.check = check;
    }

    public ChoiceMenuBean(int type, String name, boolean check) {
        this.type = type;
        this.check = check;
        this.name = name;
    }

    public Integer getPadding() {
        return padding;
    }

    public void setPadding(Integer padding) {
        this.padding = padding;
    }
}
